/*
 * Draws a tooltip box with centred text lines above a row of up to five item icons, and switches
 * to a different page of items every two seconds of wall-clock time. The width is the wider of the
 * widest text line and a fixed five-slot icon strip, and the height is a constant 36. The render
 * method reads both values back, so the border, the text centring and the icon centring all use
 * the same size. Each frame it picks the page from the system clock, takes that page's stacks from
 * getRenderedItemList, and draws each icon over its own translucent square.
 */
package com.garvinia.chirencqr.ltc.server.client.tooltip;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.client.gui.screens.inventory.tooltip.TooltipRenderUtil;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public class SingleLineIngredientTooltipComponent implements ClientTooltipComponent {
    private static final int MAX_DISPLAY_ITEM_COUNT = 5; // 每页最多5个Item
    private static final int ITEM_SIZE = 16; // 每个Item的大小
    private static final int ITEM_SPACING = 4; // Item之间的间距
    private static final int PADDING = 4; // 边框的内边距
    private static final int TITLE_HEIGHT = 10; // 标题文本的高度

    private final List<Component> context; // 自定义文本内容
    private final List<ItemStack> itemStacks; // Ingredient 的 ItemStack 列表

    /**
     * Keeps the caller's list itself, so later changes to that list show up in the tooltip.
     */
    public SingleLineIngredientTooltipComponent(List<Component> context, List<ItemStack> itemStacks) {
        this.context = context;
        this.itemStacks = itemStacks;
    }

    public SingleLineIngredientTooltipComponent(List<Component> context, Ingredient ingredient) {
        this.context = context;
        // Wraps the array from the ingredient in a fixed-size list view; the rendering code only
        // reads it.
        this.itemStacks = Arrays.asList(ingredient.m_43908_());
    }

    @Override
    public int m_142103_() {
        return 36; // 标题 + 上方空白空间 + Item 背景高度 + 下方空白空间
    }

    @Override
    public int m_142069_(Font font) {
        // Keeps the width of the widest context line; an empty context leaves this at 0.
        int textWidth = 0;
        for (Component text : this.context) {
            if (textWidth < font.m_92852_(text)) {
                textWidth = font.m_92852_(text);
            }
        }
        // Any non-empty list reserves all five slots, (16 + 4) * 5 + 4 = 104, even for a single
        // stack, so the box keeps its size as pages change.
        int itemsWidth = this.itemStacks.isEmpty() ? 0 : (ITEM_SIZE + ITEM_SPACING ) * MAX_DISPLAY_ITEM_COUNT + PADDING; // 图标宽度
        return Math.max(textWidth, itemsWidth); // 防止宽度不足
    }

    @Override
    public void m_183452_(@NotNull Font font, int x, int y, GuiGraphics guiGraphics) {
        int width = m_142069_(font);
        int height = m_142103_();

        // 获取当前时间戳
        long currentTime = System.currentTimeMillis();

        // 绘制外部边框
        TooltipRenderUtil.m_280205_(guiGraphics, x, y,
                width, height, 0);

        // 绘制标题文本，放在框内上方中央
        int tooltipWidth = m_142069_(font);
        int titleY = y + PADDING; // 标题文本放在框内上方

        if (!this.context.isEmpty()) {
            for (int i = 0; i < this.context.size(); i++) {
                // Centres each line within the full tooltip width; rows are 13 pixels apart
                // (PADDING plus the 9-pixel line height), so row 2 sits 26 pixels below titleY.
                int textX = x + (tooltipWidth - font.m_92852_(this.context.get(i))) / 2;
                // 9 为字体行高
                guiGraphics.m_280614_(font, this.context.get(i),
                        textX + 2, titleY + (PADDING + 9) * i, 0xFFFFFF, true);
            }
        }

        // 绘制Item图标，放在标题文本下方
        if(Math.min(MAX_DISPLAY_ITEM_COUNT, this.itemStacks.size()) > 0) {
            // Ceiling division: 12 stacks give (12 + 4) / 5 = 3 pages.
            int pageCount = (this.itemStacks.size() + MAX_DISPLAY_ITEM_COUNT - 1) / MAX_DISPLAY_ITEM_COUNT; // 总页数
            int index = (int) ((currentTime / 2000) % pageCount) + 1; // 每2秒切换一次，从1开始计算
            // The page number starts at 1 and is used directly as the page offset. With 7 stacks,
            // page 1 takes stacks 5 and 6, and page 2 starts at 10, past the end, so it wraps to
            // stacks 0 to 4.
            List<ItemStack> newItemStacks = getRenderedItemList(index);
            if (!this.itemStacks.isEmpty()) {
                // More than five stacks give the full 104; otherwise the strip is 20 per stack
                // plus 4, so 3 stacks give 64 and are centred in the box.
                int itemsWidth = MAX_DISPLAY_ITEM_COUNT < this.itemStacks.size() ? ((ITEM_SIZE + ITEM_SPACING) * Math.min(MAX_DISPLAY_ITEM_COUNT, this.itemStacks.size()) + PADDING) : ((ITEM_SIZE + ITEM_SPACING) * this.itemStacks.size() + PADDING);
                int itemsStartX = x + (tooltipWidth - itemsWidth) / 2; // 居中排列
                // Icons start at y + 4 + 10 + 2 = y + 16, one title row below the box's top
                // padding.
                int itemsY = titleY + TITLE_HEIGHT + PADDING / 2; // Item图标放在标题下方

                // 渲染每个 Item
                for (int i = 0; i < newItemStacks.size(); i++) {
                    ItemStack stack = newItemStacks.get(i);
                    // The extra 4 matches the strip's trailing PADDING; the icon itself is drawn 1
                    // pixel inside this square.
                    int iconX = itemsStartX + i * (ITEM_SIZE + ITEM_SPACING) + 4;

                    // 渲染每个 Item 的背景
                    renderItemBackground(guiGraphics, iconX, itemsY);

                    // 渲染 Item 图标
                    guiGraphics.m_280480_(stack, iconX + 1, itemsY + 1); // 调整以适应背景
                }
            }
        }
    }

    // 根据当前页码获取要渲染的物品列表
    private List<ItemStack> getRenderedItemList(int index) {
        // Returns a new list on each call; an empty stack list gives an empty result because both
        // bounds become 0.
        List<ItemStack> newList = new ArrayList<>();

        // Page n starts at n * 5, so page 1 begins at stack 5 rather than stack 0.
        int startIndex = index * MAX_DISPLAY_ITEM_COUNT;
        int endIndex = Math.min((index + 1) * MAX_DISPLAY_ITEM_COUNT, this.itemStacks.size());

        // 如果超出范围，从头开始
        if (startIndex >= this.itemStacks.size()) {
            // Any page that starts past the end falls back to the first five stacks; this includes
            // page 1 when there are five stacks or fewer.
            startIndex = 0;
            endIndex = Math.min(MAX_DISPLAY_ITEM_COUNT, this.itemStacks.size());
        }

        for (int i = startIndex; i < endIndex; i++) {
            newList.add(this.itemStacks.get(i));
        }
        return newList;
    }

    // 渲染半透明白色背景
    private void renderItemBackground(GuiGraphics guiGraphics, int x, int y) {
        // 使用 RenderSystem 来渲染背景
        RenderSystem.enableBlend(); // 启用混合模式
        RenderSystem.defaultBlendFunc(); // 设置默认的混合函数
        // Fills an 18 by 18 square, one pixel larger on each side than the 16-pixel icon, which is
        // drawn at x + 1, y + 1.
        guiGraphics.m_280509_(x, y, x + ITEM_SIZE + 2, y + ITEM_SIZE + 2, 0x33FFFFFF); // 半透明白色
        // Turns blending back off so the blend state set here doesn't carry over into the item
        // drawn next.
        RenderSystem.disableBlend(); // 禁用混合模式
    }
}
