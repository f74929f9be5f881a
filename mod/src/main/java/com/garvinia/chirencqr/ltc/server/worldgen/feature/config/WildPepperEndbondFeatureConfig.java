/*
 * Holds the settings for a world-generation feature: a try count, horizontal and vertical spread,
 * and one probability. CODEC reads each setting by its key, uses a default when a key is absent or
 * fails to decode, and writes a record back through its accessors.
 */
package com.garvinia.chirencqr.ltc.server.worldgen.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * The component order must match the codec's group order, because apply passes the decoded values
 * to this canonical constructor by position.
 */
public record WildPepperEndbondFeatureConfig(
        int tries,
        int xzSpread,
        int ySpread,
        float pepperGenProbability
) implements FeatureConfiguration {
    /**
     * A config that gives only "tries": 32 decodes as tries 32, xzSpread 8, ySpread 4 and
     * pepperGenProbability 0.25. The three ints share ExtraCodecs.f_144629_ and the float uses
     * ExtraCodecs.f_184349_.
     */
    public static final Codec<WildPepperEndbondFeatureConfig> CODEC = RecordCodecBuilder.create(
            configInstance -> configInstance.group(
                            ExtraCodecs.f_144629_
                                    .fieldOf("tries")
                                    .orElse(64)
                                    .forGetter(WildPepperEndbondFeatureConfig::tries),
                            ExtraCodecs.f_144629_
                                    .fieldOf("xz_spread")
                                    .orElse(8)
                                    .forGetter(WildPepperEndbondFeatureConfig::xzSpread),
                            ExtraCodecs.f_144629_
                                    .fieldOf("y_spread")
                                    .orElse(4)
                                    .forGetter(WildPepperEndbondFeatureConfig::ySpread),
                            ExtraCodecs.f_184349_
                                    .fieldOf("pepper_gen_probability")
                                    .orElse(0.25F)
                                    .forGetter(WildPepperEndbondFeatureConfig::pepperGenProbability)
                    )
                    .apply(configInstance, WildPepperEndbondFeatureConfig::new)
    );
}
