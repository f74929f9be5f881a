/*
 * Shows extra-spice recipes in JEI with one input slot, a row of effect icons with hover tooltips,
 * an events line and left/right page buttons. setRecipe resets the recipe's page to 0 when JEI
 * lays it out. draw then uses that page to choose which effect maps to show and paints the
 * buttons, and handleInput turns the page when a button is clicked. The page number lives on the
 * recipe object, so draw, drawPageButtons and handleInput all read and write the same value.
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
import mezz.jei.api.gui.builder.IRecipeSlotBuilder;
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
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class ExtraSpiceRecipeCategory implements IRecipeCategory<ExtraSpiceCustomRecipe> {
    public static final ResourceLocation UID = new ResourceLocation("ltc2", "extra_spice");
    public static final ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/extra_spice_jei.png");
    /**
     * Serves both as the number of effect maps per page and as the cap on icons drawn per page.
     * initializePageEffects splits pages with a literal 5, so the two must stay equal.
     */
    private static final int EFFECTS_PER_PAGE = 5;
    private List<HashMap<MobEffectInstance, String>> currentPageEffects;
    /**
     * Maps each effect map of a laid-out recipe to its page index. Entries from every recipe this
     * category instance lays out collect in this one map.
     */
    private HashMap<HashMap<MobEffectInstance, String>, Integer> pageEffect = new HashMap<>();
    private final IDrawable background;
    private final IDrawable icon;
    private final IGuiHelper guiHelper;

    public ExtraSpiceRecipeCategory(IGuiHelper guiHelper) {
        // The background is the top-left 154 by 57 region of TEXTURE. The button sprites sit to
        // its right, at u 154 and 167.
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 154, 57);
        this.guiHelper = guiHelper;
        this.icon = guiHelper.createDrawableIngredient(VanillaTypes.ITEM_STACK, new ItemStack(LTCBlocks.FLAVOURING_TABLE.get()));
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
    public void draw(ExtraSpiceCustomRecipe recipe, IRecipeSlotsView recipeSlotsView, GuiGraphics transform, double mouseX, double mouseY) {
        // The icon row starts at (24, 37) and each icon advances 22 pixels. Five icons start at x
        // 24, 46, 68, 90 and 112, and the last ends at 130, short of the right button at 138.
        int xPos = 24;
        int yPos = 37;
        int iconSize = 18;
        int spacing = 4;
        Minecraft minecraft = Minecraft.m_91087_();
        long currentTime = minecraft.f_91073_.m_46467_();

        boolean hasEffects = false;
        int effectsDrawn = 0;

        int mapIndex = 0;
        for (HashMap<MobEffectInstance, String> effectMap : recipe.getCustomEffects()) {
            int currentPage = recipe.getJEIPage();
            // Only maps assigned to the current page are drawn. The page comes from the map's
            // position in this recipe's list, five maps per page.
            if (currentPage != mapIndex++ / EFFECTS_PER_PAGE) continue;

            // Icons from all maps on the page share one limit, so no more than five are drawn even
            // if those maps hold more effects between them.
            for (MobEffectInstance effectInstance : effectMap.keySet()) {
                MobEffect effect = effectInstance.m_19544_();

                hasEffects = true;

                ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect);
                // An effect without a registry key is skipped and takes no icon position.
                if (effectId == null) continue;

                String effectName = effectId.m_135815_();
                // The icon path comes from the effect's registry key, so each effect needs a
                // texture at textures/mob_effect/<path>.png in its own namespace.
                ResourceLocation iconLocation = new ResourceLocation(effectId.m_135827_(), "textures/mob_effect/" + effectName + ".png");

                transform.m_280163_(iconLocation, xPos, yPos, 0, 0, iconSize, iconSize, iconSize, iconSize);

                if (mouseX >= xPos && mouseX <= xPos + iconSize && mouseY >= yPos && mouseY <= yPos + iconSize) {
                    MutableComponent effectTooltip = Component.m_237115_(effect.m_19481_());
                    // Amplifier 0 shows no potency suffix; a higher amplifier adds the
                    // potion.potency.N key.
                    if (effectInstance.m_19564_() > 0) {
                        effectTooltip = Component.m_237110_("potion.withAmplifier", effectTooltip, Component.m_237115_("potion.potency." + effectInstance.m_19564_()));
                    }
                    // Cycle the shown grade from 1 to 6, switching every 40 ticks
                    int grade = (int)((currentTime / 40L) % 6) + 1;
                    // The string stored for the effect chooses how its duration scales with grade.
                    // ALWAYS shows the base duration with no grade. ADDITION multiplies by the
                    // grade: 600 ticks at grade 3 shows 1800. POW2_MINUS1 doubles for each grade
                    // above 1: 600 ticks at grade 4 gives 600 × 2^3 = 4800. Any other value goes
                    // to LTCMathHelper. For the grade, currentTime 130 gives 130 / 40 = 3 and 3 %
                    // 6 = 3, so grade 4 is shown.
                    if (effectMap.get(effectInstance).equals("ALWAYS")) {
                        effectTooltip = Component.m_237110_("potion.withDuration", effectTooltip, MobEffectUtil.m_267641_(effectInstance, 1)).m_130940_(ChatFormatting.BLUE);
                    } else if (effectMap.get(effectInstance).equals("ADDITION")) {
                        effectTooltip = Component.m_237115_("tooltip.ltc2.latiao_grade_" + grade).m_130940_(EnumLatiaoGrade.getColorByLatiaoGrade(grade)).m_130946_(": ")
                                .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_(effectInstance.m_19557_() * grade)).m_130940_(ChatFormatting.BLUE));
                    } else if (effectMap.get(effectInstance).equals("POW2_MINUS1")) {
                        effectTooltip = Component.m_237115_("tooltip.ltc2.latiao_grade_" + grade).m_130940_(EnumLatiaoGrade.getColorByLatiaoGrade(grade)).m_130946_(": ")
                                .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_((int) (effectInstance.m_19557_() * Math.pow(2, grade-1)))).m_130940_(ChatFormatting.BLUE));
                    } else {
                        effectTooltip = Component.m_237115_("tooltip.ltc2.latiao_grade_" + grade).m_130940_(EnumLatiaoGrade.getColorByLatiaoGrade(grade)).m_130946_(": ")
                                .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_(LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), grade))).m_130940_(ChatFormatting.BLUE));
                    }
                    // The tooltip is drawn 7 pixels left of and 3 pixels above the cursor.
                    transform.m_280666_(minecraft.f_91062_, List.of(effectTooltip), (int) mouseX - 7, (int) mouseY - 3);
                }

                xPos += iconSize + spacing;
                effectsDrawn++;

                if (effectsDrawn >= EFFECTS_PER_PAGE) {
                    break;
                }
            }

            if (effectsDrawn >= EFFECTS_PER_PAGE) {
                break;
            }
        }

        // hasEffects turns true on the first effect of a shown map, so this message appears only
        // when the page's maps hold no effects. The text is centred on the 154-wide background: a
        // 40-pixel string starts at 77 - 20 = 57.
        if (!hasEffects) {
            Component noEffectsString = Component.m_237115_("gui.ltc2.extra_spice.no_effects");
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(noEffectsString);
            transform.m_280614_(fontRenderer, noEffectsString, this.background.getWidth() / 2 - stringWidth / 2, 42, 0xFFFFFF, true);
        }
        // Each event string is used as a translation key and appended after the events label, with
        // the comma key placed between entries. Three events give two commas and none after the
        // last.
        if (!recipe.getEvents().isEmpty()) {
            MutableComponent eventString = Component.m_237115_("gui.ltc2.extra_spice.events");
            for (int i = 0; i < recipe.getEvents().size(); i++) {
                String event = recipe.getEvents().get(i);
                eventString = eventString.m_7220_(Component.m_237115_(event));
                if (i < recipe.getEvents().size() - 1) {
                    eventString = eventString.m_7220_(Component.m_237115_("gui.ltc2.extra_spice.comma"));
                }
            }
            Font fontRenderer = minecraft.f_91062_;
            int stringWidth = fontRenderer.m_92852_(eventString);
            // The line is drawn twice: first one pixel right and one down in the first colour,
            // then at y 23 in the second colour, which makes a shadow by hand.
            transform.m_280614_(fontRenderer, eventString, this.background.getWidth() / 2 - stringWidth / 2 + 1, 24, 0x0FF25250, false);
            transform.m_280614_(fontRenderer, eventString, this.background.getWidth() / 2 - stringWidth / 2, 23, 0x9E464A, false);
        }

        drawPageButtons(transform, mouseX, mouseY, recipe);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ExtraSpiceCustomRecipe recipe, IFocusGroup focuses) {
        // setRecipe runs each time JEI builds the layout for this recipe, so each new layout
        // starts at page 0.
        initializePageEffects(recipe);
        IRecipeSlotBuilder input = builder.addSlot(RecipeIngredientRole.INPUT, 69, 1);
        ItemStack possibleInput = recipe.getItem();
        input.addItemStack(possibleInput);
    }

    @Override
    public boolean isHandled(ExtraSpiceCustomRecipe recipe) {
        // Recipes for which m_5598_ returns true are left out of this category.
        return !recipe.m_5598_();
    }

    /**
     * Button positions and sizes here must match handleInput, which repeats the same constants to
     * test clicks. The left button is hidden on page 0, and the right one on the page equal to
     * getJEIMaxPage.
     */
    private void drawPageButtons(GuiGraphics transform, double mouseX, double mouseY, ExtraSpiceCustomRecipe recipe) {
        int buttonWidth = 12;
        int buttonHeight = 17;
        int buttonY = 38;
        int leftButtonX = 4;
        int rightButtonX = 138;

        if (recipe.getJEIPage() != 0) {
            drawButton(transform, mouseX, mouseY, leftButtonX, buttonY, 167, 0, buttonWidth, buttonHeight);
        }
        if (recipe.getJEIPage() != recipe.getJEIMaxPage()) {
            drawButton(transform, mouseX, mouseY, rightButtonX, buttonY, 154, 0, buttonWidth, buttonHeight);
        }
    }

    private void drawButton(GuiGraphics transform, double mouseX, double mouseY, int x, int y, int textureX, int textureY, int width, int height) {
        transform.m_280218_(TEXTURE, x, y, textureX, textureY, width, height);

        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
            // The hover sprite sits 18 pixels below the normal one in TEXTURE and is drawn over it
            // while the cursor is inside the button.
            transform.m_280218_(TEXTURE, x, y, textureX, textureY + 18, width, height);
        }
    }

    @Override
    public boolean handleInput(@NotNull ExtraSpiceCustomRecipe recipe, double mouseX, double mouseY, InputConstants.Key input) {
        int buttonWidth = 12;
        int buttonHeight = 17;
        int buttonY = 38;
        int leftButtonX = 4;
        int rightButtonX = 138;
        int maxPage = recipe.getJEIMaxPage();
        // Only a left click turns the page; 0 is GLFW's left mouse button.
        if (input.m_84868_() != InputConstants.Type.MOUSE || input.m_84873_() != 0) return false;

        // The page bounds are checked again, so a click where a hidden button would be cannot move
        // past the first or last page. Returning true tells JEI the click was used.
        if (isButtonClicked(mouseX, mouseY, leftButtonX, buttonY, buttonWidth, buttonHeight) && recipe.getJEIPage() > 0) {
            recipe.setJEIPage(recipe.getJEIPage() - 1);
            return true;
        }

        if (isButtonClicked(mouseX, mouseY, rightButtonX, buttonY, buttonWidth, buttonHeight) && recipe.getJEIPage() < maxPage) {
            recipe.setJEIPage(recipe.getJEIPage() + 1);
            return true;
        }

        return false;
    }

    private boolean isButtonClicked(double mouseX, double mouseY, int x, int y, int width, int height) {
        // The bounds are inclusive, so a 12-wide button at x 4 reacts from x 4 through x 16.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    private void initializePageEffects(ExtraSpiceCustomRecipe recipe) {
        recipe.setJEIPage(0);
        int pageIndex = 0;
        for (int i = 0; i < recipe.getCustomEffects().size(); i++) {
            // Maps 0 to 4 get page 0, maps 5 to 9 get page 1, and so on, which is the same split
            // draw computes as index / EFFECTS_PER_PAGE. Maps that are equal as keys share one
            // entry, and the later index wins.
            if (i > 0 && i % 5 == 0) pageIndex++;
            pageEffect.put(recipe.getCustomEffects().get(i), pageIndex);
        }
    }
}
