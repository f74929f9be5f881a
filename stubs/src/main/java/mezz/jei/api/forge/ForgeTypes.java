// Stand-in for ForgeTypes (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.forge;

import mezz.jei.api.ingredients.IIngredientTypeWithSubtypes;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;

public final class ForgeTypes {
    public static final IIngredientTypeWithSubtypes<Fluid, FluidStack> FLUID_STACK =
            IIngredientTypeWithSubtypes.of("fluid_stack", FluidStack.class);

    private ForgeTypes() {
    }
}
