/*
 * A furnace-style block backed by MillBlockEntity: m_142194_ creates the entity, m_142354_ gives
 * it a ticker reusing AbstractFurnaceBlockEntity.m_155013_ whenever level.f_46443_ is false, and
 * m_6227_ passes it to the player through m_7137_. m_6402_ and m_6810_ handle the entity on
 * placement and replacement, and m_214162_ adds sound and particles while f_48684_ is true.
 */
package com.garvinia.chirencqr.ltc.server.block;

import com.garvinia.chirencqr.ltc.server.block.entity.MillBlockEntity;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Containers;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class MillBlock extends AbstractFurnaceBlock {
    public MillBlock() {
        // Properties are copied from Blocks.f_50094_ through m_60926_ instead of being set one by
        // one here.
        super(Properties.m_60926_(Blocks.f_50094_));
    }
    @Override
    public InteractionResult m_6227_(BlockState blockState, Level level, BlockPos blockPos, Player player,
                                 InteractionHand interactionHand, BlockHitResult blockHitResult) {
        // With level.f_46443_ true it answers SUCCESS without touching the block entity; otherwise
        // m_7137_ runs and it answers CONSUME.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            this.m_7137_(level, blockPos, player);
            return InteractionResult.CONSUME;
        }
    }

    @Nullable
    @Override
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState state, BlockEntityType<T> type) {
        // m_152132_ gets both the requested type and LTCBlockEntities.MILL, and the lambda casts
        // the entity to AbstractFurnaceBlockEntity so the furnace tick routine m_155013_ drives
        // it.
        return level.f_46443_ ? null : m_152132_(type, LTCBlockEntities.MILL.get(),
                (tickLevel, tickPos, tickState, blockEntity) ->
                        AbstractFurnaceBlockEntity.m_155013_(tickLevel, tickPos, tickState, (AbstractFurnaceBlockEntity)blockEntity));
    }

    protected void m_7137_(Level level, BlockPos blockPos, Player player) {
        BlockEntity blockentity = level.m_7702_(blockPos);
        // A missing or different block entity at blockPos makes this a no-op.
        if (blockentity instanceof MillBlockEntity) {
            player.m_5893_((MillBlockEntity)blockentity);
        }

    }
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos blockPos, PathComputationType type) {
        return false;
    }

    @Nullable
    @Override
    public BlockEntity m_142194_(BlockPos blockPos, BlockState blockState) {
        return new MillBlockEntity(blockPos, blockState);
    }

    public void m_6402_(Level level, BlockPos blockPos, BlockState blockState, LivingEntity livingEntity, ItemStack itemStack) {
        // Only when m_41788_() is true does the stack's m_41786_() value reach the block entity
        // through m_58638_.
        if (itemStack.m_41788_()) {
            BlockEntity blockentity = level.m_7702_(blockPos);
            if (blockentity instanceof MillBlockEntity) {
                ((MillBlockEntity)blockentity).m_58638_(itemStack.m_41786_());
            }
        }

    }

    public void m_6810_(BlockState blockState, Level level, BlockPos blockPos, BlockState newBlockState, boolean isMoving) {
        // Runs only when newBlockState belongs to a different block; a new state of this same
        // block, such as a flip of f_48684_, skips everything here, including super.m_6810_.
        if (!blockState.m_60713_(newBlockState.m_60734_())) {
            BlockEntity blockentity = level.m_7702_(blockPos);
            if (blockentity instanceof MillBlockEntity) {
                // Containers.m_19002_ and m_154995_ need a ServerLevel, so on any other level only
                // m_46717_ and super run; both calls come before super.m_6810_.
                if (level instanceof ServerLevel) {
                    Containers.m_19002_((ServerLevel)level, blockPos, (MillBlockEntity) blockentity);
                    ((MillBlockEntity)blockentity).m_154995_((ServerLevel)level, Vec3.m_82512_(blockPos));
                }

                level.m_46717_(blockPos, this);
            }

            super.m_6810_(blockState, level, blockPos, newBlockState, isMoving);
        }
    }

    public void m_214162_(BlockState state, Level level, BlockPos blockPos, RandomSource random) {
        // The sound needs a m_188500_() draw below 0.1.
        if (state.m_61143_(f_48684_)) {
            double d0 = (double) blockPos.m_123341_() + 0.5D;
            double d1 = (double) blockPos.m_123342_();
            double d2 = (double) blockPos.m_123343_() + 0.5D;
            if (random.m_188500_() < 0.1D) {
                level.m_7785_(d0, d1, d2, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = state.m_61143_(f_48683_);
            Direction.Axis direction$axis = direction.m_122434_();
            // The facing axis gets a fixed 0.52 offset and any other of x and z gets d4. Example:
            // facing on X with m_122429_() of 1 and d4 of 0.1 gives x + 1.02, just past the
            // block's face, and z + 0.6.
            double d3 = 0.52D;
            double d4 = random.m_188500_() * 0.6D - 0.3D;
            double d5 = direction$axis == Direction.Axis.X ? (double) direction.m_122429_() * d3 : d4;
            // A draw of 0.5 puts the particle 0.28125 above blockPos's y.
            double d6 = random.m_188500_() * 9.0D / 16.0D;
            double d7 = direction$axis == Direction.Axis.Z ? (double) direction.m_122431_() * d3 : d4;
            level.m_7106_(ParticleTypes.f_123762_, d0 + d5, d1 + d6, d2 + d7, 0.0D, 0.0D, 0.0D);
        }
    }
}
