/*
 * Runs an in-world crafting ritual. An item that matches a pepper transmutation recipe input and
 * is tossed by a player can become the recipe output when it lies inside a ring of wild peppers
 * over certain ground. The recipe list is stored in a static field when a player logs in. Tossing
 * marks matching items with a persistent-data flag, and each player tick on the server scans
 * nearby items for flagged ones. For each flagged item in a valid area, the ring's blocks are
 * rewritten and a chance roll decides success; either way the flag is then cleared, so each toss
 * gets one attempt.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Forge registers the static methods below that carry SubscribeEvent on its event bus for the mod
 * id ltc2.
 */
@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PepperTransmutationEvent {
    /**
     * All players share this list, and each login replaces it whole. It starts empty, so tosses
     * and ticks do nothing until a first login has filled it.
     */
    private static List<PepperTransmutationRecipe> list = new ArrayList<>();
    private static boolean isToss = false;

    @SubscribeEvent
    public static void onPlayerLoggin(PlayerEvent.PlayerLoggedInEvent event) {
        // Gets the recipes of the PEPPER_TRANS_TYPE recipe type through the entity that logged in,
        // and puts them in place of the shared list.
        list = event.getEntity().m_9236_().m_7465_().m_44013_(LTCRecipes.PEPPER_TRANS_TYPE.get());
    }
    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        ItemEntity entity = event.getEntity();
        ItemStack stack = entity.m_32055_();
        // The break stops at the first recipe whose input matches, so the flag is written once per
        // toss even when several recipes accept the item.
        for (PepperTransmutationRecipe recipe : list) {
            if (!event.getEntity().m_9236_().f_46443_ && recipe.getInput().test(stack)) {
                // onWorldTick acts only on items that carry this key, and afterTransmutating
                // removes it.
                entity.getPersistentData().m_128379_("ltc2_pepper_transmutation", true);
                break;
            }
        }
    }
    @SubscribeEvent
    public static void onWorldTick(TickEvent.PlayerTickEvent event) {
        Level world = event.player.m_9236_();
        if (world instanceof ServerLevel serverWorld) {
            // The nearby-item search below runs again for each recipe, so in one tick a flagged
            // item can be tested against every recipe, in list order.
            for (PepperTransmutationRecipe recipe : list) {
                Ingredient input = recipe.getInput();
                List<ItemEntity> itemEntities = world.m_45976_(
                        ItemEntity.class,
                        event.player.m_20191_().m_82400_(4.0D)
                );
                for (ItemEntity itemEntity : itemEntities) {
                    // Items that fail the recipe input, or were never flagged by a toss, are
                    // skipped, so items dropped in other ways are ignored.
                    if (!input.test(itemEntity.m_32055_())
                            || !itemEntity.getPersistentData().m_128471_("ltc2_pepper_transmutation")) continue;
                    BlockPos landedPos = itemEntity.m_20183_();
                    // The area is judged around the item's own block position, which becomes the
                    // centre of the three-by-three layout.
                    if (!isValidTransmutationArea(world, landedPos)) continue;
                    // Walks the eight positions around the centre and skips the centre itself.
                    for (int dx = -1; dx <= 1; dx++) {
                        for (int dz = -1; dz <= 1; dz++) {
                            if (dx == 0 && dz == 0) continue;
                            BlockPos checkPos = landedPos.m_7918_(dx, 0, dz);
                            BlockPos dirtPos = landedPos.m_7918_(dx, -1, dz);
                            // Ten particles are stacked 0.1 apart, from 1.0 to 1.9 above the base
                            // of the neighbouring block, to form a rising column.
                            for (int i = 0; i < 10; i++) {
                                serverWorld.m_8767_(ParticleTypes.f_123777_,
                                        checkPos.m_123341_() + 0.5, checkPos.m_123342_() + 1.0 + i * 0.1, checkPos.m_123343_() + 0.5,
                                        1, 0.0, 0.0, 0.0, 0.01);
                            }
                            // Each ring position is written twice and the block below it once, all
                            // with flag 3; the last write to checkPos decides which block stays
                            // there.
                            world.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                            world.m_7731_(dirtPos, Blocks.f_50546_.m_49966_(), 3);
                            world.m_7731_(checkPos, Blocks.f_50036_.m_49966_(), 3);
                        }
                    }
                    // The ring was rewritten before this roll, so it changes whether the roll
                    // succeeds or fails.
                    boolean isSuccessful = LTCMathHelper.drawNumber(recipe.getChance());
                    if (isSuccessful) {
                        ItemStack output = recipe.getOutput().m_41777_();
                        ItemStack entityStack = itemEntity.m_32055_();
                        // One item is taken from the tossed stack, and the stack is set back on
                        // the entity only while items remain.
                        entityStack.m_41774_(1);
                        if (entityStack.m_41613_() > 0) {
                            itemEntity.m_32045_(entityStack);
                        }
                        // The output appears at the tossed item's coordinates, not at the player.
                        ItemEntity outputEntity = new ItemEntity(
                                world, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), output
                        );
                        world.m_7967_(outputEntity);
                        LTCAdvancementTriggers.PEPPER_TRANSMUTATION.trigger((ServerPlayer) event.player);
                        if (output.m_150930_(LTCItems.HOTAURUM_UPGRADE.get())) {
                            LTCAdvancementTriggers.HOTAURUM_TEMPLATE.trigger((ServerPlayer) event.player);
                        }
                        // Experience is dropped at the player's position, using the recipe's exp
                        // value.
                        createExp(serverWorld, event.player.m_20182_(), recipe.getExp());
                        afterTransmutating(world, landedPos, itemEntity, isSuccessful);
                        // After a success the item loop for this recipe ends, so at most one item
                        // per recipe succeeds in a tick; after a failure the scan goes on.
                        break;
                    }
                    // A failed roll still clears the flag, so the item gets one attempt and has to
                    // be tossed again to be retried.
                    afterTransmutating(world, landedPos, itemEntity, isSuccessful);
                }
            }
        }
    }

    /**
     * Checks two horizontal layers around lavaPos and returns false at the first cell that fails.
     * In the layer one block below, the centre must be one specific block and each of the eight
     * surrounding cells one of ten listed blocks. In the layer at lavaPos, the centre must pass a
     * state check and each surrounding cell must carry the WILD_PEPPERS tag.
     */
    private static boolean isValidTransmutationArea(Level world, BlockPos lavaPos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos checkPos = lavaPos.m_7918_(dx, -1, dz);
                BlockState state = world.m_8055_(checkPos);
                if (dx == 0 && dz == 0) {
                    if (state.m_60734_() != Blocks.f_49990_) {
                        return false;
                    }
                } else {
                    boolean notGround = state.m_60734_() != Blocks.f_50440_ && state.m_60734_() != Blocks.f_50093_
                            && state.m_60734_() != Blocks.f_50493_ && state.m_60734_() != Blocks.f_49993_
                            && state.m_60734_() != Blocks.f_49992_ && state.m_60734_() != Blocks.f_50135_
                            && state.m_60734_() != Blocks.f_50136_ && state.m_60734_() != Blocks.f_50699_
                            && state.m_60734_() != Blocks.f_50690_ && state.m_60734_() != Blocks.f_50259_;
                    if (notGround) {
                        return false;
                    }
                }
            }
        }
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos checkPos = lavaPos.m_7918_(dx, 0, dz);
                BlockState state = world.m_8055_(checkPos);
                if (dx == 0 && dz == 0) {
                    if (!state.m_60795_()) return false;
                } else {
                    if (!state.m_204336_(LTCTags.WILD_PEPPERS)) return false;
                }
            }
        }
        return true;
    }

    /**
     * Plays a sound and spawns ten particles at the centre of pos, with the pair chosen by
     * isSuccessful. The pitch is nextFloat plus 0.8, so it falls between 0.8 and 1.8. Outside a
     * ServerLevel the method does nothing, including the flag removal.
     */
    private static void afterTransmutating(Level world, BlockPos pos, ItemEntity itemEntity, boolean isSuccessful) {
        if (world instanceof ServerLevel serverWorld) {
            if (isSuccessful) {
                serverWorld.m_6263_(
                        (Player) null,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        SoundEvents.f_11668_,
                        SoundSource.PLAYERS,
                        0.5F,
                        new Random().nextFloat() + 0.8F
                );
                serverWorld.m_8767_(
                        ParticleTypes.f_123744_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        10, 0.5, 0.5, 0.5, 0.01
                );
            } else {
                serverWorld.m_6263_(
                        (Player) null,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        SoundEvents.f_12031_,
                        SoundSource.PLAYERS,
                        0.5F,
                        new Random().nextFloat() + 0.8F
                );
                serverWorld.m_8767_(
                        ParticleTypes.f_123762_,
                        pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5,
                        10, 0.5, 0.5, 0.5, 0.01
                );
            }
            // With the flag gone, later ticks no longer pick this item up.
            itemEntity.getPersistentData().m_128473_("ltc2_pepper_transmutation");
        }
    }

    /**
     * Runs only after a successful roll, with the player's position and the recipe's exp value.
     */
    private static void createExp(ServerLevel level, Vec3 position, float value) {
        RandomSource random = level.m_213780_();
        float fraction = LTCMathHelper.fractionalPart(value);
        // The orb amount is always the integer part of value plus 1 or 2. For example, a value of
        // 2.3 gives 3 or 4. A larger result from fractionalPart makes the +2 branch more likely.
        int expAmount = (int) value;
        if (fraction + random.m_188501_() <= .8f) {
            expAmount += 1;
        } else {
            expAmount += 2;
        }
        ExperienceOrb.m_147082_(level, position, expAmount);
    }
}
