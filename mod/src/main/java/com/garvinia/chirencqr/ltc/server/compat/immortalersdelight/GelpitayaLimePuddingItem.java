/*
 * Food item that adds a MobEffects.f_19606_ effect when m_5922_ runs for a Player whose
 * player.m_36324_().m_38702_() value is below 15, then defers to the parent. getResistanceEffect
 * builds that effect, stronger in power battle mode. m_5922_ and the tooltip both use it, so the
 * listed effect matches the applied one.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.item.PowerfulAbleFoodItem;
import com.renyigesai.immortalers_delight.util.DifficultyModeUtil;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class GelpitayaLimePuddingItem extends PowerfulAbleFoodItem {
    public GelpitayaLimePuddingItem(Properties properties, @Nullable FoodProperties powerFoodProperties) {
        super(properties, powerFoodProperties, true, false);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity livingEntity) {
        if (livingEntity instanceof Player player) {
            // Read before super.m_5922_ is called, so the threshold sees the value as it was
            // before the parent handles this food.
            int currentHunger = player.m_36324_().m_38702_();
            if (currentHunger < 15) {
                player.m_7292_(this.getResistanceEffect());
            }
        }
        return super.m_5922_(stack, level, livingEntity);
    }

    private MobEffectInstance getResistanceEffect() {
        if (DifficultyModeUtil.isPowerBattleMode()) {
            // Both cases last 600 ticks: amplifier 4 (level V) in power battle mode, otherwise 1
            // (level II). A new instance is built on each call.
            return new MobEffectInstance(MobEffects.f_19606_, 600, 4);
        }
        return new MobEffectInstance(MobEffects.f_19606_, 600, 1);
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltipComponents, TooltipFlag flag) {
        super.m_7373_(stack, level, tooltipComponents, flag);
        // The 75% is a fixed string, not derived from the threshold of 15 in m_5922_, so changing
        // one means changing the other by hand.
        Component hungerPercent = Component.m_237113_("75%").m_130940_(ChatFormatting.YELLOW);
        tooltipComponents.add(Component.m_237110_("tooltip.ltc2.gelpitaya_lime_pudding.resistance", hungerPercent).m_130940_(ChatFormatting.GRAY));
        // Lists the same effect m_5922_ would apply, below the parent's lines and the condition
        // line.
        PotionUtils.m_257410_(List.of(this.getResistanceEffect()), tooltipComponents, 1.0F);
    }
}
