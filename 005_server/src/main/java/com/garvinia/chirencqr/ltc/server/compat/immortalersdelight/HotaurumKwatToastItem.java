/*
 * Gives an ESTEEMED_GUEST effect, through player.m_7292_, when m_5922_ runs on a ServerLevel and
 * an AbstractPiglin is among the living entities inside player.m_20191_() grown by 16. It then
 * hands off to GoldenToastItem. The duration comes from type_id, which the constructor copies from
 * the same type value it passes to the parent.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.init.ImmortalersDelightMobEffect;
import com.renyigesai.immortalers_delight.item.food.GoldenToastItem;

import java.util.List;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.AbstractPiglin;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HotaurumKwatToastItem extends GoldenToastItem {
    /**
     * Read through the stack's item in m_5922_, not through this, so the duration follows
     * whichever HotaurumKwatToastItem the stack holds; 0 and any other unmatched value give 300
     * ticks.
     */
    private int type_id = 0;
    public HotaurumKwatToastItem(Properties properties, @Nullable FoodProperties powerFoodProperties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip, int type) {
        super(properties, powerFoodProperties, hasFoodEffectTooltip, hasCustomTooltip, type);
        this.type_id=type;
    }

    @Override
    @NotNull
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity player) {
        ItemStack outStack = stack.m_41777_();
        boolean flag = false;
        if (level instanceof ServerLevel serverLevel && stack.m_41720_() instanceof HotaurumKwatToastItem thisItem) {
            List<LivingEntity> entities = serverLevel.m_45976_(LivingEntity.class, player.m_20191_().m_82400_(16d));
            for (LivingEntity entity : entities) {
                // A single AbstractPiglin is enough, so the loop stops at the first one.
                if (entity instanceof AbstractPiglin) {
                    flag = true;
                    break;
                }
            }

            if (flag) {
                // Durations are in ticks: type 1 gives 24000 (20 minutes), type 2 gives 7200 (6
                // minutes at 20 ticks a second), and anything else keeps 300.
                int time = 300;
                if (thisItem.type_id == 1) {
                    time = 24000;
                }
                if (thisItem.type_id == 2) {
                    time = 7200;
                }
                player.m_7292_(new MobEffectInstance(ImmortalersDelightMobEffect.ESTEEMED_GUEST.get(), time));
            }
        }

        // super receives outStack, taken from stack before anything here ran, not stack itself.
        return super.m_5922_(outStack, level, player);
    }
}
