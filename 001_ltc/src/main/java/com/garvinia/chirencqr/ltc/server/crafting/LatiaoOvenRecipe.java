/*
 * Oven recipe that reads a container by slot: slot 0 holds the base ingredient, slot 1 the main
 * spice and slot 2 the extra spice. m_5818_ tests only item kinds and skips a spice slot whose
 * ingredient is null. m_5874_ then checks the slot counts against mainSpiceCount and
 * extraSpiceCount and returns a copy of the result, or an empty stack. The shorter constructor
 * sets both counts to DEFAULT_SPICE_COUNT, and the getters expose the time, the experience and the
 * spice stacks sized to those counts.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import javax.annotation.Nonnull;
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
    /**
     * Null means no main spice is needed, and slot 1 is not tested in m_5818_.
     */
    @Nullable
    protected final Ingredient mainsp;
    /**
     * Null means slot 2 must stay empty for m_5874_ to give output.
     */
    @Nullable
    protected final Ingredient extrasp;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime; //烘焙时长（单位：刻，20刻=1秒）
    protected final int mainSpiceCount;
    protected final int extraSpiceCount;

    public static final int DEFAULT_SPICE_COUNT = 1;
    public static final int COOKING_TIME = 150;

    //调料数量默认为1
    public LatiaoOvenRecipe(ResourceLocation pId, String pGroup, String category, Ingredient pIngredient, @Nullable Ingredient pMainSpice, @Nullable Ingredient pExtraSpice, ItemStack pResult, float pExperience, int pCookingTime) {
        this(pId, pGroup, category, pIngredient, pMainSpice, pExtraSpice, pResult, pExperience, pCookingTime, DEFAULT_SPICE_COUNT, DEFAULT_SPICE_COUNT);
    }

    //可指定调料数量
    public LatiaoOvenRecipe(ResourceLocation pId, String pGroup, String category, Ingredient pIngredient, @Nullable Ingredient pMainSpice, @Nullable Ingredient pExtraSpice, ItemStack pResult,
                             float pExperience, int pCookingTime, int mainSpiceCount, int extraSpiceCount) {
        this.id = pId;
        this.group = pGroup;
        this.category = category;
        this.ingredient = pIngredient;
        this.mainsp = pMainSpice;
        this.extrasp = pExtraSpice;
        this.result = pResult;
        this.experience = pExperience;
        this.cookingTime = pCookingTime;
        this.mainSpiceCount = mainSpiceCount;
        this.extraSpiceCount = extraSpiceCount;
    }

    public int getMainSpiceCount() {
        return mainSpiceCount;
    }

    public int getExtraSpiceCount() {
        return extraSpiceCount;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // Checks item kinds only; stack counts are checked in m_5874_.
        return this.ingredient.test(container.m_8020_(0)) && (this.mainsp == null || this.mainsp.test(container.m_8020_(1))) &&
                (this.extrasp == null || this.extrasp.test(container.m_8020_(2)));
    }

    @Nonnull
    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        int mainSpiceContainerCount = container.m_8020_(1).m_41613_();
        int extraSpiceContainerCount = container.m_8020_(2).m_41613_();
        // The main count is checked even when mainsp is null. For example, with mainSpiceCount 2
        // and one item in slot 1, the output is empty.
        if (mainSpiceContainerCount < this.mainSpiceCount) return ItemStack.f_41583_;
        // With extraSpiceCount 2, three items in slot 2 give the result, while one item falls
        // through to the empty return at the end.
        if (this.extrasp != null && extraSpiceContainerCount >= this.extraSpiceCount) {
            return this.result.m_41777_();
        }
        else if (this.extrasp == null && extraSpiceContainerCount > 0) {
            return ItemStack.f_41583_;
        }

        if (this.extrasp == null) return this.result.m_41777_();

        // Reached only when extrasp is set and slot 2 holds fewer than extraSpiceCount.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int p_44003_, int p_44004_) {
        return true;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.LATIAO_OVEN_SERIALIZER.get();
    }

    @Nonnull
    @Override
    public ItemStack m_8042_() {
        return new ItemStack(LTCBlocks.LATIAO_OVEN.get());
    }

    public int getCookingTime() {
        return this.cookingTime;
    }


    public float getExperience() {
        return this.experience;
    }

    @Override
    @Nonnull
    public NonNullList<Ingredient> m_7527_() {
        // Order is base, main spice, extra spice, with null spices left out. List positions
        // therefore stop matching slot numbers when the main spice is absent.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(this.ingredient);

        if (this.mainsp != null) {
            list.add(this.mainsp);
        }

        if (this.extrasp != null) {
            list.add(this.extrasp);
        }

        return list;
    }

    /**
     * One stack for each item mainsp accepts, each with count mainSpiceCount; the list is empty
     * when mainsp is null.
     */
    public NonNullList<ItemStack> getMainSpiceItemStacks() {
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
     * Same as getMainSpiceItemStacks, but for extrasp with count extraSpiceCount.
     */
    public NonNullList<ItemStack> getExtraSpiceItemStacks() {
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        if (extrasp != null) {
            for (ItemStack stack : extrasp.m_43908_()) {
                ItemStack extraStack = stack.m_41777_();
                extraStack.m_41764_(extraSpiceCount);
                list.add(extraStack);
            }
        }
        return list;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess p_44001_) {
        return this.result;
    }

    public ItemStack getResult() {
        return this.result;
    }

    @Nonnull
    public String getCategory() {
        return this.category;
    }

    @Override
    public String m_6076_() {
        return this.group;
    }

    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.LATIAO_OVEN_TYPE.get();
    }
}
