// Stand-in for IRecipeSlotsView (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.ingredient;

import java.util.List;
import java.util.Optional;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlotViews();

    default List<IRecipeSlotView> getSlotViews(RecipeIngredientRole role) {
        return getSlotViews().stream().filter(s -> s.getRole() == role).toList();
    }

    default Optional<IRecipeSlotView> findSlotByName(String name) {
        return getSlotViews().stream().filter(s -> s.getSlotName().filter(name::equals).isPresent()).findFirst();
    }
}
