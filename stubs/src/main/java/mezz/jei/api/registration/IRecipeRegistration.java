// Stand-in for IRecipeRegistration (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.registration;

import java.util.List;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public interface IRecipeRegistration {
    IJeiHelpers getJeiHelpers();

    <T> void addRecipes(RecipeType<T> recipeType, List<T> recipes);

    <T> void addIngredientInfo(T ingredient, IIngredientType<T> ingredientType, Component... descriptionComponents);

    <T> void addIngredientInfo(List<T> ingredients, IIngredientType<T> ingredientType, Component... descriptionComponents);

    default void addItemStackInfo(ItemStack itemStack, Component... descriptionComponents) {
        addIngredientInfo(itemStack, mezz.jei.api.constants.VanillaTypes.ITEM_STACK, descriptionComponents);
    }
}
