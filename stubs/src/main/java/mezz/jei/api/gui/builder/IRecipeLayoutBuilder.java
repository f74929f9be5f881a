// Stand-in for IRecipeLayoutBuilder (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.builder;

import mezz.jei.api.recipe.RecipeIngredientRole;

public interface IRecipeLayoutBuilder {
    IRecipeSlotBuilder addSlot(RecipeIngredientRole role, int x, int y);

    IIngredientAcceptor<?> addInvisibleIngredients(RecipeIngredientRole role);

    void moveRecipeTransferButton(int posX, int posY);

    void setShapeless();

    void setShapeless(int posX, int posY);
}
