/*
 * Builds time-driven text colours. Most methods take their only changing input from the clock.
 * Two-colour helpers blend start and end colours along a sine wave and return either a Style
 * operator or a packed 0xRRGGBB int. The rainbow helpers sweep HSB hue, and colorStringFormatting
 * puts a ChatFormatting code before each character, chosen by its position and a time offset.
 * Nothing is cached, so the colour only changes when a method or a returned operator is called
 * again; getColorFromText maps names to fixed ints.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.awt.Color;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.Util;
import net.minecraft.network.chat.Style;

public class LTCColorHelper {

    /**
     * 创建一个颜色渐变过渡效果（使用平滑的正弦波过渡）
     * @param startColor 起始颜色 (0xRRGGBB格式)
     * @param endColor 结束颜色 (0xRRGGBB格式)
     * @param period 过渡周期，单位为毫秒
     * @return UnaryOperator<Style> 样式转换函数
     */
    public static UnaryOperator<Style> createColorTransition(int startColor, int endColor, int period) {
        // The clock is read inside the lambda, so each application of the returned operator gets
        // the colour for that moment, not for when the operator was created.
        return style -> {
            // period must be positive; with zero the long remainder throws ArithmeticException.
            // Example: with period 1000 and a time ending in 250, progress is 0.25 and the sine is
            // 1, so smoothProgress is 1 and the colour equals endColor. At progress 0 it is the
            // midpoint, and at 0.75 it is startColor.
            float progress = (System.currentTimeMillis() % period) / (float) period;
            // 使用正弦函数实现平滑过渡 (0→1→0→...)
            float smoothProgress = (float) (0.5 * (1.0 + Math.sin(progress * Math.PI * 2)));

            // 提取RGB分量
            int r1 = (startColor >> 16) & 0xFF, g1 = (startColor >> 8) & 0xFF, b1 = startColor & 0xFF;
            // Only the low 24 bits of each colour are read, so any alpha byte in the inputs is
            // dropped.
            int r2 = (endColor >> 16) & 0xFF, g2 = (endColor >> 8) & 0xFF, b2 = endColor & 0xFF;

            // 线性插值
            int r = (int) (r1 + (r2 - r1) * smoothProgress);
            // The cast truncates, so a channel going from 0 to 255 at smoothProgress 0.5 lands on
            // 127; results stay within 0 to 255 because the factor stays within 0 to 1.
            int g = (int) (g1 + (g2 - g1) * smoothProgress);
            int b = (int) (b1 + (b2 - b1) * smoothProgress);

            // 合并为RGB整数
            int currentColor = (r << 16) | (g << 8) | b;

            return style.m_178520_(currentColor);
        };
    }

    /**
     * 22 entries run from dark red through the hues to dark purple and a dark gray, then repeat in
     * reverse and end on dark gray again. Cycling through the array therefore sweeps forward and
     * back instead of jumping from the last hue to the first.
     */
    private static final ChatFormatting[] RAINBOW = new ChatFormatting[] {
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
     * 给字符串添加动态颜色格式化，支持传入任意数量的 ChatFormatting 颜色数组
     *
     * @param str 需要格式化的字符串
     * @param colors 颜色数组（用于循环使用）
     * @param r 颜色偏移每变换一次所间隔的毫秒数
     * @param charNumber 每个颜色段的字符数量
     * @param colorAddNumber 每个位置颜色索引的增加数
     * @return 格式化后的带颜色代码的字符串
     */
    public static String colorStringFormatting(final String str, final ChatFormatting[] colors,
                                             final double r, final int charNumber,
                                             final int colorAddNumber) {
        // 防止 r 为 0 导致除以零
        double safeR = r <= 0 ? 0.001 : r;

        // Three chars per input character: a ChatFormatting's toString is the section sign plus
        // its code letter, and then the character follows.
        StringBuilder sb = new StringBuilder(str.length() * 3);

        // 获取当前时间（毫秒）
        long currentTime = Util.m_137550_();

        // 根据时间计算颜色偏移，每 safeR 毫秒偏移一次
        int offset = (int) Math.floor((double) currentTime / safeR) % colors.length;

        // 根据 charNumber 逐段生成彩色字符串
        for (int i = 0; i < str.length(); i += charNumber) {
            // The index uses the absolute position i + j, so grouping by charNumber does not
            // change which colour a character gets. Example with the 22-entry RAINBOW,
            // colorAddNumber 1 and offset 3: position 2 gets (2 + 19) % 22 = 21. As time advances
            // the offset grows and each index falls by one, so the colours shift one place every
            // safeR milliseconds.
            for (int j = 0; j < charNumber && i + j < str.length(); j++) {
                char c = str.charAt(i + j);

                // 根据 offset 和颜色数组的长度计算颜色索引，支持反向循环
                int index = (((i + j) * colorAddNumber) + (colors.length - offset)) % colors.length;
                // The offset is at most colors.length − 1, so colors.length − offset is at least
                // 1, and the sum stays non-negative when colorAddNumber is non-negative.
                sb.append(colors[index].toString());
                sb.append(c);
            }
        }

        return sb.toString();
    }



    /**
     * 获取两个颜色之间的平滑渐变颜色
     * @param startColor 起始颜色 (0xRRGGBB格式)
     * @param endColor 结束颜色 (0xRRGGBB格式)
     * @param period 渐变周期 (毫秒)
     * @return 当前插值颜色
     */
    public static int getSmoothGradientColor(int startColor, int endColor, int period) {
        // Uses the same sine blend as createColorTransition but evaluates it once and returns a
        // packed int; period must be positive for the same reason.
        float progress = (System.currentTimeMillis() % period) / (float) period;
        // 使用正弦函数实现平滑渐变 (0→1→0→...)
        float smoothProgress = (float) (0.5 * (1.0 + Math.sin(progress * Math.PI * 2)));

        // 提取RGB分量
        int sr = (startColor >> 16) & 0xFF, sg = (startColor >> 8) & 0xFF, sb = startColor & 0xFF;
        int er = (endColor >> 16) & 0xFF, eg = (endColor >> 8) & 0xFF, eb = endColor & 0xFF;

        // 线性插值
        int r = (int) (sr + (er - sr) * smoothProgress);
        int g = (int) (sg + (eg - sg) * smoothProgress);
        int b = (int) (sb + (eb - sb) * smoothProgress);

        // Each channel fits in 0 to 255, so the result stays within 0xFFFFFF with no alpha byte.
        return (r << 16) | (g << 8) | b;
    }

    /**
     * 获取动态彩虹颜色
     * @param period 彩虹周期 (毫秒)
     * @return 动态彩虹颜色 (0xRRGGBB格式)
     */
    public static int getDynamicRainbowColor(double period) {
        long time = Util.m_137550_();

        // 色相随周期循环
        float h = (float) ((time % period) / period);

        // 饱和度与亮度随时间波动
        float s = 0.6f + 0.4f * ((float) Math.sin(time / 500.0) * 0.5f + 0.5f);
        // s moves between 0.6 and 1.0 and b between 0.7 and 1.0, driven by different divisors (500
        // and 777). Saturation and brightness therefore drift out of step with each other and with
        // the hue.
        float b = 0.7f + 0.3f * ((float) Math.cos(time / 777.0) * 0.5f + 0.5f);

        Color color = Color.getHSBColor(h, s, b);
        // getRGB puts a full alpha byte in the top eight bits, and the mask strips it to leave
        // 0xRRGGBB.
        return color.getRGB() & 0xFFFFFF;
    }


    /**
     * 获取更动态（更亮）的彩虹颜色
     * @param period 彩虹周期 (毫秒)
     * @return 动态彩虹颜色 (0xRRGGBB格式)
     */
    public static int getBrightDynamicRainbowColor(double period) {
        long time = Util.m_137550_();
        // Hue runs from 0 to just under 1 over each period; for example, period 2000 at a time
        // ending in 500 gives h 0.25.
        float h = (float) ((time % period) / period);
        // Saturation ranges from 0.6 to 0.9 here, a lower ceiling than in getDynamicRainbowColor.
        float s = 0.6f + 0.3f * ((float) Math.sin(time / 500.0) * 0.5f + 0.5f);
        float b = 0.85f + 0.15f * ((float) Math.cos(time / 700.0) * 0.5f + 0.5f); // 保证亮度在0.85-1.0
        Color color = Color.getHSBColor(h, s, b);
        return color.getRGB() & 0xFFFFFF;
    }

    // 以彩虹色逐字着色，整段颜色循环约 750 毫秒
    public static String makeColorFont(String str) {
        // Uses integer division: a 5-character string gives 150 ms per step, so the 22-colour
        // cycle takes 3300 ms. Strings over 750 characters give 0, which colorStringFormatting
        // raises to 0.001, and the empty check keeps the division by length from dividing by zero.
        return colorStringFormatting(str, RAINBOW, str.isEmpty() ? 750 : 750/str.length(), 1, 1);
    }


    /**
     * 快捷设置文本颜色
     * @param color 颜色值 (0xRRGGBB格式)
     * @return UnaryOperator<Style> 样式转换函数
     */
    public static UnaryOperator<Style> textColor(int color) {
        return style -> style.m_178520_(color);
    }

    /**
     * 快捷设置文本颜色
     * @param startColor 起始颜色 (0xRRGGBB格式)
     * @param endColor 结束颜色 (0xRRGGBB格式)
     * @param period 渐变周期 (毫秒)
     * @return UnaryOperator<Style> 样式转换函数
     */
    public static UnaryOperator<Style> textColor(int startColor, int endColor, int period) {
        // The gradient is recomputed every time the operator runs.
        return style -> style.m_178520_(getSmoothGradientColor(startColor, endColor, period));
    }

    /**
     * 根据文本内容获取对应的颜色常量
     * @param text 颜色名称（如 "red", "blue"）
     * @return 对应的颜色值（0xRRGGBB格式），若未找到则返回-1
     */
    public static int getColorFromText(String text) {
        int color;

        // toLowerCase makes the match case-insensitive; a null text throws before any case is
        // checked.
        switch (text.toLowerCase()) {
            // 基础颜色
            case "white" -> color = 0xFFFFFF;
            case "black" -> color = 0x000000;
            case "red" -> color = 0xFF5555;
            case "green" -> color = 0x55FF55;
            case "blue" -> color = 0x5555FF;
            case "yellow" -> color = 0xFFFF55;
            case "aqua" -> color = 0x55FFFF;
            case "light_purple" -> color = 0xFF55FF;
            case "gray" -> color = 0xAAAAAA;
            case "gold" -> color = 0xFFAA00;
            // 自定义颜色
            case "light_pink" -> color = 0xFFC0CB;
            case "pink" -> color = 0xFF69BB;
            case "orange" -> color = 0xFF8000;
            case "brown" -> color = 0xA52A2A;
            case "sky" -> color = 0x00BFFF;
            case "blood" -> color = 0xDC143C;
            // 颜色变体
            case "dark_red" -> color = 0xAA0000;
            case "dark_green" -> color = 0x00AA00;
            case "dark_blue" -> color = 0x0000AA;
            case "dark_aqua" -> color = 0x00AAAA;
            case "dark_purple" -> color = 0xAA00AA;
            case "dark_gray" -> color = 0x555555;
            case "dark_pink" -> color = 0xFF1493;
            // 纯色系统（主色调）
            case "pure_red" -> color = 0xFF0000;
            case "pure_green" -> color = 0x00FF00;
            case "pure_blue" -> color = 0x0000FF;
            case "pure_yellow" -> color = 0xFFFF00;
            case "pure_purple" -> color = 0xFF00FF;
            case "pure_aqua" -> color = 0x00FFFF;
            // Every found colour is a non-negative 24-bit value, so -1 cannot collide with a real
            // result.
            default -> color = -1;
        }

        return color;
    }

}
