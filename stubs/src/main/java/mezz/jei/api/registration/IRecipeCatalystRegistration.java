// Stand-in for IRecipeCatalystRegistration (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.registration;

import mezz.jei.api.helpers.IJeiHelpers;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.world.item.ItemStack;

public interface IRecipeCatalystRegistration {
    IJeiHelpers getJeiHelpers();

    default void addRecipeCatalyst(ItemStack ingredient, RecipeType<?>... recipeTypes) {
        addRecipeCatalyst(mezz.jei.api.constants.VanillaTypes.ITEM_STACK, ingredient, recipeTypes);
    }

    <T> void addRecipeCatalyst(IIngredientType<T> ingredientType, T ingredient, RecipeType<?>... recipeTypes);
}
