/*
 * Base mob effect that takes color before category and passes them to the superclass in swapped
 * order; its override returns true whenever duration exceeds zero.
 */
package com.garvinia.chirencqr.ltc.server.effect;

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
