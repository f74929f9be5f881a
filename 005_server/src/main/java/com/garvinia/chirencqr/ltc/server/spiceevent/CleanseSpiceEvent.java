/*
 * Strips harmful effects from a player who uses the spiced item, on the server side only, and
 * fires a progress trigger when enough effects were removed. Effects are gathered first and
 * removed after the scan. The number removed decides which trigger fires.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import com.garvinia.chirencqr.ltc.server.misc.TagHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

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
    public void drive(ItemStack stack, Level level, LivingEntity livingEntity, List<MobEffect> list, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (livingEntity instanceof Player player) {
            int debuff = 0;
            if (!level.f_46443_) {
                Set<MobEffect> effectsNeedRemove = new HashSet<>();
                // Effects in the HARMFUL category are collected unless they carry the UNCLEANABLE
                // tag. Removal waits until after this loop, so the collection being iterated is
                // not changed while it is walked.
                for(MobEffectInstance effectInstance : livingEntity.m_21220_()){
                    MobEffect effect = effectInstance.m_19544_();
                    if(effect.m_19483_() == MobEffectCategory.HARMFUL && !TagHelper.is(effect, LTCTags.UNCLEANABLE)) {
                        effectsNeedRemove.add(effect);
                        debuff++;
                    }
                }
                effectsNeedRemove.forEach(livingEntity::m_21195_);
                // The tiers exclude each other: 10 or more removed fires only PURIFYING_10, 5 to 9
                // (for example 7) fires only PURIFYING, and fewer than 5 fires nothing.
                if(debuff >= 10) LTCTriggers.PURIFYING_10.trigger((ServerPlayer) livingEntity);
                else if (debuff >= 5) LTCTriggers.PURIFYING.trigger((ServerPlayer) livingEntity);
            }
        }
    }
}
