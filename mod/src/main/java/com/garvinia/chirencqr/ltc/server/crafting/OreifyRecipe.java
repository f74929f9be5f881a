/*
 * Holds a base block and a map from blocks to integers, read by other code through getBaseBlock
 * and getOreMap, registered under OREIFY_TYPE. Its Recipe methods accept any container, build each
 * result as a new stack from baseBlock.m_5456_(), and report false from the size check.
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
        // Matches any container; nothing in it is inspected.
        return true;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // A new stack on each call, so changes made by the caller never reach the recipe.
        return new ItemStack(baseBlock.m_5456_());
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        return new ItemStack(baseBlock.m_5456_());
    }

    @Override
    public boolean m_8004_(int pWidth, int pHeight) {
        // False for every size passed in.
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
