/*
 * Extends the infinity latiao so that eating it also removes the eater's harmful effects on the
 * server side, except those tagged UNCLEANABLE. The number of effects removed decides which
 * purifying advancement trigger, if any, fires for a server player.
 */
package com.garvinia.chirencqr.ltc.server.compat.avaritia;

import com.garvinia.chirencqr.ltc.server.misc.TagHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class InfinityCleanseLatiaoItem extends InfinityLatiaoItem {
    public InfinityCleanseLatiaoItem(int nutrition, float saturationModifier, int effectDuration, int effectGrade) {
        super(nutrition, saturationModifier, effectDuration, effectGrade);
    }

    @Override
    public @NotNull ItemStack m_5922_(ItemStack pStack, Level pLevel, LivingEntity pLivingEntity) {
        super.m_5922_(pStack, pLevel, pLivingEntity);
        // Runs after the parent's eat handling, so cleansing sees the active effects as they stand
        // once that handling finishes.
        this.purifying(pLevel, pLivingEntity);
        return pStack;
    }

    protected void purifying(Level pLevel, LivingEntity pLivingEntity) {
        int debuff = 0;
        if (!pLevel.f_46443_) {
            // Collects the effects first and removes them afterwards, so the active-effect
            // collection isn't changed while it is being iterated.
            Set<MobEffect> set = new HashSet<>();
            for (MobEffectInstance mobeffectinstance : pLivingEntity.m_21220_()) {
                MobEffect mobeffect = mobeffectinstance.m_19544_();
                if (mobeffect.m_19483_() == MobEffectCategory.HARMFUL && !TagHelper.is(mobeffect, LTCTags.UNCLEANABLE)) {
                    set.add(mobeffect); // 收集要移除的效果
                    // Counts each harmful instance; for example, six removable effects give 6,
                    // which reaches the PURIFYING tier.
                    debuff++;
                }
            }
            // 移除收集到的有害效果
            set.forEach(pLivingEntity::m_21195_);
            // Ten or more removals grant only PURIFYING_10. Five to nine grant PURIFYING. Only a
            // ServerPlayer eater is granted either.
            if(debuff >= 10 && pLivingEntity instanceof ServerPlayer) {
                LTCAdvancementTriggers.PURIFYING_10.trigger((ServerPlayer)pLivingEntity);
            } else if(debuff >= 5 && pLivingEntity instanceof ServerPlayer) {
                LTCAdvancementTriggers.PURIFYING.trigger((ServerPlayer)pLivingEntity);
            }
        }
    }
}
