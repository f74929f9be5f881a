/*
 * Plugs the mod's three machine recipe types into JEI, which finds this class through its
 * @JeiPlugin annotation. JEI calls registerCategories to add one category per type,
 * registerRecipes to fill each type from JEIRecipes, and registerRecipeCatalysts to list the
 * blocks that perform them. The remaining hooks do nothing.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.registration.IAdvancedRegistration;
import mezz.jei.api.registration.IModIngredientRegistration;
import mezz.jei.api.registration.IRecipeCatalystRegistration;
import mezz.jei.api.registration.IRecipeCategoryRegistration;
import mezz.jei.api.registration.IRecipeRegistration;
import mezz.jei.api.registration.ISubtypeRegistration;
import mezz.jei.api.registration.IVanillaCategoryExtensionRegistration;
import mezz.jei.api.runtime.IJeiRuntime;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

@JeiPlugin
public class JEIPlugins implements IModPlugin {
    /**
     * Identifies this plugin to JEI.
     */
    private static final ResourceLocation UID = new ResourceLocation("ltc2", "main");

    /**
     * The types are created in the minecraft namespace. ExtraSpiceRecipeCategory returns
     * EXTRA_SPICE from getRecipeType, and that shared constant pairs it with the recipes added
     * under EXTRA_SPICE in registerRecipes.
     */
    public static final RecipeType<MillRecipe> MILL = RecipeType.create("minecraft", "mill", MillRecipe.class);
    public static final RecipeType<LatiaoOvenRecipe> LATIAO_OVEN = RecipeType.create("minecraft", "latiao_oven", LatiaoOvenRecipe.class);
    public static final RecipeType<ExtraSpiceCustomRecipe> EXTRA_SPICE = RecipeType.create("minecraft", "extra_spice_custom", ExtraSpiceCustomRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    @Override
    public void registerItemSubtypes(ISubtypeRegistration subtypeRegistry) {

    }

    @Override
    public void registerIngredients(IModIngredientRegistration registry) {
    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        // One GUI helper is shared by all three categories to build their drawables.
        IGuiHelper helper = registry.getJeiHelpers().getGuiHelper();
        registry.addRecipeCategories(new MillRecipeCategory(helper),
                new LatiaoOvenRecipeCategory(helper),
                new ExtraSpiceRecipeCategory(helper));
    }

    @Override
    public void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Recipes are read from the recipe manager at the moment JEI calls this, so they match
        // whatever recipes are loaded then.
        registration.addRecipes(MILL, JEIRecipes.getMillRecipes());
        registration.addRecipes(LATIAO_OVEN, JEIRecipes.getLatiaoOvenRecipes());
        registration.addRecipes(EXTRA_SPICE, JEIRecipes.getExtraSpiceRecipes());
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The mill block appears as a catalyst on the mill category and on JEI's fueling category.
        // The latiao oven appears on its own category and also on fueling and crafting.
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.MILL.get()), MILL, RecipeTypes.FUELING);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.LATIAO_OVEN.get()), LATIAO_OVEN, RecipeTypes.FUELING);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.LATIAO_OVEN.get()), LATIAO_OVEN, RecipeTypes.CRAFTING);
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
    }
}
