// Stand-in for GoldenToastItem (Immortaler's Delight for Minecraft 1.20.1): only what the mod uses.
package com.renyigesai.immortalers_delight.item.food;

import javax.annotation.Nullable;

import com.renyigesai.immortalers_delight.item.PowerfulAbleFoodItem;

import net.minecraft.world.food.FoodProperties;

/** Golden toast (type 1 whole, 2 slice). */
public class GoldenToastItem extends PowerfulAbleFoodItem {
    private final int type;

    public GoldenToastItem(Properties properties, @Nullable FoodProperties powerFoodProperties, boolean hasFoodEffectTooltip, boolean hasCustomTooltip, int type) {
        super(properties, powerFoodProperties, hasFoodEffectTooltip, hasCustomTooltip);
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
