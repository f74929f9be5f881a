/*
 * Implements a custom crafting-grid recipe that seasons, clears, clones or upgrades a latiao
 * stack. matches first sorts every non-empty slot into one kind of ingredient. It allows each kind
 * once, rejects unknown items, and keeps four groups from mixing: flavour ingredients, flour, the
 * clone frame and the sauces. assemble then picks one latiao, copies it and applies each
 * ingredient to the copy's tag, so the grid stacks are left unchanged. Flavour state lives in the
 * tag keys ltc2.sweet, ltc2.salted, ltc2.secondary_flavour, ltc2.ex_spice and ltc2.ex_spice2,
 * which both methods read. The static spices list is filled through setExtraSpices and read back
 * by getExtraSpices.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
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
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class FlavouringRecipe extends CustomRecipe {

    public FlavouringRecipe(ResourceLocation pId, CraftingBookCategory pCategory) {
        super(pId, pCategory);
    }

    /**
     * LATIAO (the flavourable tag) is narrower than ALL_LATIAO. matches lets any number of other
     * latiao through but only one LATIAO stack, and only that stack's tag feeds the latiaoContain
     * flags.
     */
    private static final Ingredient LATIAO = Ingredient.m_204132_(LTCTags.F_LATIAO);
    private static final Ingredient SALT = Ingredient.m_204132_(LTCTags.F_SALT);
    private static final Ingredient SUGAR = Ingredient.m_204132_(LTCTags.F_SUGAR);

    private static final Ingredient SPICE = Ingredient.m_204132_(LTCTags.EXTRA_SPICE);
    private static final Ingredient FLOUR = Ingredient.m_204132_(LTCTags.FLOUR);

    private static final Ingredient ALL_LATIAO = Ingredient.m_204132_(LTCTags.ALL_LATIAO);
    /**
     * UPGRADE accepts either sauce; assemble tells the two apart only when the grade is 5.
     */
    private static final Ingredient CLONE_ITEM = Ingredient.m_43929_(LTCItems.LATIAO_FRAME.get());
    private static final Ingredient UPGRADE = Ingredient.m_43929_(LTCItems.YUMMY_SAUCE.get(), LTCItems.LEGENDARY_YUMMY_SAUCE.get());

    /**
     * Filled by setExtraSpices; matches and assemble do not read it and rely on the SPICE tag
     * instead.
     */
    private static List<Item> spices = new ArrayList<>();

    /**
     * Each registered secondary flavour carries its own ingredient, and a stack matching any of
     * them fills the single secondary flavour slot.
     */
    private static final List<SecondaryFlavour> secondaryFlavours = SecondaryFlavourRegistry.getREGISTRIES();

    /**
     * Returns true only when the grid holds at least one latiao plus ingredients from a single
     * group, each kind at most once, and none of them repeats a flavour the flavourable latiao
     * already carries.
     */
    @Override
    public boolean matches(CraftingContainer pCraftingContainer, Level pLevel) {
        boolean atLeastOneLatiao = false;
        boolean containCloneItem = false;

        // Set from the one LATIAO stack's tag. They stay false when that stack has no tag or when
        // only non-flavourable latiao are present.
        boolean containOneFlavorLatiao = false;
        boolean latiaoContainSweet = false;
        boolean latiaoContainSalt = false;
        boolean latiaoContainF2 = false;
        boolean latiaoContainSpice1 = false;
        boolean latiaoContainSpice2 = false;

        // One flag per ingredient kind; a second stack of the same kind ends the check with false.
        boolean containSugar = false;
        boolean containSalt = false;
        boolean containF2 = false;
        boolean containSpice = false;
        boolean containUpgrade = false;
        boolean containFlour = false;

        for (int i = 0; i < pCraftingContainer.m_6643_(); i++) {
            ItemStack stack = pCraftingContainer.m_8020_(i);

            // Computed before the empty check, so empty slots also run through the flavour loop,
            // but the result is ignored below.
            boolean isContain = false;
            for (SecondaryFlavour f : secondaryFlavours) {
                if (f.getIngredient().test(stack)) {
                    isContain = true;
                    break;
                }
            }

            if (!stack.m_41619_()) {
                // The order of these branches decides the kind of a stack that fits more than one:
                // latiao first, then clone frame, sugar, salt, secondary flavour, extra spice,
                // flour and sauce. For example, a stack in both the sugar tag and a flavour's
                // ingredient counts as sugar.
                if (ALL_LATIAO.test(stack)) {
                    atLeastOneLatiao = true;
                    if (LATIAO.test(stack)) {
                        // A second flavourable latiao rejects the grid, so assemble only ever sees
                        // one.
                        if (containOneFlavorLatiao) {
                            return false;
                        }
                        containOneFlavorLatiao = true;

                        if (stack.m_41782_()) {
                            CompoundTag tag = stack.m_41783_();

                            latiaoContainSweet = tag.m_128441_("ltc2.sweet");
                            latiaoContainSalt = tag.m_128441_("ltc2.salted");
                            latiaoContainF2 = tag.m_128441_("ltc2.secondary_flavour");
                            latiaoContainSpice1 = tag.m_128441_("ltc2.ex_spice");
                            latiaoContainSpice2 = tag.m_128441_("ltc2.ex_spice2");
                        }
                    }
                } else if (CLONE_ITEM.test(stack)) {
                    if (containCloneItem) {
                        return false;
                    }
                    containCloneItem = true;
                } else if (SUGAR.test(stack)) {
                    if (containSugar) {
                        return false;
                    }
                    containSugar = true;
                } else if (SALT.test(stack)) {
                    if (containSalt) {
                        return false;
                    }
                    containSalt = true;
                } else if (isContain) {
                    if (containF2) {
                        return false;
                    }
                    containF2 = true;
                } else if (SPICE.test(stack)) {
                    if (containSpice) {
                        return false;
                    }
                    containSpice = true;
                } else if (FLOUR.test(stack)) {
                    if (containFlour) {
                        return false;
                    }
                    containFlour = true;
                } else if (UPGRADE.test(stack)) {
                    if (containUpgrade) {
                        return false;
                    }
                    containUpgrade = true;
                } else return false;
            }
        }

        if (!atLeastOneLatiao) return false;
        // Sugar, salt, secondary flavour and spice may be combined with each other. Any of them
        // together with flour, the frame or a sauce is rejected, and those three also exclude one
        // another; e.g. sugar plus flour fails here while sugar plus salt passes.
        boolean containFlavorIngredient = containSugar || containSalt || containF2 || containSpice;
        if (containFlour && containFlavorIngredient ||
                containCloneItem && containFlavorIngredient ||
                containFlour && containCloneItem ||
                containUpgrade && containFlavorIngredient ||
                containUpgrade && containCloneItem ||
                containUpgrade && containFlour) {
            return false;
        }

        // Keys are tested for presence only, so a latiao with ltc2.sweet at any value refuses more
        // sugar; the same holds for salt and secondary flavour below.
        if (latiaoContainSweet && containSugar) {
            return false;
        }

        if (latiaoContainSalt && containSalt) {
            return false;
        }

        if (latiaoContainF2 && containF2) {
            return false;
        }

        // Without a secondary flavour, a present ex_spice blocks more spice. With one, only a
        // filled ex_spice2 blocks it, leaving room for a second spice that assemble still refuses
        // unless the flavour is minty.
        if (!latiaoContainF2) {
            if (latiaoContainSpice1 && containSpice) {
                return false;
            }
        } else {
            if (latiaoContainSpice2 && containSpice) return false;
        }

        // A lone latiao with nothing to apply is not a match.
        return containCloneItem || containFlavorIngredient || containFlour || containUpgrade;
    }

    /**
     * Rechecks rules that matches does not cover (CNOT_SUGAR, CNOT_SALT, the F_LATIAO tag, grade,
     * spice names) and returns ItemStack.f_41583_ whenever one fails. Clone and upgrade return at
     * once, while flavour ingredients accumulate on latiaoTag and are written back at the end.
     */
    @Override
    public ItemStack assemble(CraftingContainer pCraftingContainer, RegistryAccess pRegistryAccess) {
        ItemStack latiao = ItemStack.f_41583_;

        // Holds the last secondary flavour whose ingredient matched a stack; AIR is only the
        // starting value.
        SecondaryFlavour f2 = LTCSecondaryFlavours.AIR;

        // The flavourable latiao that matches judged, else the first latiao found, is copied at
        // count 1, so later tag edits never touch the grid stack.
        for (int i = 0; i < pCraftingContainer.m_6643_(); i++) {
            ItemStack stack = pCraftingContainer.m_8020_(i);
            if (stack.m_41720_() instanceof ItemLatiaoBase && (latiao.m_41619_() || LATIAO.test(stack))) {
                latiao = stack.m_41777_();
                latiao.m_41764_(1);
                if (LATIAO.test(stack)) break;
            }
        }

        if (latiao.m_41619_()) {
            return ItemStack.f_41583_;
        }

        // latiaoTag belongs to the copy, so the edits below change only the result.
        CompoundTag latiaoTag = latiao.m_41784_();
        boolean containFlour = false;

        // Snapshots of the current spice keys; spice1 is updated when a spice is written, so the
        // checks below see the new value.
        String spice1 = latiaoTag.m_128461_("ltc2.ex_spice");
        String spice2 = latiaoTag.m_128461_("ltc2.ex_spice2");

        for (int i = 0; i < pCraftingContainer.m_6643_(); i++) {
            ItemStack stack = pCraftingContainer.m_8020_(i);

            if (stack.m_41619_()) continue;

            boolean isContain = false;
            for (SecondaryFlavour f : secondaryFlavours) {
                if (f.getIngredient().test(stack)) {
                    isContain = true;
                    f2 = f;
                    break;
                }
            }

            // The frame returns a count-2 copy at once, discarding any tag edits; matches keeps
            // flavour ingredients out of such a grid, and canClone can still refuse.
            if (CLONE_ITEM.test(stack)) {
                ItemStack result = latiao.m_41777_();
                result.m_41764_(2);

                return canClone(latiao) ? result : ItemStack.f_41583_;
            }

            if (UPGRADE.test(stack)) {

                // Only a flavourable latiao can be upgraded.
                if (!latiao.m_204117_(LTCTags.F_LATIAO)) return ItemStack.f_41583_;

                ItemStack result = latiao.m_41777_();
                result.m_41764_(1);

                CompoundTag tag = result.m_41784_();

                // For an UpgradableLatiaoItem, grade 3 with either sauce becomes a stack of
                // findNextGrade(), grade 5 needs the legendary sauce and only sets legendary true,
                // and grade 6 or more is refused. For other latiao, LatiaoGradeValue rises by one:
                // 4 to 5 with either sauce, 5 to 6 only with the legendary sauce, and 6 is
                // refused.
                if (latiao.m_41720_() instanceof ItemLatiaoBase latiaoBase) {
                    int grade = latiaoBase.getLatiaoGradeValue(latiao);
                    if (latiaoBase instanceof UpgradableLatiaoItem upgradable) {
                        if (grade > 5) return ItemStack.f_41583_;
                        if (grade == 5 && stack.m_41720_() != LTCItems.LEGENDARY_YUMMY_SAUCE.get())
                            return ItemStack.f_41583_;

                        // tag was taken from the copy before result is replaced, so the later
                        // m_41751_ call puts the old latiao's tag, flavours included, onto the
                        // next-grade stack.
                        if (grade < 5) result = new ItemStack(upgradable.findNextGrade(), 1);
                        else tag.m_128379_("legendary", true);
                    } else {
                        if (grade < 6) {
                            if (grade == 5 && stack.m_41720_() != LTCItems.LEGENDARY_YUMMY_SAUCE.get())
                                return ItemStack.f_41583_;
                            tag.m_128405_("LatiaoGradeValue", grade + 1);
                        } else return ItemStack.f_41583_;
                    }
                    result.m_41751_(tag);
                    return result;
                }
                continue;
            }

            // Sugar needs an F_LATIAO latiao outside CNOT_SUGAR. The stored sweetness is the
            // larger of the existing value and getSugarValue, so an item worth 1 never lowers a
            // stored 2.
            if (SUGAR.test(stack)) {
                if (latiao.m_204117_(LTCTags.CNOT_SUGAR) || !latiao.m_204117_(LTCTags.F_LATIAO)) {
                    return ItemStack.f_41583_;
                }

                int value = getSugarValue(stack);
                latiaoTag.m_128405_("ltc2.sweet", Math.max(latiaoTag.m_128451_("ltc2.sweet"), value));
                continue;
            }

            // Same rule as sugar, using CNOT_SALT and getSaltValue.
            if (SALT.test(stack)) {
                if (latiao.m_204117_(LTCTags.CNOT_SALT) || !latiao.m_204117_(LTCTags.F_LATIAO)) {
                    return ItemStack.f_41583_;
                }

                int value = getSaltValue(stack);
                latiaoTag.m_128405_("ltc2.salted", Math.max(latiaoTag.m_128451_("ltc2.salted"), value));
                continue;
            }

            // f2 was set in the flavour loop for this same stack, so its registry name is what
            // gets stored.
            if (isContain) {
                if (latiao.m_204117_(LTCTags.F_LATIAO)) {
                    latiaoTag.m_128359_("ltc2.secondary_flavour", f2.getRegistryName());
                } else {
                    return ItemStack.f_41583_;
                }
                continue;
            }

            // Non-spice items such as the latiao itself and flour are skipped. Flour is only
            // noted and applied after the loop.
            if (!SPICE.test(stack)) {
                if (FLOUR.test(stack)) containFlour = true;
                continue;
            }

            // A spice is refused when its name already appears in the powder name derived from the
            // latiao's own name, when both are underground oil, or when it equals a spice already
            // stored.
            String name = stack.m_41778_();
            if (LTCStringHelper.getPowderNameFromLatiao(latiao.m_41778_()).contains(name)) return ItemStack.f_41583_;
            if (latiao.m_41778_().contains("underground_oil") && name.contains("underground_oil"))
                return ItemStack.f_41583_;

            if (spice1.equals(name) || spice2.equals(name)) return ItemStack.f_41583_;

            // The first spice fills ex_spice; a later one can only go to ex_spice2.
            if (spice1.isEmpty()) {
                latiaoTag.m_128359_("ltc2.ex_spice", name);
                spice1 = name;
            } else {
                // Only a minty latiao can hold a second extra spice
                if (latiaoTag.m_128461_("ltc2.secondary_flavour").equals("minty")) {
                    if (spice2.isEmpty()) {
                        latiaoTag.m_128359_("ltc2.ex_spice2", name);
                    } else {
                        return ItemStack.f_41583_;
                    }
                } else {
                    return ItemStack.f_41583_;
                }
            }
        }

        // Flour strips all five flavour keys, but only when at least one is present; an unseasoned
        // latiao with flour yields ItemStack.f_41583_.
        if (containFlour) {
            boolean b = latiaoTag.m_128441_("ltc2.sweet") ||
                    latiaoTag.m_128441_("ltc2.salted") ||
                    latiaoTag.m_128441_("ltc2.secondary_flavour") ||
                    latiaoTag.m_128441_("ltc2.ex_spice") ||
                    latiaoTag.m_128441_("ltc2.ex_spice2");
            if (!b) return ItemStack.f_41583_;

            latiaoTag.m_128473_("ltc2.sweet");
            latiaoTag.m_128473_("ltc2.salted");
            latiaoTag.m_128473_("ltc2.secondary_flavour");
            latiaoTag.m_128473_("ltc2.ex_spice");
            latiaoTag.m_128473_("ltc2.ex_spice2");
        }

        // Writes the edited tag back onto the copy, which is the result for sugar, salt, secondary
        // flavour, spice and flour crafts.
        latiao.m_41751_(latiaoTag);

        return latiao;
    }

    /**
     * Items.f_42501_ gives 1, Items.f_42787_ gives 2, and anything else gives 0.
     */
    private int getSugarValue(ItemStack stack) {
        int value = 0;
        if (stack.m_150930_(Items.f_42501_)) value = 1;
        else if (stack.m_150930_(Items.f_42787_)) value = 2;
        return value;
    }

    /**
     * Any other F_SALT item gives 1 and REFINED_SALT gives 2; the first branch excludes refined
     * salt so it reaches the second.
     */
    private int getSaltValue(ItemStack stack) {
        int value = 0;
        if (stack.m_204117_(LTCTags.F_SALT) && !stack.m_150930_(LTCItems.REFINED_SALT.get())) value = 1;
        else if (stack.m_150930_(LTCItems.REFINED_SALT.get())) value = 2;
        return value;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return pWidth * pHeight >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.FLAVOURING_CRAFTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.FLAVOURING_TYPE.get();
    }

    /**
     * Looks up modid:itemname in the Forge item registry and appends the item when the lookup is
     * not null. Calling it twice with the same name adds the item twice.
     */
    public static void setExtraSpices(String modid, String itemname) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, itemname));
        if (item != null) {
            spices.add(item);
        }
    }

    /**
     * Returns a new list with one count-1 stack per registered spice, in the order they were
     * added.
     */
    public NonNullList<ItemStack> getExtraSpices() {
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        if (spices != null) {
            for (Item item : spices) {
                ItemStack stack = new ItemStack(item);
                stack.m_41764_(1);
                list.add(stack);
            }
        }
        return list;
    }

    /**
     * Refuses grades above 5, ILegendaryFeastLatiao items and stacks whose tag has legendary set
     * true; items that are not ItemLatiaoBase always pass.
     */
    private boolean canClone(ItemStack stack) {
        boolean i = true;
        if (stack.m_41720_() instanceof ItemLatiaoBase latiaoBase) {
            if (latiaoBase.getLatiaoGradeValue(stack) > 5) {
                i = false;
            }
            if (latiaoBase instanceof ILegendaryFeastLatiao) {
                i = false;
            }
            if (stack.m_41782_()) {
                if (stack.m_41783_().m_128471_("legendary")) {
                    i = false;
                }
            }
        }
        return i;
    }

}
