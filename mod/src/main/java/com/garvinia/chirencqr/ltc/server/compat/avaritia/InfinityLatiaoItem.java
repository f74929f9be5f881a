/*
 * Base class for the infinity latiao foods. Every stack reports cosmic rarity, and the grade label
 * is the translated grade name run through Avaritia's animated formatting with a fixed colour
 * cycle. One constructor takes prepared food properties and the other takes numeric food values;
 * both give the item LG_INFINITY as its grade.
 */
package com.garvinia.chirencqr.ltc.server.compat.avaritia;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;

import committee.nova.mods.avaritia.api.util.lang.TextUtils;
import committee.nova.mods.avaritia.init.registry.ModRarities;

import net.minecraft.ChatFormatting;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.network.chat.Component;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Rarity;

import org.jetbrains.annotations.NotNull;

import static net.minecraft.ChatFormatting.BLUE;
import static net.minecraft.ChatFormatting.GOLD;
import static net.minecraft.ChatFormatting.GREEN;
import static net.minecraft.ChatFormatting.RED;
import static net.minecraft.ChatFormatting.WHITE;

public class InfinityLatiaoItem extends ItemLatiaoBase {
    /**
     * 31 colours, 15 mixed followed by 16 GOLD, handed to the formatter; the field belongs to each
     * instance and is not final.
     */
    ChatFormatting[] COLORS = {
            RED, BLUE, GREEN,
            RED, WHITE, BLUE,
            WHITE, WHITE, GREEN,
            WHITE, WHITE, RED,
            GREEN, BLUE, WHITE,

            GOLD, GOLD, GOLD, GOLD, GOLD, GOLD, GOLD, GOLD,
            GOLD, GOLD, GOLD, GOLD, GOLD, GOLD, GOLD, GOLD
    };

    public InfinityLatiaoItem(FoodProperties foodProperties) {
        super(foodProperties);
        setGrade(AvaritiaItems.LG_INFINITY);
    }

    public InfinityLatiaoItem(int nutrition, float saturationModifier, int effectTime, int effectGrade) {
        super(nutrition, saturationModifier, effectTime, effectGrade, AvaritiaItems.LG_INFINITY);
        // Only this numeric constructor calls isEternal(10); the FoodProperties constructor
        // doesn't call it.
        isEternal(10);
    }

    @NotNull
    @Override
    public Rarity m_41460_(@NotNull ItemStack pStack) {
        return ModRarities.COSMIC;
    }

    @Override
    protected boolean hasCustomLatiaoGradeText() {
        return true;
    }

    @Override
    protected @NotNull Component getCustomLatiaoGradeText() {
        // Translates the grade key with client-side I18n first, then returns the formatted text as
        // a literal so it isn't translated again.
        String text = TextUtils.ludicrousFormatting(I18n.m_118938_(getGrade().getTranslateKey()), COLORS, 50.0, 2, 1);
        return Component.m_237113_(text);
    }
}
