package com.garvinia.chirencqr.ltc.server.api;

import net.minecraft.world.item.ItemStack;

/**
 * A weapon made of latiao. Spices on it are consumable, and it can be eaten once it has hit
 * getMaxAttackCount times.
 */
public interface ILatiaoWeapon {
    int getMaxAttackCount(ItemStack stack);
}
