/*
 * Implements JEI's IDrawable for a pair of item stacks held as final fields. The getters report a
 * fixed 16 by 16 size, and draw passes both stacks to m_280203_ at offset positions.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import mezz.jei.api.gui.drawable.IDrawable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;

/**
 * 两种材料组合物品的绘制
 *
 */
public class TwoIngredientDrawable implements IDrawable {
    private final ItemStack ingredient1;
    private final ItemStack ingredient2;
    private final int width;
    private final int height;

    public TwoIngredientDrawable(ItemStack ingredient1, ItemStack ingredient2) {
        this.ingredient1 = ingredient1;
        this.ingredient2 = ingredient2;
        this.width = 16;
        this.height = 16;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public void draw(GuiGraphics guiGraphics, int xOffset, int yOffset) {
        // The offsets (-2,-1) and (+2,+1) put the stacks 4 pixels apart across and 2 apart down,
        // and the second stack is passed after the first.
        guiGraphics.m_280203_(ingredient1, xOffset - 2, yOffset - 1);
        guiGraphics.m_280203_(ingredient2, xOffset + 2, yOffset + 1);
    }
}
