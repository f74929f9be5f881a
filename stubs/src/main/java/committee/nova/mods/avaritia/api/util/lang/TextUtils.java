// Stand-in for TextUtils (Avaritia for Minecraft 1.20.1): only what the mod uses.
package committee.nova.mods.avaritia.api.util.lang;

import net.minecraft.ChatFormatting;

public class TextUtils {
    /** Colours each character from the palette, shifting over time: index = (time / delay * step + i * posstep) mod colours. */
    public static String ludicrousFormatting(String input, ChatFormatting[] colours, double delay, int step, int posstep) {
        StringBuilder sb = new StringBuilder(input.length() * 3);
        if (delay <= 0) {
            delay = 0.001;
        }
        int offset = (int) Math.floor(System.currentTimeMillis() / delay) % colours.length;
        for (int i = 0; i < input.length(); i++) {
            int index = Math.floorMod(offset * step + i * posstep, colours.length);
            sb.append(colours[index]).append(input.charAt(i));
        }
        return sb.toString();
    }
}
