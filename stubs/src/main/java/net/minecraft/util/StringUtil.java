// Stand-in for StringUtil (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

import java.util.Locale;

public final class StringUtil {
    private StringUtil() { }

    /** formatTickDuration: ticks as mm:ss, or hh:mm:ss from one hour on. */
    public static String m_14404_(int ticks) {
        int seconds = ticks / 20;
        int minutes = seconds / 60;
        seconds %= 60;
        int hours = minutes / 60;
        minutes %= 60;
        return hours > 0 ? String.format(Locale.ROOT, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.ROOT, "%02d:%02d", minutes, seconds);
    }
}
