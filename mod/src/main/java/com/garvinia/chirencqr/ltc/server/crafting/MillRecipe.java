/*
 * Mill recipe on top of AbstractCookingRecipe, with the type fixed to LTCRecipes.MILL_TYPE and the
 * book category fixed to MISC. It keeps one extra category string, which the parent class does not
 * hold. getIngredient and getResult read the parent fields f_43729_ and f_43730_.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import javax.annotation.Nonnull;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;

public class MillRecipe extends AbstractCookingRecipe {
    private final String category;
    public MillRecipe(ResourceLocation pId, String pGroup, String category, Ingredient pIngredient, ItemStack pResult,
                      float pExperience, int pCookingTime) {
        // The book category is always MISC; the category argument is kept only in this.category.
        super(LTCRecipes.MILL_TYPE.get(), pId, pGroup, CookingBookCategory.MISC, pIngredient, pResult, pExperience, pCookingTime);
        this.category = category;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.MILL_SERIALIZER.get();
    }

    @Nonnull
    @Override
    public ItemStack m_8042_() {
        return new ItemStack(LTCBlocks.MILL.get());
    }

    public Ingredient getIngredient() {
        return this.f_43729_;
    }

    public ItemStack getResult() {
        return this.f_43730_;
    }

    public String getCategory() {
        return this.category;
    }
}
