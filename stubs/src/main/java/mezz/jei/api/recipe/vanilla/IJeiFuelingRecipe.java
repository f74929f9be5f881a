// Stand-in for IJeiFuelingRecipe (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.recipe.vanilla;

import java.util.List;

import net.minecraft.world.item.ItemStack;

public interface IJeiFuelingRecipe {
    List<ItemStack> getInputs();

    int getBurnTime();
}
