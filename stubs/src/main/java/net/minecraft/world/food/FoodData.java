// Stand-in for FoodData (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.food;

import javax.annotation.Nullable;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FoodData {
    private int foodLevel = 20;
    private float saturationLevel = 5.0F;
    private float exhaustionLevel;
    private int tickTimer;
    private int lastFoodLevel = 20;

    public void m_38707_(int nutrition, float saturationModifier) {
        this.foodLevel = Math.min(nutrition + foodLevel, 20);
        this.saturationLevel = Math.min(saturationLevel + nutrition * saturationModifier * 2.0F, foodLevel);
    }

    public void m_38712_(Item item, ItemStack stack) {
        eat(item, stack, null);
    }

    public void eat(Item item, ItemStack stack, @Nullable LivingEntity entity) {
        if (item.m_41472_()) {
            FoodProperties food = stack.getFoodProperties(entity);
            if (food != null) {
                m_38707_(food.m_38744_(), food.m_38745_());
            }
        }
    }

    public void m_38710_(Player player) {
        lastFoodLevel = foodLevel;
        if (exhaustionLevel > 4.0F) {
            exhaustionLevel -= 4.0F;
            if (saturationLevel > 0.0F) {
                saturationLevel = Math.max(saturationLevel - 1.0F, 0.0F);
            } else {
                foodLevel = Math.max(foodLevel - 1, 0);
            }
        }
        boolean hurt = player.m_21223_() > 0.0F && player.m_21223_() < player.m_21233_();
        if (saturationLevel > 0.0F && hurt && foodLevel >= 20) {
            ++tickTimer;
            if (tickTimer >= 10) {
                float f = Math.min(saturationLevel, 6.0F);
                player.m_5634_(f / 6.0F);
                m_38703_(f);
                tickTimer = 0;
            }
        } else if (foodLevel >= 18 && hurt) {
            ++tickTimer;
            if (tickTimer >= 80) {
                player.m_5634_(1.0F);
                m_38703_(6.0F);
                tickTimer = 0;
            }
        } else if (foodLevel <= 0) {
            ++tickTimer;
            if (tickTimer >= 80) {
                if (player.m_21223_() > 10.0F) {
                    player.m_6469_(player.m_269291_().m_269064_(), 1.0F);
                }
                tickTimer = 0;
            }
        } else {
            tickTimer = 0;
        }
    }

    public void m_38715_(CompoundTag tag) {
        if (tag.m_128425_("foodLevel", 99)) {
            foodLevel = tag.m_128451_("foodLevel");
            tickTimer = tag.m_128451_("foodTickTimer");
            saturationLevel = tag.m_128457_("foodSaturationLevel");
            exhaustionLevel = tag.m_128457_("foodExhaustionLevel");
        }
    }

    public void m_38719_(CompoundTag tag) {
        tag.m_128405_("foodLevel", foodLevel);
        tag.m_128405_("foodTickTimer", tickTimer);
        tag.m_128350_("foodSaturationLevel", saturationLevel);
        tag.m_128350_("foodExhaustionLevel", exhaustionLevel);
    }

    public int m_38702_() {
        return foodLevel;
    }

    public int m_150377_() {
        return lastFoodLevel;
    }

    public boolean m_38721_() {
        return foodLevel < 20;
    }

    public void m_38703_(float exhaustion) {
        exhaustionLevel = Math.min(exhaustionLevel + exhaustion, 40.0F);
    }

    public float m_150380_() {
        return exhaustionLevel;
    }

    public float m_38722_() {
        return saturationLevel;
    }

    public void m_38705_(int foodLevel) {
        this.foodLevel = foodLevel;
    }

    public void m_38717_(float saturation) {
        this.saturationLevel = saturation;
    }

    public void m_150378_(float exhaustion) {
        this.exhaustionLevel = exhaustion;
    }
}
