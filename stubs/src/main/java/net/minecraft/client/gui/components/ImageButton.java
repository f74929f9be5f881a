// Stand-in for ImageButton (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class ImageButton extends Button {
    protected final ResourceLocation f_94223_;
    protected final int f_94224_;
    protected final int f_94225_;
    protected final int f_94226_;

    public ImageButton(int x, int y, int width, int height, int xTexStart, int yTexStart, int yDiffTex, ResourceLocation texture, Button.OnPress onPress) {
        super(x, y, width, height, Component.m_237119_(), onPress);
        this.f_94223_ = texture;
        this.f_94224_ = xTexStart;
        this.f_94225_ = yTexStart;
        this.f_94226_ = yDiffTex;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        // Offsets v only on hover; the real one also does when focused, and by twice yDiffTex when
        // inactive.
        int v = f_94225_ + (m_5953_(mouseX, mouseY) ? f_94226_ : 0);
        graphics.m_280218_(f_94223_, m_252754_(), m_252907_(), f_94224_, v, f_93618_, f_93619_);
    }
}
