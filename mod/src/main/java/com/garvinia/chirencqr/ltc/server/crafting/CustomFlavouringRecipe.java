/*
 * Defines a recipe that matches only a 2 by 2 grid whose occupied slots line up one-to-one with
 * the ingredient list in any order, and that yields a fixed result stack. The constructor decides
 * once whether all ingredients are simple. matches uses StackedContents for simple lists and
 * Forge's RecipeMatcher for the rest. The serializer and type come from LTCRecipes, and the
 * m_-named overrides forward to matches and assemble.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;

/**
 * 调味配方类
 * 定义可执行调味操作的配方，包括原料、产物等
 */
public class CustomFlavouringRecipe extends CustomRecipe {
    private final NonNullList<Ingredient> ingredients;
    private final ItemStack result;
    /**
     * Fixed at construction. It is true only when every ingredient reports isSimple, and an empty
     * list also gives true because allMatch on an empty stream is true.
     */
    private final boolean isSimple;

    public CustomFlavouringRecipe(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result) {
        super(id, CraftingBookCategory.MISC);

        this.ingredients = ingredients;
        this.result = result;
        this.isSimple = ingredients.stream().allMatch(Ingredient::isSimple);
    }

    public boolean matches(CraftingContainer container, Level level) {
        // Returns false at once when m_39347_ or m_39346_ of the container is not 2.
        if (container.m_39347_() == 2 && container.m_39346_() == 2) {
            StackedContents stackedContents = new StackedContents();
            List<ItemStack> inputs = new ArrayList<>();
            int nonEmptyCount = 0;
            // Each stack is added only to the collection its path uses, so stackedContents and
            // inputs are never both filled. In the simple path each stack is passed with the
            // argument 1.
            for (int i = 0; i < container.m_6643_(); ++i) {
                ItemStack itemStack = container.m_8020_(i);

                if (!itemStack.m_41619_()) {
                    nonEmptyCount++;
                    if (isSimple) {
                        stackedContents.m_36468_(itemStack, 1);
                    } else {
                        inputs.add(itemStack);
                    }
                }
            }

            // A count mismatch ends the check early: with 3 occupied slots, a 2-ingredient recipe
            // fails without any matching.
            if (nonEmptyCount != ingredients.size()) {
                return false;
            }

            if (isSimple) {
                return stackedContents.m_36475_(this, null);
            } else {
                // RecipeMatcher returns null when no one-to-one pairing of inputs to ingredients
                // exists.
                return RecipeMatcher.findMatches(inputs, ingredients) != null;
            }
        }

        return false;
    }

    /**
     * The container is ignored, so the output never depends on what was placed.
     */
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int width, int height) {
        return width == 2 && height == 2;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return this.ingredients;
    }

    public ItemStack getResult() {
        return result.m_41777_();
    }

    public boolean isSimple() {
        return this.isSimple;
    }

    @Override
    public boolean m_5598_() {
        return false;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.CUSTOM_FLAVOURING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.CUSTOM_FLAVOURING_TYPE.get();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    /**
     * This method and the match check below take a CraftingContainer, as the recipe base type requires.
     */
    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess access) {
        return this.assemble(container, access);
    }

    /**
     * Both delegating overrides route here, so matching and output are changed only in matches and
     * assemble.
     */
    @Override
    public boolean m_5818_(CraftingContainer container, Level level) {
        return this.matches(container, level);
    }

}
