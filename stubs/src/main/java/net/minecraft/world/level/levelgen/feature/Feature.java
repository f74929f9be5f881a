// Stand-in for net.minecraft.world.level.levelgen.feature.Feature (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.levelgen.feature;

import java.util.Optional;
import javax.annotation.Nullable;
import com.mojang.serialization.Codec;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
    private final Codec<FC> codec;

    public Feature(Codec<FC> codec) {
        this.codec = codec;
    }

    public Codec<FC> standinCodec() {
        return codec;
    }

    public abstract boolean m_142674_(FeaturePlaceContext<FC> context);

    public boolean m_225028_(FC config, WorldGenLevel level, @Nullable ChunkGenerator generator, RandomSource random, BlockPos origin) {
        return this.m_142674_(new FeaturePlaceContext<>(Optional.empty(), level, generator, random, origin, config));
    }

    /** Minecraft marks the blocks above for post-processing (shape updates after generation); the stand-in has no chunk post-processing. */
    protected void m_159739_(WorldGenLevel level, BlockPos pos) {
    }
}
