package com.garvinia.chirencqr.ltc.server.compat.twilightforest;

import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;

import net.minecraft.world.item.Item;

/**
 * Steeleaf club built on the steeleaf tier, with 9.0 damage and 10 as the third argument.
 */
public class SteeleafLatiaoClub extends LatiaoClubItem {
    public SteeleafLatiaoClub() {
        super(TwilightForestLatiaoWeaponTiers.STEELEAF, 9.0f, 10, new Item.Properties());
    }
}
