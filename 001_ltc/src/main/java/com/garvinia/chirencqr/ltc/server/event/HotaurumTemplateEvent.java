/*
 * On each player tick, where the level's f_46443_ is false, the handler scans item entities near
 * the player and checks whether each item sits at the centre of a fixed 3x3 pattern. The pattern
 * covers the block layer under the item and the layer the item is in. isValidTransmutionArea tests
 * that pattern, and a match rewrites the eight surrounding cells and turns one item of the stack
 * into the HOTAURUM_UPGRADE item. afterTransmuting then plays a sound and particles at the centre.
 * Validation has to finish before the rewrite, because the rewrite replaces the same cells it
 * checked.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "ltc2",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class HotaurumTemplateEvent {
    @SubscribeEvent
    public static void onWorldTick(TickEvent.PlayerTickEvent event) {
        Level world = event.player.m_9236_();
        // The work runs only where f_46443_ is false, and the ServerPlayer cast further down
        // relies on staying inside this branch.
        if(!world.f_46443_) {
            // The search box is the player's bounding box grown by 4 on every side, so items a few
            // blocks away are found as well as those at the player's feet.
            List<ItemEntity> itemEntities = world.m_45976_(ItemEntity.class,event.player.m_20191_().m_82400_(4));
            for (ItemEntity itemEntity : itemEntities) {
                // The item's block position is the pattern centre: y-1 is checked as the ground
                // layer and y as the ring layer.
                BlockPos landedPos = itemEntity.m_20183_();
                // One item of the stack becomes the upgrade item; the rest is dropped beside it.
                if (isValidTransmutionArea(world, landedPos)) {
                    // Walks the 3x3 square around the centre, and flag skips the centre itself, so
                    // exactly eight cells get particles and are rewritten.
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            boolean flag = dx == 0 && dz == 0;
                            if (!flag) {
                                BlockPos checkPos = landedPos.m_7918_(dx, 0, dz);
                                BlockPos dirtPos = landedPos.m_7918_(dx, -1, dz);
                                // Ten particles are stacked 0.1 apart, from 1.0 to 1.9 blocks
                                // above each ring cell, each spawned singly with speed 0.01.
                                for (int i = 0; i < 10; i++) {
                                    if (world instanceof ServerLevel serverWorld) {
                                        serverWorld.m_8767_(ParticleTypes.f_123777_,
                                                checkPos.m_123341_() + 0.5, checkPos.m_123342_() + 1 + i * 0.1, checkPos.m_123343_() + 0.5,
                                                1, 0, 0, 0, 0.01
                                        );
                                    }
                                }
                                // This call is inside the ring loop, so the trigger is called
                                // eight times per transmutation, once for each ring cell.
                                LTCTriggers.HOTAURUM_TEMPLATE.trigger((ServerPlayer) event.player);
                                // Both the ground cell below and the ring cell at item level are
                                // overwritten with fixed default block states.
                                world.m_7731_(dirtPos, Blocks.f_50546_.m_49966_(), 3);
                                world.m_7731_(checkPos, Blocks.f_50036_.m_49966_(), 3);
                            }
                        }
                    }
                    // A copy minus one holds the surplus: a stack of 5 leaves rest at 4, which is
                    // dropped as a new entity at the same coordinates, while a stack of 1 leaves
                    // rest empty and nothing extra spawns.
                    ItemStack rest = itemEntity.m_32055_().m_41777_();
                    rest.m_41774_(1);
                    if (!rest.m_41619_()) world.m_7967_(new ItemEntity(world, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), rest));
                    // The existing entity stays where it is and only its stack is swapped, so the
                    // effects in afterTransmuting play where the item lies.
                    itemEntity.m_32045_(new ItemStack((ItemLike) LTCItems.HOTAURUM_UPGRADE.get()));
                    afterTransmuting(world, landedPos);
                }
            }
        }
    }
    /**
     * The first failing cell returns false, and the ground layer is checked completely before the
     * item's own layer is read.
     */
    private static boolean isValidTransmutionArea(Level world, BlockPos lavaPos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                // At the ground layer (y-1), the centre must be exactly Blocks.f_49990_.
                BlockPos checkPos = lavaPos.m_7918_(dx, -1, dz);
                BlockState state = world.m_8055_(checkPos);
                if (dx == 0 && dz == 0) {
                    if (state.m_60734_() != Blocks.f_49990_) {
                        return false;
                    }
                } else {
                    // The ring below must consist only of the accepted ground blocks
                    boolean flag =
                            state.m_60734_() != Blocks.f_50440_ && state.m_60734_() != Blocks.f_50093_
                                    && state.m_60734_() != Blocks.f_50493_ && state.m_60734_() != Blocks.f_49993_
                                    && state.m_60734_() != Blocks.f_49992_ && state.m_60734_() != Blocks.f_50135_
                                    && state.m_60734_() != Blocks.f_50136_ && state.m_60734_() != Blocks.f_50699_
                                    && state.m_60734_() != Blocks.f_50690_ && state.m_60734_() != Blocks.f_50259_;

                    if (flag) {
                        return false;
                    }
                }
            }
        }

        // At the item's layer, the centre state must pass m_60795_ and each of the eight
        // neighbours must carry the WILD_PEPPERS tag.
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos checkPos = lavaPos.m_7918_(dx, 0, dz);
                BlockState state = world.m_8055_(checkPos);
                if (dx == 0 && dz == 0) {
                    if (!state.m_60795_()) {
                        return false;
                    }
                } else {
                    if (!state.m_204336_(LTCTags.WILD_PEPPERS)) {
                        return false;
                    }
                }
            }
        }

        return true;
    }

    /**
     * Gives feedback only and changes no blocks: pitch is nextFloat plus 0.8, so in [0.8, 1.8),
     * and ten particles spread 0.5 on each axis around the block centre.
     */
    private static void afterTransmuting(Level world, BlockPos pos) {
        if (world instanceof ServerLevel serverWorld) {
            serverWorld.m_6263_((Player) null, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    SoundEvents.f_11668_, SoundSource.PLAYERS, 0.5f, new Random().nextFloat() + 0.8f);
            serverWorld.m_8767_(ParticleTypes.f_123744_,
                    pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                    10, 0.5, 0.5, 0.5, 0.01
            );
        }
    }
}
