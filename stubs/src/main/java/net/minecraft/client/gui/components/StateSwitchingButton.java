// Stand-in for StateSwitchingButton (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.client.gui.components;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public class StateSwitchingButton extends AbstractWidget {
    protected ResourceLocation f_94606_;
    protected boolean f_94607_;
    protected int f_94608_;
    protected int f_94609_;
    protected int f_94610_;
    protected int f_94611_;

    public StateSwitchingButton(int x, int y, int width, int height, boolean initialState) {
        super(x, y, width, height, Component.m_237119_());
        this.f_94607_ = initialState;
    }

    public void m_94624_(int xTexStart, int yTexStart, int xDiffTex, int yDiffTex, ResourceLocation texture) {
        this.f_94608_ = xTexStart;
        this.f_94609_ = yTexStart;
        this.f_94610_ = xDiffTex;
        this.f_94611_ = yDiffTex;
        this.f_94606_ = texture;
    }

    public void m_94635_(boolean state) {
        this.f_94607_ = state;
    }

    public boolean m_94620_() {
        return f_94607_;
    }

    public ResourceLocation texture() {
        return f_94606_;
    }

    @Override
    protected void m_87963_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        if (f_94606_ == null) {
            return;
        }
        int u = f_94608_ + (f_94607_ ? f_94610_ : 0);
        // Hover is tested with m_5953_ at the mouse position, whereas Minecraft shifts v when the
        // button is hovered or focused.
        int v = f_94609_ + (m_5953_(mouseX, mouseY) ? f_94611_ : 0);
        graphics.m_280218_(f_94606_, m_252754_(), m_252907_(), u, v, f_93618_, f_93619_);
    }
}
