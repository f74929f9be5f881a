/*
 * Queues three world-generation features in a DeferredRegister for the "ltc2" namespace. Each
 * supplier constructs its feature from the matching config class's CODEC, so no feature object
 * exists until the supplier runs during the registry event. The register does nothing until it is
 * given an event bus.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.worldgen.feature.UndergroundOilLakeFeature;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.WildPepperEndbondFeature;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.WildPepperUmbrvolFeature;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.UndergroundOilLakeFeatureConfig;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.WildPepperEndbondFeatureConfig;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.WildPepperUmbrvolFeatureConfig;

import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(ForgeRegistries.FEATURES, "ltc2");

    /**
     * The field name and the registry name differ here: WILD_PEPPER_CHRONOS is registered as
     * "wild_pepper_umbrvol", so anything that looks the feature up by id must use the latter.
     */
    public static final RegistryObject<Feature<WildPepperUmbrvolFeatureConfig>> WILD_PEPPER_CHRONOS = FEATURES.register("wild_pepper_umbrvol",
            () -> new WildPepperUmbrvolFeature(WildPepperUmbrvolFeatureConfig.CODEC));

    public static final RegistryObject<Feature<WildPepperEndbondFeatureConfig>> WILD_PEPPER_ENDBOND = FEATURES.register("wild_pepper_endbond",
            () -> new WildPepperEndbondFeature(WildPepperEndbondFeatureConfig.CODEC));

    public static final RegistryObject<Feature<UndergroundOilLakeFeatureConfig>> UNDERGROUND_OIL_LAKE = FEATURES.register("underground_oil_lake",
            () -> new UndergroundOilLakeFeature(UndergroundOilLakeFeatureConfig.CODEC));
}
