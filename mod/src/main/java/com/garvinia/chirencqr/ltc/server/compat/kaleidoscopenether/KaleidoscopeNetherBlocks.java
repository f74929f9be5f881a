/*
 * Holds a deferred block register in the ltc2 namespace with one powder block, whose properties
 * come from LTCBlocks.POWDER_BLOCK passed through m_284268_ with DyeColor.LIGHT_BLUE.
 */
package com.garvinia.chirencqr.ltc.server.compat.kaleidoscopenether;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;

import net.minecraft.world.item.DyeColor;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * <p>Kaleidoscope Nether compat blocks</p>
 *
 */
public class KaleidoscopeNetherBlocks {
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");

    /**
     * The supplier runs only when Forge fires block registration for this register, not when the
     * class loads.
     */
    public static final RegistryObject<Block> PEPPER_SOUL_POWDER_BLOCK = BLOCKS.register("pepper_soul_powder_block",
            () -> new Block(LTCBlocks.POWDER_BLOCK.m_284268_(DyeColor.LIGHT_BLUE))
    );
}
