/*
 * Defines a very rare enchantment for breakable items that can sit in every equipment slot; its
 * overrides return a fixed 5 and three false flags.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LatiaoMendingEnchantment extends Enchantment {

    public LatiaoMendingEnchantment() {
        super(Rarity.VERY_RARE, EnchantmentCategory.BREAKABLE, EquipmentSlot.values());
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
