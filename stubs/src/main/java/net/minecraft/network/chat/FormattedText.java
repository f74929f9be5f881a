// Stand-in for FormattedText (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat;

public interface FormattedText {
    FormattedText f_130760_ = () -> "";

    String getString();

    static FormattedText m_130775_(String text) { return () -> text; }
}
