// Stand-in for net.minecraft.world.level.block.AbstractFurnaceBlock (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public abstract class AbstractFurnaceBlock extends BaseEntityBlock {
    public static final DirectionProperty f_48683_ = HorizontalDirectionalBlock.f_54117_;
    public static final BooleanProperty f_48684_ = BlockStateProperties.f_61443_;

    protected AbstractFurnaceBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_48683_, net.minecraft.core.Direction.NORTH).m_61124_(f_48684_, false));
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }
        this.m_7137_(level, pos, player);
        return InteractionResult.CONSUME;
    }

    protected abstract void m_7137_(Level level, BlockPos pos, Player player);

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_48683_, context.m_8125_().m_122424_());
    }

    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        if (stack.m_41788_() && level.m_7702_(pos) instanceof AbstractFurnaceBlockEntity furnace) {
            furnace.m_58638_(stack.m_41786_());
        }
    }

    @Override
    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (!state.m_60713_(newState.m_60734_())) {
            if (level.m_7702_(pos) instanceof AbstractFurnaceBlockEntity furnace) {
                if (level instanceof ServerLevel serverLevel) {
                    Containers.m_19002_(level, pos, furnace);
                    furnace.m_154995_(serverLevel, Vec3.m_82512_(pos));
                }
                level.m_46717_(pos, this);
            }
            super.m_6810_(state, level, pos, newState, isMoving);
        }
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_48683_, f_48684_);
    }

    @Nullable
    protected static <T extends BlockEntity> BlockEntityTicker<T> m_151987_(Level level, BlockEntityType<T> type, BlockEntityType<? extends AbstractFurnaceBlockEntity> expected) {
        return level.f_46443_ ? null : m_152132_(type, expected, AbstractFurnaceBlockEntity::m_155013_);
    }
}
