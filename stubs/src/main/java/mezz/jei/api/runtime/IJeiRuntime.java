// Stand-in for IJeiRuntime (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.runtime;

import java.util.List;

import mezz.jei.api.recipe.RecipeType;

public interface IJeiRuntime {
    <T> List<T> getRecipes(RecipeType<T> recipeType);
}
