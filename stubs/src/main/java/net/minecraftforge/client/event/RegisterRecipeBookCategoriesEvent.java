// Stand-in for RegisterRecipeBookCategoriesEvent (Forge 1.20.1): only what the mod uses; records into RecipeBookManager.
package net.minecraftforge.client.event;

import java.util.List;
import java.util.function.Function;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.client.RecipeBookManager;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterRecipeBookCategoriesEvent extends Event implements IModBusEvent {
    public RegisterRecipeBookCategoriesEvent() {
    }

    public void registerBookCategories(RecipeBookType type, List<RecipeBookCategories> categories) {
        RecipeBookManager.TYPE_CATEGORIES.put(type, List.copyOf(categories));
    }

    public void registerAggregateCategory(RecipeBookCategories category, List<RecipeBookCategories> others) {
        RecipeBookManager.AGGREGATE_CATEGORIES.put(category, List.copyOf(others));
    }

    public void registerRecipeCategoryFinder(RecipeType<?> type, Function<Recipe<?>, RecipeBookCategories> lookup) {
        RecipeBookManager.RECIPE_CATEGORY_LOOKUPS.put(type, lookup);
    }
}
