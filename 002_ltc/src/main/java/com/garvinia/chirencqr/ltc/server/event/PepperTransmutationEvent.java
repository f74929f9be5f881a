/*
 * Turns matching dropped items into recipe outputs when they rest on a set pattern of blocks near
 * a server player. Recipes are loaded into a shared static list on player login, and every player
 * tick on a ServerLevel scans that list against nearby item entities. Each match first passes
 * isValidTransmutationArea, then gets ring particles and block rewrites, then a chance roll
 * through LTCMathHelper.drawNumber. A success spawns the output, fires advancement triggers and
 * grants experience, and every attempt ends with a sound and particle burst from
 * afterTransmutating.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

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

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class PepperTransmutationEvent {
    /**
     * Static and shared by every player, replaced wholesale on each login; until the first login
     * it is empty, so the tick and toss handlers loop over nothing.
     */
    private static List<PepperTransmutationRecipe> list = new ArrayList<>();
    /**
     * The tick handler only runs its body while this is false, and both handlers reset it to
     * false.
     */
    private static boolean isToss = false;

    @SubscribeEvent
    public static void onPlayerLoggin(PlayerEvent.PlayerLoggedInEvent event) {
        // Each login overwrites the list with the recipes of LTCRecipes.PEPPER_TRANS_TYPE from
        // that player's level.
        list = event.getEntity().m_9236_().m_7465_().m_44013_(LTCRecipes.PEPPER_TRANS_TYPE.get());
    }

    @SubscribeEvent
    public static void onItemToss(ItemTossEvent event) {
        // The first recipe whose input matches the tossed entity's stack, checked only when
        // f_46443_ is false, clears the flag and stops the loop.
        for (PepperTransmutationRecipe recipe : list) {
            if (!event.getEntity().m_9236_().f_46443_ &&
                    recipe.getInput().test(event.getEntity().m_32055_())) {
                isToss = false;
                break;
            }
        }
    }

    @SubscribeEvent
    public static void onWorldTick(TickEvent.PlayerTickEvent event) {
        Level world = event.player.m_9236_();

        // Restricting to ServerLevel gives the serverWorld used for particles and the cast to
        // ServerPlayer for triggers.
        if (world instanceof ServerLevel serverWorld) {
            if (!isToss) {
                for (PepperTransmutationRecipe recipe : list) {
                    Ingredient input = recipe.getInput();

                    // The candidate item entities are looked up again for every recipe, so an
                    // entity can be tested against several recipes in one tick.
                    List<ItemEntity> itemEntities = world.m_45976_(
                            ItemEntity.class,
                            event.player.m_20191_().m_82400_(4.0D)
                    );

                    for (ItemEntity itemEntity : itemEntities) {
                        if (!input.test(itemEntity.m_32055_())) continue;

                        BlockPos landedPos = itemEntity.m_20183_();
                        // Both the ground layer and the landing layer are checked before any block
                        // is changed.
                        if (!isValidTransmutationArea(world, landedPos)) continue;

                        // Reset the ring of blocks around the landing spot and mark it with particles
                        for (int dx = -1; dx <= 1; dx++) {
                            for (int dz = -1; dz <= 1; dz++) {
                                if (dx == 0 && dz == 0) continue;

                                BlockPos checkPos = landedPos.m_7918_(dx, 0, dz);
                                BlockPos dirtPos = landedPos.m_7918_(dx, -1, dz);

                                // Ten particles are stacked per ring cell, from 1.0 to 1.9 above
                                // checkPos in 0.1 steps.
                                for (int i = 0; i < 10; i++) {
                                    serverWorld.m_8767_(ParticleTypes.f_123777_,
                                            checkPos.m_123341_() + 0.5D,
                                            checkPos.m_123342_() + 1.0D + i * 0.1D,
                                            checkPos.m_123343_() + 0.5D,
                                            1, 0, 0, 0, 0.01D);
                                }

                                // The ring is rewritten before the chance roll, so a failed roll
                                // still changes these eight cells; checkPos is written twice, so
                                // the f_50036_ state is the one that remains.
                                world.m_7731_(checkPos, Blocks.f_50016_.m_49966_(), 3);
                                world.m_7731_(dirtPos, Blocks.f_50546_.m_49966_(), 3);
                                world.m_7731_(checkPos, Blocks.f_50036_.m_49966_(), 3);
                            }
                        }

                        // Only the recipe's chance decides success; the blocks rewritten above do
                        // not affect it.
                        boolean isSuccessful = LTCMathHelper.drawNumber(recipe.getChance());

                        if (isSuccessful) {
                            ItemStack output = recipe.getOutput();

                            ItemStack entityStack = itemEntity.m_32055_();
                            entityStack.m_41774_(1);
                            // The reduced stack is set back onto the entity only while m_41613_
                            // stays above zero.
                            if (entityStack.m_41613_() > 0) {
                                itemEntity.m_32045_(entityStack);
                            }

                            // The output appears at the consumed item's coordinates, not at the
                            // player's.
                            ItemEntity outputEntity = new ItemEntity(world, itemEntity.m_20185_(), itemEntity.m_20186_(), itemEntity.m_20189_(), output);
                            world.m_7967_(outputEntity);

                            LTCTriggers.PEPPER_TRANSMUTATION.trigger((ServerPlayer) event.player);

                            // The second trigger fires only when the output is the
                            // HOTAURUM_UPGRADE item.
                            if (output.m_150930_(LTCItems.HOTAURUM_UPGRADE.get())) {
                                LTCTriggers.HOTAURUM_TEMPLATE.trigger((ServerPlayer) event.player);
                            }

                            // Experience is spawned at the player's position, while the success
                            // effects play at landedPos.
                            createExp(serverWorld, event.player.m_20182_(), recipe.getExp());
                            afterTransmutating(world, landedPos, isSuccessful);
                            // A success ends the scan of entities for this recipe only; the outer
                            // loop still tries the remaining recipes.
                            break;
                        }

                        // A failed roll plays the failure effects and moves on to the next entity,
                        // leaving the item stack untouched.
                        afterTransmutating(world, landedPos, isSuccessful);
                    }
                }

                isToss = false;
            }
        }
    }

    /**
     * Returns true only when all 18 cells pass: in the layer below lavaPos the centre must be
     * f_49990_ and each of the eight ring cells one of ten listed blocks; in lavaPos's own layer
     * the centre must satisfy m_60795_ and each ring cell must carry the WILD_PEPPERS tag. The
     * first failing cell returns false.
     */
    private static boolean isValidTransmutationArea(Level world, BlockPos lavaPos) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                BlockPos checkPos = lavaPos.m_7918_(dx, -1, dz);
                BlockState state = world.m_8055_(checkPos);

                if (dx == 0 && dz == 0) {
                    if (state.m_60734_() != Blocks.f_49990_) return false;
                } else {
                    boolean hasInvalidGround = state.m_60734_() != Blocks.f_50440_ &&
                            state.m_60734_() != Blocks.f_50093_ &&
                            state.m_60734_() != Blocks.f_50493_ &&
                            state.m_60734_() != Blocks.f_49993_ &&
                            state.m_60734_() != Blocks.f_49992_ &&
                            state.m_60734_() != Blocks.f_50135_ &&
                            state.m_60734_() != Blocks.f_50136_ &&
                            state.m_60734_() != Blocks.f_50699_ &&
                            state.m_60734_() != Blocks.f_50690_ &&
                            state.m_60734_() != Blocks.f_50259_;
                    if (hasInvalidGround) return false;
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

    private static void afterTransmutating(Level world, BlockPos pos, boolean isSuccessful) {
        if(world instanceof ServerLevel serverWorld) {
            if(isSuccessful) {
                // The pitch is a fresh random float plus 0.8; the sound and ten particles, spread
                // 0.5 on each axis, are centred on the block at pos.
                serverWorld.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_11668_, SoundSource.PLAYERS, 0.5F, new Random().nextFloat() + 0.8F);
                serverWorld.m_8767_(ParticleTypes.f_123744_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 10, 0.5D, 0.5D, 0.5D, 0.01D);
            } else {
                serverWorld.m_6263_(null, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, SoundEvents.f_12031_, SoundSource.PLAYERS, 0.5F, new Random().nextFloat() + 0.8F);
                serverWorld.m_8767_(ParticleTypes.f_123762_, pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D, 10, 0.5D, 0.5D, 0.5D, 0.01D);
            }
        }
    }

    /**
     * Grants the truncated whole part of value plus one or two bonus points. For value 2.3 the
     * fraction is 0.3, so a random draw up to 0.5 keeps the sum at or below 0.8 and gives 3, and a
     * larger draw gives 4.
     */
    private static void createExp(ServerLevel level, Vec3 position, float value) {
        RandomSource random = level.m_213780_();
        float expFraction = LTCMathHelper.fractionalPart(value);
        int expAmount = (int) value;
        if(expFraction + random.m_188501_() <= 0.8F) {
            expAmount++;
        } else {
            expAmount += 2;
        }
        ExperienceOrb.m_147082_(level, position, expAmount);
    }
}
