// Stand-in for net.minecraft.world.level.block.entity.BlockEntityType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block.entity;

import java.util.Set;
import javax.annotation.Nullable;
import com.google.common.collect.ImmutableSet;
import com.mojang.datafixers.types.Type;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntityType<T extends BlockEntity> {
    /**
     * Only these two types are registered here; Minecraft registers every vanilla block entity
     * type.
     */
    public static final BlockEntityType<FurnaceBlockEntity> f_58917_ = register("furnace", Builder.m_155273_(FurnaceBlockEntity::new, Blocks.f_50094_));
    public static final BlockEntityType<DispenserBlockEntity> f_58918_ = register("dispenser", Builder.m_155273_(DispenserBlockEntity::new, Blocks.f_50061_));

    private final BlockEntitySupplier<? extends T> factory;
    private final Set<Block> validBlocks;
    @Nullable
    private final Type<?> dataType;

    public BlockEntityType(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks, @Nullable Type<?> dataType) {
        this.factory = factory;
        this.validBlocks = validBlocks;
        this.dataType = dataType;
    }

    private static <T extends BlockEntity> BlockEntityType<T> register(String name, Builder<T> builder) {
        // Always passes a null data-fixer type, whereas Minecraft passes the type it fetches from
        // the data fixers by this name.
        BlockEntityType<T> type = builder.m_58966_(null);
        BuiltInRegistries.BLOCK_ENTITY_TYPE.register(new ResourceLocation(name), type);
        return type;
    }

    /** Host: loading this class registers the vanilla block entity types. */
    public static void standinBootstrap() {
    }

    @Nullable
    public static ResourceLocation m_58954_(BlockEntityType<?> type) {
        return BuiltInRegistries.BLOCK_ENTITY_TYPE.m_7981_(type);
    }

    @Nullable
    public T m_155264_(BlockPos pos, BlockState state) {
        return this.factory.m_155267_(pos, state);
    }

    public boolean m_155262_(BlockState state) {
        return this.validBlocks.contains(state.m_60734_());
    }

    @Override
    public String toString() {
        ResourceLocation id = m_58954_(this);
        return "BlockEntityType{" + (id == null ? "unregistered" : id) + "}";
    }

    @FunctionalInterface
    public interface BlockEntitySupplier<T extends BlockEntity> {
        T m_155267_(BlockPos pos, BlockState state);
    }

    public static final class Builder<T extends BlockEntity> {
        private final BlockEntitySupplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(BlockEntitySupplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends BlockEntity> Builder<T> m_155273_(BlockEntitySupplier<? extends T> factory, Block... blocks) {
            return new Builder<>(factory, ImmutableSet.copyOf(blocks));
        }

        public BlockEntityType<T> m_58966_(@Nullable Type<?> dataType) {
            return new BlockEntityType<>(this.factory, this.validBlocks, dataType);
        }
    }
}
