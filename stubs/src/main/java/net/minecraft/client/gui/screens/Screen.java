// Stand-in for Screen (Minecraft 1.20.1): only what the mod uses; keeps its widgets and forwards input to them.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.client.gui.components.events.GuiEventListener;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable, GuiEventListener {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    protected Font f_96547_;
    private final List<GuiEventListener> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) {
        this.f_96539_ = title;
    }

    public Component m_96636_() {
        return f_96539_;
    }

    /** init(Minecraft, width, height): sets the size, clears the widgets and calls init(). */
    public final void m_6575_(Minecraft minecraft, int width, int height) {
        this.f_96541_ = minecraft;
        this.f_96547_ = minecraft.f_91062_;
        this.f_96543_ = width;
        this.f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {
    }

    public void m_86600_() {
    }

    protected <T extends GuiEventListener & Renderable> T m_142416_(T widget) {
        renderables.add(widget);
        children.add(widget);
        return widget;
    }

    public List<? extends GuiEventListener> m_6702_() {
        return children;
    }

    public List<Renderable> renderables() {
        return renderables;
    }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable r : List.copyOf(renderables)) {
            r.m_88315_(graphics, mouseX, mouseY, partialTick);
        }
    }

    public void m_280273_(GuiGraphics graphics) {
        graphics.record("background", f_96543_, f_96544_);
    }

    @Override
    public boolean m_6375_(double mouseX, double mouseY, int button) {
        // A child that accepts the click is not made focused or dragging here, unlike Minecraft's
        // container handler.
        for (GuiEventListener child : List.copyOf(children)) {
            if (child.m_6375_(mouseX, mouseY, button)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_7933_(int key, int scancode, int modifiers) {
        // Keys go to every child until one accepts; Minecraft handles Escape and Tab first, then
        // sends keys only to the focused child.
        for (GuiEventListener child : children) {
            if (child.m_7933_(key, scancode, modifiers)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean m_5534_(char codePoint, int modifiers) {
        for (GuiEventListener child : children) {
            if (child.m_5534_(codePoint, modifiers)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Empty here; Minecraft's closes the screen.
     */
    public void m_7379_() {
    }
}
