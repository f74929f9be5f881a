/*
 * A beneficial effect whose per-tick method does nothing; LTCServerEvents.onPlayerTicks only
 * checks whether the player has it and does the block replacement there.
 */
package com.garvinia.chirencqr.ltc.server.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;

public class EffectLavaWalker extends MobEffect {

    public EffectLavaWalker() {
        super(MobEffectCategory.BENEFICIAL, 3876692);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
    }
}
