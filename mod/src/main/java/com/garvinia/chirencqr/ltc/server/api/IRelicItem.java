package com.garvinia.chirencqr.ltc.server.api;

import net.minecraft.world.item.ItemStack;

/**
 * Relic foods. The items they hand out are marked with the "ltc2.relic" tag.
 */
public interface IRelicItem {
    String RELIC_TAG = "ltc2.relic";

    default void addRelicTag(ItemStack stack) {
        stack.m_41784_().m_128379_(RELIC_TAG, true);
    }
}
