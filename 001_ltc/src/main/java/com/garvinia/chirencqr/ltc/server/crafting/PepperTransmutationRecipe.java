/*
 * Describes a recipe that turns a matching ingredient into a fixed output stack, and carries an
 * experience amount and an integer chance that its getters expose to other code. It joins the
 * game's recipe system through the serializer and type held in LTCRecipes. The content check
 * always succeeds, so any code that uses getInput must test the ingredient itself.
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
    private Ingredient input;
    private ItemStack output;
    private float exp;
    /**
     * Stored as given with no range check here, so its scale is set by whatever reads getChance.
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
        return true;
    }

    public Ingredient getInput() {
        return this.input;
    }
    public ItemStack getOutput() {
        return this.output;
    }
    public float getExp() {
        return this.exp;
    }
    public int getChance() {
        return this.chance;
    }

    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        // Returns the stored output object itself, the same one that getOutput and the other
        // result method return.
        return this.output;
    }

    public boolean m_8004_(int x, int y) {
        // False for any dimensions, the same as in the ore recipe.
        return false;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return this.output;
    }


    @Override
    public ResourceLocation m_6423_() {
        return this.id;
    }

    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.PEPPER_TRANS_SERIALIZER.get();
    }


    public RecipeType<?> m_6671_() {
        return LTCRecipes.PEPPER_TRANS_TYPE.get();
    }
}
