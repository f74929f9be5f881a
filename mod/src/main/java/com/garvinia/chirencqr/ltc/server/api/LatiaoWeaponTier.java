package com.garvinia.chirencqr.ltc.server.api;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;

import net.minecraft.world.item.crafting.Ingredient;

/**
 * Values of a latiao weapon tier: food when eaten, durability, enchantability, repair ingredient
 * and latiao grade.
 */
public interface LatiaoWeaponTier {
    int getFoodLevel();

    float getSaturationLevel();

    int getDurability();

    int getEnchantmentValue();

    Ingredient getRepairIngredient();

    EnumLatiaoGrade getLatiaoGrade();
}
