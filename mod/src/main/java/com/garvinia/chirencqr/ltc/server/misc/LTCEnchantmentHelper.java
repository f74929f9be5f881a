/*
 * getEnchantmentsByCategory scans every enchantment registered in ForgeRegistries and returns a
 * new list of those whose f_44672_ equals the given category. hasEnchantment reports whether the
 * stack holds the enchantment at level one or higher.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.ForgeRegistries;

public class LTCEnchantmentHelper {
    public static List<Enchantment> getEnchantmentsByCategory(EnchantmentCategory category) {
        return ForgeRegistries.ENCHANTMENTS.getValues().stream()
                .filter(enchantment -> enchantment.f_44672_ == category)
                .collect(Collectors.toList());
    }
    public static boolean hasEnchantment(ItemStack stack, Enchantment enchantment) {
        return stack.getEnchantmentLevel(enchantment) > 0;
    }
}
