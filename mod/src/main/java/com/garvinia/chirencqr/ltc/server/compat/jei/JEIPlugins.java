/*
 * Registers this mod's recipe views with JEI. It declares five recipe types as constants, and JEI
 * calls the overridden hooks to add one category per type, fill each type with recipes fetched
 * through JEIRecipes, attach an information page to eight items, and mark which blocks act as
 * catalysts. The RecipeType constants are shared state: LatiaoOvenRecipeCategory and
 * PepperTransmutationRecipeCategory return them from getRecipeType, and registerRecipes and
 * registerRecipeCatalysts key their work on the same objects. A category, its recipes and its
 * catalysts therefore meet only when they use the same constant. The hooks with empty bodies
 * register nothing.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.CustomFlavouringRecipe;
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

@JeiPlugin
public class JEIPlugins implements IModPlugin {
    /**
     * Identifies this plugin to JEI. It uses the same "ltc2" namespace as every other id in this
     * file.
     */
    private static final ResourceLocation UID = new ResourceLocation("ltc2", "main");

    /**
     * Each recipe type pairs an "ltc2" id with a recipe class. The class must be the element type
     * of the list that registerRecipes passes for that type, and the generic signature of
     * addRecipes checks this at compile time.
     */
    public static final RecipeType<MillRecipe> MILL = RecipeType.create("ltc2", "mill", MillRecipe.class);
    public static final RecipeType<LatiaoOvenRecipe> LATIAO_OVEN = RecipeType.create("ltc2", "latiao_oven", LatiaoOvenRecipe.class);
    public static final RecipeType<PepperTransmutationRecipe> PEPPER_TRANSMUTATION = RecipeType.create("ltc2", "pepper_transmutation", PepperTransmutationRecipe.class);
    public static final RecipeType<ExtraSpiceCustomRecipe> EXTRA_SPICE = RecipeType.create("ltc2", "extra_spice_custom", ExtraSpiceCustomRecipe.class);
    public static final RecipeType<CustomFlavouringRecipe> CUSTOM_FLAVOURING = RecipeType.create("ltc2", "custom_flavouring", CustomFlavouringRecipe.class);
    /**
     * This is a shared icon sheet, not a single icon. PepperTransmutationRecipeCategory cuts its
     * 16x16 icon from the top-left corner of it, and ExtraSpiceRecipeCategory receives the same
     * sheet.
     */
    public static final ResourceLocation ICON = new ResourceLocation("ltc2", "textures/gui/jei/icons.png");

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
        // A single gui helper is fetched once and handed to all five categories.
        IGuiHelper helper = registry.getJeiHelpers().getGuiHelper();
        // Five categories are added, one for each RecipeType constant. The extra-spice and
        // pepper-transmutation categories also take ICON; the other three take only the helper.
        registry.addRecipeCategories(
                new MillRecipeCategory(helper),
                new LatiaoOvenRecipeCategory(helper),
                new ExtraSpiceRecipeCategory(helper, ICON),
                new PepperTransmutationRecipeCategory(helper, ICON),
                new CustomFlavouringRecipeCategory(helper)
        );
    }

    @Override
    public void registerVanillaCategoryExtensions(IVanillaCategoryExtensionRegistration registration) {
    }

    @Override
    public void registerRecipes(IRecipeRegistration registration) {
        // Each call pairs a type constant with the list returned by the matching JEIRecipes
        // getter. These calls are the first use of JEIRecipes, so they trigger its one-time static
        // setup.
        registration.addRecipes(MILL, JEIRecipes.getMillRecipes());
        registration.addRecipes(LATIAO_OVEN, JEIRecipes.getLatiaoOvenRecipes());
        registration.addRecipes(EXTRA_SPICE, JEIRecipes.getExtraSpiceRecipes());
        registration.addRecipes(PEPPER_TRANSMUTATION, JEIRecipes.getPepperTransmutationRecipes());
        registration.addRecipes(CUSTOM_FLAVOURING, JEIRecipes.getCustomFlavouringRecipes());

        // These items get an information page. Adding an item here also needs a translation for
        // the key that registerItemInfo builds from the item's name.
        registerItemInfo(registration, LTCItems.VOLCANIC_MUSTARD.get());
        registerItemInfo(registration, LTCItems.SCULK_MINT.get());
        registerItemInfo(registration, LTCItems.ILLAGE_LIME.get());
        registerItemInfo(registration, LTCItems.BITTERHEART_ROOT.get());
        registerItemInfo(registration, LTCItems.CHEWY_SAUCE.get());
        registerItemInfo(registration, LTCItems.LUMINROT_DUST.get());
        registerItemInfo(registration, LTCItems.YUMMY_SAUCE.get());
        registerItemInfo(registration, LTCItems.LEGENDARY_YUMMY_SAUCE.get());
    }

    /**
     * Wraps the item in a fresh stack and registers it under the key "jei_information.ltc2."
     * followed by the name that LTCStringHelper.getItemName gives for that stack. For example, a
     * name of "sculk_mint" gives the key "jei_information.ltc2.sculk_mint".
     */
    public void registerItemInfo(
            IRecipeRegistration registration,
            Item item
    ) {
        ItemStack stack = new ItemStack(item);
        registration.addIngredientInfo(
                stack,
                VanillaTypes.ITEM_STACK,
                Component.m_237115_("jei_information.ltc2." + LTCStringHelper.getItemName(stack))
        );
    }

    @Override
    public void registerRecipeCatalysts(IRecipeCatalystRegistration registration) {
        // The mill and the latiao oven are each registered for their own type and for the vanilla
        // FUELING type. One call with two types lists the block as a catalyst for both.
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.MILL.get()), MILL, RecipeTypes.FUELING);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.LATIAO_OVEN.get()), LATIAO_OVEN, RecipeTypes.FUELING);
        // The flavouring table is the catalyst for two categories, so it needs two separate calls.
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.FLAVOURING_TABLE.get()), EXTRA_SPICE);
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.FLAVOURING_TABLE.get()), CUSTOM_FLAVOURING);
        // Twelve wild pepper blocks are listed here by hand. The list is not read from the
        // WILD_PEPPERS tag that the category's own catalyst slot uses, so the two are kept apart.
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
        registration.addRecipeCatalyst(new ItemStack(LTCBlocks.WILD_PEPPER_WITHER.get()), PEPPER_TRANSMUTATION);
    }

    @Override
    public void registerAdvanced(IAdvancedRegistration registration) {
    }

    @Override
    public void onRuntimeAvailable(IJeiRuntime jeiRuntime) {
    }
}
