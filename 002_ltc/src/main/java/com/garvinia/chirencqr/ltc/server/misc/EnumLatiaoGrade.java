/*
 * Maps each numeric grade 1–6 to a chat color and a function that restyles text, and resolves an
 * int grade to a color or style by scanning values(). Grades 1–5 style text with a fixed
 * ChatFormatting. RELICACY (6) instead supplies a lambda that recomputes its color from the clock
 * every time it runs, so applying it again and again animates the text. Grade 7 has no constant
 * but gets a clock-driven style from ClientProxy in getStyleByLatiaoGrade.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.client.ClientProxy;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;

public enum EnumLatiaoGrade {
    ORDINARY(1, "ordinary", ChatFormatting.WHITE),
    RARE(2, "rare", ChatFormatting.YELLOW),
    SUPERIOR(3, "superior", ChatFormatting.AQUA),
    DELICACY(4, "delicacy", ChatFormatting.LIGHT_PURPLE),
    TREASURE(5, "treasure", ChatFormatting.GOLD),
    /**
     * The color cycles every 2500 ms. t swings 0→1→0 on a sine, red stays 255, green falls from 85
     * to 20 and blue rises from 85 to 110, then both return. Example: at 625 ms t is 1, giving
     * 255, 20, 110.
     */
    RELICACY(6, "relicacy", style -> {
        float time = (System.currentTimeMillis() % 2500) / 2500.0f;
        float t = (float) (0.5 * (1.0 + Math.sin(time * Math.PI * 2)));
        int r = 255;
        int g = (int) (0x55 + t * (-65));
        int b = (int) (0x55 + t * (25));
        return style.m_178520_((r << 16) | (g << 8) | b);
    });

    private final int value;
    private final String name;
    private ChatFormatting color;
    private final UnaryOperator<Style> styleModifier;

    /**
     * Fixed-color constants store their ChatFormatting in color and also wrap it in a style
     * lambda.
     */
    EnumLatiaoGrade(int value, String name, ChatFormatting color) {
        this.value = value;
        this.name = name;
        this.color = color;
        this.styleModifier = style -> style.m_131140_(color);
    }

    /**
     * Only RELICACY uses this constructor, and color is left unassigned here, so getColor yields
     * null for that constant.
     */
    EnumLatiaoGrade(int value, String name, UnaryOperator<Style> styleModifier) {
        this.value = value;
        this.name = name;
        this.styleModifier = styleModifier;
    }

    public int getLatiaoGradeValue() {
        return this.value;
    }

    public String getLatiaoGradeName() {
        return this.name;
    }

    public ChatFormatting getColor() {
        return this.color;
    }

    /**
     * Grade 6 returns its stored animated lambda; every other grade gets a new lambda built from
     * color.
     */
    public UnaryOperator<Style> getStyle() {
        return getLatiaoGradeValue() == 6 ? styleModifier : style -> style.m_131140_(this.color);
    }

    /**
     * True for TREASURE (5) and RELICACY (6).
     */
    public boolean isTreasure() {
        return this.value >= 5;
    }

    /**
     * Unknown grades, including 0 and 7, fall back to WHITE.
     */
    public static ChatFormatting getColorByLatiaoGrade(int latiaoGrade) {
        for (EnumLatiaoGrade grade : values()) {
            if (grade.getLatiaoGradeValue() == latiaoGrade) {
                return grade.getColor();
            }
        }
        return ChatFormatting.WHITE;
    }

    /**
     * Grade 7 is checked before the scan because no constant carries that value; any other
     * unmatched grade gets WHITE.
     */
    public static UnaryOperator<Style> getStyleByLatiaoGrade(int latiaoGrade) {
        if (latiaoGrade == 7) {
            return style -> style.m_178520_(ClientProxy.getDynamicColor(1500));
        }
        for (EnumLatiaoGrade grade : values()) {
            int value = grade.getLatiaoGradeValue();
            if (value == latiaoGrade) {
                if (value != 6) {
                    return style -> style.m_131140_(grade.getColor());
                } else {
                    return grade.getStyle();
                }
            }
        }
        return style -> style.m_131140_(ChatFormatting.WHITE);
    }
}
