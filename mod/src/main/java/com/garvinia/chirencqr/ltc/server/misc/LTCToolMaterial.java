/*
 * Holds a tool tier's values, fixed at construction, and returns each one unchanged through the
 * Tier interface getters. No value is derived or validated.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public class LTCToolMaterial implements Tier {
    private String name;
    private int level;
    private int durability;
    private float damage;
    private float speed;
    private int enchantability;
    /**
     * Only this field is final, but the others are also assigned only in the constructor.
     */
    private final Ingredient repairIngredient;

    /**
     * The parameter order is name, level, durability, speed, damage, enchantability, repair
     * ingredient. Speed comes before damage, and both are float, so passing them the wrong way
     * round still compiles.
     */
    public LTCToolMaterial(String name, int level, int durability, float speed, float damage, int enchantability ,Ingredient repairIngredient){
        this.name = name;
        this.level = level;
        this.durability = durability;
        this.speed = speed;
        this.damage = damage;
        this.enchantability = enchantability;
        this.repairIngredient = repairIngredient;
    }

    @Override
    public int m_6609_() {
        return this.durability;
    }

    @Override
    public float m_6624_() {
        return this.speed;
    }

    @Override
    public float m_6631_() {
        return this.damage;
    }

    @Override
    public int m_6604_() {
        return this.level;
    }

    @Override
    public int m_6601_() {
        return this.enchantability;
    }

    @Override
    public Ingredient m_6282_() {
        return this.repairIngredient;
    }
}
