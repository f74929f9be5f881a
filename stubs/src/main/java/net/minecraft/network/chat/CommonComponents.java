// Stand-in for CommonComponents (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat;

public final class CommonComponents {
    public static final Component f_237098_ = Component.m_237119_();
    public static final Component f_263701_ = Component.m_237113_(" ");
    public static final Component f_130653_ = Component.m_237115_("gui.done");
    public static final Component f_130656_ = Component.m_237115_("gui.cancel");

    private CommonComponents() { }
}
