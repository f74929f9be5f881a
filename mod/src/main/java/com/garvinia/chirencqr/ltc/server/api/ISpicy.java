/*
 * Per-player spicy state: adds degrees, updates each tick, and saves or loads through a
 * CompoundTag.
 */
package com.garvinia.chirencqr.ltc.server.api;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public interface ISpicy extends ISpicyDegree{
    void addSpicyDegree(Player stack, int i);

    void tick(Player player);

    CompoundTag serializeNBT();
    void deserializeNBT(CompoundTag nbt);
}
