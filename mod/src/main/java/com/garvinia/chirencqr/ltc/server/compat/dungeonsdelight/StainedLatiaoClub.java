package com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight;

import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;

import net.minecraft.world.item.Item;

/**
 * Stained club built on the Dungeons Delight STAINED tier, with 10.0 damage and 10 hits to eat.
 */
public class StainedLatiaoClub extends LatiaoClubItem {
    public StainedLatiaoClub() {
        super(DungeonsDelightItems.STAINED, 10.0f, 10, new Item.Properties());
    }
}
