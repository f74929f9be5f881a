/*
 * Defines an enchantment fixed to uncommon rarity, the latiao_club category from
 * LTCEnchantmentCategory and every equipment slot, so the constructor takes no arguments.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;

public class SatietyEnchantment extends Enchantment {
    public SatietyEnchantment() {
        super(Rarity.UNCOMMON, LTCEnchantmentCategory.LATIAO_CLUB, EquipmentSlot.values());
    }

    @Override
    public int m_6586_() {
        return 4;
    }

    /**
     * Level 1 gives 5 and level 4 gives 35; m_6175_ adds only 2 per level to this, so level 4
     * gives 43.
     */
    @Override
    public int m_6183_(int level) {
        return 5 + (level - 1) * 10;
    }

    @Override
    public int m_6175_(int level) {
        return m_6183_(level) + 2 * level;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    @Override
    public boolean m_6591_() {
        return false;
    }

    @Override
    public boolean m_6594_() {
        return false;
    }

    /**
     * Only delegates to the superclass, so the stack check is the inherited one.
     */
    @Override
    public boolean m_6081_(ItemStack stack) {
        return super.m_6081_(stack);
    }

}
