/*
 * Checks that a stack tossed by a player into a ring of wild peppers over water turns into a
 * hotaurum upgrade, and that nothing happens when any condition is missing. setUp builds the scene
 * and replaces the level and player fields, so toss and count must come after it. One player tick
 * after the toss drives the check. Results are read from item entities, block states, experience
 * orbs and the advancement triggers' counts for the current player.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TransmutationTest {
    private ServerLevel level;
    private ServerPlayer player;

    @Test
    void tossedGoldInPepperRingOverWaterBecomesTemplate() {
        BlockPos centre = setUp(Blocks.f_49990_);
        ItemEntity gold = toss(new ItemStack(Items.f_42417_, 2), centre);
        // A single player tick is enough for the tossed item to be handled.
        player.m_8119_();

        // Only one of the two tossed items is used up; the other stays in the entity.
        assertEquals(1, gold.m_32055_().m_41613_());
        assertEquals(1, count(centre, LTCItems.HOTAURUM_UPGRADE.get()));
        assertEquals(1, LTCAdvancementTriggers.PEPPER_TRANSMUTATION.standinTriggerCount(player));
        assertEquals(1, LTCAdvancementTriggers.HOTAURUM_TEMPLATE.standinTriggerCount(player));
        // experience 5.0: 5 plus one or two points, at the player
        int xp = level.m_6443_(ExperienceOrb.class, player.m_20191_().m_82400_(1), e -> true).stream().mapToInt(ExperienceOrb::m_20801_).sum();
        assertTrue(xp == 6 || xp == 7, "xp " + xp);
        // The pepper east of the centre and the block below one corner change, while the block
        // under the centre stays as setUp placed it.
        assertTrue(level.m_8055_(centre.m_122029_()).m_60713_(Blocks.f_50036_));
        assertTrue(level.m_8055_(centre.m_7918_(1, -1, 1)).m_60713_(Blocks.f_50546_));
        assertTrue(level.m_8055_(centre.m_7495_()).m_60713_(Blocks.f_49990_));
    }

    @Test
    void noTransmutationWithoutTossOrWaterOrFullRing() {
        BlockPos centre = setUp(Blocks.f_49990_);
        // Created directly in the level rather than dropped by the player.
        ItemEntity dropped = new ItemEntity(level, centre.m_123341_() + 0.5, centre.m_123342_(), centre.m_123343_() + 0.5, new ItemStack(Items.f_42417_));
        level.m_7967_(dropped);
        player.m_8119_();
        assertEquals(0, count(centre, LTCItems.HOTAURUM_UPGRADE.get()));
        // Nothing happened: the east pepper is still a red wild pepper.
        assertTrue(level.m_8055_(centre.m_122029_()).m_60713_(LTCBlocks.WILD_PEPPER_RED.get()));
        // Removed so it cannot take part in the next two cases.
        dropped.m_146870_();

        toss(new ItemStack(Items.f_42417_), centre);
        // Clearing the north pepper leaves the ring with seven.
        level.m_46597_(centre.m_122012_(), Blocks.f_50016_.m_49966_());
        player.m_8119_();
        assertEquals(0, count(centre, LTCItems.HOTAURUM_UPGRADE.get()));

        // A second setUp with another block under the centre brings a fresh player, so the trigger
        // count below covers only this last case.
        BlockPos dry = setUp(Blocks.f_50493_);
        toss(new ItemStack(Items.f_42417_), dry);
        player.m_8119_();
        assertEquals(0, count(dry, LTCItems.HOTAURUM_UPGRADE.get()));
        assertEquals(0, LTCAdvancementTriggers.PEPPER_TRANSMUTATION.standinTriggerCount(player));
    }

    /** A ring of 8 wild peppers on grass around an air cell above the given block; a new logged-in player 2 blocks away. */
    private BlockPos setUp(Block underCentre) {
        TestHost.boot();
        level = TestHost.level();
        player = TestHost.player();
        StandInHost.loginPlayer(player);
        // The centre is two blocks along x from the player, at the player's own height.
        BlockPos centre = player.m_20183_().m_7918_(2, 0, 0);
        List<Block> peppers = List.of(LTCBlocks.WILD_PEPPER_RED.get(), LTCBlocks.WILD_PEPPER_GREEN.get());
        int i = 0;
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos pos = centre.m_7918_(dx, 0, dz);
                if (dx == 0 && dz == 0) {
                    level.m_46597_(pos.m_7495_(), underCentre.m_49966_());
                } else {
                    level.m_46597_(pos.m_7495_(), Blocks.f_50440_.m_49966_());
                    // Peppers alternate red and green around the ring by i % 2, each standing on
                    // the block placed under it.
                    level.m_46597_(pos, peppers.get(i++ % 2).m_49966_());
                }
            }
        }
        return centre;
    }

    private ItemEntity toss(ItemStack stack, BlockPos centre) {
        // Dropped by the player, then moved to the middle of the centre cell.
        ItemEntity item = player.m_36176_(stack, false);
        item.m_6034_(centre.m_123341_() + 0.5, centre.m_123342_(), centre.m_123343_() + 0.5);
        return item;
    }

    private int count(BlockPos pos, Item item) {
        // Sums the counts of matching item entities within one block around pos.
        return level.m_6443_(ItemEntity.class, new AABB(pos).m_82400_(1), e -> e.m_32055_().m_150930_(item))
                .stream().mapToInt(e -> e.m_32055_().m_41613_()).sum();
    }
}
