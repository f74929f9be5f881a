/*
 * Holds the settings for a world-generation feature: a try count, horizontal and vertical spread,
 * a radius, and two probabilities whose names tie them to being near or far from chorus. CODEC
 * maps each component to a snake_case key and fills in a default when the key is absent or fails
 * to decode. Encoding reads the values back through the record accessors.
 */
package com.garvinia.chirencqr.ltc.server.worldgen.feature.config;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.util.ExtraCodecs;
import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

/**
 * The six components follow the group order in CODEC, because apply calls this canonical
 * constructor with the decoded values by position. Swapping two same-typed components here, such
 * as the two floats, would silently swap their values.
 */
public record WildPepperUmbrvolFeatureConfig(
        int tries,
        int xzSpread,
        int ySpread,
        int radius,
        float nearChorusGenerateProbability,
        float farChorusGenerateProbability
) implements FeatureConfiguration {
    /**
     * The radius component is stored under "chorus_influence_radius", not "radius". An empty
     * config therefore decodes as tries 64, xzSpread 8, ySpread 4, radius 6, near 0.85 and far
     * 0.01. The ints use ExtraCodecs.f_144629_ and the floats use ExtraCodecs.f_184349_.
     */
    public static final Codec<WildPepperUmbrvolFeatureConfig> CODEC = RecordCodecBuilder.create(
            configInstance -> configInstance.group(
                            ExtraCodecs.f_144629_
                                    .fieldOf("tries")
                                    .orElse(64)
                                    .forGetter(WildPepperUmbrvolFeatureConfig::tries),
                            ExtraCodecs.f_144629_
                                    .fieldOf("xz_spread")
                                    .orElse(8)
                                    .forGetter(WildPepperUmbrvolFeatureConfig::xzSpread),
                            ExtraCodecs.f_144629_
                                    .fieldOf("y_spread")
                                    .orElse(4)
                                    .forGetter(WildPepperUmbrvolFeatureConfig::ySpread),
                            ExtraCodecs.f_144629_
                                    .fieldOf("chorus_influence_radius")
                                    .orElse(6)
                                    .forGetter(WildPepperUmbrvolFeatureConfig::radius),
                            ExtraCodecs.f_184349_
                                    .fieldOf("near_chorus_gen_probability")
                                    .orElse(0.85F)
                                    .forGetter(WildPepperUmbrvolFeatureConfig::nearChorusGenerateProbability),
                            ExtraCodecs.f_184349_
                                    .fieldOf("far_chorus_gen_probability")
                                    .orElse(0.01F)
                                    .forGetter(WildPepperUmbrvolFeatureConfig::farChorusGenerateProbability)
                    )
                    .apply(configInstance, WildPepperUmbrvolFeatureConfig::new)
    );
}
