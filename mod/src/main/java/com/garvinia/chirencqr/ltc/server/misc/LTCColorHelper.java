/*
 * Produces animated text colours as packed RGB ints, chat Style operators and formatted strings.
 * The animated methods read System.currentTimeMillis or Util.m_137550_ when called, and each Style
 * operator reads the time inside its lambda, so the colour changes every time the operator is
 * applied. Only the static palettes are shared: the palette methods blend neighbouring entries
 * through interpolateColor, and the two-colour methods blend start and end along a sine.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.awt.Color;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Style;

public class LTCColorHelper {
    /**
     * t starts at 0.5 and follows a sine: a quarter period in it is 1 (endColor) and at three
     * quarters it is 0 (startColor). A periodMillis of 0 makes the long remainder throw
     * ArithmeticException.
     */
    public static UnaryOperator<Style> createColorTransition(int startColor, int endColor, int periodMillis) {
        return style -> {
            float time = (float) (System.currentTimeMillis() % periodMillis) / periodMillis;
            float t = (float) (0.5 * (1 + Math.sin(time * Math.PI * 2)));

            int r1 = (startColor >> 16) & 0xFF;
            int g1 = (startColor >> 8) & 0xFF;
            int b1 = startColor & 0xFF;

            int r2 = (endColor >> 16) & 0xFF;
            int g2 = (endColor >> 8) & 0xFF;
            int b2 = endColor & 0xFF;

            // Because t stays in 0..1, each truncated channel stays between its two endpoints, so
            // shifting the channels back cannot spill into a neighbour.
            int r = (int) (r1 + (r2 - r1) * t);
            int g = (int) (g1 + (g2 - g1) * t);
            int b = (int) (b1 + (b2 - b1) * t);

            int rgb = (r << 16) | (g << 8) | b;

            return style.m_178520_(rgb);
        };
    }

    /**
     * 22 entries that run through the colours and then back in mirror order; makeColorFont is the
     * only user.
     */
    private static final ChatFormatting[] RAINBOW = {
            ChatFormatting.DARK_RED, ChatFormatting.RED, ChatFormatting.GOLD, ChatFormatting.YELLOW,
            ChatFormatting.DARK_GREEN, ChatFormatting.GREEN, ChatFormatting.DARK_AQUA, ChatFormatting.DARK_BLUE,
            ChatFormatting.BLUE, ChatFormatting.DARK_PURPLE, ChatFormatting.DARK_GRAY, ChatFormatting.DARK_PURPLE,
            ChatFormatting.BLUE, ChatFormatting.DARK_BLUE, ChatFormatting.DARK_AQUA, ChatFormatting.GREEN,
            ChatFormatting.DARK_GREEN, ChatFormatting.YELLOW, ChatFormatting.GOLD, ChatFormatting.RED,
            ChatFormatting.DARK_RED, ChatFormatting.DARK_GRAY
    };

    /**
     * textRainbowColor reads these from the first entry to the last, with no wrap back to the
     * start.
     */
    private static final int[] RAINBOW_COLORS = new int[]{
            0xAA0000,
            0xFF0000,
            0xFF8000,
            0xFFFF00,
            0x00FF00,
            0x00FFFF,
            0x0000FF,
            0xFF00FF,
            0x0000aa

    };

    /**
     * Bright rainbow palette for getSmoothGradientColor(int[], int).
     */
    public static final int[] BRIGHT_RAINBOW_COLORS = new int[]{
            0xFF5555,
            0xFFAA55,
            0xFFFF55,
            0x55FF55,
            0x55FFFF,
            0x5555FF,
            0xFF55FF
    };

    /**
     * Puts a two-character ChatFormatting code in front of each character, which is why the
     * builder gets triple capacity. step only groups the loop: colorIndex uses i + j, so any
     * positive step gives the same result.
     */
    public static String colorStringFormatting(String input, ChatFormatting[] colors, double delay, int step, int posStep) {
        if (delay <= 0) {
            delay = 0.001;
        }

        StringBuilder sb = new StringBuilder(input.length() * 3);
        long currentTime = Util.m_137550_();
        // offset grows by one every delay units of currentTime; for example, delay 100 at time
        // 1050 gives floor(10.5) = 10, which with 22 colours stays 10.
        int offset = (int) Math.floor(currentTime / delay) % colors.length;

        for (int i = 0; i < input.length(); i += step) {
            for (int j = 0; j < step && (i + j) < input.length(); j++) {
                char c = input.charAt(i + j);
                // Adding colors.length before subtracting offset keeps the operand non-negative
                // when posStep is non-negative. Example: character 3, posStep 1, 22 colours and
                // offset 10 give (3 + 22 - 10) % 22 = 15; at offset 11, character 4 gets 15, so
                // the colours travel toward the end of the string.
                int colorIndex = ((i + j) * posStep + colors.length - offset) % colors.length;
                sb.append(colors[colorIndex].toString()).append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Uses the same sine blend as createColorTransition but returns the packed RGB value directly.
     */
    public static int getSmoothGradientColor(int startColor, int endColor, int delay) {
        float time = (float) (System.currentTimeMillis() % delay) / delay;
        float t = (float) (0.5 * (1 + Math.sin(time * Math.PI * 2)));

        int sr = (startColor >> 16) & 0xFF;
        int sg = (startColor >> 8) & 0xFF;
        int sb = startColor & 0xFF;

        int er = (endColor >> 16) & 0xFF;
        int eg = (endColor >> 8) & 0xFF;
        int eb = endColor & 0xFF;

        int r = (int) (sr + (er - sr) * t);
        int g = (int) (sg + (eg - sg) * t);
        int b = (int) (sb + (eb - sb) * t);

        return (r << 16) | (g << 8) | b;
    }

    /**
     * Runs through all colors and back to the first once per period ms, blending linearly between
     * neighbours. colors must be non-empty and period non-zero.
     */
    public static int getSmoothGradientColor(int[] colors, int period) {
        // Example: with 7 colours and period 7000, a remainder of 6500 gives pos 6.5, which mixes
        // colors[6] and colors[0] half and half.
        float pos = (float) (System.currentTimeMillis() % period) / period * colors.length;
        int index = (int) pos;
        float frac = pos - index;
        int color1 = colors[index % colors.length];
        int color2 = colors[(index + 1) % colors.length];
        return interpolateColor(color1, color2, frac);
    }

    /**
     * Hue sweeps 0..1 once per delay of currentTime, while saturation (0.6..1.0) and brightness
     * (0.7..1.0) swing on sines with periods of about 3142 and 4882, so the three drift apart. The
     * mask drops the alpha byte that getRGB sets.
     */
    public static int getDynamicRainbowColor(double delay) {
        long currentTime = Util.m_137550_();

        float hue = (float) ((currentTime % delay) / delay);

        float saturation = 0.6f + 0.4f * ((float) Math.sin(currentTime / 500.0) * 0.5f + 0.5f);
        float brightness = 0.7f + 0.3f * ((float) Math.cos(currentTime / 777.0) * 0.5f + 0.5f);

        Color color = Color.getHSBColor(hue, saturation, brightness);
        return color.getRGB() & 0xFFFFFF;
    }

    /**
     * Narrower swings than getDynamicRainbowColor: saturation runs 0.6..0.9 and brightness
     * 0.85..1.0, with a brightness period of about 4398.
     */
    public static int getBrightDynamicRainbowColor(double delay) {
        long currentTime = Util.m_137550_();
        float hue = (float) ((currentTime % delay) / delay);

        float saturation = 0.6f + 0.3f * ((float) Math.sin(currentTime / 500.0) * 0.5f + 0.5f);

        float brightness = 0.85f + 0.15f * ((float) Math.cos(currentTime / 700.0) * 0.5f + 0.5f);

        Color color = Color.getHSBColor(hue, saturation, brightness);
        return color.getRGB() & 0xFFFFFF;
    }

    public static String makeColorFont(String input) {
        // The delay uses integer math: 37500 / 50 = 750, then / length, so 10 characters give a
        // delay of 75. Past 750 characters the delay is 0, which the guard raises to 0.001, and an
        // empty string throws ArithmeticException.
        return colorStringFormatting(input, RAINBOW, 37500 / 50 / input.length(), 1, 1);
    }

    public static UnaryOperator<Style> textColor(int color) {
        return style -> style.m_178520_(color);
    }

    /**
     * Unlike textColor(int), this recomputes the colour on every application.
     */
    public static UnaryOperator<Style> textColor(int startColor, int endColor, int delay) {
        return style -> style.m_178520_(getSmoothGradientColor(startColor, endColor, delay));
    }

    public static UnaryOperator<Style> textColor(int[] colors, int period) {
        return style -> style.m_178520_(getSmoothGradientColor(colors, period));
    }

    public static UnaryOperator<Style> textRainbowColor(float speed) {
        return (style) -> {
            long time = System.currentTimeMillis();
            // The period is 30000 / (int) speed ms: speed 2 gives 15000, any fraction of speed is
            // dropped, and a speed whose int part is 0 divides by zero.
            float progress = (float) (time % (30000 / (int) speed)) / (30000 / (int) speed);

            progress = Math.min(progress, 1.0f);

            // Eight segments span nine entries. Speed 3 with a remainder of 5000 gives progress
            // 0.5 and pos 4.0, which is exactly RAINBOW_COLORS[4]; after the last entry the colour
            // restarts at the first.
            float pos = progress * (RAINBOW_COLORS.length - 1);
            int index = (int) pos;
            float frac = pos - index;

            int color1 = RAINBOW_COLORS[index];
            // the upper neighbour is clamped to the last entry
            int color2 = RAINBOW_COLORS[Math.min(index + 1, RAINBOW_COLORS.length - 1)];
            int rgb = interpolateColor(color1, color2, frac);

            return style.m_178520_(rgb);
        };
    }

    public static int getColorFromText(String text) {
        // Matching ignores case. Unknown names give -1, which has every bit set, so callers must
        // test for it; black is a valid 0.
        text = text.toLowerCase();
        int color = switch (text) {
            case "white" -> 0xFFFFFF;
            case "black" -> 0x000000;
            case "red" -> 0xFF5555;
            case "green" -> 0x55FF55;
            case "blue" -> 0x5555FF;
            case "yellow" -> 0xFFFF55;
            case "light_purple" -> 0xFF55FF;
            case "aqua" -> 0x55FFFF;
            case "gray" -> 0xAAAAAA;
            case "orange" -> 0xFF8000;
            case "light_pink" -> 0xFFC0CB;
            case "pink" -> 0xFF69BB;

            case "brown" -> 0xA52A2A;
            case "sky" -> 0x00BFFF;
            case "blood" -> 0xDC143C;

            case "dark_red" -> 0xAA0000;
            case "dark_green" -> 0x00AA00;
            case "dark_blue" -> 0x0000AA;
            case "dark_aqua" -> 0x00AAAA;
            case "dark_purple" -> 0xAA00AA;
            case "dark_gray" -> 0x555555;
            case "gold" -> 0xFFAA00;
            case "dark_pink" -> 0xFF1493;

            case "pure_red" -> 0xFF0000;
            case "pure_green" -> 0x00FF00;
            case "pure_blue" -> 0x0000FF;
            case "pure_yellow" -> 0xFFFF00;
            case "pure_purple" -> 0xFF00FF;
            case "pure_aqua" -> 0x00FFFF;
            default -> -1;
        };
        return color;
    }

    /**
     * Rounds instead of truncating. For example, 0xFF0000 to 0x0000FF at 0.5 gives round(127.5) =
     * 128 for both red and blue, so the result is 0x800080.
     */
    private static int interpolateColor(int c1, int c2, float fraction) {
        int r1 = (c1 >> 16) & 0xFF;
        int g1 = (c1 >> 8) & 0xFF;
        int b1 = c1 & 0xFF;

        int r2 = (c2 >> 16) & 0xFF;
        int g2 = (c2 >> 8) & 0xFF;
        int b2 = c2 & 0xFF;

        int r = Math.round(r1 + (r2 - r1) * fraction);
        int g = Math.round(g1 + (g2 - g1) * fraction);
        int b = Math.round(b1 + (b2 - b1) * fraction);

        return (r << 16) | (g << 8) | b;
    }
}
