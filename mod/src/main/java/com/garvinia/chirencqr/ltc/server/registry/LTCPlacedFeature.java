/*
 * Defines resource keys for placed features: two salt ores, three underground oil variants, and
 * seven wild pepper patches. The keys only name entries in the placed feature registry. The
 * features themselves must exist under the same ids in data for these constants to refer to
 * anything.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

public class LTCPlacedFeature {

    public static final ResourceKey<PlacedFeature> ORE_SALT = create("ore_salt");
    public static final ResourceKey<PlacedFeature> ORE_SALT_LARGE = create("ore_salt_large");

    public static final ResourceKey<PlacedFeature> ORE_UNDERGROUND_OIL = create("ore_underground_oil");
    public static final ResourceKey<PlacedFeature> ORE_UNDERGROUND_OIL_SMALL = create("ore_underground_oil_small");
    public static final ResourceKey<PlacedFeature> ORE_UNDERGROUND_OIL_LARGE = create("ore_underground_oil_large");

    /**
     * The seven pepper keys mirror the seven crops in LTCCrops with a "plant_" prefix, so
     * peppers_red matches plant_peppers_red.
     */
    public static final ResourceKey<PlacedFeature> PLANT_PEPPERS_RED = create("plant_peppers_red");
    public static final ResourceKey<PlacedFeature> PLANT_PEPPERS_GREEN = create("plant_peppers_green");
    public static final ResourceKey<PlacedFeature> PLANT_PEPPERS_WHITE = create("plant_peppers_white");
    public static final ResourceKey<PlacedFeature> PLANT_PEPPERS_SWEET = create("plant_peppers_sweet");
    public static final ResourceKey<PlacedFeature> PLANT_PEPPERS_JOLOKIA = create("plant_peppers_jolokia");
    public static final ResourceKey<PlacedFeature> PLANT_PEPPERS_BLOODY = create("plant_peppers_bloody");
    public static final ResourceKey<PlacedFeature> PLANT_PEPPERS_COMPLAINED = create("plant_peppers_complained");

    /**
     * Builds a key without registering anything. For example, create("ore_salt") yields
     * ltc2:ore_salt, so a mistyped string only fails later, when the key is looked up.
     */
    private static ResourceKey<PlacedFeature> create(String key) {
        return ResourceKey.m_135785_(Registries.f_256988_, new ResourceLocation("ltc2", key));
    }

    public static void register() {

    }
}
