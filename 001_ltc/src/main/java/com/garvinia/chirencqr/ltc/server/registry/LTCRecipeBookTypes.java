/*
 * Builds six client recipe-book categories, three for the mill and three for the latiao oven, and
 * binds them to the book and recipe types in LTCRecipes when register receives the Forge event. In
 * each book, a search tab aggregates the other two tabs. A finder lambda then places each recipe
 * in a tab based on its category string.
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
    /**
     * The ItemStack array supplies the tab icon items. Both search tabs use the same vanilla item.
     */
    public static final RecipeBookCategories MILL_SEARCH = RecipeBookCategories.create("MILL_SEARCH", new ItemStack[]{new ItemStack(Items.f_42522_)});
    public static final RecipeBookCategories MILL_PEPPER = RecipeBookCategories.create("MILL_PEPPER", new ItemStack[]{new ItemStack(LTCItems.PEPPER_RED.get()), new ItemStack(LTCItems.PEPPER_SWEET.get())});
    public static final RecipeBookCategories MILL_OTHER = RecipeBookCategories.create("MILL_OTHER", new ItemStack[]{new ItemStack(Items.f_42405_)});

    public static final RecipeBookCategories LATIAO_OVEN_SEARCH = RecipeBookCategories.create("LATIAO_OVEN_SEARCH", new ItemStack[]{new ItemStack(Items.f_42522_)});
    public static final RecipeBookCategories LATIAO_OVEN_COMMON = RecipeBookCategories.create("LATIAO_OVEN_COMMON", new ItemStack[]{new ItemStack(LTCItems.PEPPER_RED_LATIAO.get())});
    public static final RecipeBookCategories LATIAO_OVEN_SPECIAL = RecipeBookCategories.create("LATIAO_OVEN_SPECIAL", new ItemStack[]{new ItemStack(LTCItems.DIAMOND_LATIAO.get())});

    public static void register(RegisterRecipeBookCategoriesEvent event) {
        // MILL_SEARCH is listed alongside the tabs it aggregates on the next line.
        event.registerBookCategories(LTCRecipes.MILL, List.of(MILL_SEARCH, MILL_PEPPER, MILL_OTHER));
        event.registerAggregateCategory(MILL_SEARCH, List.of(MILL_PEPPER, MILL_OTHER));
        // A MillRecipe whose category equals "pepper" goes to MILL_PEPPER. Any other category, or
        // any recipe that is not a MillRecipe, goes to MILL_OTHER. Because equals is called on
        // getCategory(), it must return non-null.
        event.registerRecipeCategoryFinder(LTCRecipes.MILL_TYPE.get(), (recipe) -> {
            if (recipe instanceof MillRecipe s) {
                return s.getCategory().equals("pepper") ? MILL_PEPPER : MILL_OTHER;
            }
            return MILL_OTHER;
        });

        event.registerBookCategories(LTCRecipes.LATIAO_OVEN, List.of(LATIAO_OVEN_SEARCH, LATIAO_OVEN_COMMON, LATIAO_OVEN_SPECIAL));
        event.registerAggregateCategory(LATIAO_OVEN_SEARCH, List.of(LATIAO_OVEN_COMMON, LATIAO_OVEN_SPECIAL));
        // This mirrors the mill. A LatiaoOvenRecipe with category "special" goes to
        // LATIAO_OVEN_SPECIAL, while a category such as "spicy", or a recipe of another class,
        // goes to LATIAO_OVEN_COMMON.
        event.registerRecipeCategoryFinder(LTCRecipes.LATIAO_OVEN_TYPE.get(), (recipe) -> {
            if (recipe instanceof LatiaoOvenRecipe s) {
                return s.getCategory().equals("special") ? LATIAO_OVEN_SPECIAL : LATIAO_OVEN_COMMON;
            }
            return LATIAO_OVEN_COMMON;
        });
    }
}
