/*
 * Shows the mod's extra-spice recipes in JEI: each recipe's input item in one slot, up to five
 * effect icons per page with hover tooltips, and an optional list of events. JEI calls setRecipe
 * first, which resets the recipe's page to 0 and gives each effect a page number in pageEffect.
 * draw then shows only the effects on the current page, and handleInput moves that page when a
 * visible arrow is clicked. The current page lives on the recipe object itself, so a click changes
 * what the next draw call shows.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.HashMap;
import java.util.List;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.builder.IRecipeLayoutBuilder;
import mezz.jei.api.gui.drawable.IDrawable;
import mezz.jei.api.gui.ingredient.IRecipeSlotsView;
import mezz.jei.api.helpers.IGuiHelper;
import mezz.jei.api.recipe.IFocusGroup;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import mezz.jei.api.recipe.category.IRecipeCategory;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.lwjgl.glfw.GLFW;

public class ExtraSpiceRecipeCategory implements IRecipeCategory<ExtraSpiceCustomRecipe> {
    public final static ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/extra_spice_jei.png");

    /**
     * Used both when grouping effects into pages and as a cap on how many icons draw shows in one
     * call.
     */
    private static final int EFFECTS_PER_PAGE = 5;
    private List<HashMap<MobEffectInstance, String>> currentPageEffects;
    /**
     * Maps each effect entry to its page number, filled by initializePageEffects. It is one map
     * for the whole category, so entries from every recipe that has been laid out stay in it
     * together.
     */
    private HashMap<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance, Integer> pageEffect = new HashMap<>();

    private final IDrawable background;
    private final IDrawable icon;
    private final IGuiHelper guiHelper;

    public ExtraSpiceRecipeCategory(IGuiHelper guiHelper) {
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 154, 67);
        this.guiHelper = guiHelper;
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack((ItemLike) LTCBlocks.FLAVOURING_TABLE.get()));
    }

    @Override
    public RecipeType<ExtraSpiceCustomRecipe> getRecipeType() {
        return JEIPlugins.EXTRA_SPICE;
    }

    @Override
    public Component getTitle() {
        return Component.m_237115_("gui.ltc2.extra_spice");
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
    public void draw(ExtraSpiceCustomRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics graphics, double mouseX, double mouseY) {
        // Icons start at (24, 37) and each next one moves right by 18 + 4 = 22 pixels, so five
        // icons reach x = 24 + 4 × 22 = 112.
        int xPos = 24, yPos = 37, iconSize = 18, spacing = 4;

        Minecraft minecraft = Minecraft.m_91087_();
        Font fontRenderer = minecraft.f_91062_;
        // The level's game time drives the grade preview in the tooltip.
        long currentTime = minecraft.f_91073_.m_46467_();
        boolean hasEffects = false;
        int effectsDrawn = 0;

        for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
            int currentPage = recipe.getJEIPage();
            MobEffectInstance effectInstance = exEffect.getEffectInstance();
            // Skips effects that belong to another page, so only the current page's entries take
            // space in the row.
            if (currentPage != this.pageEffect.get(exEffect)) continue;

            MobEffect effect = effectInstance.m_19544_();
            // This is set before the registry lookup, so an effect with no registry key still
            // hides the "no effects" message even though it draws no icon.
            hasEffects = true;

            ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect);
            if (effectId == null) continue;

            String effectName = effectId.m_135815_();
            // The icon path is built from the effect's own namespace and path under
            // textures/mob_effect.
            ResourceLocation iconLocation = new ResourceLocation(effectId.m_135827_(), "textures/mob_effect/" + effectName + ".png");

            graphics.m_280163_(iconLocation, xPos, yPos, 0.0F, 0.0F, iconSize, iconSize, iconSize, iconSize);

            if (mouseX >= xPos && mouseX <= xPos + iconSize && mouseY >= yPos && mouseY <= yPos + iconSize) {
                // The probability is a fraction, so 0.25 shows as "25.0%".
                String probabilityText = exEffect.getProbability() * 100.0F + "%";

                int probTextLength = probabilityText.length();
                // Moves the text left by half its character count, a rough centring under the
                // icon.
                graphics.m_280056_(fontRenderer, probabilityText, xPos - 2 - probTextLength / 2, yPos + 23, 0x5F5F70, false);

                MutableComponent effectTooltip = Component.m_237115_(effect.m_19481_());

                if (effectInstance.m_19564_() > 0) {
                    effectTooltip = Component.m_237110_("potion.withAmplifier", effectTooltip,
                            Component.m_237115_("potion.potency." + effectInstance.m_19564_()));
                }

                // Cycles through grades 1-7 every 40 ticks to preview the scaled durations
                int grade = (int) (currentTime / 40 % 7) + 1;
                // Grade 7 uses its own translation key instead of a number.
                String gradeText = (grade == 7) ? "legendary_feast" : String.valueOf(grade);

                // ALWAYS shows the effect's base duration, with no grade label.
                if (exEffect.getDurationRule().equals("ALWAYS")) {
                    effectTooltip = Component.m_237110_("potion.withDuration", effectTooltip, MobEffectUtil.m_267641_(effectInstance, 1.0F))
                            .m_130940_(ChatFormatting.BLUE);
                } else if (exEffect.getDurationRule().equals("ADDITION")) {
                    effectTooltip = Component.m_237115_("tooltip.ltc2.latiao_grade_" + gradeText)
                            .m_130938_(EnumLatiaoGrade.getStyleByLatiaoGrade(grade))
                            .m_130946_(": ")
                            .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_(effectInstance.m_19557_() * grade))
                                    .m_130940_(ChatFormatting.BLUE));
                } else if (exEffect.getDurationRule().equals("POW2_MINUS1")) {
                    effectTooltip = Component.m_237115_("tooltip.ltc2.latiao_grade_" + gradeText)
                            .m_130938_(EnumLatiaoGrade.getStyleByLatiaoGrade(grade))
                            .m_130946_(": ")
                            .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_((int) (effectInstance.m_19557_() * Math.pow(2, grade - 1))))
                                    .m_130940_(ChatFormatting.BLUE));
                } else {
                    effectTooltip = Component.m_237115_("tooltip.ltc2.latiao_grade_" + gradeText)
                            .m_130938_(EnumLatiaoGrade.getStyleByLatiaoGrade(grade))
                            .m_130946_(": ")
                            .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip,
                                    StringUtil.m_14404_(LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), (grade == 7 ? 6 : grade))
                                    )).m_130940_(ChatFormatting.BLUE));
                }

                graphics.m_280666_(minecraft.f_91062_, List.of(effectTooltip), (int) mouseX - 7, (int) mouseY - 3);
            }

            // The x step runs only for effects on the current page, so a page's icons sit side by
            // side with no gaps.
            xPos += iconSize + spacing;

            // Stops after five icons even if more effects map to this page.
            if (++effectsDrawn >= EFFECTS_PER_PAGE) break;
        }

        if (!hasEffects) {
            Component noEffectsString = Component.m_237115_("gui.ltc2.extra_spice.no_effects");
            int stringWidth = fontRenderer.m_92852_(noEffectsString);
            // Centred on the 154-pixel background: x = 77 − width / 2.
            graphics.m_280614_(fontRenderer, noEffectsString, (this.background.getWidth() / 2 - stringWidth / 2), 42, 16777215, true);
        }
        if (!recipe.getEvents().isEmpty()) {
            MutableComponent eventString = Component.m_237115_("gui.ltc2.extra_spice.events");
            // Joins the event keys with the comma key between them, with none after the last.
            for (int i = 0; i < recipe.getEvents().size(); i++) {
                String event = recipe.getEvents().get(i);
                eventString = eventString.m_7220_(Component.m_237115_(event));
                if (i < recipe.getEvents().size() - 1) {
                    eventString = eventString.m_7220_(Component.m_237115_("gui.ltc2.extra_spice.comma"));
                }
            }
            int stringWidth = fontRenderer.m_92852_(eventString);
            // The darker copy is drawn one pixel right and down first, so it shows as a shadow
            // under the main text drawn next.
            graphics.m_280614_(fontRenderer, eventString, (this.background.getWidth() / 2 - stringWidth / 2) + 1, 24, 0x0FF25250, false);
            graphics.m_280614_(fontRenderer, eventString, (this.background.getWidth() / 2 - stringWidth / 2), 23, 0x9E464A, false);
        }
        // Arrows are drawn last so they sit above the effect row.
        drawPageButtons(graphics, mouseX, mouseY, recipe);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ExtraSpiceCustomRecipe recipe, IFocusGroup focuses) {
        // Resets the page to 0 and rebuilds page numbers, so draw has a page for every effect of
        // this recipe.
        initializePageEffects(recipe);
        builder.addSlot(RecipeIngredientRole.INPUT, 69, 1).addItemStack(recipe.getItem());
    }

    @Override
    public boolean isHandled(ExtraSpiceCustomRecipe recipe) {
        // Recipes for which m_5598_ returns true are not shown in this category.
        return !recipe.m_5598_();
    }

    private void drawPageButtons(GuiGraphics graphics, double mouseX, double mouseY, ExtraSpiceCustomRecipe recipe) {
        int buttonWidth = 12, buttonHeight = 17, buttonY = 38;
        int leftButtonX = 4, rightButtonX = 138;

        // The left arrow is hidden on page 0 and the right arrow on the last page, using the page
        // count kept by the recipe.
        if (recipe.getJEIPage() != 0) drawButton(graphics, mouseX, mouseY, leftButtonX, buttonY, 167, 0, buttonWidth, buttonHeight);
        if (recipe.getJEIPage() != recipe.getJEIMaxPage()) drawButton(graphics, mouseX, mouseY, rightButtonX, buttonY, 154, 0, buttonWidth, buttonHeight);
    }

    private void drawButton(GuiGraphics graphics, double mouseX, double mouseY, int x, int y, int textureX, int textureY, int width, int height) {
        graphics.m_280218_(TEXTURE, x, y, textureX, textureY, width, height);
        // Hover draws the variant 18 pixels lower in the texture on top of the normal sprite.
        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height)
            graphics.m_280218_(TEXTURE, x, y, textureX, textureY + 18, width, height);
    }

    @Override
    public boolean handleInput(@NotNull ExtraSpiceCustomRecipe recipe, double mouseX, double mouseY, InputConstants.Key input) {
        // These hit boxes match the sizes and positions used by drawPageButtons, so a click lands
        // where the arrow is drawn.
        int buttonWidth = 12, buttonHeight = 17, buttonY = 38;
        int leftButtonX = 4, rightButtonX = 138;
        int maxPage = recipe.getJEIMaxPage();
        // Only a left mouse click is handled. Anything else returns false so JEI can pass the
        // input on.
        if (input.m_84868_() != InputConstants.Type.MOUSE || input.m_84873_() != GLFW.GLFW_MOUSE_BUTTON_LEFT) return false;

        // Page changes are clamped to 0..getJEIMaxPage, so a click on a hidden arrow does nothing.
        if (isButtonClicked(mouseX, mouseY, leftButtonX, buttonY, buttonWidth, buttonHeight) && recipe.getJEIPage() > 0) {
            recipe.setJEIPage(recipe.getJEIPage() - 1);
            return true;
        } else if (isButtonClicked(mouseX, mouseY, rightButtonX, buttonY, buttonWidth, buttonHeight) && recipe.getJEIPage() < maxPage) {
            recipe.setJEIPage(recipe.getJEIPage() + 1);
            return true;
        }
        return false;
    }

    private boolean isButtonClicked(double mouseX, double mouseY, int x, int y, int width, int height) {
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    private void initializePageEffects(ExtraSpiceCustomRecipe recipe) {
        recipe.setJEIPage(0);
        int pageIndex = 0;
        for (int i = 0; i < recipe.getCustomEffects().size(); i++) {
            // Gives index i the page i / 5: indices 0–4 go to page 0, 5–9 to page 1, and index 7
            // lands on page 1.
            if (i > 0 && i % EFFECTS_PER_PAGE == 0) pageIndex++;
            this.pageEffect.put(recipe.getCustomEffects().get(i), pageIndex);
        }

    }
}
