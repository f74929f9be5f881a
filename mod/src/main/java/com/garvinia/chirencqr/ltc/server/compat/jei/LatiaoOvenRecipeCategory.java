/*
 * Lays out and draws a latiao oven recipe in JEI: up to three input slots and one output, a
 * looping flame, a progress arrow whose cycle length follows the recipe's cooking time, and
 * right-aligned text for experience and seconds. All drawables are cut from one texture. The
 * background, flame and icon are built once in the constructor, while arrows are built lazily for
 * each cooking time and cached, so draw can reuse them.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;

import java.util.List;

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
import net.minecraft.world.item.crafting.Ingredient;

public class LatiaoOvenRecipeCategory implements IRecipeCategory<LatiaoOvenRecipe> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/jei/latiao_oven.png");
    /**
     * This is the fallback arrow cycle, in the same units as getCookingTime, used when a recipe
     * reports zero or less. Only the arrow uses it; in that case drawCookTime prints nothing.
     */
    public static final int COOKTIME = 100;

    private final IDrawable background;
    private final IDrawableAnimated animatedFlame;
    private final IDrawable icon;
    private final LoadingCache<Integer, IDrawableAnimated> cachedArrows;

    public LatiaoOvenRecipeCategory(IGuiHelper guiHelper) {
        // Texture layout: the background is the 128x57 region at the origin. The 14x14 flame sits
        // just right of it at x=128, and the 24x17 arrow sits under the flame at y=14.
        background = guiHelper.createDrawable(TEXTURE, 0, 0, 128, 57);
        IDrawableStatic staticFlame = guiHelper.createDrawable(TEXTURE, 128, 0, 14, 14);
        // The flame runs a fixed 300-tick cycle from the top with the inverted flag set. Its
        // timing does not depend on the recipe.
        animatedFlame = guiHelper.createAnimatedDrawable(staticFlame, 300, IDrawableAnimated.StartDirection.TOP, true);
        icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(LTCBlocks.LATIAO_OVEN.get()));

        // Arrows are keyed by cooking time, and each arrow's animation cycle equals that time, so
        // a recipe of 200 gets a 200-tick arrow. At most 25 distinct times are kept; others are
        // evicted and rebuilt by load on demand.
        cachedArrows = CacheBuilder.newBuilder()
                .maximumSize(25)
                .build(new CacheLoader<>() {
                    @Override
                    public IDrawableAnimated load(Integer cookTime) {
                        return guiHelper.drawableBuilder(TEXTURE, 128, 14, 24, 17)
                                .buildAnimated(cookTime, IDrawableAnimated.StartDirection.LEFT, false);
                    }
                });
    }

    /**
     * Non-positive times are replaced before the lookup, so 0 and -5 both map to the cached
     * 100-tick arrow. getUnchecked is enough because load declares no checked exception.
     */
    protected IDrawableAnimated getArrow(LatiaoOvenRecipe recipe) {
        int cookTime = recipe.getCookingTime();
        if (cookTime <= 0) {
            cookTime = COOKTIME;
        }
        return cachedArrows.getUnchecked(cookTime);
    }

    @Override
    public RecipeType<LatiaoOvenRecipe> getRecipeType() {
        return JEIPlugins.LATIAO_OVEN;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("block.ltc2.latiao_oven");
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
    public void draw(LatiaoOvenRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics transform, double mouseX, double mouseY) {
        // Draw coordinates are relative to the top-left of the background.
        animatedFlame.draw(transform, 25, 23);
        IDrawableAnimated arrow = getArrow(recipe);
        arrow.draw(transform, 71, 24);

        // Experience goes on the top row (y=0) and cook time near the bottom (y=50) of the
        // 57-pixel-high background.
        drawExperience(recipe, transform, 0);
        drawCookTime(recipe, transform, 50);
    }

    @SuppressWarnings("removal")
    protected void drawExperience(LatiaoOvenRecipe recipe, GuiGraphics transform, int y) {
        float experience = recipe.getExperience();
        if (experience > 0) {
            Component experienceString = Component.m_237110_("gui.ltc2.latiao_oven.experience", experience);
            Minecraft minecraft = Minecraft.m_91087_();
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(experienceString);
            transform.m_280614_(fontRenderer, experienceString, background.getWidth() - stringWidth, y, 0xFF808080, false);
        }
    }

    @SuppressWarnings("removal")
    protected void drawCookTime(LatiaoOvenRecipe recipe, GuiGraphics transform, int y) {
        int cookTime = recipe.getCookingTime();
        if (cookTime > 0) {
            // Integer division by 20 truncates, so 150 becomes 7 and anything from 1 to 19 becomes
            // 0.
            int cookTimeSeconds = cookTime / 20;
            Component timeString = Component.m_237110_("gui.ltc2.latiao_oven.seconds", cookTimeSeconds);
            Minecraft minecraft = Minecraft.m_91087_();
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(timeString);
            transform.m_280614_(fontRenderer, timeString, background.getWidth() - stringWidth, y, 0xFF808080, false);
        }
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, LatiaoOvenRecipe recipe, IFocusGroup focuses) {
        // The ingredient list only decides how many input slots appear. Slots two and three are
        // filled from the separate main-spice and extra-spice stack lists, not from list entries 1
        // and 2. list.get(0) requires at least one ingredient.
        final List<Ingredient> list = recipe.m_7527_();
        final List<ItemStack> mainsp =  recipe.getMainSpiceItemStacks();
        final List<ItemStack> extrasp = recipe.getExtraSpiceItemStacks();

        builder.addSlot(RecipeIngredientRole.INPUT, 3, 3).addIngredients(list.get(0));
        if (list.size() > 1) {
            builder.addSlot(RecipeIngredientRole.INPUT, 25, 3).addItemStacks(mainsp);
            if (list.size() > 2) {
                builder.addSlot(RecipeIngredientRole.INPUT, 47, 3).addItemStacks(extrasp);
            }
        }
        // The output slot sits to the right of the arrow, which is drawn at 71,24.
        builder.addSlot(RecipeIngredientRole.OUTPUT, 107, 25).addItemStack(recipe.getResult());
    }

    @Override
    public boolean isHandled(LatiaoOvenRecipe recipe) {
        // Recipes for which m_5598_ returns true are left out of this category.
        return !recipe.m_5598_();
    }
}
