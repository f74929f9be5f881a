// Stand-in for net.minecraft.world.level.block.FurnaceBlock (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.entity.FurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public class FurnaceBlock extends AbstractFurnaceBlock {
    public FurnaceBlock(Properties properties) {
        super(properties);
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new FurnaceBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        return m_151987_(level, type, BlockEntityType.f_58917_);
    }

    @Override
    protected void m_7137_(Level level, BlockPos pos, Player player) {
        // Opens the menu only; vanilla also awards the furnace-interaction statistic here.
        if (level.m_7702_(pos) instanceof FurnaceBlockEntity furnace) {
            player.m_5893_((MenuProvider) furnace);
        }
    }
}
