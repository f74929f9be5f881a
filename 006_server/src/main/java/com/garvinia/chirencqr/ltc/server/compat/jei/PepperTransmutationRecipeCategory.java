/*
 * Shows pepper transmutation recipes in JEI. The constructor cuts a 128 by 70 background and a 16
 * by 16 icon from two textures, and every recipe reuses them. setRecipe places the recipe's input,
 * a shared wild-pepper catalyst and the output on that background. draw then writes a chance line
 * and, only for positive experience, an experience line along the bottom strip.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.misc.LTCItemHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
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

public class PepperTransmutationRecipeCategory implements IRecipeCategory<PepperTransmutationRecipe> {

    /**
     * The background is the top-left 128 by 70 pixels of this texture, so every slot and text
     * coordinate below is relative to that area.
     */
    public static final ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/pepper_transmutation_jei.png");
    public static final ResourceLocation ICON = new ResourceLocation("ltc2", "textures/gui/jei_icons.png");
    private final IDrawable background;
    private final IDrawable icon;

    public PepperTransmutationRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 128, 70);
        this.icon = guiHelper.createDrawable(PepperTransmutationRecipeCategory.ICON, 0, 0, 16, 16);
    }

    @Override
    public RecipeType<PepperTransmutationRecipe> getRecipeType() {
        // Recipes must be handed to JEI under this same type, or this category never receives
        // them.
        return JEIPlugins.PEPPER_TRANSMUTATION;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.ltc2.pepper_transmutation");
    }

    @Override
    public IDrawable getBackground() {
        return this.background;
    }

    @Override
    public IDrawable getIcon() {
        return this.icon;
    }

    @Override
    public void draw(PepperTransmutationRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics transform, double mouseX, double mouseY) {
        this.drawExperience(recipe, transform);
        this.drawChance(recipe, transform);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, PepperTransmutationRecipe recipe, IFocusGroup focuses) {
        // Input at x 28 and output at x 86 share row 34, and the catalyst sits between them higher
        // up at row 5.
        builder.addSlot(RecipeIngredientRole.INPUT, 28, 34).addIngredients(recipe.getInput());
        // The catalyst does not come from the recipe. Every recipe lists the same entries, rebuilt
        // from the WILD_PEPPERS block tag on each call.
        builder.addSlot(RecipeIngredientRole.CATALYST, 57, 5).addIngredients(LTCItemHelper.convertBlockTag(LTCTags.WILD_PEPPERS));
        builder.addSlot(RecipeIngredientRole.OUTPUT, 86, 34).addItemStack(recipe.getOutput());
    }

    protected void drawExperience(PepperTransmutationRecipe recipe, GuiGraphics transform) {
        float experience = recipe.getExp();
        // Zero or negative experience draws nothing, which leaves only the chance line.
        if (experience > 0) {
            Component experienceString = Component.m_237110_("gui.ltc2.pepper_transmutation.experience", experience);
            Minecraft minecraft = Minecraft.m_91087_();
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(experienceString);
            // The text is drawn 10 pixels above the bottom, at y 60 for a height of 70. It starts
            // at width minus stringWidth, so a stringWidth of 40 starts it at x 88.
            transform.m_280614_(fontRenderer, experienceString, this.background.getWidth() - stringWidth, this.background.getHeight() - 10, 0xFF808080, false);
        }
    }

    /**
     * Drawn for every recipe, at x 1 on the same row as the experience text, so the two lines
     * start from opposite sides.
     */
    protected void drawChance(PepperTransmutationRecipe recipe, GuiGraphics transform) {
        int chance = recipe.getChance();
        // The integer from getChance goes to the translation key unchanged, and "%" is passed
        // separately to m_130946_ on the result.
        Component chanceString = Component.m_237110_("gui.ltc2.pepper_transmutation.chance", chance).m_130946_("%");
        Minecraft minecraft = Minecraft.m_91087_();
        Font fontRenderer = minecraft.f_91062_;
        fontRenderer.m_92852_(chanceString);
        transform.m_280614_(fontRenderer, chanceString, 1, this.background.getHeight() - 10, 0xFF808080, false);
    }

}
