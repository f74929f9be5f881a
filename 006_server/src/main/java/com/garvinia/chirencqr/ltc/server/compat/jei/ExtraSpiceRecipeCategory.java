/*
 * Draws the JEI page for extra-spice recipes: one input slot, up to five mob-effect icons per page
 * with hover tooltips, a consumable note, an event info button and left/right page arrows.
 * setRecipe must run for a recipe before draw, because it sets the recipe's page to 0 and fills
 * pageEffect, which draw uses to pick the effects on the current page. The current page is stored
 * on the recipe object, so draw, drawPageButtons and handleInput all read the same value.
 * handleInput changes that page on a left click of a visible arrow. Effect tooltips cycle through
 * latiao grades over world time and show the duration scaled for each grade.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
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
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffectUtil;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class ExtraSpiceRecipeCategory implements IRecipeCategory<ExtraSpiceCustomRecipe> {
    public static final ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/extra_spice_jei.png");
    /**
     * Page size used twice: initializePageEffects assigns pages with it, and draw stops after this
     * many icons.
     */
    private static final int EFFECTS_PER_PAGE = 5;

    /**
     * Maps each effect entry to its page number and is filled only by initializePageEffects; a
     * single map serves every recipe this category instance shows.
     */
    private HashMap<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance, Integer> pageEffect = new HashMap<>();

    private final IDrawable background;
    private final IDrawable icon;

    private final IGuiHelper guiHelper;

    public ExtraSpiceRecipeCategory(IGuiHelper guiHelper) {
        // The background is the top-left 154×67 area of TEXTURE; the button sprites used below sit
        // to its right, from u=154.
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 154, 67);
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
        // Top-left corner of the first icon. Each later icon moves right by iconSize plus spacing,
        // so five icons start at x 24, 46, 68, 90 and 112.
        int xPos = 24;
        int yPos = 37;
        int iconSize = 18;
        int spacing = 4;

        Minecraft minecraft = Minecraft.m_91087_();
        Font fontRenderer = minecraft.f_91062_;
        // World game time in ticks; it is used only to choose which grade the tooltip shows.
        long currentTime = minecraft.f_91073_.m_46467_();

        boolean hasEffects = false;
        int effectsDrawn = 0;

        for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
            int currentPage = recipe.getJEIPage();
            MobEffectInstance effectInstance = exEffect.getEffectInstance();
            // Skips entries that initializePageEffects placed on a page other than the recipe's
            // current one.
            if (currentPage != pageEffect.get(exEffect))continue;

            MobEffect effect = effectInstance.m_19544_();
            // Set before the registry lookup, so an effect on this page with no registry id still
            // hides the no-effects message even though no icon is drawn for it.
            hasEffects = true;

            ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect);
            if (effectId == null) continue;

            String effectName = effectId.m_135815_();
            // The icon path comes from the effect's registry id: the namespace is kept and the
            // path is placed under textures/mob_effect/.
            ResourceLocation iconLocation = new ResourceLocation(effectId.m_135827_(), "textures/mob_effect/" + effectName + ".png");
            transform.m_280163_(iconLocation, xPos, yPos, 0, 0, iconSize, iconSize, iconSize, iconSize);

            // The hit test includes both edges, so the hover area is one pixel wider and taller
            // than the icon.
            if (mouseX >= xPos && mouseX <= xPos + iconSize &&
                    mouseY >= yPos && mouseY <= yPos + iconSize) {
                String probabilityText = (exEffect.getProbability() * 100) + "%";
                int probTextLength = probabilityText.length();
                // Centring shifts left by half the character count, not by the pixel width; a
                // five-character string is drawn at xPos - 4.
                transform.m_280056_(fontRenderer, probabilityText, xPos - 2 - (probTextLength / 2), yPos + 23, 0x5F5F70, false);

                MutableComponent effectTooltip = Component.m_237115_(effect.m_19481_());
                // An amplifier of 0 gets no potency suffix; above 0, the matching potion.potency
                // key is wrapped around the name.
                if (effectInstance.m_19564_() > 0) {
                    effectTooltip = Component.m_237110_("potion.withAmplifier", effectTooltip, Component.m_237115_("potion.potency." + effectInstance.m_19564_()));
                }

                // Cycle through the grades every 40 ticks
                int count = EnumLatiaoGrade.values().length - EnumLatiaoGrade.getSpecialCount() + 1;
                // The index is 1-based to match getGradeText, and count adds one for the extra
                // legendary feast entry that getGradeText inserts. At tick 85, 85 / 40 = 2, so
                // when count exceeds 2 the index is 3 and the third name is chosen.
                int index = (int) ((currentTime / 40) % count) + 1;
                String gradeText = getGradeText(index);
                // Numeric grade for the chosen name, used as the multiplier by the duration rules
                // below.
                int grade = EnumLatiaoGrade.getValueByName(gradeText);

                // The duration rule decides how the shown duration depends on grade. ALWAYS
                // ignores the grade, shows the base duration and adds no grade prefix.
                if (exEffect.getDurationRule().equals("ALWAYS")) {
                    effectTooltip = Component.m_237110_("potion.withDuration", effectTooltip, MobEffectUtil.m_267641_(effectInstance, 1.0F))
                            .m_130940_(ChatFormatting.BLUE);
                } else if (exEffect.getDurationRule().equals("ADDITION")) {
                    // ADDITION multiplies the duration by the grade value, so 200 ticks at grade 3
                    // shows 600 ticks. The line starts with the grade name in that grade's style.
                    effectTooltip = Component.m_237115_("latiao_grade." + gradeText)
                            .m_130938_(EnumLatiaoGrade.getStyleByName(gradeText))
                            .m_130946_(": ")
                            .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_(effectInstance.m_19557_() * grade))
                            .m_130940_(ChatFormatting.BLUE));
                } else if (exEffect.getDurationRule().equals("POW2_MINUS1")) {
                    // POW2_MINUS1 multiplies the duration by 2^(grade-1): grade 1 keeps the base,
                    // and grade 3 shows four times it. The double result is truncated to int.
                    effectTooltip = Component.m_237115_("latiao_grade." + gradeText)
                            .m_130938_(EnumLatiaoGrade.getStyleByName(gradeText))
                            .m_130946_(": ")
                            .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_((int) (effectInstance.m_19557_() * Math.pow(2, grade - 1)))).m_130940_(ChatFormatting.BLUE));
                } else {
                    // Any other rule goes to LTCMathHelper.calculateDurationBasedOnLatiaoGrade. It
                    // passes 6 when the grade text equals "legendary_feast" and the looked-up
                    // grade value otherwise.
                    effectTooltip = Component.m_237115_("latiao_grade." + gradeText)
                            .m_130938_(EnumLatiaoGrade.getStyleByName(gradeText))
                            .m_130946_(": ")
                            .m_7220_(Component.m_237110_("potion.withDuration", effectTooltip,
                                            StringUtil.m_14404_(LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), gradeText.equals("legendary_feast")?6:grade))).m_130940_(ChatFormatting.BLUE));
                }

                // The tooltip is drawn slightly up and left of the cursor.
                transform.m_280666_(minecraft.f_91062_, List.of(effectTooltip), (int) mouseX - 7, (int) mouseY - 3);
            }

            xPos += iconSize + spacing;

            effectsDrawn++;
            if (effectsDrawn >= EFFECTS_PER_PAGE) {
                break;
            }
        }

        // Shown, centred horizontally at y 42, when no entry was drawn for the current page, which
        // includes a recipe with no effects.
        if (!hasEffects) {
            Component noEffectsString = Component.m_237115_("gui.ltc2.extra_spice.no_effects");
            int stringWidth = fontRenderer.m_92852_(noEffectsString);
            transform.m_280614_(fontRenderer, noEffectsString, background.getWidth() / 2 - stringWidth / 2, 42, 0xFFFFFF, true);
        }

        // The consumable note is centred at y 24. The hover box is 9 pixels tall, one text line,
        // and the tooltip wraps at 150 pixels.
        if (recipe.isConsumable()) {
            Component consumableString = Component.m_237115_("gui.ltc2.extra_spice.consumable");
            int stringWidth = fontRenderer.m_92852_(consumableString);
            int textX = background.getWidth() / 2 - stringWidth / 2;
            int textY = 24;
            transform.m_280614_(fontRenderer, consumableString,
                    textX, textY, 0x9E464A, false);
            if (mouseX >= textX &&
                    mouseX <= textX + stringWidth &&
                    mouseY >= textY &&
                    mouseY <= textY + 9) {
                Component latiaoWeapon = Component.m_237115_("tooltip.ltc2.latiao_type.weapon").m_130940_(ChatFormatting.YELLOW);
                Component longText = Component.m_237110_("tooltip.ltc2.extra_spice.consumable.info", latiaoWeapon).m_130940_(ChatFormatting.GRAY);
                List<FormattedCharSequence> lines = fontRenderer.m_92923_(longText, 150);
                transform.m_280245_(fontRenderer, lines, (int) mouseX, (int) mouseY);
            }
        }

        // The event info button appears only when the recipe lists events.
        if (!recipe.getEvents().isEmpty()) {
            drawEventInformation(transform, mouseX, mouseY, fontRenderer, recipe);
        }

        // drawPageButtons runs on every frame and hides an arrow at either end of the page range.
        drawPageButtons(transform, mouseX, mouseY, recipe);
    }

    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ExtraSpiceCustomRecipe recipe, IFocusGroup focuses) {
        // Pagination is rebuilt whenever the layout is set, which also sends the recipe back to
        // page 0.
        initializePageEffects(recipe);
        // The single input slot at (69,1) holds the recipe's item.
        builder.addSlot(RecipeIngredientRole.INPUT, 69, 1).addItemStack(recipe.getItem());
    }

    @Override
    public boolean isHandled(ExtraSpiceCustomRecipe recipe) {
        // Recipes for which this flag is true are left out of this category.
        return !recipe.m_5598_();
    }

    /**
     * These positions and sizes must match handleInput, which hit-tests the same rectangles.
     */
    private void drawPageButtons(GuiGraphics transform, double mouseX, double mouseY, ExtraSpiceCustomRecipe recipe) {
        int buttonWidth = 12;
        int buttonHeight = 17;
        int buttonY = 38;

        int leftButtonX = 4;
        int rightButtonX = 138;

        // The left arrow (texture u=167) is hidden on page 0 and the right arrow (u=154) on the
        // last page. A recipe whose max page is 0 shows neither.
        if(recipe.getJEIPage() != 0)drawButton(transform, mouseX, mouseY, leftButtonX, buttonY, 167, 0, buttonWidth, buttonHeight);
        if(recipe.getJEIPage() != recipe.getJEIMaxPage())drawButton(transform, mouseX, mouseY, rightButtonX, buttonY, 154, 0, buttonWidth, buttonHeight);
    }

    private void drawEventInformation(GuiGraphics transform, double mouseX, double mouseY, Font font, ExtraSpiceCustomRecipe recipe) {
        int x = 138, y = 4;
        int buttonWidth = 11, buttonHeight = 10;
        int buttonX = 154, buttonY = 36;
        int buttonHoverY = 47;

        // The info button is drawn at (138,4) from the sprite at (154,36); on hover, the sprite at
        // (154,47) is drawn over it.
        transform.m_280218_(TEXTURE, 138, 4, 154, 36, 11, 10);
        if (mouseX >= x && mouseX <= x + buttonWidth && mouseY >= y && mouseY <= y + buttonHeight) {

            transform.m_280218_(TEXTURE, 138, 4, 154, 47, 11, 10);
            List<FormattedCharSequence> lines = new ArrayList<>();

            // The tooltip has a header line, then for each event its translated name in yellow
            // after two spaces and its ".desc" text after three no-break spaces, wrapped at 150
            // pixels.
            Component trigger = Component.m_237115_("tooltip.ltc2.extra_spice.event_trigger").m_130940_(ChatFormatting.DARK_GREEN);
            lines.add(trigger.m_7532_());

            for (String event : recipe.getEvents()){
                Component eventName = Component.m_237113_("  ").m_7220_(Component.m_237115_(event).m_130938_(s -> s.m_178520_(0xFFFF00)));
                Component eventDesc = Component.m_237113_("\u00a0\u00a0\u00a0").m_7220_(Component.m_237115_(event + ".desc"));
                lines.add(eventName.m_7532_());
                lines.addAll(font.m_92923_(eventDesc, 150));
            }

            transform.m_280245_(font, lines, (int) mouseX, (int) mouseY);
        }
    }

    /**
     * Draws the sprite, then on hover draws the sprite 18 pixels lower in the texture over it.
     * Buttons are 17 tall, so the two texture rows do not overlap.
     */
    private void drawButton(GuiGraphics guiGraphics, double mouseX, double mouseY, int x, int y, int textureX, int textureY, int width, int height) {
        guiGraphics.m_280218_(TEXTURE, x, y, textureX, textureY, width, height);

        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
            guiGraphics.m_280218_(TEXTURE, x, y, textureX, textureY + 18, width, height);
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

        // Returns true only when the page actually changes, which marks the click as handled. A
        // click on an arrow at the end of the range returns false.
        if (isButtonClicked(mouseX, mouseY, leftButtonX, buttonY, buttonWidth, buttonHeight)) {
            if (recipe.getJEIPage() > 0) {
                recipe.setJEIPage(recipe.getJEIPage() - 1);
                return true;
            }
        } else if (isButtonClicked(mouseX, mouseY, rightButtonX, buttonY, buttonWidth, buttonHeight)) {
            if (recipe.getJEIPage() < maxPage) {
                recipe.setJEIPage(recipe.getJEIPage() + 1);
                return true;
            }
        }
        return false;
    }

    private boolean isButtonClicked(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Both edges are included, the same as the hover tests in draw.
        return mouseX >= x && mouseX <= x + width &&
                mouseY >= y && mouseY <= y + height;
    }

    private void initializePageEffects(ExtraSpiceCustomRecipe recipe) {
        // Resets the page so that each new layout opens on the first page.
        recipe.setJEIPage(0);
        int pageIndex = 0;
        for (int i = 0; i < recipe.getCustomEffects().size(); i++) {
            // This gives page i / EFFECTS_PER_PAGE: with 12 effects, entries 0-4 go on page 0, 5-9
            // on page 1 and 10-11 on page 2.
            if (i > 0 && i % EFFECTS_PER_PAGE == 0) {
                pageIndex++;
            }
            // If two entries are equal as map keys, the later put overwrites the earlier page.
            pageEffect.put(recipe.getCustomEffects().get(i), pageIndex);
        }
    }

    /**
     * Collects the names of non-special grades in enum order and adds "ltc2.legendary_feast" right
     * after the grade of value 6. It returns the name at the 1-based index, or "NULL" when the
     * index is out of range.
     */
    private String getGradeText(int index) {
        List<String> texts = new ArrayList<>();
        for(EnumLatiaoGrade grade : EnumLatiaoGrade.values()){
            if(!grade.isSpecial()){
                texts.add(grade.getLatiaoGradeName());
                if(grade.getLatiaoGradeValue() == 6)texts.add("ltc2.legendary_feast");
            }
        }

        if (index > 0 && index <= texts.size()) {
            return texts.get(index - 1);
        } else {
            return "NULL";
        }
    }
}
