// Stand-in for RecipeTypes (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.constants;

import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.vanilla.IJeiFuelingRecipe;

public final class RecipeTypes {
    public static final RecipeType<IJeiFuelingRecipe> FUELING = RecipeType.create("minecraft", "fuel", IJeiFuelingRecipe.class);

    private RecipeTypes() {
    }
}
