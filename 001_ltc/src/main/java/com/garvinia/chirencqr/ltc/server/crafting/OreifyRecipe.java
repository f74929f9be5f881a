/*
 * Holds a recipe that pairs one base block with a map from blocks to integers, and exposes both
 * through getters for other code to read. It joins the game's recipe system by returning the
 * serializer and type registered in LTCRecipes. Its result is always one item of the base block,
 * and its content check ignores its inputs and always succeeds.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.Map;

import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

public class OreifyRecipe implements Recipe<Container> {
    private ResourceLocation id;
    private Block baseBlock;
    /**
     * Stored as passed in, without a copy, so later changes the caller makes to the map show
     * through getOreMap.
     */
    private Map<Block, Integer> oreMap;

    public OreifyRecipe(ResourceLocation id, Block baseBlock, Map<Block, Integer> oreMap) {
        this.id = id;
        this.baseBlock = baseBlock;
        this.oreMap = oreMap;
    }

    public Block getBaseBlock() {
        return baseBlock;
    }

    public Map<Block, Integer> getOreMap() {
        return oreMap;
    }


    @Override
    public boolean m_5818_(Container container, Level level) {
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Builds a new one-item stack from the base block's item on each call, so no two callers
        // share a stack.
        return new ItemStack(this.baseBlock.m_5456_());
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        return new ItemStack(this.baseBlock.m_5456_());
    }

    @Override
    public boolean m_8004_(int x, int y) {
        // Returns false for every pair of dimensions, whatever the values.
        return false;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.OREIFY_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.OREIFY_TYPE.get();
    }
}
