// Stand-in for Font (Minecraft 1.20.1): only what the mod uses; every character is 6 pixels wide, lines 9 high.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.FormattedText;
import net.minecraft.util.FormattedCharSequence;

public class Font {
    public static final int CHAR_WIDTH = 6;
    public final int f_92710_ = 9;

    public int m_92895_(String text) {
        return text == null ? 0 : stripFormatting(text).length() * CHAR_WIDTH;
    }

    public int m_92852_(FormattedText text) {
        return m_92895_(text.getString());
    }

    /** Word-wraps the text to lines no wider than maxWidth (split). */
    public List<FormattedCharSequence> m_92923_(FormattedText text, int maxWidth) {
        List<FormattedCharSequence> out = new ArrayList<>();
        for (String line : wrap(text.getString(), maxWidth)) {
            // Lines come back as plain text, dropping the input's styles.
            out.add(Component.m_237113_(line).m_7532_());
        }
        return out;
    }

    public List<String> wrap(String text, int maxWidth) {
        List<String> lines = new ArrayList<>();
        for (String paragraph : text.split("\n", -1)) {
            StringBuilder line = new StringBuilder();
            for (String word : paragraph.split(" ")) {
                String candidate = line.length() == 0 ? word : line + " " + word;
                // A word wider than maxWidth stays whole on its own line, where the real font
                // breaks inside the word.
                if (line.length() > 0 && m_92895_(candidate) > maxWidth) {
                    lines.add(line.toString());
                    line = new StringBuilder(word);
                } else {
                    line = new StringBuilder(candidate);
                }
            }
            lines.add(line.toString());
        }
        return lines;
    }

    private static String stripFormatting(String s) {
        return s.replaceAll("\u00a7.", "");
    }
}
