/*
 * Produces text colours that change over time, for chat styling, by reading the clock on every
 * call, so the same method or style operator gives a different colour depending on when it runs.
 * Two-colour blends move along a sine wave between their endpoints. HSB rainbows rotate the hue
 * and gently pulse saturation and brightness. The string formatter puts a ChatFormatting code
 * before every character, chosen by the character's position and a clock-driven offset. No method
 * keeps state between calls.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.awt.Color;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Style;

public class LTCColorHelper {
    /**
     * The blend is recomputed each time the returned operator is applied, not once when it is
     * created. A periodMillis of zero makes the remainder throw ArithmeticException.
     */
    public static UnaryOperator<Style> createColorTransition(int startColor, int endColor, int periodMillis) {
        return style -> {
            float time = (float) (System.currentTimeMillis() % periodMillis) / periodMillis;
            // t maps the phase onto [0, 1] along a sine: phase 0 gives 0.5, a quarter period gives
            // 1 (endColor), and three quarters gives 0 (startColor).
            float t = (float) (0.5 * (1 + Math.sin(time * Math.PI * 2)));

            int r1 = (startColor >> 16) & 0xFF;
            int g1 = (startColor >> 8) & 0xFF;
            int b1 = startColor & 0xFF;

            int r2 = (endColor >> 16) & 0xFF;
            int g2 = (endColor >> 8) & 0xFF;
            int b2 = endColor & 0xFF;

            // The cast truncates, so blending 0xFF0000 to 0x0000FF at t = 0.5 gives red 127 and
            // blue 127, which is 0x7F007F. The masks above drop any bits above the low 24 in the
            // inputs.
            int r = (int) (r1 + (r2 - r1) * t);
            int g = (int) (g1 + (g2 - g1) * t);
            int b = (int) (b1 + (b2 - b1) * t);

            int rgb = (r << 16) | (g << 8) | b;

            return style.m_178520_(rgb);
        };
    }

    /**
     * Twenty-two codes run from DARK_RED to DARK_GRAY and then back in reverse order, so cycling
     * through the array walks the sequence forward and then backward.
     */
    private static final ChatFormatting[] RAINBOW = new ChatFormatting[]{ChatFormatting.DARK_RED,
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
                                                                   ChatFormatting.DARK_GRAY,};

    /**
     * delay is in the units returned by Util.m_137550_ and sets how long each colour shift lasts.
     * step only groups characters; every character is still coloured by its absolute position
     * times posStep. An empty input returns an empty string. An empty colors array makes the
     * remainder throw ArithmeticException.
     */
    public static String colorStringFormatting(String input, ChatFormatting[] colors, double delay, int step, int posStep) {
        // A zero or negative delay becomes 0.001, so the division below never divides by zero and
        // never runs backwards.
        if (delay <= 0) {
            delay = 0.001;
        }

        StringBuilder sb = new StringBuilder(input.length() * 3);
        long currentTime = Util.m_137550_();
        // offset moves forward by one slot every delay units, which shifts the whole colour
        // pattern along the string.
        int offset = (int) Math.floor(currentTime / delay) % colors.length;

        for (int i = 0; i < input.length(); i += step) {
            for (int j = 0; j < step && i + j < input.length(); j++) {
                char c = input.charAt(i + j);
                // Adding colors.length keeps the sum non-negative before the remainder, as long as
                // offset lies in [0, length). With RAINBOW, offset 3 and position 0 give (0 + 22 -
                // 3) % 22 = 19, which is RED.
                int colorIndex = ((i + j) * posStep + colors.length - offset) % colors.length;
                sb.append(colors[colorIndex].toString());
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Uses the same sine blend as createColorTransition but returns a plain RGB int. A delay of
     * zero throws ArithmeticException from the remainder.
     */
    public static int getSmoothGradientColor(int startColor, int endColor, int delay) {
        // 计算时间因子
        float time = (float) (System.currentTimeMillis() % delay) / delay;
        float t = (float) (0.5 * (1 + Math.sin(time * Math.PI * 2)));

        // 提取起始颜色的 RGB 分量
        int sr = (startColor >> 16) & 0xFF;
        int sg = (startColor >> 8) & 0xFF;
        int sb = startColor & 0xFF;

        // 提取结束颜色的 RGB 分量
        int er = (endColor >> 16) & 0xFF;
        int eg = (endColor >> 8) & 0xFF;
        int eb = endColor & 0xFF;

        // 根据 t 计算中间颜色
        int r = (int) (sr + (er - sr) * t);
        int g = (int) (sg + (eg - sg) * t);
        int b = (int) (sb + (eb - sb) * t);

        // 返回合成的颜色
        return (r << 16) | (g << 8) | b;
    }

    /**
     * The hue sweeps once through [0, 1) every delay units. Saturation swings between 0.6 and 1.0
     * and brightness between 0.7 and 1.0, each on its own period, so the tint does not repeat in
     * step with the hue.
     */
    public static int getDynamicRainbowColor(double delay) {
        long currentTime = Util.m_137550_();
        float hue = (float) (currentTime % delay / delay); // 0.0 到 1.0 之间的色相值
        float saturation = 0.6f + 0.4f * ((float) Math.sin(currentTime / 500.0) * 0.5f + 0.5f); // 随时间变化的饱和度
        float brightness = 0.7f + 0.3f * ((float) Math.cos(currentTime / 777.0) * 0.5f + 0.5f); // 随时间变化的亮度
        Color color = Color.getHSBColor(hue, saturation, brightness);
        // getRGB carries an opaque alpha byte, and the mask keeps only the 24-bit RGB value.
        return color.getRGB() & 0xffffff;
    }

    /**
     * Same sweep as getDynamicRainbowColor with narrower ranges, saturation 0.6 to 0.9 and
     * brightness 0.85 to 1.0, which keeps the colours lighter.
     */
    public static int getBrightDynamicRainbowColor(double delay) {
        long currentTime = Util.m_137550_();
        float hue = (float) (currentTime % delay / delay); // 0.0 到 1.0 之间的色相值
        float saturation = 0.6f + 0.3f * ((float) Math.sin(currentTime / 500.0) * 0.5f + 0.5f); // 随时间变化的饱和度
        float brightness = 0.85f + 0.15f * ((float) Math.cos(currentTime / 700.0) * 0.5f + 0.5f); // 随时间变化的亮度
        Color color = Color.getHSBColor(hue, saturation, brightness);
        return color.getRGB() & 0xffffff;
    }

    public static String makeColorFont(String input) {
        // The delay comes from integer division: a 10-character string gets 75. Anything over 750
        // characters gets 0, which colorStringFormatting raises to 0.001. An empty string throws
        // ArithmeticException here.
        return colorStringFormatting(input, RAINBOW, (750) / input.length(), 1, 1);
    }

    public static UnaryOperator<Style> textColor(int color) {
        // The colour is fixed when the operator is created.
        return style -> style.m_178520_(color);
    }

    public static UnaryOperator<Style> textColor(int startColor, int endColor, int delay) {
        // Unlike the one-argument overload, this one samples getSmoothGradientColor again every
        // time the operator runs.
        return style -> style.m_178520_(getSmoothGradientColor(startColor, endColor, delay));
    }
}
