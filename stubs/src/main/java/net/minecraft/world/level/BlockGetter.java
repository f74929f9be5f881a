// Stand-in for net.minecraft.world.level.BlockGetter (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level;

import java.util.Optional;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.FluidState;

public interface BlockGetter extends LevelHeightAccessor {
    @Nullable
    BlockEntity m_7702_(BlockPos pos);

    @SuppressWarnings("unchecked")
    default <T extends BlockEntity> Optional<T> m_141902_(BlockPos pos, BlockEntityType<T> type) {
        BlockEntity be = this.m_7702_(pos);
        return be != null && be.m_58903_() == type ? Optional.of((T) be) : Optional.empty();
    }

    BlockState m_8055_(BlockPos pos);

    FluidState m_6425_(BlockPos pos);

    default int m_7146_(BlockPos pos) {
        return this.m_8055_(pos).m_60791_();
    }

    default int m_7469_() {
        return 15;
    }
}
