// Stand-in for IRecipeSlotsView (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeSlotsView {
    List<IRecipeSlotView> getSlotViews();

    default List<IRecipeSlotView> getSlotViews(RecipeIngredientRole role) {
        return getSlotViews().stream().filter(s -> s.getRole() == role).toList();
    }
}
