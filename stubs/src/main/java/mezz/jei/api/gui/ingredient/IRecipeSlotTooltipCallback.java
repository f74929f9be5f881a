// Stand-in for IRecipeSlotTooltipCallback (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.gui.ingredient;

import java.util.List;

import net.minecraft.network.chat.Component;

@FunctionalInterface
public interface IRecipeSlotTooltipCallback {
    void onTooltip(IRecipeSlotView recipeSlotView, List<Component> tooltip);
}
