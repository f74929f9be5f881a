/*
 * A beneficial effect with no behaviour of its own; LTCServerEvents reads its amplifier to heal
 * attackers.
 */
package com.garvinia.chirencqr.ltc.server.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;

public class EffectBloodSucker extends MobEffect {
    public EffectBloodSucker() {
        super(MobEffectCategory.BENEFICIAL, 14423100);
    }
}
