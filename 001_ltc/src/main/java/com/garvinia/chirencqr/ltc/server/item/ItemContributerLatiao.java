/*
 * Food item whose shared FoodProperties grant three effects, each with chance 1.0 and 18000 ticks,
 * which is 15 minutes at 20 ticks per second. The first effect uses amplifier 2 and the other two
 * use 0. The constructor passes these properties to ItemLatiaoBase and sets the grade to TREASURE.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ItemContributerLatiao extends ItemLatiaoBase {
    public static final FoodProperties CONTRIBUTER = (new FoodProperties.Builder().
            m_38760_(20).
            m_38758_(18.5f).
            effect(() -> new MobEffectInstance(MobEffects.f_19621_,18000,2),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19618_,18000,0),1.0f).
            effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(),18000,0),1.0f).
            m_38757_().
            m_38765_().
            m_38767_());

    public ItemContributerLatiao() {
        super(CONTRIBUTER);
        this.setGrade(EnumLatiaoGrade.TREASURE);
    }
}
