/*
 * Implements the "monsterized" spice event. For a player, it swaps up to latiaoGrade of their
 * active effects from a fixed list of six for paired replacements from Dungeons Delight and
 * Scarlet Dirge, carrying over each effect's duration and amplifier. Pairs are matched by list
 * index. A shuffle shared by both lists decides which pairs are tried first, so when the cap cuts
 * the pass short, the converted subset is random.
 */
package com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.spiceevent.AbstractSpiceEvent;

import java.util.Arrays;
import java.util.List;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.yirmiri.dungeonsdelight.core.registry.DDEffects;

import vectorwing.farmersdelight.common.registry.ModEffects;

public class MonsterizedSpiceEvent extends AbstractSpiceEvent {

    public MonsterizedSpiceEvent(String namespace) {
        super(namespace, "monsterized");
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (level.f_46443_) return;
        if (entity instanceof Player player) {
            // Arrays.asList returns a fixed-size list that supports set but not add or remove. The
            // in-place shuffle below relies on set.
            List<MobEffect> oldEffects = Arrays.asList(
                    MobEffects.f_19600_,
                    MobEffects.f_19603_,
                    MobEffects.f_19617_,
                    ModEffects.NOURISHMENT.get(),
                    ModEffects.COMFORT.get(),
                    LTCEffects.BLOOD_SUCKER.get()
            );
            // Order must match oldEffects index for index. For example, NOURISHMENT at index 3
            // becomes VORACITY, COMFORT becomes TENACITY, and BLOOD_SUCKER becomes SCARLET_DIRGE.
            List<MobEffect> newEffects = Arrays.asList(
                    DDEffects.DECISIVE.get(),
                    DDEffects.POUNCING.get(),
                    DDEffects.EXUDATION.get(),
                    DDEffects.VORACITY.get(),
                    DDEffects.TENACITY.get(),
                    DungeonsDelightEffects.SCARLET_DIRGE.get()
            );

            // Shuffle both lists with the same swaps so each old effect keeps its paired new effect.
            for (int i = oldEffects.size() - 1; i > 0; i--) {
                // Walking i down from the last index and swapping it with j taken from the level's
                // random source follows the Fisher–Yates pattern.
                int j = level.m_213780_().m_188503_(i + 1);

                MobEffect tempOld = oldEffects.get(i);
                oldEffects.set(i, oldEffects.get(j));
                oldEffects.set(j, tempOld);

                MobEffect tempNew = newEffects.get(i);
                newEffects.set(i, newEffects.get(j));
                newEffects.set(j, tempNew);
            }

            int count = 0;
            for (int i = 0; i < oldEffects.size(); i++) {
                if (player.m_21023_(oldEffects.get(i))) {
                    // Duration and amplifier are read from the old instance so the replacement
                    // keeps the same length and strength.
                    int duration = player.m_21124_(oldEffects.get(i)).m_19557_();
                    int amplifier = player.m_21124_(oldEffects.get(i)).m_19564_();
                    player.m_21195_(oldEffects.get(i));

                    player.m_7292_(new MobEffectInstance(newEffects.get(i), duration, amplifier));

                    count++;
                }
                // The cap is checked after every index, matched or not. With latiaoGrade 2 and
                // four matching effects, only the first two in shuffled order convert. With
                // latiaoGrade 0 or below, the loop stops after index 0, converting at most that
                // one effect.
                if (count >= latiaoGrade) break;
            }
        }
    }
}
