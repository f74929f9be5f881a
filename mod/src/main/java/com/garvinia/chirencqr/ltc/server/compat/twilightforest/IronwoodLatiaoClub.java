/*
 * Ironwood-tier latiao club that passes 8.0f, 10 and default item properties to LatiaoClubItem and
 * adds no behaviour.
 */
package com.garvinia.chirencqr.ltc.server.compat.twilightforest;

import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;

import net.minecraft.world.item.Item;

public class IronwoodLatiaoClub extends LatiaoClubItem {
    public IronwoodLatiaoClub() {
        super(TwilightForestLatiaoWeaponTiers.IRONWOOD, 8.0f, 10, (new Item.Properties()));
    }
}
