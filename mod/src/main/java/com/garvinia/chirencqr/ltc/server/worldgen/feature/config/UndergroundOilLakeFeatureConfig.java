/*
 * Describes an underground oil lake's box size and two generation probabilities, decodes them from
 * data with defaults, and maps a cell in that box to a slot of a flat array sized by volume().
 */
package com.garvinia.chirencqr.ltc.server.worldgen.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public record UndergroundOilLakeFeatureConfig(int width, int depth, int height, float oreGenProb,
                                              float luminrotiaGenProb) implements FeatureConfiguration {
    /**
     * Absent fields fall back to width 16, depth 16, height 8, ore probability 0.1 and luminrotia
     * probability 0.12.
     */
    public static final Codec<UndergroundOilLakeFeatureConfig> CODEC = RecordCodecBuilder.create(instance -> {
        return instance.group(ExtraCodecs.m_269197_(3, 64).fieldOf("width").orElse(16).forGetter(UndergroundOilLakeFeatureConfig::width), ExtraCodecs.m_269197_(3, 64).fieldOf("depth").orElse(16).forGetter(UndergroundOilLakeFeatureConfig::depth), ExtraCodecs.m_269197_(3, 64).fieldOf("height").orElse(8).forGetter(UndergroundOilLakeFeatureConfig::height), ExtraCodecs.f_184349_.fieldOf("ore_gen_probability").orElse(0.1f).forGetter(UndergroundOilLakeFeatureConfig::oreGenProb), ExtraCodecs.f_184349_.fieldOf("luminrotia_gen_probability").orElse(0.12f).forGetter(UndergroundOilLakeFeatureConfig::luminrotiaGenProb)).apply(instance, UndergroundOilLakeFeatureConfig::new);
    });

    /**
     * With the defaults this is 16*16*8 = 2048 cells.
     */
    public int volume() {
        return this.width * this.depth * this.height;
    }

    // Flattened index: y varies fastest, then z, then x.
    public int index(int x, int y, int z) {
        // Valid for 0<=x<width, 0<=y<height and 0<=z<depth; with the defaults, (1,2,3) gives
        // (1*16+3)*8+2 = 154.
        return (x * this.depth + z) * this.height + y;
    }

    public int fluidLevel() {
        // Integer division rounds down, so height 8 gives 4 and height 7 gives 3.
        return this.height / 2;
    }
}
