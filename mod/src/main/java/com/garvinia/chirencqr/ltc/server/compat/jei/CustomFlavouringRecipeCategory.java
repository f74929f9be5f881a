/*
 * Shows CustomFlavouringRecipe entries in JEI. The background is a 110x43 region of the
 * custom_flavouring texture, and the icon is the flavouring table. getRecipeType ties the category
 * to JEIPlugins.CUSTOM_FLAVOURING. setRecipe lays the recipe's ingredients out row by row on a
 * grid of two or three columns, marks the recipe shapeless and puts the result in one output slot.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.CustomFlavouringRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class CustomFlavouringRecipeCategory implements IRecipeCategory<CustomFlavouringRecipe> {
    public static final ResourceLocation TEXTURE =
            new ResourceLocation("ltc2", "textures/gui/jei/custom_flavouring.png");

    private final IDrawable background;
    private final IDrawable icon;

    public CustomFlavouringRecipeCategory(IGuiHelper guiHelper) {
        // The background and icon are built once and shared by every recipe this category draws.
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 110, 43);
        this.icon = guiHelper.createDrawableIngredient(
                VanillaTypes.ITEM_STACK,
                new ItemStack(LTCBlocks.FLAVOURING_TABLE.get())
        );
    }

    @Override
    public RecipeType<CustomFlavouringRecipe> getRecipeType() {
        // This must be the same RecipeType instance the recipes are registered under, or JEI will
        // not match them to this category.
        return JEIPlugins.CUSTOM_FLAVOURING;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.ltc2.custom_flavouring");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void setRecipe(
            IRecipeLayoutBuilder builder,
            CustomFlavouringRecipe recipe,
            IFocusGroup focuses
    ) {

        // -------- 布局参数 --------
        final int START_X = 3;
        final int START_Y = 3;
        // These are the distances between slot origins: 22 across and 21 down, measured from the
        // top-left at (3,3).
        final int OFFSET_X = 22;
        final int OFFSET_Y = 21;
        // -------------------------------------------

        NonNullList<Ingredient> ingredients = recipe.m_7527_();

        int size = ingredients.size();

        // 自动决定每行最多几个（2 或 3）
        int cols = (int) Math.ceil(Math.sqrt(size));
        // The square root of the count, rounded up and clamped to 2..3. For example, 1 ingredient
        // gives 1 and becomes 2, 4 gives 2, 5 gives 3, 10 gives 4 and becomes 3, and 0 becomes 2
        // with no slots added.
        cols = Math.max(2, Math.min(3, cols));

        for (int i = 0; i < size; i++) {
            // Slots fill row by row; with 3 columns, index 4 is row 1, column 1, at x = 3 + 22 =
            // 25 and y = 3 + 21 = 24.
            int row = i / cols;
            int col = i % cols;

            int x = START_X + col * OFFSET_X;
            int y = START_Y + row * OFFSET_Y;

            builder.addSlot(RecipeIngredientRole.INPUT, x, y)
                    .addIngredients(ingredients.get(i));
        }

        // The grid position of an ingredient carries no meaning, because the recipe is marked as
        // order-independent.
        builder.setShapeless();

        // 输出：放在右上角 (89,14)
        builder.addSlot(RecipeIngredientRole.OUTPUT, 89, 14)
                .addItemStack(recipe.getResult());
    }
}
