// Stand-in for TooltipRenderUtil (Minecraft 1.20.1): only what the mod uses; records the tooltip frame.
package net.minecraft.client.gui.screens.inventory.tooltip;

import net.minecraft.client.gui.GuiGraphics;

public class TooltipRenderUtil {
    public static final int MOUSE_OFFSET = 12;

    public static void m_280205_(GuiGraphics graphics, int x, int y, int width, int height, int z) {
        graphics.record("tooltipBackground", x, y, width, height, z);
    }
}
