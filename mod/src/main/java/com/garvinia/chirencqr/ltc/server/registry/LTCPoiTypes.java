/*
 * Registers one point-of-interest type whose matching block states come from the latiao oven
 * block.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.google.common.collect.ImmutableSet;

import java.util.Collection;

import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCPoiTypes {
    public static final DeferredRegister<PoiType> POI = DeferredRegister.create(ForgeRegistries.POI_TYPES, "ltc2");

    /**
     * The supplier delays LTCBlocks.LATIAO_OVEN.get() until POI registration runs, and by then the
     * block must already be registered.
     */
    public static final RegistryObject<PoiType> POI_LATIAO_OVEN = POI.register("latiao_oven",
            () -> createPOI(assembleStates(LTCBlocks.LATIAO_OVEN.get()))
    );

    private static Collection<BlockState> assembleStates(Block block) {
        // Returns the collection that the two calls give for the block. Each state in it counts as
        // the POI.
        return block.m_49965_().m_61056_();
    }

    private static PoiType createPOI(Collection<BlockState> block) {
        // ImmutableSet.copyOf drops duplicate states. The two 1 values are the ticket count and
        // the valid range.
        return new PoiType(ImmutableSet.copyOf(block), 1, 1);
    }
}
