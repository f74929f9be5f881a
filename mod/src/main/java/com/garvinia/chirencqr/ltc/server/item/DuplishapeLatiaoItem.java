/*
 * Relicacy-grade latiao with its tooltip hidden. Eaten by a Player, it yields a stack of latiao
 * frames and a stack of legendary sauce, both sized by CommonConfig.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class DuplishapeLatiaoItem extends ItemLatiaoBase {
    /**
     * Both effects always apply, with probability 1.0F, for 1200 ticks at amplifier 0.
     */
    public static final FoodProperties DUPLISHAPE_LATIAO = new FoodProperties.Builder().
            m_38760_(2).m_38758_(0.25F).
            effect(() -> new MobEffectInstance(MobEffects.f_19619_, 1200, 0), 1.0F).
            effect(() -> new MobEffectInstance(MobEffects.f_19590_, 1200, 0), 1.0F).
            m_38757_().
            m_38765_().
            m_38767_();

    public DuplishapeLatiaoItem() {
        super(DUPLISHAPE_LATIAO);
        this.setGrade(EnumLatiaoGrade.RELICACY);
        this.isTooltipInvisible();
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        super.m_5922_(stack, level, entity);
        // Eaters that are not a Player still get the parent's handling but receive no items.
        if (!(entity instanceof Player))
            return stack;
        Player player = (Player) entity;
        // New stacks are built on every eating, so their sizes follow the current config values.
        ItemStack frame = new ItemStack(LTCItems.LATIAO_FRAME.get(), CommonConfig.MAX_COUNT_LATIAO_FRAME.get());
        ItemStack sauce = new ItemStack(LTCItems.LEGENDARY_YUMMY_SAUCE.get(), CommonConfig.MAX_COUNT_LEGENDARY_SAUCE.get());
        // Each stack goes to m_36176_ with false only when m_36356_ returns false for it, so that
        // call is the fallback when the first one does not take the stack.
        if (!player.m_36356_(frame))
            player.m_36176_(frame, false);
        if (!player.m_36356_(sauce))
            player.m_36176_(sauce, false);
        return stack;
    }
}
