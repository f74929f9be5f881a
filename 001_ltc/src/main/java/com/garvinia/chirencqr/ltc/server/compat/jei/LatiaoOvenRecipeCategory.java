/*
 * Lets JEI show latiao oven recipes: the constructor cuts a background, a flame, an arrow and an
 * icon from one texture sheet. setRecipe places one base input, up to two spice inputs and the
 * output slot. draw paints an endless flame and an arrow whose cycle length follows the recipe's
 * cook time. It also writes the experience and cook-time texts right-aligned against the
 * background's width. Arrow drawables are built on first use and kept per cook time, so recipes
 * with the same time share one.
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
import net.minecraft.world.level.ItemLike;

public class LatiaoOvenRecipeCategory implements IRecipeCategory<LatiaoOvenRecipe> {
   public static final ResourceLocation UID = new ResourceLocation("ltc2", "latiao_oven");
   public static final ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/latiao_oven_jei.png");
   public static final int COOKTIME = 100;
   private final IDrawable background;
   private final IDrawableAnimated animatedFlame;
   private final IDrawable icon;
   /**
    * Keyed by cook time in ticks; each value is an arrow animation whose full cycle takes that
    * many ticks.
    */
   private final LoadingCache<Integer, IDrawableAnimated> cachedArrows;

   public LatiaoOvenRecipeCategory(IGuiHelper guiHelper) {
      // The 128-pixel width of this region is also the right edge that both text lines align to.
      this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 128, 57);
      IDrawableStatic staticFlame = guiHelper.createDrawable(TEXTURE, 128, 0, 14, 14);
      // The 14x14 flame at (128,0) cycles every 300 ticks from the top, drawn inverted, the same
      // for every recipe.
      this.animatedFlame = guiHelper.createAnimatedDrawable(staticFlame, 300, IDrawableAnimated.StartDirection.TOP, true);
      this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack((ItemLike) LTCBlocks.LATIAO_OVEN.get()));
      // Holds at most 25 distinct cook times; Guava evicts older entries beyond that and the
      // loader rebuilds them when asked again.
      this.cachedArrows = CacheBuilder.newBuilder().maximumSize(25L).build(new CacheLoader<Integer, IDrawableAnimated>() {
         public IDrawableAnimated load(Integer key) {
            // The 24x17 arrow at (128,14) fills from the left over key ticks, not inverted.
            return guiHelper.drawableBuilder(LatiaoOvenRecipeCategory.TEXTURE, 128, 14, 24, 17).buildAnimated(key, IDrawableAnimated.StartDirection.LEFT, false);
         }
      });
   }

   /**
    * A cook time of zero or less is replaced by 100, so the cache never builds an arrow with a
    * non-positive cycle; a recipe with cook time 0 shares the arrow of a 100-tick recipe.
    */
   protected IDrawableAnimated getArrow(LatiaoOvenRecipe recipe) {
      int cookTime = recipe.getCookingTime();
      if (cookTime <= 0) {
         cookTime = 100;
      }

      return (IDrawableAnimated)this.cachedArrows.getUnchecked(cookTime);
   }

   public RecipeType<LatiaoOvenRecipe> getRecipeType() {
      return JEIPlugins.LATIAO_OVEN;
   }

   public Component getTitle() {
      return Component.m_237115_("block.ltc2.latiao_oven");
   }

   public IDrawable getBackground() {
      return this.background;
   }

   public IDrawable getIcon() {
      return this.icon;
   }

   /**
    * Coordinates are relative to the background: the flame at (25,23), the arrow at (71,24), the
    * experience text at y 0 and the cook time at y 50.
    */
   public void draw(LatiaoOvenRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics transform, double mouseX, double mouseY) {
      this.animatedFlame.draw(transform, 25, 23);
      IDrawableAnimated arrow = this.getArrow(recipe);
      arrow.draw(transform, 71, 24);
      this.drawExperience(recipe, transform, 0);
      this.drawCookTime(recipe, transform, 50);
   }

   protected void drawExperience(LatiaoOvenRecipe recipe, GuiGraphics transform, int y) {
      float experience = recipe.getExperience();
      // Recipes with zero or negative experience get no text at all.
      if (experience > 0.0F) {
         Component experienceString = Component.m_237110_("gui.ltc2.latiao_oven.experience", new Object[]{experience});
         Minecraft minecraft = Minecraft.m_91087_();
         Font fontRenderer = minecraft.f_91062_;
         int stringWidth = fontRenderer.m_92852_(experienceString);
         // The x position is the background width minus the text width; a 40-pixel string starts
         // at x 88, so its right edge sits at 128.
         transform.m_280614_(fontRenderer, experienceString, this.background.getWidth() - stringWidth, y, -8355712, false);
      }
   }

   protected void drawCookTime(LatiaoOvenRecipe recipe, GuiGraphics transform, int y) {
      int cookTime = recipe.getCookingTime();
      // Unlike getArrow, a non-positive cook time draws nothing here instead of falling back to
      // 100.
      if (cookTime > 0) {
         // Integer division at 20 ticks per second truncates: 200 ticks shows 10, 30 shows 1, 19
         // shows 0.
         int cookTimeSeconds = cookTime / 20;
         Component timeString = Component.m_237110_("gui.ltc2.latiao_oven.seconds", new Object[]{cookTimeSeconds});
         Minecraft minecraft = Minecraft.m_91087_();
         Font fontRenderer = minecraft.f_91062_;
         int stringWidth = fontRenderer.m_92852_(timeString);
         transform.m_280614_(fontRenderer, timeString, this.background.getWidth() - stringWidth, y, -8355712, false);
      }

   }

   /**
    * The ingredient list must hold at least one entry, or list.get(0) throws. Only its size picks
    * how many spice slots appear: two entries add the main spice slot and three or more add the
    * extra spice slot. The spice slots are filled from the recipe's own stack getters rather than
    * from the list.
    */
   public void setRecipe(IRecipeLayoutBuilder builder, LatiaoOvenRecipe recipe, IFocusGroup focuses) {
      List<Ingredient> list = recipe.m_7527_();
      List<ItemStack> mainsp = recipe.getMainSpiceItemStacks();
      List<ItemStack> extrasp = recipe.getExtraSpiceItemStacks();
      builder.addSlot(RecipeIngredientRole.INPUT, 3, 3).addIngredients(list.get(0));
      if (list.size()>1){
         builder.addSlot(RecipeIngredientRole.INPUT, 25, 3).addItemStacks(mainsp);
         if (list.size()>2)
            builder.addSlot(RecipeIngredientRole.INPUT, 47, 3).addItemStacks(extrasp);
      }
      // The single output slot sits beside the arrow, at (107,25).
      builder.addSlot(RecipeIngredientRole.OUTPUT, 107, 25).addItemStack(recipe.getResult());
   }

   @Override
   public boolean isHandled(LatiaoOvenRecipe recipe) {
      // JEI lists the recipe only when the recipe's m_5598_ returns false.
      return !recipe.m_5598_();
   }
}
