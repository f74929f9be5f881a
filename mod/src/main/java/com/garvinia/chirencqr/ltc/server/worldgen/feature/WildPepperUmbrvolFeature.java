package com.garvinia.chirencqr.ltc.server.worldgen.feature;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.WildPepperUmbrvolFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Scatters wild Umbrvol peppers around the origin. A spot with a chorus plant or flower within
 * the chorus influence radius uses the near probability, any other spot the far one.
 * 影翼椒: 靠近紫颂植物时更容易生成
 */
public class WildPepperUmbrvolFeature extends Feature<WildPepperUmbrvolFeatureConfig> {
    public WildPepperUmbrvolFeature(Codec<WildPepperUmbrvolFeatureConfig> codec) {super(codec);}

    @Override
    public boolean m_142674_(FeaturePlaceContext<WildPepperUmbrvolFeatureConfig> context) {
        BlockPos origin = context.m_159777_();
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        WildPepperUmbrvolFeatureConfig config = context.m_159778_();
        Block pepper = LTCBlocks.WILD_PEPPER_UMBRVOL.get();
        int xz = config.xzSpread() + 1;
        int y = config.ySpread() + 1;
        int placed = 0;

        for (int i = 0; i < config.tries(); i++) {
            // Triangular spread around the origin, like vanilla random patches
            BlockPos pos = origin.m_7918_(random.m_188503_(xz) - random.m_188503_(xz), random.m_188503_(y) - random.m_188503_(y), random.m_188503_(xz) - random.m_188503_(xz));
            if (!level.m_8055_(pos).m_60795_() || !pepper.m_7898_(pepper.m_49966_(), level, pos)) continue;
            float probability = isNearChorus(level, pos, config.radius()) ? config.nearChorusGenerateProbability() : config.farChorusGenerateProbability();
            if (random.m_188501_() < probability) {
                level.m_7731_(pos, pepper.m_49966_(), 2);
                placed++;
            }
        }
        return placed > 0;
    }

    /**
     * Whether a chorus plant or chorus flower lies in the cube of this radius around pos.
     */
    private static boolean isNearChorus(WorldGenLevel level, BlockPos pos, int radius) {
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockState state = level.m_8055_(pos.m_7918_(dx, dy, dz));
                    if (state.m_60713_(Blocks.f_50490_) || state.m_60713_(Blocks.f_50491_)) return true;
                }
            }
        }
        return false;
    }
}
