// Stand-in for IRecipeLayoutBuilder (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);

    void setShapeless();
}
