// Stand-in for PowerfulAbleFoodItem (Immortaler's Delight for Minecraft 1.20.1): only what the mod uses.
package com.renyigesai.immortalers_delight.item;

import javax.annotation.Nullable;

import com.renyigesai.immortalers_delight.util.DifficultyModeUtil;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import vectorwing.farmersdelight.common.item.ConsumableItem;

/** A food with a stronger food value used while the power battle mode is on. */
public class PowerfulAbleFoodItem extends ConsumableItem {
    @Nullable
    private final FoodProperties powerFoodProperties;

    public PowerfulAbleFoodItem(Properties properties, @Nullable FoodProperties powerFoodProperties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip) {
        super(properties, hasFoodEffectTooltip, hasCustomTooltip);
        this.powerFoodProperties = powerFoodProperties;
    }

    @Override
    public FoodProperties getFoodProperties(ItemStack stack, @Nullable LivingEntity entity) {
        if (DifficultyModeUtil.isPowerBattleMode() && powerFoodProperties != null) {
            return powerFoodProperties;
        }
        return super.getFoodProperties(stack, entity);
    }
}
