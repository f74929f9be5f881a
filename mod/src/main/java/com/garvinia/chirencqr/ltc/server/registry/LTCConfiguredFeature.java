/*
 * Builds resource keys that name configured features in the "ltc2" namespace: two salt ore keys,
 * three oil ore keys and seven pepper plant keys. A key holds only a registry and an id, such as
 * ltc2:ore_salt, and the feature it names is looked up by that id.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public class LTCConfiguredFeature {
    //地下岩盐
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SALT = create("ore_salt");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_SALT_LARGE = create("ore_salt_large");
    //地下石油
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_UNDERGROUND_OIL = create("ore_underground_oil");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_UNDERGROUND_OIL_SMALL = create("ore_underground_oil_small");
    public static final ResourceKey<ConfiguredFeature<?, ?>> ORE_UNDERGROUND_OIL_LARGE = create("ore_underground_oil_large");


    /**
     * There is one plant key per wild pepper block in LTCBlocks: red, green, white, sweet,
     * jolokia, bloody and complained.
     */
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_PEPPERS_RED = create("plant_peppers_red");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_PEPPERS_GREEN = create("plant_peppers_green");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_PEPPERS_WHITE = create("plant_peppers_white");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_PEPPERS_SWEET = create("plant_peppers_sweet");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_PEPPERS_JOLOKIA = create("plant_peppers_jolokia");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_PEPPERS_BLOODY = create("plant_peppers_bloody");
    public static final ResourceKey<ConfiguredFeature<?, ?>> PLANT_PEPPERS_COMPLAINED = create("plant_peppers_complained");

    /**
     * Pairs the registry key f_256911_ with ltc2:<name>, so create("ore_salt") yields the key for
     * ltc2:ore_salt. ResourceLocation throws on path characters it does not allow, such as
     * uppercase letters.
     */
    public static ResourceKey<ConfiguredFeature<?, ?>> create(String name) {
        return ResourceKey.m_135785_(Registries.f_256911_, new ResourceLocation("ltc2", name));
    }

    /**
     * The body is empty, so a call does nothing beyond initializing this class. If that has not
     * happened yet, initializing it builds the keys above.
     */
    public static void register(){}
}
