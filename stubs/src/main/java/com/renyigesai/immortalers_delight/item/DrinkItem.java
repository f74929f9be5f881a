// Stand-in for DrinkItem (Immortaler's Delight for Minecraft 1.20.1): only what the mod uses.
package com.renyigesai.immortalers_delight.item;

import java.util.List;

import javax.annotation.Nullable;

import com.mojang.datafixers.util.Pair;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;

/** A drink that can also be placed as its DrinksBlock; drinking leaves the container behind. */
public class DrinkItem extends BlockItem {
    private final boolean hasFoodEffectTooltip;
    private final boolean hasCustomTooltip;

    public DrinkItem(Block block, Properties properties, boolean hasFoodEffectTooltip) {
        this(block, properties, hasFoodEffectTooltip, false);
    }

    public DrinkItem(Block block, Properties properties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip) {
        super(block, properties);
        this.hasFoodEffectTooltip = hasFoodEffectTooltip;
        this.hasCustomTooltip = hasCustomTooltip;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        return 32;
    }

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.DRINK;
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        if (m_41472_()) {
            return super.m_7203_(level, player, hand);
        }
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(player.m_21120_(hand));
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity consumer) {
        ItemStack container = m_41469_() == null ? ItemStack.f_41583_ : new ItemStack(m_41469_());
        if (m_41472_()) {
            super.m_5922_(stack, level, consumer);
        } else if (!(consumer instanceof Player player && player.m_150110_().f_35937_)) {
            stack.m_41774_(1);
        }
        if (stack.m_41619_()) {
            return container;
        }
        if (consumer instanceof Player player && !player.m_150110_().f_35937_ && !container.m_41619_()) {
            if (!player.m_150109_().m_36054_(container)) {
                player.m_36176_(container, false);
            }
        }
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        if (hasFoodEffectTooltip) {
            FoodProperties food = getFoodProperties(stack, null);
            if (food != null) {
                List<MobEffectInstance> effects = food.m_38749_().stream().map(Pair::getFirst).toList();
                PotionUtils.m_257410_(effects, tooltip, 1.0F);
            }
        }
    }

    public boolean hasCustomTooltip() {
        return hasCustomTooltip;
    }
}
