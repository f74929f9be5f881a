/*
 * Defines an enchantment for which m_6586_ returns 5 and the three boolean hooks m_6592_, m_6591_
 * and m_6594_ all return false. Rarity, category and slots come from the caller.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LatiaoMendingEnchantment extends Enchantment {
    public LatiaoMendingEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean m_6592_() {
        return false;
    }

    @Override
    public boolean m_6591_() {
        return false;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }
}
