/*
 * Lays out a pepper transmutation recipe in JEI. It shows the input item, a render-only fluid slot
 * listing each registered fluid in the PEPPER_TRANSMUTATION_LIQUIDS tag, a catalyst slot filled
 * from the WILD_PEPPERS block tag as items, and the output. Chance and experience text are drawn
 * along the bottom row. The fluid slot's tooltip goes through
 * PepperTransmutationFluidTooltipCallback, which swaps its amount line for a fixed info line.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.misc.LTCItemHelper;
import com.garvinia.chirencqr.ltc.server.misc.TagHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.ArrayList;
import java.util.List;

import mezz.jei.api.forge.ForgeTypes;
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
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PepperTransmutationRecipeCategory implements IRecipeCategory<PepperTransmutationRecipe> {

    public static final ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/jei/pepper_transmutation.png");
    private final IDrawable background;
    private final IDrawable icon;

    /**
     * The background is the 128x70 top-left region of this category's texture. The icon is the
     * 16x16 corner of the sheet that JEIPlugins passes in.
     */
    public PepperTransmutationRecipeCategory(IGuiHelper guiHelper, ResourceLocation icon) {
        background = guiHelper.createDrawable(TEXTURE, 0, 0, 128, 70);
        this.icon = guiHelper.createDrawable(icon, 0, 0, 16, 16);
    }

    @Override
    public RecipeType<PepperTransmutationRecipe> getRecipeType() {
        return JEIPlugins.PEPPER_TRANSMUTATION;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.ltc2.pepper_transmutation");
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
    public void draw(PepperTransmutationRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics transform, double mouseX, double mouseY) {
        drawExperience(recipe, transform);
        drawChance(recipe, transform);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, PepperTransmutationRecipe recipe, IFocusGroup focuses) {
        builder.addSlot(RecipeIngredientRole.INPUT, 28, 34).addIngredients(recipe.getInput());

        // Every listed fluid carries an amount of 1, matching the renderer capacity of 1, so the
        // 16x16 tile is drawn full. The slot is render-only, not an input.
        builder.addSlot(RecipeIngredientRole.RENDER_ONLY, 57, 34)
                .addIngredients(ForgeTypes.FLUID_STACK, getFluids())
                .addTooltipCallback(new PepperTransmutationFluidTooltipCallback())
                .setFluidRenderer(1, false, 16, 16);

        // This slot is filled from the block tag through LTCItemHelper.convertBlockTag, not from
        // the hand-written catalyst list in JEIPlugins.
        builder.addSlot(RecipeIngredientRole.CATALYST, 57, 5).addIngredients(LTCItemHelper.convertBlockTag(LTCTags.WILD_PEPPERS));

        builder.addSlot(RecipeIngredientRole.OUTPUT, 86, 34).addItemStack(recipe.getOutput());
    }

    @SuppressWarnings("removal")
    protected void drawExperience(PepperTransmutationRecipe recipe, GuiGraphics transform) {
        float experience = recipe.getExp();
        if (experience > 0) {
            Component experienceString = Component.m_237110_("gui.ltc2.pepper_transmutation.experience", experience);
            Minecraft minecraft = Minecraft.m_91087_();
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(experienceString);
            // The experience text is right-aligned at y = 70 - 10 = 60, on the same row as the
            // chance text, which starts at x=1. It is skipped when experience is zero or negative.
            transform.m_280614_(fontRenderer, experienceString, background.getWidth() - stringWidth, background.getHeight() - 10, 0xFF808080, false);
        }
    }

    @SuppressWarnings("removal")
    protected void drawChance(PepperTransmutationRecipe recipe, GuiGraphics transform) {
        // Unlike experience, the chance is always drawn, even when it is zero.
        int chance = recipe.getChance();
        Component chanceString = Component.m_237110_("gui.ltc2.pepper_transmutation.chance", chance).m_130946_("%");
        Minecraft minecraft = Minecraft.m_91087_();
        Font fontRenderer = minecraft.f_91062_;
        fontRenderer.m_92852_(chanceString);
        transform.m_280614_(
                fontRenderer,
                chanceString,
                1,
                background.getHeight() - 10,
                0xFF808080,
                false
        );
    }

    /**
     * Walks the whole Forge fluid registry on each setRecipe call and keeps only fluids in the
     * tag, each as a stack of amount 1. If no fluid is tagged, the list is empty.
     */
    private List<FluidStack> getFluids() {
        List<FluidStack> stacks = new ArrayList<>();
        for (Fluid fluid : ForgeRegistries.FLUIDS) {
            if (TagHelper.is(fluid, LTCTags.PEPPER_TRANSMUTATION_LIQUIDS)) {
                stacks.add(new FluidStack(fluid, 1));
            }
        }
        return stacks;
    }
}
