/*
 * A crafting recipe that takes one latiao item plus at most one stack of each helper kind and
 * writes the outcome onto a copy of that latiao. The helper kinds are frame, sugar, salt,
 * secondary-flavour ingredient, spice, flour, sauce or weapon repair ingredient. matches scans the
 * grid twice: first it finds the latiao and reads its flavour flags from the tag, then it sorts
 * every other stack and rejects mixes that cannot go together. assemble scans again and turns what
 * it finds into a result: clone, grade upgrade, new flavour keys, cleared flavours or repair. The
 * static SPICE ingredient is rebuilt on each datapack sync from the items of every
 * ExtraSpiceCustomRecipe, and matches checks those same recipes for spice applicability.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.OnDatapackSyncEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class FlavouringRecipe  extends CustomRecipe {
    private static final Ingredient LATIAO = Ingredient.m_204132_(LTCTags.F_LATIAO);
    private static final Ingredient SALT = Ingredient.m_204132_(LTCTags.F_SALT);
    private static final Ingredient SUGAR = Ingredient.m_204132_(LTCTags.F_SUGAR);
    /**
     * Not final: FlavouringEvents.OnDatapackSync replaces it with the items of the loaded
     * extra-spice recipes. Until the first sync it holds Ingredient.f_43901_, and every instance
     * sees the same value.
     */
    private static Ingredient SPICE = Ingredient.f_43901_;
    private static final Ingredient FLOUR = Ingredient.m_204132_(LTCTags.FLOUR);
    /**
     * ALL_LATIAO marks any stack that counts as the base. LATIAO is the narrower set whose
     * members, like weapons with the flavour infusion enchantment, may take flavours.
     */
    private static final Ingredient ALL_LATIAO = Ingredient.m_204132_(LTCTags.ALL_LATIAO);
    private static final Ingredient CLONE_ITEM = Ingredient.m_43929_(LTCItems.LATIAO_FRAME.get());
    private static final Ingredient UPGRADE = Ingredient.m_43929_(new ItemLike[]{LTCItems.YUMMY_SAUCE.get(), LTCItems.LEGENDARY_YUMMY_SAUCE.get()});
    /**
     * Captured once when the class initialises. Both scans test each grid stack against these
     * entries in list order and stop at the first hit.
     */
    private static final List<SecondaryFlavour> secondaryFlavours = SecondaryFlavourRegistry.getAllSecondaryFlavours();

    public FlavouringRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Reads the grid twice. The first pass finds latiao stacks and the flags of the one
     * flavourable latiao. The second sorts the other stacks into at most one of each kind, then
     * applies the combination and repeat-flavour rules.
     */
    public boolean matches(CraftingContainer container, Level level) {
        boolean has_latiao = false;
        boolean has_clone_item = false;
        boolean has_latiao_flavor = false;
        boolean has_latiao_sweet = false;
        boolean has_latiao_saltd = false;
        boolean has_latiao_f2 = false;
        boolean has_latiao_spice = false;
        boolean has_latiao_spice2 = false;
        boolean has_sugar = false;
        boolean has_salt = false;
        boolean has_f2 = false;
        boolean has_spice = false;
        boolean has_upgrade = false;
        boolean has_repair_item = false;
        boolean has_flour = false;
        // Stays Ingredient.f_43901_ unless a latiao weapon supplies its own repair ingredient. The
        // second pass only consults it when m_43947_() is false.
        Ingredient RepairIngredient = Ingredient.f_43901_;
        ItemStack latiao = ItemStack.f_41583_;
        ItemStack spice = ItemStack.f_41583_;

        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack itemstack = container.m_8020_(i);
            if (!itemstack.m_41619_()) {
                if (ALL_LATIAO.test(itemstack)) {
                    has_latiao = true;
                    if(itemstack.m_41720_() instanceof ItemLatiaoWeapon latiao_weapon){
                        // Each weapon seen overwrites this, so with several weapons the last one
                        // in slot order decides the repair ingredient.
                        RepairIngredient = latiao_weapon.getRepairIngredientOnFlavouringTable();
                    }
                    // Only a flavourable latiao sets these flags and is kept as latiao for the
                    // spice check. A second flavourable stack rejects the grid at once.
                    if (LATIAO.test(itemstack) || canLatiaoClubFlavor(itemstack)) {
                        if (has_latiao_flavor) {
                            return false;
                        }
                        has_latiao_flavor = true;
                        // Flags stay false for a latiao without a tag. Later they stop the same
                        // flavour being applied twice.
                        if(itemstack.m_41782_()){
                            CompoundTag tag = itemstack.m_41783_();
                            has_latiao_sweet = tag.m_128441_("ltc2.sweet");
                            has_latiao_saltd = tag.m_128441_("ltc2.salted");
                            has_latiao_f2 = tag.m_128441_("ltc2.secondary_flavour");
                            has_latiao_spice = tag.m_128441_("ltc2.ex_spice");
                            has_latiao_spice2 = tag.m_128441_("ltc2.ex_spice2");
                        }
                        latiao = itemstack.m_41777_();
                    }
                }
            }
        }

        if (!has_latiao) {
            return false;
        } else {
            // The order of this else-if chain decides the class of a stack that fits several. For
            // example, a stack in both SALT and a secondary flavour counts as salt. Any stack that
            // fits no branch rejects the grid.
            for (int i = 0; i < container.m_6643_(); ++i) {
                ItemStack itemstack = container.m_8020_(i);
                if (!itemstack.m_41619_() && !ALL_LATIAO.test(itemstack)) {
                    boolean secondary_flavour_itemstack = false;

                    // Membership is computed up front, but it only counts if the frame, sugar and
                    // salt tests all fail first.
                    for (SecondaryFlavour f2 : secondaryFlavours) {
                        if (f2.getIngredient().test(itemstack)) {
                            secondary_flavour_itemstack = true;
                            break;
                        }
                    }

                    if (CLONE_ITEM.test(itemstack)) {
                        if (has_clone_item) {
                            return false;
                        }

                        has_clone_item = true;
                    } else if (SUGAR.test(itemstack)) {
                        if (has_sugar) {
                            return false;
                        }
                        has_sugar = true;
                    } else if (SALT.test(itemstack)) {
                        if (has_salt) {
                            return false;
                        }

                        has_salt = true;
                    } else if (secondary_flavour_itemstack) {
                        if (has_f2) {
                            return false;
                        }
                        has_f2 = true;
                    } else if (SPICE.test(itemstack)) {
                        if (has_spice) {
                            return false;
                        }

                        has_spice = true;
                        spice = itemstack.m_41777_();
                    } else if(FLOUR.test(itemstack)){
                        if(has_flour){
                            return false;
                        }
                        has_flour = true;
                    } else if(UPGRADE.test(itemstack)){
                        if(has_upgrade){
                            return false;
                        }
                        has_upgrade = true;
                    } else if(!RepairIngredient.m_43947_() && RepairIngredient.test(itemstack)){
                        if(has_repair_item){
                            return false;
                        }
                        has_repair_item=true;
                    }else{
                        return false;
                    }
                }
            }

            boolean has_flavour_ingredients = has_sugar || has_salt || has_f2 || has_spice;
            // Flavour adders combine only with each other. Frame excludes flavours and flour, and
            // sauce excludes every other kind. For example, sugar plus salt passes, sugar plus
            // flour fails, and flour plus repair item passes.
            if(((has_repair_item && has_flavour_ingredients)||(has_flour && has_flavour_ingredients))||((has_clone_item && has_flavour_ingredients) || (has_flour&&has_clone_item))||(has_upgrade&&(has_flavour_ingredients||has_clone_item||has_flour))) {
                return false;
            }

            if (has_latiao_sweet && has_sugar) {
                return false;
            }

            if (has_latiao_saltd && has_salt) {
                return false;
            }

            if (has_latiao_f2 && has_f2) {
                return false;
            }

            // A latiao without a secondary flavour has one spice slot. With a secondary flavour
            // the second slot decides, so a latiao holding ex_spice and a secondary flavour but no
            // ex_spice2 may still take a spice here.
            if (!has_latiao_f2) {
                if (has_latiao_spice && has_spice) {
                    return false;
                }
            } else if (has_latiao_spice2 && has_spice) {
                return false;
            }

            // If no spice stack was found, spice still holds ItemStack.f_41583_ and this check is
            // skipped.
            boolean is_spice_same = true;
            if (SPICE.test(spice)) {
                // Looks up every extra-spice recipe in the level's recipe manager and checks the
                // ones whose item is the grid spice's item.
                List<ExtraSpiceCustomRecipe> allRecipes = level.m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
                Iterator<ExtraSpiceCustomRecipe> recipeIterator = allRecipes.iterator();

                while (true) {
                    while (recipeIterator.hasNext()) {
                        ExtraSpiceCustomRecipe recipe = recipeIterator.next();
                        if (spice.m_41720_() == recipe.getItem().m_41720_()) {
                            // "APPLICABLE" requires the latiao to pass getLatiaoByApplicability,
                            // and "INAPPLICABLE" requires it to fail. Any other type string sets
                            // the result back to true, so with several recipes for one item the
                            // last one seen can undo an earlier refusal.
                            if (recipe.getApplicabilityType().equals("APPLICABLE")) {
                                if (!recipe.getLatiaoByApplicability().test(latiao)) {
                                    is_spice_same = false;
                                }
                            } else if (recipe.getApplicabilityType().equals("INAPPLICABLE")) {
                                if (recipe.getLatiaoByApplicability().test(latiao)) {
                                    is_spice_same = false;
                                }
                            } else {
                                is_spice_same = true;
                            }
                        }
                    }

                    // The outer while exits on this first return. At least one of frame, flavour,
                    // flour or sauce must be present, so a lone latiao or a latiao with only a
                    // repair item does not match.
                    return is_spice_same && (has_clone_item || has_flavour_ingredients|| has_flour||has_upgrade);
                }
            } else {
                return is_spice_same && (has_clone_item || has_flavour_ingredients || has_flour||has_upgrade);
            }
        }
    }

    /**
     * Picks the base latiao, then walks the grid applying each stack to its tag. Frame and sauce
     * return a finished stack at once; otherwise flour effects are applied after the loop and the
     * edited copy is returned.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess access) {
        ItemStack latiao = ItemStack.f_41583_;
        SecondaryFlavour f2 = LTCSecondaryFlavours.EMPTY;
        Ingredient Repair_Ingredient = Ingredient.f_43901_;
        int index;
        for (index = 0; index < container.m_6643_(); ++index) {
            ItemStack itemstack = container.m_8020_(index);
            // Picks the flavourable latiao that matches judged, else the first ItemLatiaoBase in
            // the grid. Weapons keep their stack count; other latiao are cut to one, so a
            // flavoured result is always a single item.
            boolean flavourable = LATIAO.test(itemstack) || canLatiaoClubFlavor(itemstack);
            if (itemstack.m_41720_() instanceof ItemLatiaoBase && (latiao.m_41619_() || flavourable)) {
                latiao = itemstack.m_41777_();
                Item latiaoItemType = latiao.m_41720_();
                if(latiaoItemType instanceof ItemLatiaoWeapon latiao_weapon){
                    Repair_Ingredient = latiao_weapon.getRepairIngredientOnFlavouringTable();
                }else {
                    Repair_Ingredient = Ingredient.f_43901_;
                    latiao.m_41764_(1);
                }
                if (flavourable) {
                    break;
                }
            }
        }

        if (latiao.m_41619_()) {
            return ItemStack.f_41583_;
        } else {
            // Every flavour edit below goes into this tag, which is written back onto latiao just
            // before the final return.
            CompoundTag compoundtag = latiao.m_41784_();
            boolean has_flour = false;
            boolean has_repair_item = false;
            // spice and spice2 hold the spice names already stored. The isEmpty checks below treat
            // an empty value as a free slot.
            String spice = compoundtag.m_128461_("ltc2.ex_spice");
            String spice2 = compoundtag.m_128461_("ltc2.ex_spice2");

            for (index = 0; index < container.m_6643_(); ++index) {
                ItemStack itemstack = container.m_8020_(index);
                if (!itemstack.m_41619_()) {
                    boolean secondary_flavour_itemstack = false;

                    // f2 keeps the flavour matched for the current stack and is read by the
                    // secondary-flavour branch just below.
                    for (SecondaryFlavour f2_itemstack : secondaryFlavours) {
                        if (f2_itemstack.getIngredient().test(itemstack)) {
                            secondary_flavour_itemstack = true;
                            f2 = f2_itemstack;
                            break;
                        }
                    }

                    // A frame ends the scan and returns a copy at once, whatever else the grid
                    // holds.
                    if (CLONE_ITEM.test(itemstack)) {
                        ItemStack Latiao_Clone = latiao.m_41777_();

                        if (canClone(latiao)) {
                            Item cloneItemType = latiao.m_41720_();
                            // A weapon copy is refused when its m_41773_() is 0 and otherwise gets
                            // m_41721_(0). Any other latiao gets m_41764_(2) on the copy.
                            if (cloneItemType instanceof ILatiaoWeapon) {
                                if (latiao.m_41773_() == 0) {
                                    return ItemStack.f_41583_;
                                }

                                Latiao_Clone.m_41721_(0);
                            } else {
                                Latiao_Clone.m_41764_(2);
                            }

                            return Latiao_Clone;
                        }

                        return ItemStack.f_41583_;
                    }

                    // Tested before UPGRADE, so an item that is both the weapon's repair
                    // ingredient and a sauce counts as repair.
                    if(!Repair_Ingredient.m_43947_() &&Repair_Ingredient.test(itemstack)){
                        has_repair_item=true;
                    }else if (UPGRADE.test(itemstack)) {
                        // Sauce only works on F_LATIAO-tagged or UpgradableLatiaoItem stacks, and
                        // never on weapons.
                        if(!(latiao.m_204117_(LTCTags.F_LATIAO)||latiao.m_41720_() instanceof UpgradableLatiaoItem)){
                            return ItemStack.f_41583_;
                        } else if(latiao.m_41720_() instanceof ILatiaoWeapon){
                            return ItemStack.f_41583_;
                        } else {
                            ItemStack result = latiao.m_41777_();
                            result.m_41764_(1);
                            CompoundTag tag = result.m_41784_();
                            if(latiao.m_41720_() instanceof ItemLatiaoBase latiao_item) {
                                int first_number = latiao_item.getLatiaoGradeValue(latiao);
                                if(latiao_item instanceof UpgradableLatiaoItem upgradable_latiao_item){
                                    // An item that must use legendary sauce is refused without it.
                                    // With it, result becomes its next grade, but the grade checks
                                    // below still run and may overwrite result.
                                    if(upgradable_latiao_item.mustUseLegendarySauce()&& itemstack.m_41720_()==LTCItems.LEGENDARY_YUMMY_SAUCE.get()){
                                        result = new ItemStack(upgradable_latiao_item.findNextGrade(),1);
                                    }else if(upgradable_latiao_item.mustUseLegendarySauce()){
                                        return ItemStack.f_41583_;
                                    }
                                    // For upgradable items, a grade above 5 is refused, and 5
                                    // needs the legendary sauce. Below 5 the item moves to
                                    // findNextGrade. At 5 with legendary sauce the "legendary"
                                    // flag is set if the item has a legendary grade, else it moves
                                    // to the next grade.
                                    if(first_number>5){
                                        return ItemStack.f_41583_;
                                    }else if(first_number==5 && itemstack.m_41720_()!=LTCItems.LEGENDARY_YUMMY_SAUCE.get()){
                                        return ItemStack.f_41583_;
                                    }else if(first_number<5){
                                        result = new ItemStack(upgradable_latiao_item.findNextGrade(),1);
                                    }else if(upgradable_latiao_item.hasLegendaryGrade()){
                                        tag.m_128379_("legendary",true);
                                    }else {
                                        result = new ItemStack(upgradable_latiao_item.findNextGrade(), 1);
                                    }
                                }else if(first_number>=5 && itemstack.m_41720_()!=LTCItems.LEGENDARY_YUMMY_SAUCE.get()){
                                    return ItemStack.f_41583_;
                                }else{
                                    tag.m_128405_("LatiaoGradeValue",first_number+1);
                                }
                                // tag was read from the first copy before result may have been
                                // replaced. m_41751_ hands it to whichever stack result now is, so
                                // a next-grade stack keeps the old tag's flavours.
                                result.m_41751_(tag);
                                return result;
                            }
                        }
                    } else if (SUGAR.test(itemstack)) {
                        if (!latiao.m_204117_(LTCTags.CNOT_SUGAR) && canLatiaoFlavor(latiao)) {
                            int sugar_value = this.getSugarValue(itemstack);
                            // Keeps the stronger sweetness. For example, a latiao already at 2
                            // given plain sugar worth 1 stays at 2.
                            compoundtag.m_128405_("ltc2.sweet", Math.max(compoundtag.m_128451_("ltc2.sweet"), sugar_value));
                        } else {
                            return ItemStack.f_41583_;
                        }
                    } else if (SALT.test(itemstack)) {
                        if (!latiao.m_204117_(LTCTags.CNOT_SALT) && canLatiaoFlavor(latiao)) {
                            int salt_value = this.getSaltValue(itemstack);
                            compoundtag.m_128405_("ltc2.salted", Math.max(compoundtag.m_128451_("ltc2.salted"), salt_value));
                        } else {
                            return ItemStack.f_41583_;
                        }
                    } else if (secondary_flavour_itemstack) {
                        if (!canLatiaoFlavor(latiao)) {
                            return ItemStack.f_41583_;
                        }

                        // The flavour's registry name overwrites any earlier secondary flavour.
                        // matches has already refused a latiao that carries one.
                        if (f2.canFlavourByCategory(latiao)) {
                            compoundtag.m_128359_("ltc2.secondary_flavour", f2.getRegistryName());
                        } else {
                            return ItemStack.f_41583_;
                        }
                    } else if (SPICE.test(itemstack)) {
                        if (!canLatiaoFlavor(latiao)) {
                            return ItemStack.f_41583_;
                        }

                        String spice_itemstack = itemstack.m_41778_();
                        // A spice already stored in either slot is refused. The first new spice
                        // fills ex_spice. A second one goes to ex_spice2 only if the secondary
                        // flavour is "minty" and that slot is free.
                        if (!spice.equals(spice_itemstack) && !spice2.equals(spice_itemstack)) {
                            if (spice.isEmpty()) {
                                compoundtag.m_128359_("ltc2.ex_spice", spice_itemstack);
                                spice = spice_itemstack;
                            } else {
                                String f2_available = compoundtag.m_128461_("ltc2.secondary_flavour");
                                if (f2_available.equals("minty")) {
                                    if (spice2.isEmpty()) {
                                        compoundtag.m_128359_("ltc2.ex_spice2", spice_itemstack);
                                    } else {
                                        return ItemStack.f_41583_;
                                    }
                                } else {
                                    return ItemStack.f_41583_;
                                }
                            }
                        } else {
                            return ItemStack.f_41583_;
                        }
                    } else if(FLOUR.test(itemstack)){
                        has_flour=true;
                    }
                }
            }
            // repair function
            boolean has_flavour_ingredients = compoundtag.m_128441_("ltc2.sweet") || compoundtag.m_128441_("ltc2.salted") || compoundtag.m_128441_("ltc2.secondary_flavour") || compoundtag.m_128441_("ltc2.ex_spice") || compoundtag.m_128441_("ltc2.ex_spice2");
            // Flour plus the weapon's repair ingredient computes a new value from
            // LTCMathHelper.repairLatiaoWeapon using the current m_41773_(), m_41776_() and grade.
            // A latiao whose m_41773_() is 0 is refused.
            if(has_flour&&has_repair_item) {
                if(latiao.m_41720_() instanceof ItemLatiaoBase baseLatiao) {
                    int repair_value = LTCMathHelper.repairLatiaoWeapon(latiao.m_41773_(), latiao.m_41776_(), baseLatiao.getLatiaoGradeValue(latiao));

                    if (latiao.m_41773_() == 0) {
                        return ItemStack.f_41583_;
                    }
                    latiao.m_41721_(repair_value);
                }
            }else if (has_flour && !has_repair_item) {
                // Flour alone washes off all five flavour keys, and refuses a latiao with nothing
                // to wash. If the rotten or weird flavour is alive, only the secondary flavour is
                // removed and the other flavours stay.
                if (!SecondaryFlavour.isAlive(latiao, LTCSecondaryFlavours.ROTTEN) && !SecondaryFlavour.isAlive(latiao, LTCSecondaryFlavours.WEIRD)) {
                    if (has_flavour_ingredients) {
                        compoundtag.m_128473_("ltc2.sweet");
                        compoundtag.m_128473_("ltc2.salted");
                        compoundtag.m_128473_("ltc2.secondary_flavour");
                        compoundtag.m_128473_("ltc2.ex_spice");
                        compoundtag.m_128473_("ltc2.ex_spice2");
                    } else {
                        return ItemStack.f_41583_;
                    }
                } else {
                    compoundtag.m_128473_("ltc2.secondary_flavour");
                }
            }

            latiao.m_41751_(compoundtag);
            return latiao;
        }
    }

    /**
     * Items.f_42501_ gives 1 and Items.f_42787_ gives 2. Any other SUGAR-tagged item gives 0,
     * which still records the sweet key when none exists.
     */
    private int getSugarValue(ItemStack stack) {
        int return_value = 0;
        if (stack.m_150930_(Items.f_42501_)) {
            return_value = 1;
        } else if (stack.m_150930_(Items.f_42787_)) {
            return_value = 2;
        }

        return return_value;
    }

    /**
     * Refined salt gives 2 and other F_SALT items give 1. The value is kept through Math.max in
     * assemble.
     */
    private int getSaltValue(ItemStack stack) {
        int return_value = 0;
        if (stack.m_204117_(LTCTags.F_SALT) && !stack.m_150930_(LTCItems.REFINED_SALT.get())) {
            return_value = 1;
        } else if (stack.m_150930_(LTCItems.REFINED_SALT.get())) {
            return_value = 2;
        }

        return return_value;
    }

    /**
     * Accepts any grid with at least two slots: 1x1 gives 1 and fails, 2x1 gives 2 and passes.
     */
    public boolean m_8004_(int width, int height) {
        return width * height >= 2;
    }

    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.FLAVOURING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.FLAVOURING_TYPE.get();
    }

    /**
     * Weapons and non-latiao items pass here. Weapons are checked separately in assemble. Other
     * latiao are refused above grade 5, as legendary feast latiao, or when their tag's "legendary"
     * boolean is set.
     */
    private boolean canClone(ItemStack stack) {
        boolean can_clone = true;
        Item cloneItemType = stack.m_41720_();
        if (cloneItemType instanceof ItemLatiaoBase latiao_base && !(cloneItemType instanceof ILatiaoWeapon)) {
            if(latiao_base.getLatiaoGradeValue(stack)>5){
                can_clone=false;
            }
            if(latiao_base instanceof ILegendaryFeastLatiao) {
                can_clone = false;
            }
            if (stack.m_41782_() && stack.m_41783_().m_128471_("legendary")) {
                can_clone = false;
            }
        }

        return can_clone;
    }

    /**
     * True only for a weapon with at least one level of the flavour infusion enchantment.
     */
    private boolean canLatiaoClubFlavor(ItemStack stack) {
        int enchantment_level = stack.getEnchantmentLevel(LTCEnchantments.FLAVOR_INFUSION.get());
        return stack.m_41720_() instanceof ILatiaoWeapon && enchantment_level > 0;
    }

    /**
     * Used by assemble to gate sugar, salt, secondary flavour and spice. matches applies the same
     * test when it picks the flavourable latiao.
     */
    private boolean canLatiaoFlavor(ItemStack stack) {
        return stack.m_204117_(LTCTags.F_LATIAO) || canLatiaoClubFlavor(stack);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return assemble(container, access);
    }

    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return matches(container, level);
    }

    /**
     * Listens on the FORGE bus for mod id "ltc2" so SPICE follows whatever extra-spice recipes the
     * server has loaded.
     */
    @Mod.EventBusSubscriber(
            modid = "ltc2",
            bus = Mod.EventBusSubscriber.Bus.FORGE
    )
    public static class FlavouringEvents {
        @SubscribeEvent
        public static void OnDatapackSync(OnDatapackSyncEvent event) {
            // Collects getItem from every extra-spice recipe in the server's manager and builds
            // the shared SPICE ingredient from those stacks. An empty recipe list gives an
            // ingredient built from no stacks.
            RecipeManager serverManager = event.getPlayerList().m_7873_().m_129894_();
            List<ExtraSpiceCustomRecipe> allRecipes = serverManager.m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
            List<ItemStack> spices = allRecipes.stream().map(ExtraSpiceCustomRecipe::getItem).collect(Collectors.toList());
            FlavouringRecipe.SPICE = Ingredient.m_43921_(spices.stream());
        }
    }
}
