// Stand-in for RecipeType (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item.crafting;

import net.minecraft.resources.ResourceLocation;

public interface RecipeType<T extends Recipe<?>> {
    RecipeType<CraftingRecipe> f_44107_ = standinVanilla("crafting");
    RecipeType<SmeltingRecipe> f_44108_ = standinVanilla("smelting");
    RecipeType<AbstractCookingRecipe> f_44109_ = standinVanilla("blasting");
    RecipeType<AbstractCookingRecipe> f_44110_ = standinVanilla("smoking");
    RecipeType<AbstractCookingRecipe> f_44111_ = standinVanilla("campfire_cooking");
    RecipeType<Recipe<?>> f_44112_ = standinVanilla("stonecutting");
    RecipeType<SmithingTransformRecipe> f_44113_ = standinVanilla("smithing");

    /** register: a vanilla-style type named by its id, registered in the recipe type registry. */
    static <T extends Recipe<?>> RecipeType<T> m_44119_(String id) {
        RecipeType<T> type = simple(new ResourceLocation(id));
        VanillaRecipes.registerType(new ResourceLocation(id), type);
        return type;
    }

    /** Forge: a type whose toString is its id (not registered). */
    static <T extends Recipe<?>> RecipeType<T> simple(ResourceLocation id) {
        String name = id.toString();
        return new RecipeType<T>() {
            @Override
            public String toString() {
                return name;
            }
        };
    }

    private static <T extends Recipe<?>> RecipeType<T> standinVanilla(String id) {
        return m_44119_(id);
    }
}
