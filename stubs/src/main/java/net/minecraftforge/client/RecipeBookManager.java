// Stand-in for RecipeBookManager (Forge 1.20.1): only what the mod uses; holds the recipe book categories registered by mods.
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public final class RecipeBookManager {
    public static final Map<RecipeBookType, List<RecipeBookCategories>> TYPE_CATEGORIES = new LinkedHashMap<>();
    public static final Map<RecipeBookCategories, List<RecipeBookCategories>> AGGREGATE_CATEGORIES = new LinkedHashMap<>();
    public static final Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> RECIPE_CATEGORY_LOOKUPS = new LinkedHashMap<>();
}
