/*
 * Creates client-side recipe book tabs for the mill and the latiao oven. Through register, it
 * tells Forge which tabs each book shows and which tab a recipe belongs in. Each book has a search
 * tab that aggregates its other tabs, and a finder sorts recipes by the string from getCategory.
 * Several tab icons call get() on LTCItems RegistryObjects, so this class must not initialize
 * before item registration has finished, or those calls throw.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;

import java.util.List;

import net.minecraft.client.RecipeBookCategories;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;

public class LTCRecipeBookTypes {

    // Mill (Search, Pepper, Other)
    public static final RecipeBookCategories MILL_SEARCH =
            RecipeBookCategories.create("MILL_SEARCH", new ItemStack(Items.f_42522_));

    public static final RecipeBookCategories MILL_PEPPER =
            RecipeBookCategories.create("MILL_PEPPER",
                    new ItemStack(LTCItems.PEPPER_RED.get()),
                    new ItemStack(LTCItems.PEPPER_SWEET.get()));

    public static final RecipeBookCategories MILL_OTHER =
            RecipeBookCategories.create("MILL_OTHER", new ItemStack(Items.f_42405_));

    // LatiaoOven (Search, Common, Special, Utility)
    public static final RecipeBookCategories LATIAO_OVEN_SEARCH =
            RecipeBookCategories.create("LATIAO_OVEN_SEARCH", new ItemStack(Items.f_42522_));

    public static final RecipeBookCategories LATIAO_OVEN_COMMON =
            RecipeBookCategories.create("LATIAO_OVEN_COMMON",
                    new ItemStack(LTCItems.PEPPER_RED_LATIAO.get()));

    public static final RecipeBookCategories LATIAO_OVEN_SPECIAL =
            RecipeBookCategories.create("LATIAO_OVEN_SPECIAL",
                    new ItemStack(LTCItems.DIAMOND_LATIAO.get()));

    public static final RecipeBookCategories LATIAO_OVEN_UTILITY =
            RecipeBookCategories.create("LATIAO_OVEN_UTILITY",
                    new ItemStack(LTCItems.COPPER_LATIAO_CLUB.get()));

    public static void register(RegisterRecipeBookCategoriesEvent event) {
        event.registerBookCategories(LTCRecipes.MILL, List.of(MILL_SEARCH, MILL_PEPPER, MILL_OTHER));
        // Making the search tab the aggregate of the pepper and other tabs lets a search cover
        // recipes from both.
        event.registerAggregateCategory(MILL_SEARCH, List.of(MILL_PEPPER, MILL_OTHER));
        // LTCRecipes.MILL_TYPE.get() requires the recipe type to be registered before this event
        // fires.
        event.registerRecipeCategoryFinder(LTCRecipes.MILL_TYPE.get(), recipe -> {
            if (recipe instanceof MillRecipe millRecipe) {
                // Only an exact, case-sensitive "pepper" selects MILL_PEPPER. "Pepper", any other
                // string, or a recipe that is not a MillRecipe falls through to MILL_OTHER.
                // getCategory must not return null, because equals is called on its result.
                if (millRecipe.getCategory().equals("pepper")) {
                    return MILL_PEPPER;
                }
            }
            return MILL_OTHER;
        });
        event.registerBookCategories(LTCRecipes.LATIAO_OVEN, List.of(LATIAO_OVEN_SEARCH, LATIAO_OVEN_COMMON, LATIAO_OVEN_SPECIAL, LATIAO_OVEN_UTILITY));
        event.registerAggregateCategory(LATIAO_OVEN_SEARCH, List.of(LATIAO_OVEN_COMMON, LATIAO_OVEN_SPECIAL, LATIAO_OVEN_UTILITY));
        event.registerRecipeCategoryFinder(LTCRecipes.LATIAO_OVEN_TYPE.get(), recipe -> {
            if (recipe instanceof LatiaoOvenRecipe latiaoOvenRecipe) {
                // For example, "special" gives LATIAO_OVEN_SPECIAL and "utility" gives
                // LATIAO_OVEN_UTILITY. "common", an empty string or a recipe that is not a
                // LatiaoOvenRecipe all end in LATIAO_OVEN_COMMON.
                if (latiaoOvenRecipe.getCategory().equals("special")) {
                    return LATIAO_OVEN_SPECIAL;
                } else if (latiaoOvenRecipe.getCategory().equals("utility")) {
                    return LATIAO_OVEN_UTILITY;
                }
            }
            return LATIAO_OVEN_COMMON;
        });
    }
}
