// Stand-in for TranslatableContents (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat.contents;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;

import java.util.Arrays;
import java.util.Objects;

public class TranslatableContents implements ComponentContents {
    public static final Object[] f_237494_ = new Object[0];
    private final String key;
    private final String fallback;
    private final Object[] args;

    public TranslatableContents(String key, String fallback, Object[] args) {
        this.key = key;
        this.fallback = fallback;
        this.args = args;
    }

    public String m_237508_() { return key; }

    public String m_264577_() { return fallback; }

    public Object[] m_237523_() { return args; }

    public String getKey() { return m_237508_(); }

    /** No language files are loaded: the text is the key (or fallback), as in Minecraft with a missing translation. */
    @Override
    public String standinText() {
        // Minecraft has no such method. It looks the key up in the loaded language and fills args
        // with its own %s and %1$s parser, not String.format.
        String text = fallback != null ? fallback : key;
        if (text.contains("%")) {
            try {
                Object[] plain = Arrays.stream(args).map(a -> a instanceof Component c ? c.getString() : String.valueOf(a)).toArray();
                return String.format(text.replace("%d", "%s"), plain);
            } catch (RuntimeException ignored) {
                return text;
            }
        }
        return text;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TranslatableContents t && t.key.equals(key) && Objects.equals(t.fallback, fallback) && Arrays.equals(t.args, args);
    }

    @Override
    public int hashCode() { return Objects.hash(key, fallback, Arrays.hashCode(args)); }

    @Override
    public String toString() { return "translation{key='" + key + "', args=" + Arrays.toString(args) + "}"; }
}
