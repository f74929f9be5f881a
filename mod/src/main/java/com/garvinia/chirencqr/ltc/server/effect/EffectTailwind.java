/*
 * A beneficial effect with colour 0xf011ff that adds a 0.2 MULTIPLY_TOTAL modifier on
 * Attributes.f_22280_. For players only, m_6742_ writes a value scaled from BASE_SPEED through
 * m_150110_().m_35943_, and m_6386_ writes plain BASE_SPEED back after the superclass call.
 */
package com.garvinia.chirencqr.ltc.server.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeMap;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EffectTailwind extends MobEffect {
    /**
     * Both the base the multiplier scales and the floor of the written value, and also the value
     * that m_6386_ restores.
     */
    private static final float BASE_SPEED = 0.05f;

    public EffectTailwind() {
        super(MobEffectCategory.BENEFICIAL, 0xf011ff);
        this.m_19472_(Attributes.f_22280_, "4508BC4F-42DA-4B08-888C-FF75406AD524", 0.2F, AttributeModifier.Operation.MULTIPLY_TOTAL);
    }

    @Override
    public void m_6742_(LivingEntity entity, int amplifier) {
        if (entity instanceof Player player) {
            float multiplier = 1.0f;

            // The bonus per level is 0.20 outside Level.f_46430_ and 0.25 inside it: amplifier 1
            // there gives 1 + 0.5 = 1.5, so 0.05 * 1.5 = 0.075 is written.
            if (player.m_9236_().m_46472_() != Level.f_46430_) {
                multiplier += (0.20f * (amplifier + 1));
            } else {
                multiplier += (0.25f * (amplifier + 1));
            }

            float newSpeed = BASE_SPEED * multiplier;

            player.m_150110_().m_35943_(Math.max(newSpeed, BASE_SPEED));
            player.m_6885_();
        }
    }

    @Override
    public void m_6386_(LivingEntity entity, AttributeMap attributeMap, int amplifier) {
        super.m_6386_(entity, attributeMap, amplifier);

        if (entity instanceof Player player) {
            player.m_150110_().m_35943_(BASE_SPEED);
            player.m_6885_();
        }

    }

    @Override
    public boolean m_6584_(int duration, int amplifier) {
        return true;
    }
}
