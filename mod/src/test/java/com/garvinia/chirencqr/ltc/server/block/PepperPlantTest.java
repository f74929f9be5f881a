/*
 * Drives the pepper crops, wild peppers and pepper items in a booted test world: growth and
 * harvest, touch effects, soil rules, potting, seed planting, conversion on a wither's death,
 * gunpowder jalapenos, pepper fertilizer and composting. Every test calls setUp first, which boots
 * TestHost and caches the level, a player and an origin near that player. Helpers then place
 * blocks, simulate right-clicks and dispenser fires, and count and remove dropped item entities.
 * PepperConfig values are shared static state. withChances, withCounts and the shift-key toggle
 * overwrite them only for a block of code and restore them in finally blocks, so later tests see
 * the configured values again.
 */
package com.garvinia.chirencqr.ltc.server.block;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.config.PepperConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ComposterBlock;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class PepperPlantTest {
    /**
     * Candidate soils for plantOnFittingSoil, tried in this order; the first one a crop accepts is
     * the one it is grown on.
     */
    private static final Block[] SOILS = {Blocks.f_50093_, Blocks.f_50135_, Blocks.f_49992_, Blocks.f_50699_, Blocks.f_50690_, Blocks.f_50259_};

    /**
     * These three fields are null until setUp runs, and every test calls setUp before touching
     * them.
     */
    private ServerLevel level;
    private ServerPlayer player;
    private BlockPos origin;

    /**
     * Not a JUnit lifecycle method, so each test must call it explicitly as its first step.
     */
    private void setUp() {
        TestHost.boot();
        level = TestHost.level();
        player = TestHost.player();
        // Every placement in this class is relative to origin, so it follows wherever TestHost
        // puts the player.
        origin = player.m_20183_().m_7918_(3, 0, 3);
    }

    @Test
    void everyCropGrowsUnderRandomTicksAndIsHarvestedBackToAgeOne() {
        setUp();
        int i = 0;
        for (RegistryObject<Block> entry : LTCCrops.BLOCKS.getEntries()) {
            CropBlock crop = (CropBlock) entry.get();
            // Crops get separate positions two apart along one axis, so one crop's soil or drops
            // never sit on another crop's spot.
            BlockPos pos = origin.m_7918_(2 * i++, 0, 0);
            plantOnFittingSoil(crop, pos);
            // Ticks stop as soon as m_52307_ holds for the current state; the 5000 cap keeps a
            // crop that never matures from looping forever, and the next assertion then fails with
            // the crop's name.
            for (int t = 0; t < 5000 && !crop.m_52307_(level.m_8055_(pos)); t++) {
                level.standinRandomTick(pos);
            }
            String name = entry.getId().m_135815_();
            assertEquals(7, level.m_8055_(pos).m_61143_(crop.m_7959_()), name);

            // Harvesting must reset the crop to age 1 rather than 0, so it regrows without
            // replanting.
            rightClick(pos, ItemStack.f_41583_);
            assertEquals(1, level.m_8055_(pos).m_61143_(crop.m_7959_()), name);
            // The dropped item's id comes from the crop's id: an id containing "peppers_x" looks
            // up "ltc2:pepper_x".
            Item pepper = BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("ltc2", name.replace("peppers_", "pepper_")));
            // takeDrops also removes what it counted, so a neighbouring crop's count does not
            // include these drops.
            int dropped = takeDrops(pos, pepper);
            assertTrue(dropped >= 2 && dropped <= 4, name + " dropped " + dropped);
        }
    }

    @Test
    void cropsAndWildPeppersGiveTheirTouchEffects() {
        setUp();
        assertEffect(LTCCrops.PEPPER_JOLOKIA_CROP.get(), LTCEffects.HOT.get(), 40);
        assertEffect(LTCCrops.PEPPER_BLOODY_CROP.get(), LTCEffects.HOT.get(), 40);
        assertEffect(LTCCrops.PEPPER_SAHARA_CROP.get(), LTCEffects.HOT.get(), 40);
        // This crop and its wild form give a vanilla effect lasting 120, not HOT for 40.
        assertEffect(LTCCrops.PEPPER_COMPLAINED_CROP.get(), MobEffects.f_19613_, 120);
        assertEffect(LTCBlocks.WILD_PEPPER_JOLOKIA.get(), LTCEffects.HOT.get(), 40);
        assertEffect(LTCBlocks.WILD_PEPPER_BLOODY.get(), LTCEffects.HOT.get(), 40);
        assertEffect(LTCBlocks.WILD_PEPPER_COMPLAINED.get(), MobEffects.f_19613_, 120);
        assertEffect(LTCBlocks.WILD_PEPPER_WITHER.get(), MobEffects.f_19615_, 40);
        // The frost crop, the frost wild pepper and its potted form leave no effect instance; they
        // are checked through the touched player's m_146888_ value, which one touch must set to
        // exactly 40.
        for (Block frost : List.of(LTCCrops.PEPPER_FROST_CROP.get(), LTCBlocks.WILD_PEPPER_FROST.get(), LTCBlocks.POTTED_WILD_PEPPER_FROST.get())) {
            Player touched = TestHost.player();
            frost.m_49966_().m_60682_(level, origin, touched);
            assertEquals(40, touched.m_146888_());
        }
        Player touched = TestHost.player();
        // The plain red wild pepper is the control case: touching it must leave the player with no
        // effects at all.
        LTCBlocks.WILD_PEPPER_RED.get().m_49966_().m_60682_(level, origin, touched);
        assertTrue(touched.m_21220_().isEmpty());
    }

    @Test
    void wildPeppersStandOnTheirOwnSoilAndGoIntoFlowerPots() {
        setUp();
        assertSoil(LTCBlocks.WILD_PEPPER_RED.get(), Blocks.f_50440_, Blocks.f_49992_);
        assertSoil(LTCBlocks.WILD_PEPPER_SAHARA.get(), Blocks.f_49993_, Blocks.f_50493_);
        assertSoil(LTCBlocks.WILD_PEPPER_JOLOKIA.get(), Blocks.f_50136_, Blocks.f_50493_);
        assertSoil(LTCBlocks.WILD_PEPPER_BLOODY.get(), Blocks.f_50699_, Blocks.f_50690_);
        assertSoil(LTCBlocks.WILD_PEPPER_COMPLAINED.get(), Blocks.f_50690_, Blocks.f_50699_);
        assertSoil(LTCBlocks.WILD_PEPPER_ENDBOND.get(), Blocks.f_50259_, Blocks.f_50440_);
        assertSoil(LTCBlocks.WILD_PEPPER_WITHER.get(), Blocks.f_50135_, Blocks.f_49992_);

        level.m_46597_(origin, Blocks.f_50276_.m_49966_());
        ItemStack wild = new ItemStack(LTCBlockItems.WILD_PEPPER_JOLOKIA.get(), 2);
        rightClick(origin, wild);
        assertTrue(level.m_8055_(origin).m_60713_(LTCBlocks.POTTED_WILD_PEPPER_JOLOKIA.get()));
        assertTrue(level.m_8055_(origin).m_60734_() instanceof PottedPepperJolokia);
        // Potting takes exactly one item from the stack of two, and the pot must become the
        // PottedPepperJolokia block class, not just a registered block with that id.
        assertEquals(1, wild.m_41613_());
    }

    @Test
    void seedsArePlantedOnlyOnSoilTheirCropSurvivesOn() {
        setUp();
        // Map.of rejects duplicate keys, so each soil here can appear only once; the same seed can
        // repeat across soils.
        Map<Block, Item> wrong = Map.of(Blocks.f_50493_, LTCItems.PEPPER_RED.get(), Blocks.f_50069_, LTCItems.PEPPER_RED.get(),
                Blocks.f_49992_, LTCItems.PEPPER_RED.get(), Blocks.f_50093_, LTCItems.PEPPER_SAHARA.get(), Blocks.f_50134_, LTCItems.PEPPER_ENDBOND.get());
        wrong.forEach((soil, seed) -> {
            level.m_46597_(origin.m_7495_(), soil.m_49966_());
            assertEquals(1, plant(seed), seed + " on " + soil);
            assertTrue(level.m_8055_(origin).m_60795_());
        });
        // origin is still empty after the loop, so this plant lands on a clear spot.
        level.m_46597_(origin.m_7495_(), Blocks.f_50093_.m_49966_());
        assertEquals(0, plant(LTCItems.PEPPER_RED.get()));
        assertTrue(level.m_8055_(origin).m_60713_(LTCCrops.PEPPER_RED_CROP.get()));
    }

    /** Uses one seed on the top of the block below origin; returns how many are left in hand. */
    private int plant(Item seed) {
        // The stack is put into the main hand before it is used, so the UseOnContext sees the
        // player holding it; the return value is 1 when planting was refused and 0 when it
        // succeeded.
        ItemStack stack = new ItemStack(seed);
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(origin.m_7495_())));
        return stack.m_41613_();
    }

    @Test
    void witherDeathTurnsWildPeppersWithinTenBlocks() {
        setUp();
        BlockPos near = origin.m_7918_(6, 0, 0);
        BlockPos far = origin.m_7918_(12, 0, 0);
        level.m_46597_(near, LTCBlocks.WILD_PEPPER_RED.get().m_49966_());
        // Ten blocks along one axis still converts, while twelve blocks at 160 does not, which
        // places the radius between the two.
        level.m_46597_(origin.m_7918_(0, 0, -10), LTCBlocks.WILD_PEPPER_FROST.get().m_49966_());
        level.m_46597_(far, LTCBlocks.WILD_PEPPER_RED.get().m_49966_());
        level.m_46597_(origin.m_7918_(3, 0, 0), LTCCrops.PEPPER_RED_CROP.get().m_49966_());
        WitherBoss wither = new WitherBoss(EntityType.f_20496_, level);
        wither.m_6034_(origin.m_123341_() + 0.5, origin.m_123342_(), origin.m_123343_() + 0.5);
        level.m_7967_(wither);
        // The 10000 damage is meant to kill the wither in one call; the assertions follow with no
        // ticks, so the conversion has to be visible straight after this call.
        wither.m_6469_(level.m_269111_().m_269075_(player), 10000);

        assertTrue(level.m_8055_(near).m_60713_(LTCBlocks.WILD_PEPPER_WITHER.get()));
        assertTrue(level.m_8055_(origin.m_7918_(0, 0, -10)).m_60713_(LTCBlocks.WILD_PEPPER_WITHER.get()));
        assertTrue(level.m_8055_(far).m_60713_(LTCBlocks.WILD_PEPPER_RED.get()));
        assertTrue(level.m_8055_(origin.m_7918_(3, 0, 0)).m_60713_(LTCCrops.PEPPER_RED_CROP.get()));
    }

    @Test
    void gunpowderDispenserTurnsRipeRedCropAndWildRedPepperIntoJalapenos() {
        setUp();
        withChances(() -> {
            CropBlock crop = (CropBlock) LTCCrops.PEPPER_RED_CROP.get();
            BlockPos dispenser = placeDispenser(origin, new ItemStack(Items.f_42403_, 4));
            BlockPos front = origin.m_122029_();
            level.m_46597_(front, crop.m_52289_(7));
            dispense(dispenser);
            // A ripe crop (age 7) drops to age 0, gives two to four jalapenos and uses one
            // gunpowder, so 4 becomes 3.
            assertEquals(0, level.m_8055_(front).m_61143_(crop.m_7959_()));
            int jalapenos = takeDrops(front, LTCItems.PEPPER_JALAPENO.get());
            assertTrue(jalapenos >= 2 && jalapenos <= 4, "jalapenos " + jalapenos);
            assertEquals(3, dispenserStack(dispenser).m_41613_());

            // An unripe crop at age 5 is left unchanged and drops nothing.
            level.m_46597_(front, crop.m_52289_(5));
            dispense(dispenser);
            assertEquals(5, level.m_8055_(front).m_61143_(crop.m_7959_()));
            assertEquals(0, takeDrops(front, LTCItems.PEPPER_JALAPENO.get()));

            // The red wild pepper is removed entirely and yields exactly one jalapeno.
            level.m_46597_(front, LTCBlocks.WILD_PEPPER_RED.get().m_49966_());
            dispense(dispenser);
            assertTrue(level.m_8055_(front).m_60795_());
            assertEquals(1, takeDrops(front, LTCItems.PEPPER_JALAPENO.get()));

            level.m_46597_(front, crop.m_52289_(7));
            // With both count bounds at 3, a ripe crop must yield exactly 3, which checks that the
            // drop count comes from the config bounds.
            withCounts(3, 3, () -> dispense(dispenser));
            assertEquals(3, takeDrops(front, LTCItems.PEPPER_JALAPENO.get()));
        });
    }

    @Test
    void playerIgnitesRipeRedCropWithGunpowder() {
        setUp();
        withChances(() -> {
            CropBlock crop = (CropBlock) LTCCrops.PEPPER_RED_CROP.get();
            level.m_46597_(origin, crop.m_52289_(7));
            ItemStack gunpowder = new ItemStack(Items.f_42403_, 2);
            rightClick(origin, gunpowder);
            assertEquals(0, level.m_8055_(origin).m_61143_(crop.m_7959_()));
            int jalapenos = takeDrops(origin, LTCItems.PEPPER_JALAPENO.get());
            assertTrue(jalapenos >= 2 && jalapenos <= 4, "jalapenos " + jalapenos);
            assertEquals(1, gunpowder.m_41613_());
            assertEquals(1, LTCAdvancementTriggers.JALAPENO.standinTriggerCount(player));

            // ShiftJalapenoObtain on: without sneaking the click is a plain harvest
            PepperConfig.HARVEST_JALAPENO_WITH_SHIFT_KEY.set(true);
            try {
                level.m_46597_(origin, crop.m_52289_(7));
                rightClick(origin, gunpowder);
            } finally {
                PepperConfig.HARVEST_JALAPENO_WITH_SHIFT_KEY.set(false);
            }
            // With the option on and no sneaking, the click is a normal harvest: age 1, red
            // peppers only, and the last gunpowder is kept.
            assertEquals(1, level.m_8055_(origin).m_61143_(crop.m_7959_()));
            assertEquals(0, takeDrops(origin, LTCItems.PEPPER_JALAPENO.get()));
            assertTrue(takeDrops(origin, LTCItems.PEPPER_RED.get()) >= 2);
            assertEquals(1, gunpowder.m_41613_());

            level.m_46597_(origin, crop.m_52289_(7));
            // This click uses the last gunpowder; with both bounds at 3 the yield must be exactly
            // 3 jalapenos.
            withCounts(3, 3, () -> rightClick(origin, gunpowder));
            assertEquals(3, takeDrops(origin, LTCItems.PEPPER_JALAPENO.get()));
        });
    }

    @Test
    void pepperFertilizerGrowsPepperCropsByHandAndFromDispenserOnlyOnPepperCrops() {
        setUp();
        CropBlock crop = (CropBlock) LTCCrops.PEPPER_GREEN_CROP.get();
        BlockPos wheat = origin.m_122012_();
        // The three crop spots (hand target, wheat, dispenser target) share the same soil block so
        // that the soil is never what blocks growth.
        for (BlockPos p : List.of(origin, wheat, origin.m_7918_(0, 0, 4))) {
            level.m_46597_(p.m_7495_(), Blocks.f_50093_.m_49966_());
        }
        level.m_46597_(origin, crop.m_52289_(0));
        ItemStack fertilizer = new ItemStack(LTCItems.PEPPER_FERTILIZER.get(), 3);
        player.m_21008_(InteractionHand.MAIN_HAND, fertilizer);
        fertilizer.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(origin)));
        int age = level.m_8055_(origin).m_61143_(crop.m_7959_());
        // One use advances a pepper crop from age 0 to an age between 2 and 5, and uses one of the
        // three items.
        assertTrue(age >= 2 && age <= 5, "age " + age);
        assertEquals(2, fertilizer.m_41613_());

        level.m_46597_(wheat, ((CropBlock) Blocks.f_50092_).m_52289_(0));
        fertilizer.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(wheat)));
        // On wheat nothing grows and the item is not consumed, so the stack stays at 2.
        assertEquals(0, level.m_8055_(wheat).m_61143_(((CropBlock) Blocks.f_50092_).m_7959_()));
        assertEquals(2, fertilizer.m_41613_());

        BlockPos dispenser = placeDispenser(origin.m_7918_(-1, 0, 4), new ItemStack(LTCItems.PEPPER_FERTILIZER.get(), 2));
        BlockPos front = dispenser.m_122029_();
        level.m_46597_(front, crop.m_52289_(6));
        dispense(dispenser);
        // Starting from age 6, the crop must stop at the maximum age of 7 and one of the two
        // dispensed items is used.
        assertEquals(7, level.m_8055_(front).m_61143_(crop.m_7959_()));
        assertEquals(1, dispenserStack(dispenser).m_41613_());
        level.m_46597_(front, Blocks.f_50069_.m_49966_());
        dispense(dispenser);
        // Facing a non-crop block, the dispenser neither uses the item nor drops it into the
        // world.
        assertEquals(1, dispenserStack(dispenser).m_41613_());
        assertEquals(0, takeDrops(front, LTCItems.PEPPER_FERTILIZER.get()));

        // The lawn is a 9 by 9 layer of one block type one level below the row at origin; the
        // search afterwards covers the three layers above it.
        BlockPos lawn = origin.m_7918_(12, -1, 0);
        fill(lawn.m_7918_(-4, 0, -4), lawn.m_7918_(4, 0, 4), Blocks.f_50440_);
        fertilizer.m_41661_(new UseOnContext(player, InteractionHand.MAIN_HAND, hit(lawn)));
        assertEquals(1, fertilizer.m_41613_());
        int wild = 0;
        for (BlockPos p : BlockPos.m_121940_(lawn.m_7918_(-4, 1, -4), lawn.m_7918_(4, 3, 4))) {
            BlockState state = level.m_8055_(p);
            if (!state.m_60795_()) {
                // Each block that appears must be tagged WILD_PEPPERS, must not be the wither
                // variant, and must stand on the lawn block; between one and eight must appear.
                assertTrue(state.m_204336_(LTCTags.WILD_PEPPERS) && !state.m_60713_(LTCBlocks.WILD_PEPPER_WITHER.get()), state.toString());
                assertTrue(level.m_8055_(p.m_7495_()).m_60713_(Blocks.f_50440_));
                wild++;
            }
        }
        assertTrue(wild >= 1 && wild <= 8, "wild peppers " + wild);
    }

    @Test
    void peppersAndWildPeppersCompost() {
        setUp();
        assertEquals(0.65F, ComposterBlock.f_51914_.getFloat(LTCItems.PEPPER_JALAPENO.get()));
        assertEquals(0.65F, ComposterBlock.f_51914_.getFloat(LTCBlockItems.WILD_PEPPER_WITHER.get()));
        assertEquals(0.65F, ComposterBlock.f_51914_.getFloat(LTCItems.PEPPER_SAHARA.get()));
        assertEquals(0.65F, ComposterBlock.f_51914_.getFloat(LTCBlockItems.WILD_PEPPER_SAHARA.get()));
        assertEquals(0.85F, ComposterBlock.f_51914_.getFloat(LTCBlockItems.LUMINROTIA.get()));
        level.m_46597_(origin, Blocks.f_50715_.m_49966_());
        ItemStack peppers = new ItemStack(LTCItems.PEPPER_RED.get(), 2);
        rightClick(origin, peppers);
        // One pepper must raise the f_51913_ level from 0 to 1 and take exactly one item from the
        // stack of two.
        assertEquals(1, level.m_8055_(origin).m_61143_(ComposterBlock.f_51913_));
        assertEquals(1, peppers.m_41613_());
    }

    /**
     * Keeps the first soil in SOILS under which the crop's default state passes m_60710_ at pos.
     * If none fits it throws, so a crop whose soil is not listed fails loudly, with the last soil
     * tried left under pos.
     */
    private void plantOnFittingSoil(CropBlock crop, BlockPos pos) {
        for (Block soil : SOILS) {
            level.m_46597_(pos.m_7495_(), soil.m_49966_());
            if (crop.m_49966_().m_60710_(level, pos)) {
                level.m_46597_(pos, crop.m_49966_());
                return;
            }
        }
        throw new AssertionError("no soil for " + crop);
    }

    /**
     * Places block at each position between the two corners, both corners included.
     */
    private void fill(BlockPos from, BlockPos to, Block block) {
        for (BlockPos p : BlockPos.m_121940_(from, to)) {
            level.m_46597_(p.m_7949_(), block.m_49966_());
        }
    }

    /**
     * Uses a fixed spot and only swaps the block under it, so the wild pepper itself is never
     * placed.
     */
    private void assertSoil(Block wild, Block good, Block bad) {
        BlockPos pos = origin.m_7918_(0, 0, -3);
        level.m_46597_(pos.m_7495_(), good.m_49966_());
        assertTrue(wild.m_49966_().m_60710_(level, pos), wild + " on " + good);
        level.m_46597_(pos.m_7495_(), bad.m_49966_());
        assertFalse(wild.m_49966_().m_60710_(level, pos), wild + " on " + bad);
    }

    /**
     * The effect must be present and last exactly the given duration; a fresh player keeps earlier
     * touches from adding to it.
     */
    private void assertEffect(Block block, MobEffect effect, int duration) {
        Player touched = TestHost.player();
        block.m_49966_().m_60682_(level, origin, touched);
        MobEffectInstance instance = touched.m_21124_(effect);
        assertNotNull(instance, block + " gives " + effect);
        assertEquals(duration, instance.m_19557_());
    }

    /**
     * The held stack goes into the main hand first. Callers then read the count of the same
     * ItemStack object they passed, to see what the click consumed.
     */
    private void rightClick(BlockPos pos, ItemStack held) {
        player.m_21008_(InteractionHand.MAIN_HAND, held);
        level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND, hit(pos));
    }

    /**
     * A hit on the top face aimed at the block's own position, with the inside flag false.
     */
    private static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }

    /**
     * Sets the dispenser to face EAST, which the tests rely on when they pick the front block, and
     * loads the stack into slot 0.
     */
    private BlockPos placeDispenser(BlockPos pos, ItemStack stack) {
        level.m_46597_(pos, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST));
        ((net.minecraft.world.Container) level.m_7702_(pos)).m_6836_(0, stack);
        return pos;
    }

    private ItemStack dispenserStack(BlockPos pos) {
        return ((net.minecraft.world.Container) level.m_7702_(pos)).m_8020_(0);
    }

    /**
     * Fires the dispenser directly through standinDispense, with no redstone signal or scheduled
     * tick.
     */
    private void dispense(BlockPos pos) {
        ((DispenserBlock) Blocks.f_50061_).standinDispense(level, pos);
    }

    /** Counts and removes the item entities of this item around pos. */
    private int takeDrops(BlockPos pos, Item item) {
        // Counts items, not entities: one entity carrying a stack of 3 adds 3. Each counted entity
        // is removed, so a later call at the same spot starts from zero.
        int count = 0;
        for (ItemEntity drop : level.m_6443_(ItemEntity.class, new AABB(pos).m_82400_(2), e -> e.m_32055_().m_150930_(item))) {
            count += drop.m_32055_().m_41613_();
            drop.m_146870_();
        }
        return count;
    }

    /** Runs with these jalapeno count bounds, then puts the configured values back. */
    private static void withCounts(int min, int max, Runnable body) {
        // Both old values are saved first so that the finally block can restore them even when
        // body throws, for example on a failed assertion.
        int minBefore = PepperConfig.MIN_COUNT_JALAPENO_OBTAINED.get();
        int maxBefore = PepperConfig.MAX_COUNT_JALAPENO_OBTAINED.get();
        PepperConfig.MIN_COUNT_JALAPENO_OBTAINED.set(min);
        PepperConfig.MAX_COUNT_JALAPENO_OBTAINED.set(max);
        try {
            body.run();
        } finally {
            PepperConfig.MIN_COUNT_JALAPENO_OBTAINED.set(minBefore);
            PepperConfig.MAX_COUNT_JALAPENO_OBTAINED.set(maxBefore);
        }
    }

    /** Runs with every jalapeno chance at 100%, then puts the configured values back. */
    private static void withChances(Runnable body) {
        // Both the crop chance and the wild chance are set to 1.0, which makes whether jalapenos
        // appear deterministic; only the count stays random unless withCounts pins it.
        ForgeConfigSpec.DoubleValue crop = PepperConfig.JALAPENO_OBTAINED_CHANCE;
        ForgeConfigSpec.DoubleValue wild = PepperConfig.JALAPENO_OBTAINED_CHANCE_WILD;
        double cropBefore = crop.get();
        double wildBefore = wild.get();
        crop.set(1.0);
        wild.set(1.0);
        try {
            body.run();
        } finally {
            crop.set(cropBefore);
            wild.set(wildBefore);
        }
    }
}
