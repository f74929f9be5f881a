// Stand-in for RecipeBookManager (Forge 1.20.1): only what the mod uses; holds the recipe book categories registered by mods.
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;

public final class RecipeBookManager {
    public static final Map<RecipeBookType, List<RecipeBookCategories>> TYPE_CATEGORIES = new LinkedHashMap<>();
    public static final Map<RecipeBookCategories, List<RecipeBookCategories>> AGGREGATE_CATEGORIES = new LinkedHashMap<>();
    public static final Map<RecipeType<?>, Function<Recipe<?>, RecipeBookCategories>> RECIPE_CATEGORY_LOOKUPS = new LinkedHashMap<>();

    public static List<RecipeBookCategories> getCustomCategoriesOrEmpty(RecipeBookType type) {
        return TYPE_CATEGORIES.getOrDefault(type, List.of());
    }

    public static Map<RecipeBookCategories, List<RecipeBookCategories>> getAggregateCategories() {
        return AGGREGATE_CATEGORIES;
    }

    /** The category a recipe is shown under, from the finder registered for its type (null if none). */
    @Nullable
    public static RecipeBookCategories findCategories(RecipeType<?> type, Recipe<?> recipe) {
        Function<Recipe<?>, RecipeBookCategories> lookup = RECIPE_CATEGORY_LOOKUPS.get(type);
        return lookup == null ? null : lookup.apply(recipe);
    }
}
