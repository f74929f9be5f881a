// Stand-in for TextColor (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.Locale;

public final class TextColor {
    private final int value;
    private final String name;

    private TextColor(int value, String name) {
        this.value = value & 0xFFFFFF;
        this.name = name;
    }

    public static TextColor m_131270_(int rgb) { return new TextColor(rgb, null); }

    public static TextColor m_131266_(ChatFormatting f) {
        Integer c = f.m_126665_();
        return c == null ? null : new TextColor(c, f.m_126666_());
    }

    public static TextColor m_131268_(String s) {
        // A '#' followed by non-hex digits throws NumberFormatException here. Minecraft's
        // parseColor catches that and returns null.
        if (s.startsWith("#")) return m_131270_(Integer.parseInt(s.substring(1), 16));
        ChatFormatting f = ChatFormatting.m_126657_(s);
        return f == null ? null : m_131266_(f);
    }

    public int m_131265_() { return value; }

    public String m_131274_() { return name != null ? name : String.format(Locale.ROOT, "#%06X", value); }

    @Override
    public boolean equals(Object o) { return o instanceof TextColor t && t.value == value; }

    @Override
    public int hashCode() { return value; }

    @Override
    public String toString() { return m_131274_(); }
}
