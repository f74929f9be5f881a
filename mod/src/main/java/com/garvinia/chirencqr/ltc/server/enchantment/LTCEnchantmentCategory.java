/*
 * Creates an enchantment category named latiao_club that accepts only LatiaoClubItem instances;
 * SatietyEnchantment uses it as its category.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;

import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class LTCEnchantmentCategory {
    public static final EnchantmentCategory LATIAO_CLUB = EnchantmentCategory.create("latiao_club", (item) -> item instanceof LatiaoClubItem);
}
