/*
 * Supplies the JEI category that shows extra-spice recipes: one input slot, a paged row of
 * potion-effect icons with hover tooltips, and optional overlays for consumables, applicability
 * and events. JEI calls setRecipe first, which resets the recipe's page to zero and records in
 * pageEffect which page each effect falls on. draw then renders only the effects whose recorded
 * page matches the recipe's current page. The current page is stored on the recipe object, so
 * handleInput changes it through setJEIPage and the next draw picks it up. The arrow rectangles
 * are declared separately in drawPageButtons and handleInput, and the two must be kept in step.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.client.tooltip.SingleLineIngredientTooltipComponent;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.TagHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.spiceevent.AbstractSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventInstance;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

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
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;

public class ExtraSpiceRecipeCategory implements IRecipeCategory<ExtraSpiceCustomRecipe> {
    /**
     * Holds the background, the page arrows and the event button; the background covers the area
     * from the origin to x 154, and the button frames sit to the right of it.
     */
    public final static ResourceLocation TEXTURE = new ResourceLocation("ltc2", "textures/gui/jei/extra_spice.png");
    /**
     * Effects after every fifth one move to the next page; both initializePageEffects and the draw
     * loop's early break depend on this value.
     */
    private final static int EFFECTS_PER_PAGE = 5;  // 每页5个效果
    /**
     * Shared by every recipe shown through this category; setRecipe fills it and draw reads it, so
     * an effect must pass through setRecipe before it is drawn.
     */
    private HashMap<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance, Integer> pageEffect = new HashMap<>();
    private final IDrawable background;
    private final IDrawable icon;

    /**
     * The background is the 154 by 67 region at the texture's origin, and draw also uses its width
     * to centre text.
     */
    public ExtraSpiceRecipeCategory(IGuiHelper guiHelper, ResourceLocation icon) {
        // 主背景
        this.background = guiHelper.createDrawable(TEXTURE, 0, 0, 154, 67);
        // The category icon combines the red and green pepper powder items into one drawable.
        this.icon = new TwoIngredientDrawable(new ItemStack(LTCItems.PEPPER_RED_POWDER.get()), new ItemStack(LTCItems.PEPPER_GREEN_POWDER.get()));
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
        // Icons start here and move right by 22 pixels each (18 plus 4 spacing), so the fifth icon
        // on a page sits at x 112.
        int xPos = 24;  // 起点X
        int yPos = 37;  // 起点Y
        int iconSize = 18;
        int spacing = 4;  // 每个图标的间距

        Minecraft minecraft = Minecraft.m_91087_();  // 获取 Minecraft 实例
        Font fontRenderer = minecraft.f_91062_;  // 获取字体渲染器
        // Game time in ticks drives the cycling of the grade shown in the duration tooltip below.
        long currentTime = minecraft.f_91073_.m_46467_();  // 游戏时间

        boolean hasEffects = false;
        int effectsDrawn = 0;

        // 绘制效果图标
        for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
            int currentPage = recipe.getJEIPage();  // 获取当前页
            MobEffectInstance effectInstance = exEffect.getEffectInstance();
            // Effects that initializePageEffects assigned to other pages are skipped without
            // advancing xPos, so each page's icons start again at the left.
            if (currentPage != pageEffect.get(exEffect)) continue;  // 检查当前页是否等于效果所在页
            MobEffect effect = effectInstance.m_19544_();
            // Set before the registry lookup, so an effect with no registry key still hides the
            // no-effects message even though no icon is drawn for it.
            hasEffects = true;

            // 获取效果名，并构建图标路径
            ResourceLocation effectId = ForgeRegistries.MOB_EFFECTS.getKey(effect);  // 直接使用 Forge API 获取效果ID
            if (effectId == null) continue;  // 如果 effectId 为 null，跳过当前效果
            String effectName = effectId.m_135815_();  // 获取资源路径（效果名）
            // The icon path is built from the effect's namespace and path, e.g. an effect keyed
            // ns:speed reads ns:textures/mob_effect/speed.png.
            ResourceLocation iconLocation = new ResourceLocation(effectId.m_135827_(), "textures/mob_effect/" + effectName + ".png");
            // 绘制效果图标
            transform.m_280163_(iconLocation, xPos, yPos, 0, 0, iconSize, iconSize, iconSize, iconSize);
            // 检查鼠标悬停
            if (mouseX >= xPos && mouseX <= xPos + iconSize && mouseY >= yPos && mouseY <= yPos + iconSize) {
                // 绘制概率文本
                String probabilityText = exEffect.getProbability() * 100 + "%";
                // Shifting left by half the character count roughly centres the text under the
                // 18-pixel icon.
                int probTextLength = probabilityText.length();
                transform.m_280056_(fontRenderer, probabilityText, xPos + 2 - probTextLength / 2, yPos + 21, 6250352, false);
                MutableComponent effectTooltip = Component.m_237115_(effect.m_19481_());
                if (effectInstance.m_19564_() > 0) {
                    // Amplifier 0 is level one and gets no suffix, while higher amplifiers add the
                    // potency translation.
                    effectTooltip = Component.m_237110_("potion.withAmplifier", effectTooltip, Component.m_237115_("potion.potency." + effectInstance.m_19564_()));
                }
                // 动态显示latiao_grade
                String gradeText;
                int index, count;
                int grade;
                // count is the number of non-special grades plus one for the legendary_feast entry
                // that getGradeText inserts, and index cycles through 1..count, changing every 40
                // ticks; e.g. with 6 non-special grades count is 7, and at time 300, 300/40 = 7, 7
                // % 7 = 0, plus one gives index 1.
                count = EnumLatiaoGrade.values().length - EnumLatiaoGrade.getSpecialCount() + 1;
                index = (int) (currentTime / 40 % count) + 1;
                gradeText = getGradeText(index);
                // The grade's numeric value scales the base duration in the ADDITION, POW2_MINUS1
                // and fallback rules below.
                grade = EnumLatiaoGrade.getValueByName(gradeText);
                // ALWAYS shows the base duration with no grade prefix, while every other rule
                // prefixes the cycling grade name in that grade's style.
                if (exEffect.getDurationRule().equals("ALWAYS")) {
                    effectTooltip = Component.m_237110_("potion.withDuration", effectTooltip, MobEffectUtil.m_267641_(effectInstance, 1F)).m_130940_(ChatFormatting.BLUE);
                } else if (exEffect.getDurationRule().equals("ADDITION")) {
                    // ADDITION multiplies the base duration by the grade value, so 100 ticks at
                    // grade 3 shows 300 ticks.
                    effectTooltip = Component.m_237115_("latiao_grade." + gradeText).m_130938_(EnumLatiaoGrade.getStyleByName(gradeText)).m_130946_(": ").m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_(effectInstance.m_19557_() * grade)).m_130940_(ChatFormatting.BLUE));
                } else if (exEffect.getDurationRule().equals("POW2_MINUS1")) {
                    // POW2_MINUS1 doubles the duration for each grade step: base times 2 to the
                    // power (grade minus one), so 100 ticks at grade 3 shows 400 ticks and grade 1
                    // keeps the base.
                    effectTooltip = Component.m_237115_("latiao_grade." + gradeText).m_130938_(EnumLatiaoGrade.getStyleByName(gradeText)).m_130946_(": ").m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_((int) (effectInstance.m_19557_() * Math.pow(2, grade - 1)))).m_130940_(ChatFormatting.BLUE));
                } else {
                    // Any other rule defers to LTCMathHelper, passing 6 in place of the grade
                    // value when the cycled text equals legendary_feast.
                    effectTooltip = Component.m_237115_("latiao_grade." + gradeText).m_130938_(EnumLatiaoGrade.getStyleByName(gradeText)).m_130946_(": ").m_7220_(Component.m_237110_("potion.withDuration", effectTooltip, StringUtil.m_14404_(LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), gradeText.equals("legendary_feast") ? 6 : grade))).m_130940_(ChatFormatting.BLUE));
                }
                transform.m_280666_(minecraft.f_91062_, List.of(effectTooltip), (int) mouseX - 7, (int) mouseY - 3);
            }
            xPos += iconSize + spacing;
            effectsDrawn++;
            // Caps the drawn icons at one page even if pageEffect assigns more to the current
            // page.
            if (effectsDrawn >= EFFECTS_PER_PAGE) break;  // 每页显示5个
        }

        // 如果没有效果，显示提示
        if (!hasEffects) {
            Component noEffectsString = Component.m_237115_("gui.ltc2.extra_spice.no_effects");
            int stringWidth = fontRenderer.m_92852_(noEffectsString);
            // Centred horizontally in the background at y 42, over the row where icons would
            // otherwise be.
            transform.m_280614_(fontRenderer, noEffectsString, this.background.getWidth() / 2 - stringWidth / 2, 42, 0xFFFFFF, true);
        }
        if (recipe.isConsumable()) {
            Component consumableString = Component.m_237115_("gui.ltc2.extra_spice.consumable");
            int stringWidth = fontRenderer.m_92852_(consumableString);
            int textX = this.background.getWidth() / 2 - stringWidth / 2;
            int textY = 24;
            transform.m_280614_(fontRenderer, consumableString, textX, textY, 0x9E464A, false);

            // 检查鼠标悬停在“消耗品”文字上
            if (mouseX >= textX && mouseX <= textX + stringWidth && mouseY >= textY && mouseY <= textY + fontRenderer.f_92710_) {
                // 创建 Tooltip
                Component latiaoWeapon = Component.m_237115_("tooltip.ltc2.latiao_type.weapon").m_130940_(ChatFormatting.YELLOW);
                // The yellow weapon-type name is passed as an argument into the longer grey
                // explanation.
                Component longText = Component.m_237110_("tooltip.ltc2.extra_spice.consumable.info", latiaoWeapon).m_130940_(ChatFormatting.GRAY);

                // 自动换行处理
                int maxWidth = 150;
                // Wraps the text at 150 pixels so the tooltip stays narrow.
                List<FormattedCharSequence> lines = fontRenderer.m_92923_(longText, maxWidth);
                // 渲染 Tooltip
                transform.m_280245_(fontRenderer, lines, (int) mouseX, (int) mouseY);
            }
        }
        // Applicability info is shown for any type other than APPLICABLE, and for APPLICABLE only
        // when the allowed latiao is not exactly the F_LATIAO tag.
        if (!"APPLICABLE".equals(recipe.getApplicabilityType())) {
            drawLatiaoApplicabilityInformation(transform, mouseX, mouseY, fontRenderer, recipe);
        } else {
            if (!TagHelper.ingredientEquals(recipe.getLatiaoByApplicability(), LTCTags.F_LATIAO)) {
                drawLatiaoApplicabilityInformation(transform, mouseX, mouseY, fontRenderer, recipe);
            }
        }
        // The event button and its tooltip appear only for recipes with at least one event.
        if (!recipe.getEvents().isEmpty()) {
            drawEventInformation(transform, mouseX, mouseY, fontRenderer, recipe);
        }

        // Each arrow is shown or hidden on every frame from the page state held on the recipe.
        drawPageButtons(transform, mouseX, mouseY, recipe);
    }

    /**
     * Runs before draw for a recipe; paging has to be set up here because draw looks up each
     * effect's page in pageEffect.
     */
    @Override
    public void setRecipe(IRecipeLayoutBuilder builder, ExtraSpiceCustomRecipe recipe, IFocusGroup focuses) {
        // 为每页最多5个效果分配页码
        initializePageEffects(recipe);
        // The single input slot at 69,1 is the same 16 by 16 rectangle that
        // drawLatiaoApplicabilityInformation tests for hover.
        builder.addSlot(RecipeIngredientRole.INPUT, 69, 1).addItemStack(recipe.getItem());
    }

    @Override
    public boolean isHandled(ExtraSpiceCustomRecipe recipe) {
        // Recipes whose m_5598_ returns true are left out of this category.
        return !recipe.m_5598_();
    }

    // 绘制按钮
    private void drawPageButtons(GuiGraphics transform, double mouseX, double mouseY, ExtraSpiceCustomRecipe recipe) {
        // 左侧按钮（上一页）位置
        int buttonWidth = 12;
        int buttonHeight = 17;
        int buttonY = 38;
        int leftButtonX = 4;
        int rightButtonX = 138;

        // The left arrow is hidden on page 0 and the right arrow on the last page, matching the
        // checks in handleInput.
        if (recipe.getJEIPage() != 0) {
            // Texture columns 167 and 154 hold the previous and next arrows, and drawButton adds
            // 18 to the texture y for the hover frame.
            drawButton(transform, mouseX, mouseY, leftButtonX, buttonY, 167, 0, buttonWidth, buttonHeight);
        }

        // 右侧按钮（下一页）位置
        if (recipe.getJEIPage() != recipe.getJEIMaxPage()) {
            drawButton(transform, mouseX, mouseY, rightButtonX, buttonY, 154, 0, buttonWidth, buttonHeight);
        }
    }


    /**
     * Draws the small event button at the top right and, on hover, a tooltip that lists every
     * event with its trigger chance and wrapped description.
     */
    private void drawEventInformation(GuiGraphics transform, double mouseX, double mouseY, Font font, ExtraSpiceCustomRecipe recipe) {
        int x = 138;  // 左上角 X 坐标
        int y = 4;  // 左上角 Y 坐标
        int width = 11;  // 宽度
        int height = 10;  // 高度
        int textureX = 154;  // 按钮纹理起点 X 坐标
        int buttonY = 36;  // 按钮纹理起点 Y 坐标
        // The hover frame sits 11 texture pixels below the normal frame, directly under it.
        int buttonHoverY = 47;  // 鼠标悬停时的 Y 坐标

        // 绘制按钮的正常状态
        transform.m_280218_(TEXTURE, x, y, textureX, buttonY, width, height);
        // 检查鼠标是否悬停在按钮上
        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
            // 如果鼠标悬停在按钮上，显示悬停状态
            transform.m_280218_(TEXTURE, x, y, textureX, buttonHoverY, width, height);
            // 绘制 Tooltip
            List<FormattedCharSequence> lines = new ArrayList<>();
            Component trigger = Component.m_237115_("tooltip.ltc2.extra_spice.event_trigger").m_130940_(ChatFormatting.DARK_GREEN);

            lines.add(trigger.m_7532_());
            for (SpiceEventInstance eventInstance : recipe.getEvents()) {
                AbstractSpiceEvent event = eventInstance.getEvent();
                // The modifier is set before getDescription is called below, so the description is
                // built with this instance's modifier.
                event.setModifierTag(eventInstance.getModifier());
                // Each event line is two spaces, then the yellow event name, then the trigger
                // probability when the chance is below 100 percent.
                Component eventName = Component.m_237113_("  ").m_7220_(
                        Component.m_237115_(event.getTranslateKey()
                        ).m_130938_(style -> style.m_178520_(0xFFFF00)
                        )).m_7220_(triggerProbabilityTooltip(eventInstance.getTriggerProbability()));
                // 用三个不换行空格缩进描述
                Component eventDesc = Component.m_237113_("\u00A0\u00A0\u00A0").m_7220_(event.getDescription(-999));
                lines.add(eventName.m_7532_());
                // Descriptions are wrapped at 150 pixels, and the wrapped lines follow their
                // event's name line.
                lines.addAll(font.m_92923_(eventDesc, 150)); // 处理自动换行
            }
            transform.m_280245_(font, lines, (int) mouseX, (int) mouseY);
        }
    }

    /**
     * On hover over the input slot, shows which latiao the spice can or cannot be applied to.
     */
    private void drawLatiaoApplicabilityInformation(GuiGraphics transform, double mouseX, double mouseY, Font font, ExtraSpiceCustomRecipe recipe) {
        int x = 69;  // 左上角 X 坐标
        int y = 1;  // 左上角 Y 坐标
        int width = 16;  // 宽度
        int height = 16;  // 高度
        // 检查鼠标是否悬停在按钮上
        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
            // Starts empty, so a type other than APPLICABLE or INAPPLICABLE yields a blank title
            // line.
            MutableComponent title = Component.m_237119_();
            List<Component> text = new ArrayList<>();

            if (recipe.getApplicabilityType().equals("APPLICABLE")) {
                title = Component.m_237115_("tooltip.ltc2.jei.extra_spice.applicable").m_130940_(ChatFormatting.YELLOW);
            } else if (recipe.getApplicabilityType().equals("INAPPLICABLE")) {
                title = Component.m_237115_("tooltip.ltc2.jei.extra_spice.inapplicable").m_130940_(ChatFormatting.RED);
            }
            text.add(title);
            SingleLineIngredientTooltipComponent items;

            // When the allowed set is exactly the F_LATIAO tag, the tag name is added as text and
            // an empty ingredient is passed; otherwise the recipe's ingredient supplies the items.
            if (TagHelper.ingredientEquals(recipe.getLatiaoByApplicability(), LTCTags.F_LATIAO)) {
                Component component = Component.m_237110_("tooltip.ltc2.item_tag", Component.m_237113_("#" + LTCTags.F_LATIAO.f_203868_()).m_130940_(ChatFormatting.GRAY)).
                        m_130940_(ChatFormatting.LIGHT_PURPLE);
                text.add(component);
                items = new SingleLineIngredientTooltipComponent(text, Ingredient.f_43901_);
            } else {
                items = new SingleLineIngredientTooltipComponent(text,  recipe.getLatiaoByApplicability());
            }
            // Placed left of the cursor: x is the cursor minus the tooltip width minus 20, and y
            // is raised by a third of the tooltip height.
            items.m_183452_(font, ((int) mouseX) - items.m_142069_(font) - 20, ((int) mouseY) - items.m_142103_() / 3, transform);
        }
    }

    /**
     * The hover bounds are inclusive on both sides, like isButtonClicked, so a 12-pixel-wide
     * button reacts across 13 pixels.
     */
    private void drawButton(GuiGraphics transform, double mouseX, double mouseY, int x, int y, int textureX, int textureY, int width, int height) {
        // 绘制按钮的正常状态
        transform.m_280218_(TEXTURE, x, y, textureX, textureY, width, height);

        // 检查鼠标是否悬停在按钮上
        if (mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height) {
            // 绘制按钮的悬停状态
            transform.m_280218_(TEXTURE, x, y, textureX, textureY + 18, width, height);  // +18 是悬停状态的纹理位移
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
        // Each arrow acts only when drawPageButtons would show it, and returning true tells JEI
        // that the click was consumed.
        if (isButtonClicked(mouseX, mouseY, leftButtonX, buttonY, buttonWidth, buttonHeight)) {
            if (recipe.getJEIPage() > 0) {
                recipe.setJEIPage(recipe.getJEIPage() - 1);
                return true;
            }
        }
        if (isButtonClicked(mouseX, mouseY, rightButtonX, buttonY, buttonWidth, buttonHeight)) {
            if (recipe.getJEIPage() < maxPage) {
                recipe.setJEIPage(recipe.getJEIPage() + 1);
                return true;
            }
        }
        return false;
    }

    private boolean isButtonClicked(double mouseX, double mouseY, int x, int y, int width, int height) {
        // Both edges are inclusive, so a point exactly at x + width or y + height still counts as
        // a hit.
        return mouseX >= x && mouseX <= x + width && mouseY >= y && mouseY <= y + height;
    }

    /**
     * Resets the recipe to page 0 and puts effect i on page i / 5, so seven effects get pages
     * 0,0,0,0,0,1,1.
     */
    private void initializePageEffects(ExtraSpiceCustomRecipe recipe) {
        recipe.setJEIPage(0);
        int pageIndex = 0;
        for (int i = 0; i < recipe.getCustomEffects().size(); i++) {
            // Incrementing at each nonzero multiple of EFFECTS_PER_PAGE gives the same page as i /
            // EFFECTS_PER_PAGE.
            if (i > 0 && i % EFFECTS_PER_PAGE == 0) {
                pageIndex++;
            }
            // Entries are overwritten and never cleared, so the map keeps the keys from earlier
            // recipes.
            pageEffect.put(recipe.getCustomEffects().get(i), pageIndex);
        }
    }

    /**
     * Returns the index-th entry, counting from 1, of the non-special grade names, with
     * legendary_feast added right after any grade whose value is 6; an index out of range returns
     * the literal NULL.
     */
    private String getGradeText(int index) {
        List<String> texts = new ArrayList<>();
        // 动态显示latiao_grade
        for (EnumLatiaoGrade grade : EnumLatiaoGrade.values()) {
            if (grade.isSpecial()) continue;
            texts.add(grade.getLatiaoGradeName());
            if (grade.getLatiaoGradeValue() == 6) {
                texts.add("ltc2.legendary_feast");
            }
        }
        if (index > 0 && index <= texts.size()) return texts.get(index - 1);
        return "NULL";
    }

    /**
     * Formats with two decimals, so 0.125 becomes 12.50%, and returns an empty component for 1 or
     * above so events that always trigger show no chance.
     */
    private Component triggerProbabilityTooltip(float probability) {
        Component probText = Component.m_237113_(String.format("%.2f", probability * 100F) + "%").m_130938_(style -> style.m_178520_(0xFFFF00));
        Component component = Component.m_237119_();
        if (probability < 1) {
            component = Component.m_237110_("tooltip.ltc2.extra_spice.event_trigger_probability", probText).m_130938_(style -> style.m_178520_(0xFFFF00));
        }
        return component;
    }

}
