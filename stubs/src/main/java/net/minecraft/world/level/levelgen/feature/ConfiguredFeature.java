// Stand-in for net.minecraft.world.level.levelgen.feature.ConfiguredFeature (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.levelgen.feature;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record ConfiguredFeature<FC extends FeatureConfiguration, F extends Feature<FC>>(F feature, FC config) {
    public boolean m_224953_(WorldGenLevel level, @Nullable ChunkGenerator generator, RandomSource random, BlockPos origin) {
        // Unlike the game, this does not check WorldGenLevel.ensureCanWrite on the origin before
        // placing.
        return feature.m_225028_(config, level, generator, random, origin);
    }
}
