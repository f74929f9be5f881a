/*
 * Defines a data-driven latiao oven recipe: a base ingredient in slot 0, an optional main spice in
 * slot 1 and an optional extra spice in slot 2. m_5818_ checks which items sit in those slots.
 * m_5874_ then checks stack counts against mainSpiceCount and extraSpiceCount and produces the
 * result. The other members expose the stored fields, the spice stacks and the registered
 * serializer and type.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class LatiaoOvenRecipe implements Recipe<Container> {

    protected final ResourceLocation id;
    protected final String group;
    protected final String category;
    protected final Ingredient ingredient;
    @Nullable
    protected final Ingredient mainsp;
    @Nullable
    protected final Ingredient extrasp;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    protected final int mainSpiceCount;
    protected final int extraSpiceCount;
    /**
     * Used by the shorter constructor for both spice counts.
     */
    public static final int DEFAULT_SPICE_COUNT = 1;
    public static final int COOKING_TIME = 150;

    /**
     * Shorter form that requires one of each spice that is set.
     */
    public LatiaoOvenRecipe(ResourceLocation pId, String pGroup, String pCategory, Ingredient pIngredient, @Nullable Ingredient pMainSpice, @Nullable Ingredient pExtraSpice, ItemStack pResult, float pExperience, int pCookingTime) {
        this(pId, pGroup, pCategory, pIngredient, pMainSpice, pExtraSpice, pResult, pExperience, pCookingTime, DEFAULT_SPICE_COUNT, DEFAULT_SPICE_COUNT);
    }

    public LatiaoOvenRecipe(ResourceLocation pId, String pGroup, String pCategory, Ingredient pIngredient, @Nullable Ingredient pMainSpice, @Nullable Ingredient pExtraSpice, ItemStack pResult, float pExperience, int pCookingTime, int pMainSpiceCount, int pExtraSpiceCount) {
        this.id = pId;
        this.group = pGroup;
        this.category = pCategory;
        this.ingredient = pIngredient;
        this.mainsp = pMainSpice;
        this.extrasp = pExtraSpice;
        this.result = pResult;
        this.experience = pExperience;
        this.cookingTime = pCookingTime;
        this.mainSpiceCount = pMainSpiceCount;
        this.extraSpiceCount = pExtraSpiceCount;
    }

    public int getMainSpiceCount() {
        return mainSpiceCount;
    }


    public int getExtraSpiceCount() {
        return extraSpiceCount;
    }

    /**
     * Slot positions are fixed: 0 base, 1 main spice, 2 extra spice. A null spice ingredient skips
     * that slot's test, so any item there still matches; counts are left to m_5874_.
     */
    @Override
    public boolean m_5818_(Container pContainer, Level pLevel) {
        return this.ingredient.test(pContainer.m_8020_(0)) &&
                (mainsp == null || this.mainsp.test(pContainer.m_8020_(1))) &&
                (extrasp == null || this.extrasp.test(pContainer.m_8020_(2)));
    }

    /**
     * Example with mainSpiceCount 2 and extraSpiceCount 3: slot 1 holding 1 gives
     * ItemStack.f_41583_, while slot 1 holding 2 and slot 2 holding 3 gives a copy of result. With
     * no extra spice ingredient, slot 2 must be empty, since any count above zero there returns
     * ItemStack.f_41583_.
     */
    public ItemStack m_5874_(Container pContainer, RegistryAccess pRegistryAccess) {
        int mainSpiceContainerCount = pContainer.m_8020_(1).m_41613_();
        int extraSpiceContainerCount = pContainer.m_8020_(2).m_41613_();

        if (mainSpiceContainerCount < mainSpiceCount)
            return ItemStack.f_41583_;

        if (extrasp != null && extraSpiceContainerCount >= extraSpiceCount) return this.result.m_41777_();
        else if (extrasp == null && extraSpiceContainerCount > 0) return ItemStack.f_41583_;
        else if (extrasp == null) return this.result.m_41777_();
        else return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        return true;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.LATIAO_OVEN_SERIALIZER.get();
    }

    public ItemStack m_8042_() {
        return new ItemStack(LTCBlocks.LATIAO_OVEN.get());
    }

    public int getCookingTime() {
        return this.cookingTime;
    }

    public float getExperience() {
        return this.experience;
    }

    /**
     * The order is base, main, extra with null entries left out, so list positions match slot
     * numbers only when both spices are set.
     */
    public NonNullList<Ingredient> m_7527_() {
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(ingredient);
        if (mainsp != null) list.add(mainsp);
        if (extrasp != null) list.add(extrasp);
        return list;
    }

    /**
     * Builds one stack per item of the main spice ingredient, each with its count set to
     * mainSpiceCount. It returns an empty list when there is no main spice.
     */
    public NonNullList<ItemStack> getMainSpiceItemStacks() {
        NonNullList<ItemStack> stacks = NonNullList.m_122779_();
        if (mainsp != null) {
            for (ItemStack stack : mainsp.m_43908_()) {
                ItemStack s = stack.m_41777_();
                s.m_41764_(mainSpiceCount);
                stacks.add(s);
            }
        }
        return stacks;
    }

    /**
     * Same as getMainSpiceItemStacks, but uses the extra spice and extraSpiceCount.
     */
    public NonNullList<ItemStack> getExtraSpiceItemStacks() {
        NonNullList<ItemStack> stacks = NonNullList.m_122779_();
        if (extrasp != null) {
            for (ItemStack stack : extrasp.m_43908_()) {
                ItemStack s = stack.m_41777_();
                s.m_41764_(extraSpiceCount);
                stacks.add(s);
            }
        }
        return stacks;
    }

    /**
     * Returns the stored result field itself, unlike m_5874_, which returns
     * this.result.m_41777_().
     */
    public ItemStack m_8043_(RegistryAccess pRegistryAccess) {
        return this.result;
    }

    public ItemStack getResult() {
        return this.result;
    }

    public String getCategory() {
        return this.category;
    }

    public String m_6076_() {
        return this.group;
    }

    public ResourceLocation m_6423_() {
        return this.id;
    }

    public RecipeType<?> m_6671_() {
        return LTCRecipes.LATIAO_OVEN_TYPE.get();
    }
}
