/*
 * Mob effect base that passes category and colour to MobEffect and returns true from m_6584_
 * whenever duration is above zero.
 */
package com.garvinia.chirencqr.ltc.server.base;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class LTCEffectBase extends MobEffect {


    public LTCEffectBase(int color, MobEffectCategory mobEffectCategory) {
        super(mobEffectCategory, color);
    }


    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return duration > 0;
    }
}
