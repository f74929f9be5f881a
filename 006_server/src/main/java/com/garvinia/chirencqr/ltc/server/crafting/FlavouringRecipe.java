/*
 * Decides whether a crafting grid holds one latiao plus a valid set of additions, and builds the
 * resulting stack. matches makes two passes over the grid. The first finds the latiao stacks and
 * reads the flavour keys ("ltc2.*") already stored on the one flavourable latiao. The second sorts
 * every other stack into a category, each allowed once, and then rejects forbidden mixes. assemble
 * repeats that classification on a copy of the chosen latiao and applies exactly one operation:
 * clone, grade upgrade, flavour or spice, flour-and-repair, or flour wash. Both methods share the
 * static ingredient matchers and the secondary flavour list, and the two generic Container
 * overrides cast and delegate to them.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class FlavouringRecipe extends CustomRecipe {
    /**
     * Ingredient matchers shared by matches and assemble. Apart from ALL_LATIAO, each describes
     * one category of addition that may appear at most once in the grid.
     */
    private static final Ingredient LATIAO = Ingredient.m_204132_(LTCTags.F_LATIAO);
    private static final Ingredient SALT = Ingredient.m_204132_(LTCTags.F_SALT);
    private static final Ingredient SUGAR = Ingredient.m_204132_(LTCTags.F_SUGAR);
    private static final Ingredient SPICE = Ingredient.m_204132_(LTCTags.EXTRA_SPICE);
    private static final Ingredient FLOUR = Ingredient.m_204132_(LTCTags.FLOUR);
    private static final Ingredient ALL_LATIAO = Ingredient.m_204132_(LTCTags.ALL_LATIAO);
    private static final Ingredient CLONE_ITEM = Ingredient.m_43929_(LTCItems.LATIAO_FRAME.get());
    /**
     * Either sauce counts as an upgrade in matches. assemble tells them apart when the latiao is
     * at grade 5.
     */
    private static final Ingredient UPGRADE = Ingredient.m_43929_(LTCItems.YUMMY_SAUCE.get(),LTCItems.LEGENDARY_YUMMY_SAUCE.get());
    /**
     * Read once when the class initializes and shared by every instance. A stack matching any
     * entry's ingredient counts as a secondary flavouring.
     */
    private static final List<SecondaryFlavour> secondaryFlavours = SecondaryFlavourRegistry.getAllSecondaryFlavours();
    public FlavouringRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    public boolean matches(CraftingContainer container, Level level) {
        boolean hasLatiao         = false;
        boolean hasCloneItem      = false;
        boolean hasFlavorLatiao   = false;
        boolean hasLatiaoSweet    = false;
        boolean hasLatiaoSalted   = false;
        boolean hasLatiaoF2       = false;
        boolean hasLatiaoSpice    = false;
        boolean hasLatiaoSpice2   = false;
        boolean hasSugar          = false;
        boolean hasSalt           = false;
        boolean hasF2             = false;
        boolean hasSpice          = false;
        boolean hasUpgrade        = false;
        boolean hasFlour          = false;
        boolean hasRepairItem     = false;
        // Replaced by the repair ingredient of the last latiao weapon found in the first pass. The
        // second pass accepts at most one stack matching it.
        Ingredient repairIngredient = Ingredient.f_43901_;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack itemstack = container.m_8020_(i);
            // Any number of latiao stacks may sit in the grid, but only one of them may be
            // flavourable.
            if (!itemstack.m_41619_() && ALL_LATIAO.test(itemstack)) {
                hasLatiao = true;
                if (itemstack.m_41720_() instanceof ItemLatiaoWeapon latiaoWeapon) {
                    repairIngredient =latiaoWeapon.getRepairIngredientOnFlavouringTable();
                }
                // Flavourable means tagged F_LATIAO, or a latiao weapon carrying flavour infusion.
                // The flags below only record whether each key exists on that stack, not its
                // value.
                if (LATIAO.test(itemstack) || canLatiaoClubFlavor(itemstack)) {
                    if (hasFlavorLatiao) {
                        //至多一块调味料理
                        return false;
                    }
                    hasFlavorLatiao = true;
                    if (itemstack.m_41782_()) {
                        CompoundTag tag = itemstack.m_41783_();
                        hasLatiaoSweet = tag.m_128441_("ltc2.sweet");
                        hasLatiaoSalted = tag.m_128441_("ltc2.salted");
                        hasLatiaoF2 = tag.m_128441_("ltc2.secondary_flavour");
                        hasLatiaoSpice = tag.m_128441_("ltc2.ex_spice");
                        hasLatiaoSpice2 = tag.m_128441_("ltc2.ex_spice2");
                    }
                }
            }
        }
        if (!hasLatiao) {
            //缺少料理
            return false;
        }
        // Categories are tested in order: clone, sugar, salt, secondary flavour, spice, flour,
        // upgrade, then repair. The first hit wins, so an item that is both sugar and a flavour
        // ingredient counts only as sugar.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack itemstack = container.m_8020_(i);
            if (!itemstack.m_41619_() && !ALL_LATIAO.test(itemstack)) {
                boolean matchF2 = false;
                for(SecondaryFlavour f2 : secondaryFlavours) {
                    if (f2.getIngredient().test(itemstack)) {
                        matchF2 = true;
                        break;
                    }
                }
                if (!CLONE_ITEM.test(itemstack)) {
                    if (SUGAR.test(itemstack)) {
                        if (hasSugar) {
                            //至多仅一次添糖
                            return false;
                        }
                        hasSugar = true;
                    } else if (SALT.test(itemstack)) {
                        if (hasSalt) {
                            //至多仅一次添盐
                            return false;
                        }
                        hasSalt = true;
                    } else if (matchF2) {
                        if (hasF2) {
                            //至多仅一次二次调味
                            return false;
                        }
                        hasF2 = true;
                    } else if (SPICE.test(itemstack)) {
                        if (hasSpice) {
                            //至多仅一次添加额外香料
                            return false;
                        }
                        hasSpice = true;
                    } else if (FLOUR.test(itemstack)) {
                        if (hasFlour) {
                            //至多仅一次添加面粉
                            return false;
                        }
                        hasFlour = true;
                    } else if (UPGRADE.test(itemstack)) {
                        if (hasUpgrade) {
                            //至多仅一次添加调味汁
                            return false;
                        }
                        hasUpgrade = true;
                    } else if (repairIngredient.m_43947_() || !repairIngredient.test(itemstack)) {
                        //无匹配项
                        return false;
                    } else {
                        if (hasRepairItem) {
                            //至多一次维修
                            return false;
                        }
                        hasRepairItem = true;
                    }
                } else {
                    if (hasCloneItem) {
                        //只能克隆一次
                        return false;
                    }
                    hasCloneItem = true;
                }
            }
        }
        // Clone, flour, upgrade and repair are not flavouring, so they are tracked separately.
        boolean hasFlavouring = hasSugar || hasSalt || hasF2 || hasSpice;
        // Clone, flour, upgrade and flavouring are pairwise exclusive, so the grid asks for one
        // operation. Repair only clashes with flavouring, because its valid use is together with
        // flour.
        if ((hasRepairItem && hasFlavouring)//维修和调味
                || (hasFlour && hasFlavouring)//面粉和调味
                || (hasCloneItem && hasFlavouring)//克隆和调味
                || (hasFlour && hasCloneItem)//面粉和克隆
                || (hasUpgrade && hasFlavouring)//调味汁和调味
                || (hasUpgrade && hasCloneItem)//调味汁和克隆
                || (hasUpgrade && hasFlour)) {//调味汁和面粉
            return false;
        }
        // The latiao flags stay false when no flavourable latiao was found, so these checks pass.
        // assemble then refuses flavouring through canLatiaoFlavor.
        if (hasLatiaoSweet && hasSugar) {
            //已加糖
            return false;
        }
        if (hasLatiaoSalted && hasSalt) {
            //已加盐
            return false;
        }
        if (hasLatiaoF2 && hasF2) {
            //已二次调味
            return false;
        } else {
            // With a secondary flavour on the latiao, only a filled second spice key blocks
            // another spice. assemble still decides which slot the spice may take.
            if (!hasLatiaoF2) {
                //未二次调味时只有一个外加香料的槽位
                if (hasLatiaoSpice && hasSpice) {
                    //已外加一样香料
                    return false;
                }
            } else if (hasLatiaoSpice2 && hasSpice) {
                //已外加两种香料
                return false;
            }
        }
        // Repair alone is not listed, so a weapon plus its repair item without flour never
        // matches.
        return hasCloneItem || hasFlavouring || hasFlour || hasUpgrade;
    }

    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        ItemStack latiao = ItemStack.f_41583_;
        SecondaryFlavour flavour2 = LTCSecondaryFlavours.EMPTY;
        Ingredient repairIngredient = Ingredient.f_43901_;
        for (int i = 0, sz = container.m_6643_(); i < sz; i++) {
            ItemStack itemstack = container.m_8020_(i);
            // Takes the flavourable latiao that matches judged, else the first latiao found.
            // Non-weapons are cut to a count of 1 so only one is flavoured; weapons keep their
            // count and are the only ones given a repair ingredient.
            boolean flavourable = LATIAO.test(itemstack) || canLatiaoClubFlavor(itemstack);
            // The condition keeps the first latiao unless a flavourable one appears later, which
            // then replaces it.
            if (itemstack.m_41720_() instanceof ItemLatiaoBase && (latiao.m_41619_() || flavourable)) {
                latiao = itemstack.m_41777_();
                if(latiao.m_41720_() instanceof ItemLatiaoWeapon weapon){
                    repairIngredient = weapon.getRepairIngredientOnFlavouringTable();
                }else{
                    repairIngredient = Ingredient.f_43901_;
                    latiao.m_41764_(1);
                }
                if (flavourable) break;
            }
        }
        // No ItemLatiaoBase stack in the grid means no result.
        if (latiao.m_41619_()) {
            return ItemStack.f_41583_;
        }
        // compoundtag belongs to the copied stack, so the edits below shape the result. An empty
        // spice string is treated as a free slot.
        CompoundTag compoundtag = latiao.m_41784_();
        boolean hasFlour = false;
        boolean hasRepairItem = false;
        String spice1 = compoundtag.m_128461_("ltc2.ex_spice");
        String spice2 = compoundtag.m_128461_("ltc2.ex_spice2");
        // Every non-empty stack is tested again, including the latiao itself. The order here
        // checks repair before upgrade and flavourings, and clone or upgrade returns at once.
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack itemstack = container.m_8020_(i);
            if (!itemstack.m_41619_()) {
                boolean matchF2 = false;
                for(SecondaryFlavour f2 : secondaryFlavours) {
                    if (f2.getIngredient().test(itemstack)) {
                        matchF2 = true;
                        flavour2 = f2;
                        break;
                    }
                }
                // A clone of a non-weapon is the count-1 copy raised to 2, which is the original
                // plus its duplicate. A weapon clone is returned with m_41721_(0); a weapon whose
                // m_41773_ is already 0 gives no result.
                if (CLONE_ITEM.test(itemstack)) {
                    ItemStack cloneLatiao = latiao.m_41777_();
                    if (canClone(latiao)) {
                        if (!(latiao.m_41720_() instanceof ILatiaoWeapon)) {
                            cloneLatiao.m_41764_(2);
                        } else {
                            if (latiao.m_41773_() == 0) {
                                return ItemStack.f_41583_;
                            }
                            cloneLatiao.m_41721_(0);
                        }
                        return cloneLatiao;
                    } else {
                        return ItemStack.f_41583_;
                    }
                } else if (!repairIngredient.m_43947_() && repairIngredient.test(itemstack)) {
                    hasRepairItem = true;
                } else if (UPGRADE.test(itemstack)) {
                    // Upgrades are limited to F_LATIAO latiao that are not weapons.
                    if (!latiao.m_204117_(LTCTags.F_LATIAO)) {
                        return ItemStack.f_41583_;
                    }
                    if (latiao.m_41720_() instanceof ILatiaoWeapon) {
                        return ItemStack.f_41583_;
                    }
                    // The copy is cut to count 1 and its tag is taken now. Even when the item is
                    // swapped for the next grade, the flavour keys carry over through the tag set
                    // before returning.
                    ItemStack beforeUpgrade = latiao.m_41777_();
                    beforeUpgrade.m_41764_(1);
                    CompoundTag tag = beforeUpgrade.m_41784_();
                    // Upgradable items: grade 3 with either sauce becomes a new stack of
                    // findNextGrade. Grade 5 needs the legendary sauce, then either gains the
                    // "legendary" flag or moves to the next grade item. Grade 6 and above is
                    // refused.
                    if (latiao.m_41720_() instanceof ItemLatiaoBase latiaoItem) {
                        int grade = latiaoItem.getLatiaoGradeValue(latiao);
                        if (latiaoItem instanceof UpgradableLatiaoItem upgradableLatiaoItem) {
                            if(grade > 5){
                                return ItemStack.f_41583_;
                            }else if(grade == 5 && itemstack.m_41720_() != LTCItems.LEGENDARY_YUMMY_SAUCE.get()){
                                return ItemStack.f_41583_;
                            }
                            if (grade < 5) {
                                beforeUpgrade = new ItemStack(upgradableLatiaoItem.findNextGrade(), 1);
                            }else{
                                if(upgradableLatiaoItem.hasLegendaryGrade()){
                                    tag.m_128379_("legendary",true);
                                }else{
                                    beforeUpgrade = new ItemStack(upgradableLatiaoItem.findNextGrade(), 1);
                                }
                            }
                        } else {
                            // Non-upgradable items just store grade + 1 in "LatiaoGradeValue".
                            // From grade 5 up the legendary sauce is required, with no upper
                            // bound; for example, grade 6 becomes 7.
                            if(grade >= 5 && itemstack.m_41720_() != LTCItems.LEGENDARY_YUMMY_SAUCE.get()){
                                return ItemStack.f_41583_;
                            }
                            tag.m_128405_("LatiaoGradeValue", grade + 1);
                        }
                        beforeUpgrade.m_41751_(tag);
                        return beforeUpgrade;
                    }
                } else if (SUGAR.test(itemstack)) {
                    // Sweetness keeps the larger of the stored and new value. A stored 2 with
                    // plain sugar worth 1 stays 2.
                    if (latiao.m_204117_(LTCTags.CNOT_SUGAR) || !canLatiaoFlavor(latiao)) {
                        return ItemStack.f_41583_;
                    }
                    int sweetValue = getSugarValue(itemstack);
                    compoundtag.m_128405_("ltc2.sweet",
                            Math.max(compoundtag.m_128451_("ltc2.sweet"), sweetValue));
                } else if (SALT.test(itemstack)) {
                    // Salt follows the same rule as sugar, with its own blocking tag and its own
                    // key.
                    if (latiao.m_204117_(LTCTags.CNOT_SALT) || !canLatiaoFlavor(latiao)) {
                        return ItemStack.f_41583_;
                    }
                    int saltValue = getSaltValue(itemstack);
                    compoundtag.m_128405_("ltc2.salted",
                            Math.max(compoundtag.m_128451_("ltc2.salted"), saltValue));
                } else if (matchF2) {
                    // The flavour chosen is the first registry entry whose ingredient matched this
                    // stack. Its category check can still refuse the latiao.
                    if (!canLatiaoFlavor(latiao)) {
                        return ItemStack.f_41583_;
                    }
                    if(flavour2.canFlavourByCategory(latiao)){
                        compoundtag.m_128359_("ltc2.secondary_flavour",flavour2.getRegistryName());
                    }else{
                        return ItemStack.f_41583_;
                    }
                } else if (SPICE.test(itemstack)) {
                    if (!canLatiaoFlavor(latiao)) {
                        return ItemStack.f_41583_;
                    }
                    // Spice identity is the string m_41778_ gives for the stack, and the latiao is
                    // compared by the same string. A spice already named in the latiao, a second
                    // underground oil, or a repeat of either stored spice gives no result.
                    String spiceName = itemstack.m_41778_();
                    if (LTCStringHelper.getPowderNameFromLatiao(latiao.m_41778_()).contains(spiceName)) {
                        return ItemStack.f_41583_;
                    }
                    if (latiao.m_41778_().contains("underground_oil") && spiceName.contains("underground_oil")) {
                        return ItemStack.f_41583_;
                    } else if (spice1.equals(spiceName)) {
                        return ItemStack.f_41583_;
                    } else if (spice2.equals(spiceName)) {
                        return ItemStack.f_41583_;
                    } else {
                        // The first spice fills slot one. A second slot opens only when the stored
                        // secondary flavour is "minty"; any other secondary flavour leaves no room
                        // for another spice here.
                        if (spice1.isEmpty()) {
                            compoundtag.m_128359_("ltc2.ex_spice", spiceName);
                            // Keeps the local copy in step with the tag, so later slot checks see
                            // the new spice.
                            spice1 = spiceName;
                        }
                        else if(compoundtag.m_128461_("ltc2.secondary_flavour").equals("minty")) {
                            if (spice2.isEmpty()) {
                                compoundtag.m_128359_("ltc2.ex_spice2",spiceName);
                            }else{
                                return ItemStack.f_41583_;
                            }
                        }
                        else{
                            return ItemStack.f_41583_;
                        }
                    }
                } else if (FLOUR.test(itemstack)) {
                    hasFlour = true;
                }
            }
        }
        // Flour plus the weapon's repair item computes the new value from the current value, the
        // maximum and the grade. A weapon whose current value is 0 has nothing to repair and
        // yields no result.
        if (hasFlour && hasRepairItem && latiao.m_41720_() instanceof ItemLatiaoBase l) {
            int repairedDurability = LTCMathHelper.repairLatiaoWeapon(latiao.m_41773_(),latiao.m_41776_(),
                    l.getLatiaoGradeValue(latiao));
            if(latiao.m_41773_() == 0){
                return ItemStack.f_41583_;
            }else {
                latiao.m_41721_(repairedDurability);
            }
        }
        // Flour without a repair item washes off every flavour key. A latiao holding only
        // "ltc2.salted" comes back with that key removed. A latiao with none of the five keys has
        // nothing to wash, so no result.
        if (hasFlour && !hasRepairItem) {
            boolean hasEffects = compoundtag.m_128441_("ltc2.sweet") ||
                    compoundtag.m_128441_("ltc2.salted") ||
                    compoundtag.m_128441_("ltc2.secondary_flavour") ||
                    compoundtag.m_128441_("ltc2.ex_spice") ||
                    compoundtag.m_128441_("ltc2.ex_spice2");
            if (!hasEffects) {
                return ItemStack.f_41583_;
            }
            compoundtag.m_128473_("ltc2.sweet");
            compoundtag.m_128473_("ltc2.salted");
            compoundtag.m_128473_("ltc2.secondary_flavour");
            compoundtag.m_128473_("ltc2.ex_spice");
            compoundtag.m_128473_("ltc2.ex_spice2");
        }
        // Stores the edited tag on the copy, which becomes the crafted output.
        latiao.m_41751_(compoundtag);
        return latiao;
    }

    /**
     * One of the two checked items scores 1, the other 2, and anything else 0. The score becomes
     * the stored "ltc2.sweet" strength.
     */
    private int getSugarValue(ItemStack stack) {
        int sugarValue = 0;
        if (stack.m_150930_(Items.f_42501_)) {
            sugarValue = 1;
        } else if (stack.m_150930_(Items.f_42787_)) {
            sugarValue = 2;
        }
        return sugarValue;
    }

    /**
     * Refined salt scores 2, any other F_SALT item scores 1, and anything else scores 0.
     */
    private int getSaltValue(ItemStack stack) {
        int saltValue = 0;
        if (stack.m_204117_(LTCTags.F_SALT) && !stack.m_150930_(LTCItems.REFINED_SALT.get())) {
            //加盐用精盐以外的盐
            saltValue = 1;
        } else if (stack.m_150930_(LTCItems.REFINED_SALT.get())) {
            //加盐用精盐
            saltValue = 2;
        }
        return saltValue;
    }

    /**
     * True when the grid has two or more cells, since a latiao plus one addition needs at least
     * two. A 1x1 grid gives 1, false; 1x2 gives 2, true.
     */
    @Override
    public boolean m_8004_(int row, int column) {
        return row * column >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        // The serializer and recipe type both come from the LTCRecipes registry holders.
        return LTCRecipes.FLAVOURING_CRAFTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.FLAVOURING_TYPE.get();
    }

    /**
     * Weapons and non-latiao items always pass here; assemble applies its own value check to
     * weapons. Other latiao are refused above grade 5, when they are legendary feast latiao, or
     * when they carry the "legendary" flag.
     */
    private boolean canClone(ItemStack stack) {
        boolean clonable = true;
        Item cloneItem = stack.m_41720_();
        if (cloneItem instanceof ItemLatiaoBase latiao) {
            if(!(cloneItem instanceof ILatiaoWeapon)) {
                if (latiao.getLatiaoGradeValue(stack) > 5) {
                    clonable = false;
                }
                if (latiao instanceof ILegendaryFeastLatiao) {
                    clonable = false;
                }
                if (stack.m_41782_()){
                    if(stack.m_41783_().m_128471_("legendary")){
                        clonable = false;
                    }
                }
            }
        }
        return clonable;
    }

    /**
     * Only latiao weapons with a flavour infusion level above 0 qualify; the level reads 0 when
     * absent.
     */
    private boolean canLatiaoClubFlavor(ItemStack stack) {
        int flavourInfusion = stack.getEnchantmentLevel(LTCEnchantments.FLAVOR_INFUSION.get());
        return stack.m_41720_() instanceof ILatiaoWeapon && flavourInfusion>0;
    }

    /**
     * Used by assemble before any sugar, salt, secondary flavour or spice is applied.
     */
    private boolean canLatiaoFlavor(ItemStack stack){
        return stack.m_204117_(LTCTags.F_LATIAO) || canLatiaoClubFlavor(stack);
    }

    //通用容器入口，转交给合成容器的实现
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        // Casting throws ClassCastException if the container is not a CraftingContainer.
        return assemble((CraftingContainer) container, access);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Same delegation as above, for matching instead of assembling.
        return matches((CraftingContainer) container, level);
    }
}
