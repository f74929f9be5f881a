// Stand-in for IRecipeSlotBuilder (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.builder;

import mezz.jei.api.gui.ingredient.IRecipeSlotTooltipCallback;

public interface IRecipeSlotBuilder extends IIngredientAcceptor<IRecipeSlotBuilder> {
    IRecipeSlotBuilder addTooltipCallback(IRecipeSlotTooltipCallback tooltipCallback);

    IRecipeSlotBuilder setFluidRenderer(long capacity, boolean showCapacity, int width, int height);
}
