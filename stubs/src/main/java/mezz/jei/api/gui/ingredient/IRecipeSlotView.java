// Stand-in for IRecipeSlotView (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;
import java.util.stream.Stream;

import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotView {
    Stream<ITypedIngredient<?>> getAllIngredients();

    boolean isEmpty();

    Optional<ITypedIngredient<?>> getDisplayedIngredient();

    RecipeIngredientRole getRole();
}
