/*
 * Builds animated text coloring for chat. One helper returns a Style lambda that fades between two
 * RGB colors on a sine wave; another returns a string that prefixes every character with a
 * ChatFormatting code picked from a palette shifted by the current time. Both read the clock only
 * when invoked, so callers must reapply the lambda or rebuild the string to see movement.
 * makeColorFont applies the 22-entry RAINBOW palette with one color per character.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Style;

public class LTCColorHelper {
    /**
     * Each channel is unpacked, interpolated as start + (end − start) × t, and truncated. Example:
     * start 0xFF0000 and end 0x0000FF at t = 0.5 give red 127 and blue 127. periodMillis must be
     * nonzero or the modulo throws.
     */
    public static UnaryOperator<Style> createColorTransition(int startColor, int endColor, int periodMillis) {
        return style -> {
            float time = (System.currentTimeMillis() % periodMillis) / (float) periodMillis;
            float t = (float) (0.5 * (1.0 + Math.sin(time * Math.PI * 2)));

            int r1 = (startColor >> 16) & 0xFF;
            int g1 = (startColor >> 8) & 0xFF;
            int b1 = startColor & 0xFF;

            int r2 = (endColor >> 16) & 0xFF;
            int g2 = (endColor >> 8) & 0xFF;
            int b2 = endColor & 0xFF;

            int r = (int) (r1 + (r2 - r1) * t);
            int g = (int) (g1 + (g2 - g1) * t);
            int b = (int) (b1 + (b2 - b1) * t);

            int rgb = (r << 16) | (g << 8) | b;
            return style.m_178520_(rgb);
        };
    }

    /**
     * Sweeps from dark red through blue to dark gray and back, so wrapping from the last entry to
     * the first causes no hard jump.
     */
    private static final ChatFormatting[] RAINBOW = {
            ChatFormatting.DARK_RED,
            ChatFormatting.RED,
            ChatFormatting.GOLD,
            ChatFormatting.YELLOW,
            ChatFormatting.DARK_GREEN,
            ChatFormatting.GREEN,
            ChatFormatting.DARK_AQUA,
            ChatFormatting.DARK_BLUE,
            ChatFormatting.BLUE,
            ChatFormatting.DARK_PURPLE,
            ChatFormatting.DARK_GRAY,
            ChatFormatting.DARK_PURPLE,
            ChatFormatting.BLUE,
            ChatFormatting.DARK_BLUE,
            ChatFormatting.DARK_AQUA,
            ChatFormatting.GREEN,
            ChatFormatting.DARK_GREEN,
            ChatFormatting.YELLOW,
            ChatFormatting.GOLD,
            ChatFormatting.RED,
            ChatFormatting.DARK_RED,
            ChatFormatting.DARK_GRAY
    };

    /**
     * delay is how many time units each palette shift lasts; step must be at least 1 or the outer
     * index never advances.
     */
    public static String colorStringFormatting(String input,
                                         ChatFormatting[] colors,
                                         double delay,
                                         int step,
                                         int posStep) {
        if (delay <= 0) delay = 0.001;

        // Leaves room for each character plus its color code.
        StringBuilder sb = new StringBuilder(input.length() * 3);

        // Shift the color cycle over time so the text appears animated
        long currentTime = Util.m_137550_();
        // offset counts how many delay periods have elapsed, wrapped to the palette length.
        int offset = (int) Math.floor((double) currentTime / delay) % colors.length;

        for (int i = 0; i < input.length(); i += step) {
            for (int j = 0; j < step && i + j < input.length(); j++) {
                char c = input.charAt(i + j);
                // Character k takes palette slot (k × posStep − offset) mod length; adding
                // colors.length keeps the sum non-negative for non-negative posStep. Example: 22
                // colors, offset 3, k 0 and posStep 1 give slot 19.
                int colorIndex = ((i + j) * posStep + colors.length - offset) % colors.length;
                sb.append(colors[colorIndex].toString());
                sb.append(c);
            }
        }
        return sb.toString();
    }

    public static String makeColorFont(String input) {
        // Integer division: a 10-character string shifts every 75 time units. Over 750 characters
        // the result is 0, which the clamp raises to 0.001, and an empty string throws
        // ArithmeticException.
        return colorStringFormatting(input, RAINBOW, 750/input.length(), 1, 1);
    }
}
