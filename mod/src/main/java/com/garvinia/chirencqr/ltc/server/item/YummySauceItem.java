package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Yummy sauce, the upgrade ingredient of the flavouring table. The legendary sauce (true) is needed
 * past grade 5; it is the only difference between the two.
 * 美味酱 / 传世美味酱
 */
public class YummySauceItem extends Item {
    private final boolean isLegendary;

    public YummySauceItem(boolean isLegendary) {
        super(new Item.Properties().m_41487_(64).m_41497_(isLegendary ? LatiaoCraft.LTC_RELICACY : LatiaoCraft.LTC_TREASURE));
        this.isLegendary = isLegendary;
    }

    public boolean isLegendary() {
        return this.isLegendary;
    }

    @Override
    public boolean m_5812_(ItemStack stack) {
        return this.isLegendary || super.m_5812_(stack);
    }
}
