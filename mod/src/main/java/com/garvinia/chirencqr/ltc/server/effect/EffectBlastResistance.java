/*
 * A beneficial effect with colour 3876692 that adds 0.55 to Attributes.f_22278_ as an ADDITION
 * modifier under a fixed UUID. m_6584_ returns true on every tick while the remaining duration is
 * above zero.
 */
package com.garvinia.chirencqr.ltc.server.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;

public class EffectBlastResistance extends MobEffect {
	
	public EffectBlastResistance() {
		super(MobEffectCategory.BENEFICIAL, 3876692);

		this.m_19472_(Attributes.f_22278_, "9a348acd-2468-43b3-9c1b-3a2b544bfa87", 0.55D, AttributeModifier.Operation.ADDITION);
	}

	public boolean m_6584_(int duration, int amplifier) {
		return duration > 0;
	}
}
