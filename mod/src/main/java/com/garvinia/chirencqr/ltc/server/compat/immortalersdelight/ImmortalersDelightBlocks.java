/*
 * Declares two DrinksBlock entries in a Forge DeferredRegister under the ltc2 namespace.
 * SCULK_MINT_MILK_GREEN copies its properties from Blocks.f_50058_. UNDERGROUND_OIL_FIZZ builds
 * its own properties and uses an anonymous DrinksBlock subclass that returns 3 from getMaxPile and
 * a fixed shape from m_5940_.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.block.DrinksBlock;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.NotNull;

public class ImmortalersDelightBlocks {
    /**
     * The RegistryObject fields can be resolved with get() only after BLOCKS is registered on the
     * mod event bus and block registration has run.
     */
    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(
            ForgeRegistries.BLOCKS, "ltc2"
    );

    public static final RegistryObject<Block> SCULK_MINT_MILK_GREEN = BLOCKS.register(
            "sculk_mint_milk_green",
            () -> new DrinksBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_))
    );

    public static final RegistryObject<Block> UNDERGROUND_OIL_FIZZ = BLOCKS.register(
            "underground_oil_fizz",
            () -> new DrinksBlock(BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_60978_(0.3F)) {
                // Returns 3 for this block only; SCULK_MINT_MILK_GREEN keeps DrinksBlock's own
                // value.
                public int getMaxPile() {
                    return 3;
                }
                @Override
                public @NotNull VoxelShape m_5940_(@NotNull BlockState state, @NotNull BlockGetter level, @NotNull BlockPos pos, @NotNull CollisionContext context) {
                    // The shape ignores state, level, pos and context, so it stays the box from
                    // (1,0,1) to (15,15,15) for every block state.
                    return Block.m_49796_(1.0D, 0.0D, 1.0D, 15.0D, 15.0D, 15.0D);
                }
            }
    );
}
