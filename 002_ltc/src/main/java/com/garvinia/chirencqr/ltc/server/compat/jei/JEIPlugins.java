/*
 * Registers the mod with JEI: it defines four recipe types under the "ltc2" namespace, registers a
 * category for each, and fills them with recipe lists from JEIRecipes. It also adds information
 * pages for five items and names the blocks shown as catalysts for each type. JEI calls these
 * hooks itself. The RecipeType constants are shared with the category classes, which return them
 * from getRecipeType, so a type's category and its recipes meet through the same constant. Hooks
 * the mod does not use are left empty.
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
import mezz.jei.api.recipe.category.IRecipeCategory;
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
import net.minecraft.world.level.ItemLike;

/**
 * The annotation lets JEI find and create this plugin with no other registration.
 */
@JeiPlugin
public class JEIPlugins implements IModPlugin {
    /**
     * Identifies this plugin to JEI, under the same namespace as the recipe types.
     */
    private static final ResourceLocation UID = new ResourceLocation("ltc2", "main");
    /**
     * Each type joins a namespaced id to a recipe class; the category for that class must return
     * the same constant.
     */
    public static final RecipeType<MillRecipe> MILL = RecipeType.create("ltc2", "mill", MillRecipe.class);
    public static final RecipeType<LatiaoOvenRecipe> LATIAO_OVEN = RecipeType.create("ltc2", "latiao_oven", LatiaoOvenRecipe.class);
    public static final RecipeType<PepperTransmutationRecipe> PEPPER_TRANSMUTATION = RecipeType.create("ltc2", "pepper_transmutation", PepperTransmutationRecipe.class);
    public static final RecipeType<ExtraSpiceCustomRecipe> EXTRA_SPICE = RecipeType.create("ltc2", "extra_spice_custom", ExtraSpiceCustomRecipe.class);

    @Override
    public ResourceLocation getPluginUid() {
        return UID;
    }

    /**
     * Left empty, so JEI treats items from this mod by its default subtype rules.
     */
    @Override
    public void registerItemSubtypes(ISubtypeRegistration subtypeRegistry) {
    }

    @Override
    public void registerIngredients(IModIngredientRegistration registry) {

    }

    @Override
    public void registerCategories(IRecipeCategoryRegistration registry) {
        // All four categories share one GUI helper for their textures and icons.
        IGuiHelper helper = registry.getJeiHelpers().getGuiHelper();
        // Every type added in registerRecipes needs its category here, or JEI has no category to
        // show those recipes in.
        registry.addRecipeCategories(new IRecipeCategory[]{
                new MillRecipeCategory(helper),
                new LatiaoOvenRecipeCategory(helper),
                new ExtraSpiceRecipeCategory(helper),
                new PepperTransmutationRecipeCategory(helper)
        });
    }

    @Override
    public void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {

    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each list is filed under the type whose category knows how to lay it out.
        registration.addRecipes(MILL, JEIRecipes.getMillRecipes());
        registration.addRecipes(LATIAO_OVEN, JEIRecipes.getLatiaoOvenRecipes());
        registration.addRecipes(EXTRA_SPICE, JEIRecipes.getExtraSpiceRecipes());
        registration.addRecipes(PEPPER_TRANSMUTATION, JEIRecipes.getPepperTransmutationRecipes());

        // Each of these items gets a JEI information page, from a translation key built from its
        // name.
        registerItemInfo(registration, (Item) LTCItems.VOLCANIC_MUSTARD.get());
        registerItemInfo(registration, (Item) LTCItems.SCULK_MINT.get());
        registerItemInfo(registration, (Item) LTCItems.ILLAGE_LIME.get());

        registerItemInfo(registration, (Item) LTCItems.YUMMY_SAUCE.get());
        registerItemInfo(registration, (Item) LTCItems.LEGENDARY_YUMMY_SAUCE.get());
    }

    public void registerItemInfo(IRecipeRegistration registration, Item item) {
        ItemStack stack = new ItemStack(item);
        // The key is "jei_information.ltc2." plus the item's name, so each listed item needs a
        // matching entry in the language files.
        registration.addIngredientInfo(stack, VanillaTypes.ITEM_STACK, Component.m_237115_("jei_information.ltc2." + LTCStringHelper.getItemName(stack)));
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The mill and the latiao oven are also listed under JEI's built-in fuel category.
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.MILL.get()), MILL, RecipeTypes.FUELING);

        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.LATIAO_OVEN.get()), LATIAO_OVEN, RecipeTypes.FUELING);

        // The flavouring table is the only catalyst for extra-spice recipes and is also that
        // category's icon.
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.FLAVOURING_TABLE.get()), EXTRA_SPICE);

        // Each of the ten wild pepper blocks is listed as a catalyst, so looking up any of them
        // shows the transmutation recipes.
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_RED.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_GREEN.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_SWEET.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_WHITE.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_FROST.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_JOLOKIA.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_BLOODY.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_COMPLAINED.get()), PEPPER_TRANSMUTATION);

        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_UMBRVOL.get()), PEPPER_TRANSMUTATION);
        registration.addRecipeCatalyst(new ItemStack((ItemLike) LTCBlocks.WILD_PEPPER_ENDBOND.get()), PEPPER_TRANSMUTATION);
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {

    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {

    }
}
