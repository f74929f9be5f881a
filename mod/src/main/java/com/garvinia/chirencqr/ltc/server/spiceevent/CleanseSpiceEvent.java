/*
 * Implements the "cleanse" spice event: when driven for a player, it strips each harmful mob
 * effect on the entity except those tagged UNCLEANABLE. It then fires a purifying advancement
 * trigger chosen by how many effects were removed. The id "cleanse" is passed to the
 * AbstractSpiceEvent constructor, and drive is the only behaviour overridden.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import com.garvinia.chirencqr.ltc.server.misc.TagHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CleanseSpiceEvent extends AbstractSpiceEvent {
    public CleanseSpiceEvent(String namespace) {
        super(namespace, "cleanse");
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (entity instanceof Player) {
            int debuff = 0;
            // All removal and trigger logic sits behind this check of level.f_46443_; when that
            // field is true, drive does nothing at all.
            if (!level.f_46443_) {
                // Effects are gathered into a set and removed after the loop, so the collection
                // returned by m_21220_ is not altered while it is being iterated.
                Set<MobEffect> effectsNeedRemove = new HashSet<>();
                for (MobEffectInstance effectInstance : entity.m_21220_()) {
                    MobEffect effect = effectInstance.m_19544_();
                    // Only the HARMFUL category counts, so beneficial and neutral effects stay, as
                    // do harmful ones listed in UNCLEANABLE.
                    if (effect.m_19483_() == MobEffectCategory.HARMFUL) {
                        if (!TagHelper.is(effect, LTCTags.UNCLEANABLE)) {
                            effectsNeedRemove.add(effect);
                            debuff++;
                        }
                    }
                }
                effectsNeedRemove.forEach(entity::m_21195_);
                // The two triggers exclude each other: 12 removals fire only PURIFYING_10, 7 fire
                // only PURIFYING, and 4 or fewer fire neither.
                if (debuff >= 10) {
                    LTCAdvancementTriggers.PURIFYING_10.trigger((ServerPlayer) entity);
                } else if (debuff >= 5) {
                    LTCAdvancementTriggers.PURIFYING.trigger((ServerPlayer) entity);
                }
            }
        }
    }
}
