/*
 * Opens latiao bonus bags held by a test player and checks what falls out. Every loot item must
 * belong to the bag's table, and the hand keeps one bag fewer unless the player is creative. Loot
 * is read back as every item entity within four blocks of the player, so anything else dropped
 * nearby would be counted too.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import java.util.List;
import java.util.Set;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BonusBagTest {
    @Test
    void openingBagXGivesItsLootTableAndUsesOneBag() {
        ServerPlayer p = TestHost.player();
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(LTCItems.LATIAO_BONUS_BAG_CONTRIBUTOR.get(), 3));
        ItemStack left = p.standinUseItem(InteractionHand.MAIN_HAND);
        // One of the three bags is used up.
        assertEquals(2, left.m_41613_());
        Set<Item> table = Set.of(LTCItems.LATIAO.get(), LTCItems.PEPPER_RED_LATIAO.get(),
                LTCItems.RARE_PEPPER_GREEN_LATIAO.get(), LTCItems.PEPPER_RED.get());
        int total = 0;
        for (ItemStack s : loot(p)) {
            assertTrue(table.contains(s.m_41720_()), s.toString());
            total += s.m_41613_();
        }
        // The total count dropped must lie between 2 and 10 inclusive; the exact amount varies
        // from run to run.
        assertTrue(total >= 2 && total <= 10, "rolled " + total);
        // Opening fires the bonus bag trigger once for this player.
        assertEquals(1, LTCAdvancementTriggers.LATIAO_BONUS_BAG.standinTriggerCount(p));
    }

    // the legend bag rolls its own table; a creative player keeps the bag
    @Test
    void legendBagRollsItsOwnTableAndCreativeKeepsTheBag() {
        ServerPlayer p = TestHost.player();
        // Setting this abilities flag is what lets the player keep the bag.
        p.m_150110_().f_35937_ = true;
        p.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(LTCItems.LATIAO_BONUS_BAG_LEGEND.get()));
        ItemStack left = p.standinUseItem(InteractionHand.MAIN_HAND);
        assertEquals(LTCItems.LATIAO_BONUS_BAG_LEGEND.get(), left.m_41720_());
        assertEquals(1, left.m_41613_());
        Set<Item> table = Set.of(LTCItems.TREASURE_LATIAO.get(), LTCItems.DIAMOND_LATIAO.get(),
                LTCItems.NETHERITE_LATIAO.get(), LTCItems.CHIRENCQR_LATIAO.get());
        List<ItemStack> loot = loot(p);
        // Rolls are random, so the test only checks that loot is not empty and that each item is
        // in the table.
        assertFalse(loot.isEmpty());
        for (ItemStack s : loot) assertTrue(table.contains(s.m_41720_()), s.toString());
    }

    private static List<ItemStack> loot(ServerPlayer p) {
        return p.m_9236_().m_6443_(ItemEntity.class, p.m_20191_().m_82400_(4.0D), e -> true)
                .stream().map(ItemEntity::m_32055_).toList();
    }
}
