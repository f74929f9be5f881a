/*
 * Upgradable latiao that, when eaten, first runs the parent's handling and then strips every
 * effect whose m_19486_() is false from the eater. When a ServerPlayer loses five or more such
 * effects at once, a purifying trigger fires.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class CleanseLatiaoItem extends UpgradableLatiaoItem {
    public CleanseLatiaoItem(int nutrition, float saturation, EnumLatiaoGrade grade) {
        super(nutrition, saturation, grade);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The parent handling runs first, so purifying sees the effects present after that call.
        super.m_5922_(stack, level, entity);
        this.purifying(level, entity);
        return stack;
    }

    protected void purifying(Level level, LivingEntity entity) {
        int debuff = 0;
        if (!level.f_46443_) {
            // Effects are gathered into a set first and removed after the loop, so the collection
            // from m_21220_ is not changed while it is being iterated.
            Set<MobEffect> effectsNeedRemove = new HashSet<>();
            for (MobEffectInstance effectInstance : entity.m_21220_()) {
                MobEffect effect = effectInstance.m_19544_();
                if (!effect.m_19486_()) {
                    effectsNeedRemove.add(effect);
                    debuff++;
                }
            }
            effectsNeedRemove.forEach(entity::m_21195_);
            // Ten or more removals fire only PURIFYING_10, and five to nine fire PURIFYING. For
            // example, seven removed effects fire PURIFYING, while four fire nothing.
            if (debuff >= 10 && entity instanceof ServerPlayer) {
                LTCTriggers.PURIFYING_10.trigger((ServerPlayer) entity);
            } else if (debuff >= 5 && entity instanceof ServerPlayer) {
                LTCTriggers.PURIFYING.trigger((ServerPlayer) entity);
            }
        }
    }
}
