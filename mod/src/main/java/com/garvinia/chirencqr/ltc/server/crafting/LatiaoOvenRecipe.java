/*
 * Defines a latiao oven recipe. It matches container slot 0 against the latiao ingredient and
 * slots 1 and 2 against optional main and extra spice ingredients, where a null spice ingredient
 * leaves that slot unchecked. Assembly copies the result and carries salt, sweetness and
 * secondary-flavour NBT over from the input latiao, except for latiao weapons. It returns empty
 * when the spice stacks hold fewer items than the required counts. Cooking time, experience and
 * the counts are stored for callers and display. The serializer and type come from the mod
 * registry.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class LatiaoOvenRecipe implements Recipe<Container> {
    protected final ResourceLocation id;
    protected final String group;
    protected final String category;

    public final Ingredient ingredient;
    /**
     * The constructors accept null here, and every use below checks for null.
     */
    public final Ingredient mainsp;
    @Nullable public final Ingredient extrasp;

    // Output
    protected final ItemStack result;

    protected final float experience;
    protected final int cookingTime;

    // Spice amounts required (default 1)
    protected final int mainSpiceCount;
    protected final int extraSpiceCount;

    public static final int DEFAULT_SPICE_COUNT = 1;
    public static final int COOKING_TIME = 150;

    public LatiaoOvenRecipe(ResourceLocation id, String group, String category, Ingredient ingredient, @Nullable Ingredient mainsp, @Nullable Ingredient extrasp, ItemStack result, float experience, int cookingTime) {
        // Both spice counts default to 1.
        this(id, group, category, ingredient, mainsp, extrasp, result, experience, cookingTime, DEFAULT_SPICE_COUNT, DEFAULT_SPICE_COUNT);
    }

    public LatiaoOvenRecipe(ResourceLocation id, String group, String category,
                            Ingredient ingredient,
                            @Nullable Ingredient mainsp,
                            @Nullable Ingredient extrasp,
                            ItemStack result,
                            float experience,
                            int cookingTime,
                            int mainSpiceCount,
                            int extraSpiceCount) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.mainsp = mainsp;
        this.extrasp = extrasp;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.mainSpiceCount = mainSpiceCount;
        this.extraSpiceCount = extraSpiceCount;
    }

    public int getMainSpiceCount() {
        return mainSpiceCount;
    }

    public int getExtraSpiceCount() {
        return extraSpiceCount;
    }

    /**
     * Checks if the input items match the recipe
     *
     * "Spice amounts" are checked in assemble
     *
     * @param inventory Crafting input
     */
    @Override
    public boolean m_5818_(Container inventory, Level level) {
        // A null spice ingredient accepts anything in its slot, including empty. For example, a
        // recipe without an extra spice matches whatever sits in slot 2.
        return ingredient.test(inventory.m_8020_(0))  // latiao
                && (mainsp == null || mainsp.test(inventory.m_8020_(1)))
                && (extrasp == null || extrasp.test(inventory.m_8020_(2)));
    }

    @Override
    public ItemStack m_5874_(Container inventory, RegistryAccess registryAccess) {
        ItemStack inputLatiao = inventory.m_8020_(0);
        // An empty slot reads as count 0, so it fails any required count of 1 or more.
        int mainSpiceContainerCount = inventory.m_8020_(1).m_41613_();
        int extraSpiceContainerCount = inventory.m_8020_(2).m_41613_();

        // Copying keeps the stored result stack unchanged across crafts.
        ItemStack resultLatiao = result.m_41777_();
        // The has-tag guard is needed because the three helpers read the tag without a null check.
        if (inputLatiao.m_41782_() && !(inputLatiao.m_41720_() instanceof ILatiaoWeapon)) {
            // Transfer NBT data from origin latiao stack to new latiao stack (skipped for latiao weapons)
            CompoundTag tag = new CompoundTag();
            if (hasSaltTag(inputLatiao)) tag.m_128405_("ltc2.salted", inputLatiao.m_41783_().m_128451_("ltc2.salted"));
            if (hasSugarTag(inputLatiao)) tag.m_128405_("ltc2.sweet", inputLatiao.m_41783_().m_128451_("ltc2.sweet"));
            if (hasSecondaryFlavorTag(inputLatiao)) tag.m_128359_("ltc2.secondary_flavour", inputLatiao.m_41783_().m_128461_("ltc2.secondary_flavour"));
            // Replaces the copy's whole tag. Any NBT on the result template is lost, and an input
            // tag with none of the three keys gives an empty tag.
            resultLatiao.m_41751_(tag);
        }


        // The main count is checked even when mainsp is null, so with the default of 1, slot 1
        // still needs an item. For example, needing 2 with 1 present returns empty.
        if (mainSpiceContainerCount >= mainSpiceCount) {
            // Enough main spice; the extra spice is checked only if the recipe needs one.
            if (extrasp != null && extraSpiceContainerCount >= extraSpiceCount) {
                return resultLatiao; // Both slots contain enough spices
            } else if (extrasp == null && extraSpiceContainerCount > 0) {
                // This branch and the next one both mean the extra slot's contents are ignored
                // when no extra spice is declared.
                return resultLatiao; // No extra spice needed, extra slot is not empty
            } else if (extrasp == null) {
                return resultLatiao; // No extra spice needed
            }
        }

        return ItemStack.f_41583_;
    }

    /**
     * Returns true for all Recipe Slots.
     */
    @Override
    public boolean m_8004_(int width, int height) {
        // Slot positions are fixed, so any grid size is accepted.
        return true;
    }

    /**
     * Defines the Serializer to be used when the server starts. Used in the Recipe Manager.
     */
    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.LATIAO_OVEN_SERIALIZER.get();
    }

    /**
     * Icon shown for this recipe: the latiao oven.
     */
    @Override
    public ItemStack m_8042_() {
        return new ItemStack(LTCBlocks.LATIAO_OVEN.get());
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public float getExperience() {
        return experience;
    }

    /**
     * Return a NonNullList containing all Ingredients used in the recipe.
     */
    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Order is ingredient, main, extra, with nulls skipped. Without a main spice, the extra
        // spice moves up to index 1.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(ingredient);
        if (mainsp != null) list.add(mainsp);
        if (extrasp != null) list.add(extrasp);
        return list;
    }

    public Ingredient getLatiaoInput() { return ingredient; }

    /**
     * Get main spice ItemStacks with the required count.
     */
    public NonNullList<ItemStack> getMainSpiceItemStacks() {
        // Every accepted main-spice item is copied and given the required count, for display.
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        if (mainsp != null) {
            for (ItemStack stack : mainsp.m_43908_()) {
                ItemStack mainStack = stack.m_41777_();
                mainStack.m_41764_(mainSpiceCount);
                list.add(mainStack);
            }
        }
        return list;
    }

    /**
     * Get extra spice ItemStacks with the required count.
     */
    public NonNullList<ItemStack> getExtraSpiceItemStacks() {
        // Same as above for the extra spice. The list is empty when no extra spice is declared.
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        if (extrasp != null) {
            for (ItemStack stack : extrasp.m_43908_()) {
                ItemStack extraStack =  stack.m_41777_();
                extraStack.m_41764_(extraSpiceCount);
                list.add(extraStack);
            }
        }
        return list;
    }

    /**
     * Requires a non-null tag. A missing key reads as 0, so it counts as unsalted.
     */
    private boolean hasSaltTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int salted = tag.m_128451_("ltc2.salted");

        return salted > 0;
    }

    private boolean hasSugarTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int sweet = tag.m_128451_("ltc2.sweet");

        return sweet > 0;
    }

    private boolean hasSecondaryFlavorTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // A missing key reads as an empty string, so it counts as no flavour.
        String secondaryFlavour = tag.m_128461_("ltc2.secondary_flavour");

        return !secondaryFlavour.isEmpty();
    }

    /**
     * Get raw Result ItemStack, without copied NBT.
     */
    @Override
        public ItemStack m_8043_(RegistryAccess registryAccess) {
            // Returns the stored stack itself, so a caller that changes it changes the recipe's
            // output.
            return this.result;
        }

    public ItemStack getResult() {
        return result;
    }

    public String getCategory() {
        return category;
    }

    /**
     * Recipe Group for Recipe Book
     */
    public String m_6076_() {
            return this.group;
        }

    /**
     * Define the Resource Location ID for the recipe.
     */
    @Override
        public ResourceLocation m_6423_() {
            return this.id;
        }

    /**
     * Define the Type for the recipe.
     */
    @Override
        public RecipeType<?> m_6671_() {
            return LTCRecipes.LATIAO_OVEN_TYPE.get();
        }


}
