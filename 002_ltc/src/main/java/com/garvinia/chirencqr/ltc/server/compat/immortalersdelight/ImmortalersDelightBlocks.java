/*
 * Creates a Forge deferred block register under the ltc2 namespace with one entry,
 * sculk_mint_milk_green: an Immortaler's Delight DrinksBlock whose properties come from
 * Blocks.f_50058_ via m_60926_. ImmortalersDelightItems reads this entry inside its drink item's
 * supplier.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.block.DrinksBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ImmortalersDelightBlocks {

    public static final DeferredRegister<Block> BLOCKS = DeferredRegister.create(ForgeRegistries.BLOCKS, "ltc2");

    public static final RegistryObject<Block> SCULK_MINT_MILK_GREEN = BLOCKS.register("sculk_mint_milk_green", () ->
            new DrinksBlock(BlockBehaviour.Properties.m_60926_(Blocks.f_50058_)));

}
