package com.garvinia.chirencqr.ltc.server.worldgen.feature;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.WildPepperEndbondFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

/**
 * Scatters wild Endbond peppers around the origin: each try picks a spot within the spread and
 * places a pepper there with pepperGenProbability, if the spot is air and the pepper can stand on
 * the block below (end stone).
 */
public class WildPepperEndbondFeature extends Feature<WildPepperEndbondFeatureConfig> {
    public WildPepperEndbondFeature(Codec<WildPepperEndbondFeatureConfig> codec) {super(codec);}

    @Override
    public boolean m_142674_(FeaturePlaceContext<WildPepperEndbondFeatureConfig> context) {
        BlockPos origin = context.m_159777_();
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        WildPepperEndbondFeatureConfig config = context.m_159778_();
        Block pepper = LTCBlocks.WILD_PEPPER_ENDBOND.get();
        int xz = config.xzSpread() + 1;
        int y = config.ySpread() + 1;
        int placed = 0;

        for (int i = 0; i < config.tries(); i++) {
            // Triangular spread around the origin, like vanilla random patches
            BlockPos pos = origin.m_7918_(random.m_188503_(xz) - random.m_188503_(xz), random.m_188503_(y) - random.m_188503_(y), random.m_188503_(xz) - random.m_188503_(xz));
            if (level.m_8055_(pos).m_60795_() && pepper.m_7898_(pepper.m_49966_(), level, pos)
                    && random.m_188501_() < config.pepperGenProbability()) {
                level.m_7731_(pos, pepper.m_49966_(), 2);
                placed++;
            }
        }
        return placed > 0;
    }
}
