/*
 * Food item that applies a long list of effects and, once eaten, hands an EVIL item back. Its
 * FoodProperties go to ItemLatiaoBase with grade RELICACY. m_5922_ first runs the parent's
 * finishing logic, then decides which stack to return and whether to give the EVIL item to a
 * player.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class EvilLatiaoItem extends ItemLatiaoBase{

    /**
     * Thirteen effects, each at chance 1.0 and amplifier 0: twelve last 200 ticks (10 seconds) and
     * CURSE lasts 6000 ticks (5 minutes).
     */
    public static final FoodProperties EVIL_LATIAO = (new FoodProperties.Builder().
            m_38760_(2).
            m_38758_(0.5f).
            effect(() -> new MobEffectInstance(MobEffects.f_19590_,200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_216964_,200,0), 1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19615_,200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200,0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19597_, 200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19612_, 200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19620_, 200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19610_, 200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19599_, 200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19613_, 200, 0),1.0f).
            effect(() -> new MobEffectInstance(MobEffects.f_19614_, 200, 0), 1.0f).
            effect(() -> new MobEffectInstance(LTCEffects.HOT.get(), 200, 0), 1.0f).
            effect(() -> new MobEffectInstance(LTCEffects.CURSE.get(), 6000, 0),1.0f).
            m_38757_().
            m_38765_().
            m_38767_());

    public EvilLatiaoItem(){
        super(EVIL_LATIAO);
        this.setGrade(EnumLatiaoGrade.RELICACY);
        this.isTooltipInvisible();
    }

    @Override
    public ItemStack m_5922_(ItemStack itemToUse, Level world, LivingEntity entity) {
        // The parent's return value is not used; only itemToUse is checked afterwards.
        super.m_5922_(itemToUse, world, entity);
        // When m_41619_ is true for itemToUse, a fresh EVIL stack becomes the return value, and
        // nothing is placed through the inventory in that branch.
        if (itemToUse.m_41619_())
            return new ItemStack(LTCItems.EVIL.get());

        ItemStack evil = new ItemStack(LTCItems.EVIL.get());
        // Only players receive the leftover item
        if (entity instanceof Player player) {
            // If m_36054_ returns false, the same stack is handed to m_36176_, so a failed first
            // call does not lose the EVIL item.
            if (!player.m_150109_().m_36054_(evil))
                player.m_36176_(evil, false);
        }

        // In this branch the caller keeps the remaining latiao stack.
        return itemToUse;
    }
}
