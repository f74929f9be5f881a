/*
 * Tests for the mod's world generation features and for the behaviour of underground oil. Each
 * feature test builds a fresh ServerLevel with worldGenLevel, lays ground with fill, and calls the
 * feature's place method directly with a fixed seed, so the result repeats from run to run. It
 * then reads every set block back through standinBlocks to check where things landed, and asks the
 * same feature to fail on ground that does not suit it. Other tests load the shipped feature data
 * through the server's registries, and check oil contact, lava contact and fuel burn times.
 */
package com.garvinia.chirencqr.ltc.server.worldgen;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.compat.create.CreateItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCConfiguredFeature;
import com.garvinia.chirencqr.ltc.server.registry.LTCFeatures;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCPlacedFeature;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.UndergroundOilLakeFeatureConfig;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.WildPepperEndbondFeatureConfig;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.WildPepperUmbrvolFeatureConfig;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.DataLoader;
import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorldGenTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 40, 0);

    @Test
    void endbondFeaturePlacesPeppersOnlyOnEndStone() {
        ServerLevel level = worldGenLevel();
        // The half with x ≤ 0 gets f_50259_ and the half with x ≥ 1 gets f_50069_, so a pepper on
        // the wrong ground would show up.
        fill(level, ORIGIN.m_7918_(-8, -1, -8), ORIGIN.m_7918_(0, -1, 8), Blocks.f_50259_);
        fill(level, ORIGIN.m_7918_(1, -1, -8), ORIGIN.m_7918_(8, -1, 8), Blocks.f_50069_);
        WildPepperEndbondFeatureConfig config = new WildPepperEndbondFeatureConfig(64, 8, 0, 1.0F);
        assertTrue(LTCFeatures.WILD_PEPPER_ENDBOND.get().m_225028_(config, level, null, RandomSource.m_216335_(7), ORIGIN));

        int onEndStone = 0;
        for (Map.Entry<BlockPos, BlockState> e : level.standinBlocks().entrySet()) {
            if (e.getValue().m_60713_(LTCBlocks.WILD_PEPPER_ENDBOND.get())) {
                // Every endbond pepper must stand on f_50259_, and more than 10 must be placed.
                assertTrue(level.m_8055_(e.getKey().m_7495_()).m_60713_(Blocks.f_50259_));
                onEndStone++;
            }
        }
        assertTrue(onEndStone > 10, "peppers " + onEndStone);
        ServerLevel bare = worldGenLevel();
        fill(bare, ORIGIN.m_7918_(-8, -1, -8), ORIGIN.m_7918_(8, -1, 8), Blocks.f_50069_);
        // On ground made only of f_50069_, the same config and seed must place nothing.
        assertFalse(LTCFeatures.WILD_PEPPER_ENDBOND.get().m_225028_(config, bare, null, RandomSource.m_216335_(7), ORIGIN));
    }

    @Test
    void umbrvolFeaturePrefersSpotsNearChorus() {
        WildPepperUmbrvolFeatureConfig config = new WildPepperUmbrvolFeatureConfig(64, 8, 0, 6, 1.0F, 0.0F);
        ServerLevel level = worldGenLevel();
        fill(level, ORIGIN.m_7918_(-8, -1, -8), ORIGIN.m_7918_(8, -1, 8), Blocks.f_50259_);
        BlockPos chorus = ORIGIN.m_7918_(-8, 0, -8);
        level.m_46597_(chorus, Blocks.f_50491_.m_49966_());
        // This calls the WILD_PEPPER_CHRONOS feature, but the blocks counted below are
        // WILD_PEPPER_UMBRVOL.
        assertTrue(LTCFeatures.WILD_PEPPER_CHRONOS.get().m_225028_(config, level, null, RandomSource.m_216335_(3), ORIGIN));
        int count = 0;
        for (Map.Entry<BlockPos, BlockState> e : level.standinBlocks().entrySet()) {
            if (e.getValue().m_60713_(LTCBlocks.WILD_PEPPER_UMBRVOL.get())) {
                BlockPos p = e.getKey();
                // Each pepper must be within 6 blocks on x and on z of the single f_50491_ block
                // placed in the corner at (-8, -8).
                assertTrue(Math.abs(p.m_123341_() - chorus.m_123341_()) <= 6 && Math.abs(p.m_123343_() - chorus.m_123343_()) <= 6, p.toString());
                count++;
            }
        }
        assertTrue(count > 0);
        ServerLevel noChorus = worldGenLevel();
        fill(noChorus, ORIGIN.m_7918_(-8, -1, -8), ORIGIN.m_7918_(8, -1, 8), Blocks.f_50259_);
        // Without that block, the feature must fail.
        assertFalse(LTCFeatures.WILD_PEPPER_CHRONOS.get().m_225028_(config, noChorus, null, RandomSource.m_216335_(3), ORIGIN));
    }

    @Test
    void oilLakeFillsBelowItsFluidLevelAndLinesItsShell() {
        ServerLevel level = worldGenLevel();
        fill(level, ORIGIN.m_7918_(-1, -6, -1), ORIGIN.m_7918_(12, -1, 12), Blocks.f_50069_); // open above the fluid level, where luminrotia grows
        UndergroundOilLakeFeatureConfig config = new UndergroundOilLakeFeatureConfig(10, 10, 8, 0.5F, 1.0F);
        assertTrue(LTCFeatures.UNDERGROUND_OIL_LAKE.get().m_225028_(config, level, null, RandomSource.m_216335_(11), ORIGIN));

        // The lake floor is 4 below the origin: 40 - 4 = 36. Oil must lie below 36 + fluidLevel,
        // and f_50627_ at or above it.
        int bottom = ORIGIN.m_123342_() - 4;
        int oil = 0;
        int shell = 0;
        int luminrotia = 0;
        for (Map.Entry<BlockPos, BlockState> e : level.standinBlocks().entrySet()) {
            BlockState state = e.getValue();
            int y = e.getKey().m_123342_();
            if (state.m_60713_(LTCBlocks.LIQUID_UNDERGROUND_OIL.get())) {
                assertTrue(y < bottom + config.fluidLevel(), "oil at " + e.getKey());
                oil++;
            } else if (state.m_60713_(Blocks.f_50627_)) {
                assertTrue(y >= bottom + config.fluidLevel(), "air at " + e.getKey());
            } else if (state.m_60713_(Blocks.f_220864_) || state.m_60713_(LTCBlocks.UNDERGROUND_OIL_ORE.get())) {
                shell++;
            } else if (state.m_60713_(LTCBlocks.LUMINROTIA.get())) {
                BlockPos p = e.getKey();
                // Luminrotia must stand on f_220864_. Updating its shape toward the block above
                // must leave it luminrotia.
                assertTrue(level.m_8055_(p.m_7495_()).m_60713_(Blocks.f_220864_));
                assertTrue(state.m_60728_(Direction.UP, level.m_8055_(p.m_7494_()), level, p, p.m_7494_()).m_60713_(LTCBlocks.LUMINROTIA.get()));
                luminrotia++;
            }
        }
        assertTrue(oil > 0 && shell > 0 && luminrotia > 0, "oil " + oil + " shell " + shell + " luminrotia " + luminrotia);

        ServerLevel low = worldGenLevel();
        // With the origin only 4 above the lowest build height, the lake must fail.
        assertFalse(LTCFeatures.UNDERGROUND_OIL_LAKE.get().m_225028_(config, low, null, RandomSource.m_216335_(11), new BlockPos(0, low.m_141937_() + 4, 0)));
    }

    @Test
    void shippedWorldGenDataLoadsAndTheModsOwnFeaturesPlaceFromIt() throws IllegalAccessException {
        ServerLevel level = worldGenLevel();
        Registry<ConfiguredFeature<?, ?>> configured = StandInHost.server().m_206579_().m_175515_(Registries.f_256911_);
        Registry<PlacedFeature> placed = StandInHost.server().m_206579_().m_175515_(Registries.f_256988_);
        for (Field f : LTCConfiguredFeature.class.getFields()) {
            if (f.getType() != ResourceKey.class) continue;
            // Only public ResourceKey fields are checked. Each key's path must equal its field
            // name in lower case, and the key must be present in the loaded registry.
            assertEquals(f.getName().toLowerCase(Locale.ROOT), key(f).m_135782_().m_135815_()); // each key takes its own name
            assertTrue(configured.m_203636_(key(f)).isPresent(), f.getName());
        }
        for (Field f : LTCPlacedFeature.class.getFields()) {
            if (f.getType() != ResourceKey.class) continue;
            assertEquals(f.getName().toLowerCase(Locale.ROOT), key(f).m_135782_().m_135815_());
            assertTrue(placed.m_203636_(key(f)).isPresent(), f.getName());
        }
        // No data-loading problem whose text mentions a feature or a biome may remain.
        assertEquals(List.of(), DataLoader.problems().stream().filter(p -> p.contains("feature") || p.contains("biome")).toList());

        fill(level, ORIGIN.m_7918_(-8, -1, -8), ORIGIN.m_7918_(8, -1, 8), Blocks.f_50259_);
        level.m_46597_(ORIGIN.m_7918_(3, 0, 3), Blocks.f_50491_.m_49966_());
        // The lake is placed at (100, 40, 100), on its own stone block, away from the pepper
        // ground at the origin.
        BlockPos lake = new BlockPos(100, 40, 100);
        fill(level, lake.m_7918_(-1, -6, -1), lake.m_7918_(17, 6, 17), Blocks.f_50069_);
        Map<RegistryObject<? extends Feature<?>>, BlockPos> own = Map.of(LTCFeatures.WILD_PEPPER_CHRONOS, ORIGIN,
                LTCFeatures.WILD_PEPPER_ENDBOND, ORIGIN, LTCFeatures.UNDERGROUND_OIL_LAKE, lake);
        own.forEach((feature, pos) -> {
            // The configured feature is found through LTCConfiguredFeature.create using the id
            // path of the registered feature. It must wrap that same feature instance and place
            // successfully at its prepared spot.
            ConfiguredFeature<?, ?> data = configured.m_246971_(LTCConfiguredFeature.create(feature.getId().m_135815_())).value();
            assertSame(feature.get(), data.feature());
            assertTrue(data.m_224953_(level, null, RandomSource.m_216335_(5), pos), feature.getId().toString());
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> ResourceKey<T> key(Field field) throws IllegalAccessException {
        // The field must be static, because it is read with a null owner.
        return (ResourceKey<T>) field.get(null);
    }

    @Test
    void enteringOilGivesNauseaOutsidePeacefulAndFiresTrigger() {
        TestHost.boot();
        ServerLevel level = TestHost.level();
        ServerPlayer player = TestHost.player();
        level.m_46597_(player.m_20183_(), LTCBlocks.LIQUID_UNDERGROUND_OIL.get().m_49966_());
        // Entering the oil gives 100 ticks of the effect and fires FELL_INTO_OIL once.
        level.standinEntityInside(player);
        MobEffectInstance nausea = player.m_21124_(MobEffects.f_19604_);
        assertNotNull(nausea);
        assertEquals(100, nausea.m_19557_());
        assertEquals(1, LTCAdvancementTriggers.FELL_INTO_OIL.standinTriggerCount(player));

        ServerPlayer calm = TestHost.player();
        level.m_46597_(calm.m_20183_(), LTCBlocks.LIQUID_UNDERGROUND_OIL.get().m_49966_());
        Difficulty before = level.m_46791_();
        // The shared level's difficulty is restored in finally, so that Peaceful does not carry
        // over into other tests.
        level.setDifficulty(Difficulty.PEACEFUL);
        try {
            level.standinEntityInside(calm);
        } finally {
            level.setDifficulty(before);
        }
        assertNull(calm.m_21124_(MobEffects.f_19604_));
        // On Peaceful no effect is given, but the trigger still fires once.
        assertEquals(1, LTCAdvancementTriggers.FELL_INTO_OIL.standinTriggerCount(calm));
    }

    @Test
    void oilMeetingLavaTurnsToMudEitherWay() {
        ServerLevel level = worldGenLevel();
        level.m_46597_(ORIGIN, Blocks.f_49991_.m_49966_());
        level.m_46597_(ORIGIN.m_122029_(), LTCBlocks.LIQUID_UNDERGROUND_OIL.get().m_49966_());
        // Placing oil next to lava turns the newly placed oil into f_220864_.
        assertTrue(level.m_8055_(ORIGIN.m_122029_()).m_60713_(Blocks.f_220864_));

        BlockPos oil = ORIGIN.m_7918_(5, 0, 0);
        level.m_46597_(oil, LTCBlocks.LIQUID_UNDERGROUND_OIL.get().m_49966_());
        level.m_46597_(oil.m_122029_(), Blocks.f_49991_.m_49966_());
        assertTrue(level.m_8055_(oil.m_122029_()).m_60713_(Blocks.f_220864_));
        // Placing lava next to oil turns the lava into f_220864_ and leaves the oil unchanged.
        assertTrue(level.m_8055_(oil).m_60713_(LTCBlocks.LIQUID_UNDERGROUND_OIL.get()));
    }

    @Test
    void fuelsBurnForTheirTicks() {
        TestHost.boot();
        Map<Item, Integer> fuels = Map.of(LTCItems.SOLID_UNDERGROUND_OIL.get(), 1800, LTCItems.REFINED_UNDERGROUND_OIL.get(), 3600,
                LTCItems.VOLCANIC_MUSTARD.get(), 2000, LTCItems.MORTAR.get(), 200, LTCBlockItems.FLAVOURING_TABLE.get(), 300,
                LTCBlockItems.SOLID_UNDERGROUND_OIL_BLOCK.get(), 18000, LTCBlockItems.REFINED_UNDERGROUND_OIL_BLOCK.get(), 36000,
                LTCItems.UNDERGROUND_OIL_BUCKET.get(), 12000, CreateItems.BLAZE_LATIAO.get(), 6400, CreateItems.TREASURE_BLAZE_LATIAO.get(), 12800);
        // Each item must burn for exactly its listed ticks. The item's name is included in the
        // failure message.
        fuels.forEach((item, ticks) -> assertEquals(ticks, ForgeHooks.getBurnTime(new ItemStack(item), RecipeType.f_44108_), item.toString()));
        // Plain latiao must not burn at all.
        assertEquals(0, ForgeHooks.getBurnTime(new ItemStack(LTCItems.LATIAO.get()), RecipeType.f_44108_));
    }

    private static ServerLevel worldGenLevel() {
        TestHost.boot();
        // Every call builds a new level with seed 42 after booting, so no blocks carry over
        // between tests.
        return new ServerLevel(StandInHost.server(), Level.f_46428_, 42L);
    }

    private static void fill(ServerLevel level, BlockPos from, BlockPos to, Block block) {
        for (BlockPos pos : BlockPos.m_121940_(from, to)) {
            // Each position is set with flags 2 | 16.
            level.m_7731_(pos.m_7949_(), block.m_49966_(), 2 | 16);
        }
    }
}
