// Stand-in for IRecipeSlotView (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.ingredient;

import java.util.Optional;
import java.util.stream.Stream;

import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;
import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotView {
    Stream<ITypedIngredient<?>> getAllIngredients();

    default <T> Stream<T> getIngredients(IIngredientType<T> type) {
        return getAllIngredients().map(i -> i.getIngredient(type)).flatMap(Optional::stream);
    }

    boolean isEmpty();

    Optional<ITypedIngredient<?>> getDisplayedIngredient();

    default <T> Optional<T> getDisplayedIngredient(IIngredientType<T> type) {
        return getDisplayedIngredient().flatMap(i -> i.getIngredient(type));
    }

    Optional<String> getSlotName();

    RecipeIngredientRole getRole();
}
