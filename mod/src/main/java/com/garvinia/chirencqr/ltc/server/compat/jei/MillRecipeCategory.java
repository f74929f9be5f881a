/*
 * JEI category that shows mill recipes on an 82 by 54 background cut from mill.png. The
 * constructor builds the static drawables once. setRecipe places the input at (1, 1) and the
 * output at (61, 19). draw paints the flame, an arrow whose animation length follows the recipe's
 * m_43753_ value, and right-aligned experience and seconds text. Arrows are built lazily per cook
 * time and kept in a Guava LoadingCache of at most 25 entries. isHandled hides recipes for which
 * m_5598_ is true.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.drawable.IDrawableAnimated;
import mezz.jei.api.gui.drawable.IDrawableStatic;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

/**
 * JEI page for mill recipes, laid out like a furnace: one input, a flame, a progress arrow timed
 * to the recipe's cook time, and the output.
 */
public class MillRecipeCategory implements IRecipeCategory<MillRecipe> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/jei/mill.png");
    /**
     * getArrow falls back to this 200-tick arrow duration when a recipe's m_43753_ is zero or
     * negative.
     */
    public static final int COOKTIME = 200;

    private final IDrawable background;
    private final IDrawableAnimated animatedFlame;
    private final IDrawable icon;
    private final LoadingCache<Integer, IDrawableAnimated> cachedArrows;

    public MillRecipeCategory(IGuiHelper guiHelper) {
        // Background is the 82x54 region at the texture's origin; flame and arrow sprites sit to
        // its right, starting at x = 82.
        background = guiHelper.createDrawable(TEXTURE, 0, 0, 82, 54);
        IDrawableStatic staticFlame = guiHelper.createDrawable(TEXTURE, 82, 0, 14, 14);
        // The flame cycles over 300 ticks, starting from the top, with the inverted flag set to
        // true.
        animatedFlame = guiHelper.createAnimatedDrawable(staticFlame, 300, IDrawableAnimated.StartDirection.TOP, true);
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(LTCBlocks.MILL.get()));

        // One animated arrow per distinct cook time
        cachedArrows = CacheBuilder.newBuilder()
                .maximumSize(25)
                .build(new CacheLoader<>() {
                    @Override
                    public IDrawableAnimated load(Integer cookTime) {
                        // The arrow sprite is the 24 by 17 region at (82, 14), just below the
                        // 14-pixel flame sprite. Its animation lasts cookTime ticks, fills from
                        // the left and is not inverted.
                        return guiHelper.drawableBuilder(TEXTURE, 82, 14, 24, 17)
                                .buildAnimated(cookTime, IDrawableAnimated.StartDirection.LEFT, false);
                    }
                });
    }

    protected IDrawableAnimated getArrow(MillRecipe recipe) {
        int cookTime = recipe.m_43753_();
        // For example, a cook time of 0 maps to the 200-tick arrow, so all such recipes share one
        // cache entry, while 150 gets its own 150-tick arrow.
        if (cookTime <= 0) {
            cookTime = COOKTIME;
        }
        return cachedArrows.getUnchecked(cookTime);
    }

    @Override
    public RecipeType<MillRecipe> getRecipeType() {
        return JEIPlugins.MILL;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("block.ltc2.mill");
    }

    @Override
    public IDrawable getBackground() {
        return background;
    }

    @SuppressWarnings("removal")
    @Override
    public IDrawable getIcon() {
        return icon;
    }

    @Override
    public void draw(MillRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics transform, double mouseX, double mouseY) {
        // Offsets are relative to the category's top-left corner. The flame sits at (1, 20), below
        // the input slot, and the arrow at (24, 18), between the input column and the output slot
        // at x 61.
        animatedFlame.draw(transform, 1, 20);
        IDrawableAnimated arrow = getArrow(recipe);
        arrow.draw(transform, 24, 18);

        drawExperience(recipe, transform, 0);
        drawCookTime(recipe, transform, 45);
    }

    protected void drawExperience(MillRecipe recipe, GuiGraphics transform, int y) {
        float experience = recipe.m_43750_();
        // Nothing is drawn for zero or negative experience. Otherwise the text starts at the
        // background width (82) minus its measured width, so its right edge lines up with the
        // background, in grey 0xFF808080.
        if (experience > 0) {
            Component experienceString = Component.m_237110_("gui.ltc2.latiao_oven.experience", experience);
            Font fontRenderer = Minecraft.m_91087_().f_91062_;
            int stringWidth = fontRenderer.m_92852_(experienceString);
            transform.m_280614_(fontRenderer, experienceString, background.getWidth() - stringWidth, y, 0xFF808080, false);
        }
    }

    protected void drawCookTime(MillRecipe recipe, GuiGraphics transform, int y) {
        int cookTime = recipe.m_43753_();
        if (cookTime > 0) {
            // Integer division by 20 ticks per second truncates: 200 shows 10, 30 shows 1, and a
            // positive value under 20 shows 0. Unlike getArrow, a zero or negative value draws no
            // text instead of falling back to COOKTIME.
            int cookTimeSeconds = cookTime / 20;
            Component timeString = Component.m_237110_("gui.ltc2.latiao_oven.seconds", cookTimeSeconds);
            Font fontRenderer = Minecraft.m_91087_().f_91062_;
            int stringWidth = fontRenderer.m_92852_(timeString);
            transform.m_280614_(fontRenderer, timeString, background.getWidth() - stringWidth, y, 0xFF808080, false);
        }
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, MillRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 1, 1).addIngredients(recipe.getIngredient());
        builder.addSlot(RecipeIngredientRole.OUTPUT, 61, 19).addItemStack(recipe.getResult());
    }

    @Override
    public boolean isHandled(MillRecipe recipe) {
        // Recipes where m_5598_ is true are left out of this category.
        return !recipe.m_5598_();
    }
}
