/*
 * Defines Scarlet Dirge as a Dungeons Delight MonsterEffect, constructed with
 * LTCEffects.BLOOD_SUCKER as its first argument and a beneficial category. The nested static
 * @SubscribeEvent handler watches deaths. When the damage source's entity is a player who has
 * Scarlet Dirge, cure grants recovery scaled by the victim's max health and the effect amplifier.
 */
package com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.yirmiri.dungeonsdelight.common.effect.MonsterEffect;

public class MonsterEffectScarletDirge extends MonsterEffect {

    public MonsterEffectScarletDirge() {
        super(LTCEffects.BLOOD_SUCKER.get(), MobEffectCategory.BENEFICIAL, 14423100);
    }

    public static class ScarletDirgeEvents {
        @SubscribeEvent
        public static void onLivingDeath(LivingDeathEvent event) {
            LivingEntity mob = event.getEntity();
            if (event.getSource().m_7639_() instanceof Player player) {
                if (player.m_21023_(DungeonsDelightEffects.SCARLET_DIRGE.get())) {
                    int amplifier = player.m_21124_(DungeonsDelightEffects.SCARLET_DIRGE.get()).m_19564_();
                    // Recovery is the victim's max health divided by 10 minus twice the amplifier,
                    // with the divisor floored at 1 and the result floored at 1.0. A 20-health
                    // victim gives 2 at amplifier 0 and about 3.33 at amplifier 2. At amplifier 5
                    // or higher the divisor is 1, so the full 20 is returned.
                    cure(player, Math.max(1.0f, mob.m_21233_() / Math.max(1, 10 - amplifier * 2)));
                }
            }
        }

        // Heals first; any leftover recovery becomes absorption, capped at max health.
        public static void cure(Player player, float recovery) {
            // Zero or negative recovery returns at once, leaving health and absorption untouched.
            if (recovery <= 0.0f) return;

            float health = player.m_21223_();
            float maxHealth = player.m_21233_();
            float absorption = player.m_6103_();

            float missingHealth = maxHealth - health;
            // If health is already at or above max, missingHealth is zero or negative and the heal
            // step is skipped. Example: health 15 of 20 with recovery 8 heals 5 and leaves 3 for
            // absorption.
            float healAmount = Math.min(recovery, missingHealth);
            if (healAmount > 0.0f) {
                player.m_21153_(health + healAmount);
                recovery -= healAmount;
            }

            if (recovery > 0.0f) {
                // Absorption is topped up only to maxHealth. If absorption already meets or
                // exceeds it, leftover recovery is dropped.
                float availableAbsorption = maxHealth - absorption;
                if (availableAbsorption > 0.0f) {
                    float addedAbsorption = Math.min(recovery, availableAbsorption);
                    player.m_7911_(absorption + addedAbsorption);
                }
            }
        }
    }
}
