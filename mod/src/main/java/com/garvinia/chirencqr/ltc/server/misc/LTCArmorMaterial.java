package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * An ArmorMaterial backed by fixed constructor values. Protection is given per piece in the order
 * helmet, chestplate, leggings, boots.
 */
public class LTCArmorMaterial implements ArmorMaterial {
    // Base durability per piece (helmet, chestplate, leggings, boots), times the multiplier
    private static final int[] BASE_DURABILITY = new int[]{11, 16, 15, 13};
    private final String name;
    private final int durabilityMultiplier;
    private final int[] protection;
    private final int enchantability;
    private final SoundEvent equipSound;
    private final float toughness;
    private final float knockbackResistance;
    private Ingredient repairMaterial = Ingredient.f_43901_;

    public LTCArmorMaterial(String name, int durabilityMultiplier, int[] protection, int enchantability, SoundEvent equipSound, float toughness, float knockbackResistance) {
        this.name = name;
        this.durabilityMultiplier = durabilityMultiplier;
        this.protection = protection;
        this.enchantability = enchantability;
        this.equipSound = equipSound;
        this.toughness = toughness;
        this.knockbackResistance = knockbackResistance;
    }

    public LTCArmorMaterial setRepairMaterial(Ingredient repairMaterial) {
        this.repairMaterial = repairMaterial;
        return this;
    }

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return BASE_DURABILITY[type.ordinal()] * this.durabilityMultiplier;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return this.protection[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return this.enchantability;
    }

    @Override
    public SoundEvent m_7344_() {
        return this.equipSound;
    }

    @Override
    public Ingredient m_6230_() {
        return this.repairMaterial;
    }

    @Override
    public String m_6082_() {
        return this.name;
    }

    @Override
    public float m_6651_() {
        return this.toughness;
    }

    @Override
    public float m_6649_() {
        return this.knockbackResistance;
    }
}
