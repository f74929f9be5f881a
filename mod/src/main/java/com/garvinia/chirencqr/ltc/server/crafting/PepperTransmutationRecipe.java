/*
 * Stores an input ingredient, an output stack, an experience value and an integer chance under the
 * PEPPER_TRANS type, exposing them through getters. Its Recipe methods do not consult the
 * container: matching is always true and the output returned is the stored stack itself.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class PepperTransmutationRecipe implements Recipe<Container> {
    private ResourceLocation id;
    /**
     * Not tested by m_5818_ in this class; only getInput exposes it.
     */
    private Ingredient input;
    private ItemStack output;
    private float exp;

    /**
     * Kept as an int and returned unchanged by getChance; no scaling happens here.
     */
    private int chance;


    public PepperTransmutationRecipe(ResourceLocation id, Ingredient input, ItemStack output, float exp, int chance) {
        this.id = id;
        this.input = input;
        this.output = output;
        this.exp = exp;
        this.chance = chance;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        // True for any container, its contents included, so the input ingredient plays no part
        // here.
        return true;
    }

    public Ingredient getInput() {
        return input;
    }

    public ItemStack getOutput() {
        return output;
    }

    public float getExp() {
        return exp;
    }

    public int getChance() {
        return chance;
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Returns the stored output instance, the same object as getOutput and m_8043_ give, so a
        // caller that changes it changes the recipe.
        return output;
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // False for every size passed in.
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return output;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.PEPPER_TRANS_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.PEPPER_TRANS_TYPE.get();
    }
}
