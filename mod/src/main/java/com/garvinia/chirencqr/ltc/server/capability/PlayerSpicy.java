/*
 * Implements ISpicy with no state. The mutators and tick return at once, getSpicyDegree always
 * gives 0, isSpicy always gives false and serializeNBT gives null, so any reader sees a player who
 * is never spicy.
 */
package com.garvinia.chirencqr.ltc.server.capability;

import com.garvinia.chirencqr.ltc.server.api.ISpicy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;

public class PlayerSpicy implements ISpicy {

    public PlayerSpicy() {

    }

    public void addSpicyDegree(Player player, int spicyDegree) {
        return;
    }

    public void tick(Player player) {
        return;
    }

    public CompoundTag serializeNBT() {
        return null;
    }

    public void deserializeNBT(CompoundTag tag) {
        return;
    }

    public void setSpicyDegree(int spicyDegree) {
        return;
    }

    public int getSpicyDegree() {
        return 0;
    }

    public boolean isSpicy() { return false; }
}
