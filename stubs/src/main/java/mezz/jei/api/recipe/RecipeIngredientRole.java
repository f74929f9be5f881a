// Stand-in for RecipeIngredientRole (JEI 15 for Minecraft 1.20.1): only what the mod uses.
package mezz.jei.api.recipe;

public enum RecipeIngredientRole {
    INPUT, OUTPUT, CATALYST, RENDER_ONLY
}
