/*
 * Defines an enchantment for which m_6586_ returns 5, the three boolean hooks and book check
 * return true, and Enchantments.f_44980_ and f_44977_ are refused. Rarity, category and slots come
 * from the caller.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;

public class SturdyEnchantment extends Enchantment {
    public SturdyEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    @Override
    public int m_6183_(int level) {
        return 12 + 15 * (level - 1);
    }

    @Override
    public int m_6175_(int level) {
        // Calls the superclass m_6183_, not the 12 + 15 per level override above, and adds 45 to
        // that value.
        return super.m_6183_(level) + 45;
    }

    @Override
    public boolean m_6592_() {
        return true;
    }

    @Override
    public boolean m_6591_() {
        return true;
    }

    @Override
    public boolean m_6594_() {
        return true;
    }

    @Override
    public boolean isAllowedOnBooks() {
        return true;
    }

    @Override
    public int m_6586_() {
        return 5;
    }

    @Override
    public boolean m_5975_(Enchantment enchantment) {
        // Both listed enchantments return false here even when the superclass check would pass.
        return super.m_5975_(enchantment) && (enchantment != Enchantments.f_44980_ && enchantment != Enchantments.f_44977_);
    }
}
