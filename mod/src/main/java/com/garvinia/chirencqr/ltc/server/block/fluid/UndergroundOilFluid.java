/*
 * Defines the source and flowing forms of underground oil. Both constructors pass one shared
 * Properties that links the fluid type, both fluid forms, the bucket item and the liquid block
 * from the registries.
 */
package com.garvinia.chirencqr.ltc.server.block.fluid;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCFluids;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraftforge.fluids.ForgeFlowingFluid;

public class UndergroundOilFluid {
    /**
     * Because both subclasses share this one instance, any change here reaches both forms at once.
     */
    private static final ForgeFlowingFluid.Properties properties = new ForgeFlowingFluid.Properties(LTCFluids.TYPE_UNDERGROUND_OIL, LTCFluids.SOURCE_UNDERGROUND_OIL, LTCFluids.FLOWING_UNDERGROUND_OIL).bucket(LTCItems.UNDERGROUND_OIL_BUCKET).block(LTCBlocks.LIQUID_UNDERGROUND_OIL);
    public static class Source extends ForgeFlowingFluid.Source {
        public Source() {
            super(properties);
        }
    }

    public static class Flowing extends ForgeFlowingFluid.Flowing {
        public Flowing() {
            super(properties);
        }
    }
}
