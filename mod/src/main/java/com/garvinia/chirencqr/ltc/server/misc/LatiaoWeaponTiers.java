/*
 * Defines seven fixed weapon tiers, each exposed through the LatiaoWeaponTier getters. Every tier
 * bundles a food level, a saturation value, durability, an enchantment value, a repair Ingredient
 * and a latiao grade. create builds the same kind of tier from arbitrary values as an anonymous
 * object, outside the enum.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.api.LatiaoWeaponTier;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.Tags;

public enum LatiaoWeaponTiers implements LatiaoWeaponTier {
    /**
     * Arguments follow the constructor order, so COPPER gives 4 food, 0.6 saturation, 285
     * durability, 13 enchantment value, copper-ingot repair and ORDINARY grade. Each repair
     * Ingredient is built once from its tag when the enum is initialized.
     */
    COPPER(4, 0.6F, 285, 13, Ingredient.m_204132_(Tags.Items.INGOTS_COPPER), EnumLatiaoGrade.ORDINARY),
    IRON(6, 0.6F, 375, 14, Ingredient.m_204132_(Tags.Items.INGOTS_IRON), EnumLatiaoGrade.RARE),
    GOLD(8, 0.8F, 48, 22, Ingredient.m_204132_(Tags.Items.INGOTS_GOLD), EnumLatiaoGrade.SUPERIOR),
    DIAMOND(8, 0.75F, 2342, 10, Ingredient.m_204132_(Tags.Items.GEMS_DIAMOND), EnumLatiaoGrade.SUPERIOR),
    NETHERITE(10, 0.8F, 3047, 15, Ingredient.m_204132_(Tags.Items.INGOTS_NETHERITE), EnumLatiaoGrade.DELICACY),
    HOTAURUM(10, 0.9F, 4467, 25, Ingredient.m_204132_(LTCTags.ForgeTag.INGOTS_HOTAURUM), EnumLatiaoGrade.DELICACY),
    /**
     * FOUROSEVEN is the only tier repaired with Ingredient.f_43901_ rather than a tag, and the
     * only one of RELICACY grade.
     */
    FOUROSEVEN(2, 0.25F, 5028, 35, Ingredient.f_43901_, EnumLatiaoGrade.RELICACY);

    private final int foodLevel;
    private final float saturationLevel;
    private final int durability;
    private final int enchantmentValue;
    private final Ingredient repairIngredient;
    private final EnumLatiaoGrade grade;

    LatiaoWeaponTiers(int foodLevel, float saturationLevel, int durability,
                      int enchantmentValue, Ingredient repairIngredient, EnumLatiaoGrade grade) {
        this.foodLevel = foodLevel;
        this.saturationLevel = saturationLevel;
        this.durability = durability;
        this.enchantmentValue = enchantmentValue;
        this.repairIngredient = repairIngredient;
        this.grade = grade;
    }

    @Override
    public int getFoodLevel() {
        return foodLevel;
    }

    @Override
    public float getSaturationLevel() {
        return saturationLevel;
    }

    @Override
    public int getDurability() {
        return durability;
    }

    @Override
    public int getEnchantmentValue() {
        return enchantmentValue;
    }

    @Override
    public Ingredient getRepairIngredient() {
        return repairIngredient;
    }

    @Override
    public EnumLatiaoGrade getLatiaoGrade() {
        return grade;
    }

    /**
     * Prints the field values but not the constant name, so in this output two constants differ
     * only by their numbers, ingredient and grade.
     */
    @Override
    public String toString() {
        return "LatiaoWeaponTiers{" +
                "foodLevel=" + foodLevel +
                ", saturationLevel=" + saturationLevel +
                ", durability=" + durability +
                ", enchantmentValue=" + enchantmentValue +
                ", repairIngredient=" + repairIngredient +
                ", grade=" + grade +
                '}';
    }

    /**
     * The returned object is not an enum constant. It is absent from values(), is never == or
     * equal to a constant with the same numbers, and keeps Object's default toString.
     */
    public static LatiaoWeaponTier create(int foodLevel, float saturationLevel, int durability,
                                          int enchantmentValue, Ingredient repairIngredient, EnumLatiaoGrade grade) {
        return new LatiaoWeaponTier() {
            @Override
            public int getFoodLevel() { return foodLevel; }
            @Override
            public float getSaturationLevel() { return saturationLevel; }
            @Override
            public int getDurability() { return durability; }
            @Override
            public int getEnchantmentValue() { return enchantmentValue; }
            @Override
            public Ingredient getRepairIngredient() { return repairIngredient; }
            @Override
            public EnumLatiaoGrade getLatiaoGrade() { return grade; }
        };
    }
}
