/*
 * Ranks latiao in six grades. Each grade carries a numeric value from 1 to 6, a lowercase name and
 * a chat colour. Values of 5 and above count as treasure, and a lookup by number falls back to
 * white when no grade matches.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.ChatFormatting;

public enum EnumLatiaoGrade {
    ORDINARY(1,"ordinary",ChatFormatting.WHITE),
    RARE(2,"rare",ChatFormatting.YELLOW),
    SUPERIOR(3,"superior",ChatFormatting.AQUA),
    DELICACY(4,"delicacy",ChatFormatting.LIGHT_PURPLE),
    TREASURE(5,"treasure",ChatFormatting.GOLD),
    RELICACY(6,"relicacy",ChatFormatting.RED);

    private int value;
    private String name;
    private ChatFormatting color;

    EnumLatiaoGrade(int value, String name,ChatFormatting color){
        this.value = value;
        this.name = name;
        this.color = color;
    }

    public int getLatiaoGradeValue(){
        return this.value;
    }

    public String getLatiaoGradeName(){
        return this.name;
    }

    public ChatFormatting getColor(){
        return this.color;
    }

    public boolean isTreasure(){
        // Only TREASURE (5) and RELICACY (6) pass this check.
        if(value >= 5){
            return true;
        }
        else {
            return false;
        }
    }

    /**
     * This is a linear scan over values(). A number outside 1 to 6, such as 0 or 7, matches
     * nothing and gets WHITE, the same colour as ORDINARY.
     */
    public static ChatFormatting getColorByLatiaoGrade(int latiaoGrade){
        for(EnumLatiaoGrade grade: EnumLatiaoGrade.values()){
            if(grade.getLatiaoGradeValue() == latiaoGrade){
                return grade.getColor();
            }
        }
        return ChatFormatting.WHITE;
    }
}
