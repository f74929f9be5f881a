/*
 * A harmful effect that deals LTCDamageTypes.HOT damage on ticks where the remaining duration is a
 * multiple of 20. m_6584_ delegates that timing test to canApplyEffect.
 */
package com.garvinia.chirencqr.ltc.server.effect;

import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;

public class EffectHot extends MobEffect {
    public EffectHot() {
        super(MobEffectCategory.HARMFUL, 16723210);
    }

    public boolean m_6584_(int duration, int amplifier) {
        return canApplyEffect(duration, amplifier);
    }

    // Ticks once every 20 game ticks (once per second)
    protected boolean canApplyEffect(int remainingTicks, int level) {
        return remainingTicks % 20 == 0;
    }

    /**
     * Players at amplifier 0 take 0.5 only while their health is above 2, and at amplifier 1 or
     * more they take 1 while health is above 0. Other entities take amplifier + 1, so amplifier 2
     * deals 3.
     */
    public void m_6742_(LivingEntity living, int amplified) {
        DamageSource hotDamage = LTCDamageTypes.getDamageSource(living.m_9236_(), LTCDamageTypes.HOT);
        living.m_146917_(0);
        if (living instanceof Player player) {
            if (amplified < 1 && living.m_21223_() > 2) {
                player.m_6469_(hotDamage, 0.5F);
            } else if (amplified >= 1 && living.m_21223_() > 0) {
                player.m_6469_(hotDamage, 1);
            }
        } else {
            living.m_6469_(hotDamage, 1 * (amplified + 1));
        }
    }
}
