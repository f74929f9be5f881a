/*
 * A Farmer's Delight drinkable that, on top of its food profile, gives two effects drawn at random
 * from a shared pool of four, and whose tooltip shows one pool entry at a time. The m_5922_
 * override lets the parent run first, adjusts the stack for players, shuffles the pool and applies
 * its first two entries for 2400 ticks each. The tooltip override reads the same pool and the same
 * 2400, so the two must change together.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

import vectorwing.farmersdelight.common.item.DrinkableItem;

public class InfernoSpringItem extends DrinkableItem {
    /**
     * A fixed-size list from Arrays.asList, shared by every instance. Collections.shuffle reorders
     * it in place, so the tooltip's cycle follows whatever order the last shuffle left.
     */
    private static final List<MobEffect> effects = Arrays.asList(MobEffects.f_19609_,
            MobEffects.f_19607_, LTCEffects.RAGE.get(), LTCEffects.BLOOD_SUCKER.get());

    public InfernoSpringItem(FoodProperties food) {
        super((new Item.Properties()).m_41495_(Items.f_42590_).m_41487_(16).m_41489_(food), true);
    }


    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        super.m_5922_(stack, level, living);
        if (living instanceof Player) {
            Player player = (Player) living;
            // The stack is reduced by one only when the player's m_150110_().f_35937_ flag is
            // false; non-players skip this step.
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        }

        // Apply two randomly chosen effects from the pool
        if (!level.f_46443_) {
            // After the shuffle, indices 0 and 1 are two different positions in the pool, so the
            // same slot is never applied twice.
            Collections.shuffle(effects);
            living.m_7292_(new MobEffectInstance(effects.get(0), 2400));
            living.m_7292_(new MobEffectInstance(effects.get(1), 2400));
        }

        return stack.m_41619_() ? new ItemStack(Items.f_42590_) : stack;
    }

    @Override
    public void m_7373_(ItemStack pStack, @Nullable Level pLevel, List<Component> pTooltipComponents, TooltipFlag pIsAdvanced) {
        super.m_7373_(pStack, pLevel, pTooltipComponents, pIsAdvanced);
        Minecraft minecraft = Minecraft.m_91087_();

        // Cycle through the possible effects every 40 ticks
        long currentTime = minecraft.f_91073_ == null ? 0L : minecraft.f_91073_.m_46467_();
        // For example, world time 130 gives 130 / 40 = 3, then 3 % 4 = 3 and index 4, so get(3)
        // shows the pool's fourth entry; with no client world the time is 0 and the first entry
        // shows.
        int index = (int) (currentTime / 40 % effects.size()) + 1;

        pTooltipComponents.add(Component.m_237115_("tooltip.ltc2.inferno_spring.effects").m_130940_(ChatFormatting.GRAY));
        Component effectName = effects.get(index-1).m_19482_().m_6881_().m_130940_(ChatFormatting.BLUE);
        Component durationText = Component.m_237113_(StringUtil.m_14404_(2400)).m_130940_(ChatFormatting.BLUE);
        Component line = Component.m_237110_("potion.withDuration", new Object[]{effectName, durationText}).m_130940_(ChatFormatting.BLUE);
        pTooltipComponents.add(Component.m_237113_(" ").m_7220_(line));
    }
}
