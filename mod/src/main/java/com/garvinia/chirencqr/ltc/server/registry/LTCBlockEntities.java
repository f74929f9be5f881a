/*
 * Registers the oven and mill block entity types. Each one binds a block entity constructor to the
 * single block from LTCBlocks that may carry it. The suppliers run after the block registry is
 * filled, so LTCBlocks.X.get() finds the block.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;
import com.garvinia.chirencqr.ltc.server.block.entity.MillBlockEntity;
import com.google.common.collect.ImmutableSet;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 方块实体类型注册表
 */
public class LTCBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITY = DeferredRegister.create(
            ForgeRegistries.BLOCK_ENTITY_TYPES, "ltc2");

    /**
     * The ImmutableSet holds the blocks that are valid for this type, which here is only the oven.
     * The mill entry below follows the same shape.
     */
    public static final RegistryObject<BlockEntityType<LatiaoOvenBlockEntity>> LATIAO_OVEN = BLOCK_ENTITY.register(
            "latiao_oven", () -> new BlockEntityType<>(LatiaoOvenBlockEntity::new, ImmutableSet.<Block>of(LTCBlocks.LATIAO_OVEN.get()), null)
    );

    public static final RegistryObject<BlockEntityType<MillBlockEntity>> MILL = BLOCK_ENTITY.register(
            "mill", () -> new BlockEntityType<>(MillBlockEntity::new, ImmutableSet.<Block>of(LTCBlocks.MILL.get()), null)
    );
}
