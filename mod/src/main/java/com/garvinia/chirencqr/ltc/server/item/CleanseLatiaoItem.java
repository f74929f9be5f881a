/*
 * A latiao that strips harmful effects from whoever eats it. After the superclass handling,
 * purifying runs only when level.f_46443_ is false. It gathers each HARMFUL effect not tagged
 * UNCLEANABLE, removes them, and may fire an advancement trigger based on how many were removed.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.TagHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * 清心辣条
 *
 */
public class CleanseLatiaoItem extends UpgradableLatiaoItem {

    public CleanseLatiaoItem(int number, float saturationLevel, EnumLatiaoGrade eLatiaoGrade) {
        super(number, saturationLevel, eLatiaoGrade);
    }

    @Override
    public ItemStack m_5922_(ItemStack itemStackIn, Level level, LivingEntity livingEntity) {
        super.m_5922_(itemStackIn, level, livingEntity);
        this.purifying(level, livingEntity);
        return itemStackIn;
    }

    protected void purifying(Level level, LivingEntity livingEntity) {
        int debuff = 0;

        if (!level.f_46443_) {
            // Effects are collected first and removed after the loop, because removing inside it
            // would change the collection being iterated.
            Set<MobEffect> effectsNeedRemove = new HashSet<>();

            for (MobEffectInstance effectInstance : livingEntity.m_21220_()) {

                MobEffect effect = effectInstance.m_19544_();

                // Effects in LTCTags.UNCLEANABLE survive even when harmful, and effects of any
                // other category are never touched.
                if (effect.m_19483_() == MobEffectCategory.HARMFUL && !TagHelper.is(effect, LTCTags.UNCLEANABLE)) {
                    effectsNeedRemove.add(effect);

                    // debuff counts the removed effects and feeds the trigger thresholds below.
                    debuff++;
                }
            }

            effectsNeedRemove.forEach(livingEntity::m_21195_);

            // Only one trigger fires: 10 or more removed gives PURIFYING_10, 5 to 9 gives
            // PURIFYING, and fewer gives nothing. Only a ServerPlayer eater is granted either.
            if (debuff >= 10 && livingEntity instanceof ServerPlayer) {
                LTCAdvancementTriggers.PURIFYING_10.trigger((ServerPlayer) livingEntity);

            } else if (debuff >= 5 && livingEntity instanceof ServerPlayer) {
                LTCAdvancementTriggers.PURIFYING.trigger((ServerPlayer) livingEntity);

            }
        }
    }
}
