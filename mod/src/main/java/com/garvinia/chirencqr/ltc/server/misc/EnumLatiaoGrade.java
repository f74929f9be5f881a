package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;

import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.IExtensibleEnum;

/**
 * Latiao grades with values 0 to 6. The two create methods must match the two constructors, which
 * take a ChatFormatting or a style modifier. Their bodies only throw "Enum not extended".
 */
public enum EnumLatiaoGrade implements IExtensibleEnum {
    ROUGH("ltc2.rough",
          0,
          Rarity.COMMON,
          LTCColorHelper.textColor(0x8C5428)),
    ORDINARY("ltc2.ordinary",
          1,
          Rarity.COMMON,
          ChatFormatting.WHITE),
    RARE("ltc2.rare",
          2,
          Rarity.UNCOMMON,
          ChatFormatting.YELLOW),
    SUPERIOR("ltc2.superior",
          3,
          Rarity.RARE,
          LTCColorHelper.textColor(0x55E0FF)),
    DELICACY("ltc2.delicacy",
          4,
          Rarity.EPIC,
          ChatFormatting.LIGHT_PURPLE),
    TREASURE("ltc2.treasure",
          5,
          LatiaoCraft.LTC_TREASURE,
          ChatFormatting.GOLD),
    RELICACY("ltc2.relicacy",
          6,
          LatiaoCraft.LTC_RELICACY,
          LTCColorHelper.textColor(0xFF5555, 0xFF146E, 2500)),
    ;

    private final String name;

    private final int value;

    /**
     * itemRarity and special are mutable, so markSpecial changes shared enum state for every user
     * of that constant.
     */
    private Rarity itemRarity;
    
    private final UnaryOperator<Style> styleModifier;

    private boolean special = false;

    EnumLatiaoGrade(String name,
                    int value,
                    Rarity itemRarity,
                    ChatFormatting color) {
        this.value = value;
        this.name = name;
        this.itemRarity =itemRarity;
        // 创建颜色修改器
        this.styleModifier = style -> style.m_131140_(color);
    }

    EnumLatiaoGrade(String name,
                    int value,
                    Rarity itemRarity,
                    UnaryOperator<Style> styleModifier) {
        this.value = value;
        this.name = name;
        this.itemRarity = itemRarity;
        this.styleModifier = styleModifier;
    }

    public String getTranslateKey() {
        return "latiao_grade." + getLatiaoGradeName();
    }

    public int getLatiaoGradeValue() {
        return this.value;
    }

    public String getLatiaoGradeName() {
        return this.name;
    }

    public UnaryOperator<Style> getStyle() {
        return styleModifier;
    }

    public Rarity getItemRarity() {
        return this.itemRarity;
    }

    /**
     * With the built-in values this covers only TREASURE and RELICACY. Any added constant with
     * value 5 or more also counts.
     */
    public boolean isTreasure() {
        return this.value >= 5;
    }

    /**
     * A null name gives an identity modifier, and an unknown name gives white.
     * "ltc2.legendary_feast" is no constant here. It maps to a rainbow colour in this method and
     * to value 6 in getValueByName, so keep the two in step.
     */
    public static UnaryOperator<Style> getStyleByName(String name) {
        if (name == null) return style -> style;
        if (name.equals("ltc2.legendary_feast")) {
            return style -> style.m_178520_(LTCColorHelper.getDynamicRainbowColor(1500D));
        }
        for (EnumLatiaoGrade t : values()) {
            if (t.getLatiaoGradeName().equals(name)) {
                return t.getStyle();
            }
        }
        return style -> style.m_131140_(ChatFormatting.WHITE);
    }

    /**
     * Style of the grade with this value; 7 (above legendary) gets a rainbow colour, and an
     * unknown value gives white.
     */
    public static UnaryOperator<Style> getStyleByLatiaoGrade(int latiaoGrade) {
        if (latiaoGrade == 7) {
            return style -> style.m_178520_(LTCColorHelper.getDynamicRainbowColor(1500D));
        }
        for (EnumLatiaoGrade t : values()) {
            if (t.getLatiaoGradeValue() == latiaoGrade) {
                return t.getStyle();
            }
        }
        return style -> style.m_131140_(ChatFormatting.WHITE);
    }

    /**
     * Null and unknown names return 0, the same value as ROUGH.
     */
    public static int getValueByName(String name) {
        if (name == null) return 0;
        if (name.equals("ltc2.legendary_feast")) return 6;
        for (EnumLatiaoGrade t : values()) {
            if (t.getLatiaoGradeName().equals(name)) {
                return t.getLatiaoGradeValue();
            }
        }
        return 0;
    }

    public EnumLatiaoGrade markSpecial() {
        this.special = true;
        return this;
    }

    public boolean isSpecial() {
        // ROUGH counts as special without ever being marked.
        if (this == ROUGH) return true;
        return special;
    }

    public static int getSpecialCount() {
        // Starts at 1 so that ROUGH is counted.
        int base = 1;
        for (EnumLatiaoGrade t : values()) if (t.special) base++;
        return base;
    }

    public static EnumLatiaoGrade create(String registryName, String name, int value, Rarity itemRarity, ChatFormatting color) {
        throw new IllegalStateException("Enum not extended");
    }

    public static EnumLatiaoGrade create(String registryName, String name, int value, Rarity itemRarity, UnaryOperator<Style> styleModifier) {
        throw new IllegalStateException("Enum not extended");
    }
}
