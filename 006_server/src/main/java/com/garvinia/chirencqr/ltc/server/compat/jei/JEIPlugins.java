/*
 * Registers the mod's JEI integration: four recipe types with their categories, the recipe lists
 * from JEIRecipes, information pages for seven items, and the blocks shown as catalysts. JEI calls
 * these register methods on the plugin. The static RecipeType constants tie each category to its
 * recipes and catalysts, and ExtraSpiceRecipeCategory reports EXTRA_SPICE as its type. The hooks
 * with empty bodies register nothing.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import mezz.jei.api.IModPlugin;
import mezz.jei.api.JeiPlugin;
import mezz.jei.api.constants.RecipeTypes;
import mezz.jei.api.constants.VanillaTypes;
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

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * The annotation is how JEI finds and creates this plugin.
 */
@JeiPlugin
public class JEIPlugins implements IModPlugin {
    /**
     * The plugin's unique id, in the ltc2 namespace.
     */
    private static final ResourceLocation UID = new ResourceLocation("ltc2", "main");

    /**
     * Each type pairs an ltc2 id with its recipe class. The same constant must be used for the
     * category, the recipe list and the catalysts, or they will not line up in JEI.
     */
    public static final RecipeType<MillRecipe> MILL = RecipeType.create("ltc2", "mill", MillRecipe.class);
    public static final RecipeType<LatiaoOvenRecipe> LATIAO_OVEN = RecipeType.create("ltc2", "latiao_oven", LatiaoOvenRecipe.class);
    public static final RecipeType<PepperTransmutationRecipe> PEPPER_TRANSMUTATION = RecipeType.create("ltc2", "pepper_transmutation", PepperTransmutationRecipe.class);
    public static final RecipeType<ExtraSpiceCustomRecipe> EXTRA_SPICE = RecipeType.create("ltc2", "extra_spice_custom", ExtraSpiceCustomRecipe.class);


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
        // One GUI helper is passed to all four categories, and each builds its drawables from it.
        IGuiHelper helper = registry.getJeiHelpers().getGuiHelper();
        registry.addRecipeCategories(new MillRecipeCategory(helper), new LatiaoOvenRecipeCategory(helper),
                new ExtraSpiceRecipeCategory(helper), new PepperTransmutationRecipeCategory(helper));
    }

    @Override
    public void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {

    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each list is registered under the type of the category that draws it.
        registration.addRecipes(MILL, JEIRecipes.getMillRecipes());
        registration.addRecipes(LATIAO_OVEN, JEIRecipes.getLatiaoOvenRecipes());
        registration.addRecipes(EXTRA_SPICE, JEIRecipes.getExtraSpiceRecipes());
        registration.addRecipes(PEPPER_TRANSMUTATION, JEIRecipes.getPepperTransmutationRecipes());

        // Each listed item gets an information page through registerItemInfo.
        registerItemInfo(registration, LTCItems.VOLCANIC_MUSTARD.get());
        registerItemInfo(registration, LTCItems.SCULK_MINT.get());
        registerItemInfo(registration, LTCItems.ILLAGE_LIME.get());
        registerItemInfo(registration, LTCItems.BITTERHEART_ROOT.get());
        registerItemInfo(registration, LTCItems.CHEWY_SAUCE.get());
        registerItemInfo(registration, LTCItems.YUMMY_SAUCE.get());
        registerItemInfo(registration, LTCItems.LEGENDARY_YUMMY_SAUCE.get());
    }

    /**
     * The translation key is "jei_information.ltc2." plus the item name from LTCStringHelper, so
     * each listed item needs a matching language entry.
     */
    public void registerItemInfo(IRecipeRegistration registration, Item item){
        ItemStack stack = new ItemStack(item);
        registration.addIngredientInfo(stack, VanillaTypes.ITEM_STACK, Component.m_237115_("jei_information.ltc2." + LTCStringHelper.getItemName(stack)));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The mill and the oven are also listed as catalysts for JEI's built-in fuel category.
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.MILL.get()), MILL, RecipeTypes.FUELING);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.LATIAO_OVEN.get()), LATIAO_OVEN, RecipeTypes.FUELING);
        // The flavouring table is also the icon of ExtraSpiceRecipeCategory.
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.FLAVOURING_TABLE.get()), EXTRA_SPICE);

        // Each of the eleven wild pepper blocks below is a catalyst for pepper transmutation.
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_RED.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_GREEN.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_SWEET.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_WHITE.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_FROST.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_SAHARA.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_JOLOKIA.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_BLOODY.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_COMPLAINED.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_UMBRVOL.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_ENDBOND.get()), PEPPER_TRANSMUTATION);
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {

    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {

    }
}
