/*
 * Holds the mod's tool tiers and its armor material, each with an ingredient built from an
 * LTCItems entry.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.misc.LTCArmorMaterial;
import com.garvinia.chirencqr.ltc.server.misc.LTCToolMaterial;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.crafting.Ingredient;

public class LTCTiers {
    /**
     * Each ingredient calls get() on an LTCItems entry while this class initializes, so those
     * items must be registered before anything reads these fields.
     */
    public static LTCToolMaterial EVIL = new LTCToolMaterial("evil", 6, 3352, 11.5F, 21.0F, 10, Ingredient.m_43929_(LTCItems.EVIL.get()));
    public static LTCToolMaterial HOTAURUM = new LTCToolMaterial("hotaurum", 5, 2978, 10.5F, 6.0F, 25, Ingredient.m_43929_(LTCItems.HOTAURUM_INGOT.get()));

    public static final LTCArmorMaterial HOTAURUM_ARMOR = new LTCArmorMaterial("hotaurum_armor", 46, new int[] {4, 10, 8, 4}, 25, SoundEvents.f_11676_, 4.0F, 0.25F).setRepairMaterial(Ingredient.m_43929_(LTCItems.HOTAURUM_INGOT.get()));
}
