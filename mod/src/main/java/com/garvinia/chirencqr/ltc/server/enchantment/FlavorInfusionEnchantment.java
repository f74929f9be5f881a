/*
 * Defines an enchantment whose two level hooks ignore the level and return the fixed values 20 and
 * 40, and whose three boolean hooks and book check all return true. Rarity, category and slots
 * come from the caller.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class FlavorInfusionEnchantment extends Enchantment {
    public FlavorInfusionEnchantment(Rarity rarity, EnchantmentCategory category, EquipmentSlot[] applicableSlots) {
        super(rarity, category, applicableSlots);
    }

    /**
     * The level argument is unused, so every level gives 20 here and 40 from m_6175_.
     */
    @Override
    public int m_6183_(int level) {
        return 20;
    }

    @Override
    public int m_6175_(int level) {
        return 40;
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
}
