/*
 * Treasure-grade latiao item built on one fixed food definition and tagged with the
 * ILegendaryFeastLatiao interface.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ContributorLatiaoItem extends ItemLatiaoBase implements ILegendaryFeastLatiao {
    /**
     * Each eating applies all three effects, each at probability 1F for 18000 ticks. The first
     * uses amplifier 2 and the other two use amplifier 0.
     */
    public static final FoodProperties CONTRIBUTER = new FoodProperties.Builder().
            m_38760_(20).m_38758_(0.925F).
            effect(() -> new MobEffectInstance(MobEffects.f_19621_, 18000, 2), 1F).
            effect(() -> new MobEffectInstance(MobEffects.f_19618_, 18000, 0), 1F).
            effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 18000, 0), 1F).
            m_38757_().
            m_38765_().
            m_38767_();

    public ContributorLatiaoItem() {
        super(CONTRIBUTER);
        this.setGrade(EnumLatiaoGrade.TREASURE);
    }

}
