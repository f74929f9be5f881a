// Stand-in for Style (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat;

import net.minecraft.ChatFormatting;

import java.util.Objects;

/**
 * Holds only the color and the five format flags. Minecraft's Style also has click and hover
 * events, insertion and font, and equals and applyTo here ignore those.
 */
public class Style {
    public static final Style f_131099_ = new Style(null, null, null, null, null, null);
    public static final Style EMPTY = f_131099_;
    private final TextColor color;
    private final Boolean bold;
    private final Boolean italic;
    private final Boolean underlined;
    private final Boolean strikethrough;
    private final Boolean obfuscated;

    private Style(TextColor color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public TextColor m_131135_() { return color; }
    public boolean m_131154_() { return bold == Boolean.TRUE; }
    public boolean m_131161_() { return italic == Boolean.TRUE; }
    public boolean m_131168_() { return strikethrough == Boolean.TRUE; }
    public boolean m_131171_() { return underlined == Boolean.TRUE; }
    public boolean m_131176_() { return obfuscated == Boolean.TRUE; }

    public Style m_131148_(TextColor c) { return new Style(c, bold, italic, underlined, strikethrough, obfuscated); }
    /**
     * This delegates to applyFormat, so BOLD sets bold. Minecraft's withColor sets only the color,
     * and a non-color format clears it.
     */
    public Style m_131140_(ChatFormatting f) { return m_131157_(f); }
    public Style m_178520_(int rgb) { return m_131148_(TextColor.m_131270_(rgb)); }
    public Style m_131136_(Boolean b) { return new Style(color, b, italic, underlined, strikethrough, obfuscated); }
    public Style m_131155_(Boolean b) { return new Style(color, bold, b, underlined, strikethrough, obfuscated); }
    public Style m_131162_(Boolean b) { return new Style(color, bold, italic, b, strikethrough, obfuscated); }
    public Style m_178522_(Boolean b) { return new Style(color, bold, italic, underlined, b, obfuscated); }
    public Style m_178524_(Boolean b) { return new Style(color, bold, italic, underlined, strikethrough, b); }

    /** applyFormat: a color replaces the color, a format sets its flag, RESET clears. */
    public Style m_131157_(ChatFormatting f) {
        // A null format leaves the style as it is, whereas Minecraft's switch would throw.
        if (f == null) return this;
        return switch (f) {
            case OBFUSCATED -> m_178524_(true);
            case BOLD -> m_131136_(true);
            case STRIKETHROUGH -> m_178522_(true);
            case UNDERLINE -> m_131162_(true);
            case ITALIC -> m_131155_(true);
            case RESET -> f_131099_;
            default -> m_131148_(TextColor.m_131266_(f));
        };
    }

    public Style m_131152_(ChatFormatting... fs) {
        Style s = this;
        for (ChatFormatting f : fs) s = s.m_131157_(f);
        return s;
    }

    /** applyTo: this style over a parent, unset fields inherited. */
    public Style m_131146_(Style parent) {
        if (this == f_131099_) return parent;
        if (parent == f_131099_) return this;
        return new Style(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough, obfuscated != null ? obfuscated : parent.obfuscated);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Style s && Objects.equals(s.color, color) && Objects.equals(s.bold, bold) && Objects.equals(s.italic, italic)
                && Objects.equals(s.underlined, underlined) && Objects.equals(s.strikethrough, strikethrough) && Objects.equals(s.obfuscated, obfuscated);
    }

    @Override
    public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }

    @Override
    public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
