/*
 * Lets an item stack say whether salt or sugar can flavour it.
 */
package com.garvinia.chirencqr.ltc.server.api;

import net.minecraft.world.item.ItemStack;

public interface IFlavoring {
    boolean canFlavorWithSalt(ItemStack stack);

    boolean canFlavorWithSugar(ItemStack stack);
}
