/*
 * Furnace-style block whose work is done by LatiaoOvenBlockEntity. Using it opens the block entity
 * as a menu, and a ticker calls LatiaoOvenBlockEntity.serverTick. Placement can copy a value from
 * the placed stack onto the entity, and removal spills the contents and releases stored recipe
 * experience. While the f_48684_ state property is true, random display ticks play a sound and
 * spawn a particle at the facing side.
 */
package com.garvinia.chirencqr.ltc.server.block;

import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockEntities;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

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
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AbstractFurnaceBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class LatiaoOvenBlock extends AbstractFurnaceBlock {

    public LatiaoOvenBlock() {
        super(Properties.m_60926_(Blocks.f_50094_).m_284180_(MapColor.f_283811_));
    }

    @ParametersAreNonnullByDefault
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // With f_46443_ set the call returns SUCCESS and nothing opens; otherwise m_7137_ opens
        // the menu and CONSUME is returned.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        } else {
            this.m_7137_(level, pos, player);
            return InteractionResult.CONSUME;
        }
    }

    @ParametersAreNonnullByDefault
    @Nullable
    public <T extends BlockEntity> BlockEntityTicker<T> m_142354_(Level level, BlockState s, BlockEntityType<T> type) {
        // No ticker exists when f_46443_ is set, so serverTick runs on one side only; m_152132_
        // gets the requested type together with LATIAO_OVEN so the ticker belongs to this oven's
        // block entity type.
        return level.f_46443_ ? null : m_152132_(type,
                LTCBlockEntities.LATIAO_OVEN.get(),
                (level1, blockPos, blockState, blockEntity) -> LatiaoOvenBlockEntity.serverTick(level1, blockPos, blockState, blockEntity));
    }

    protected void m_7137_(Level level, BlockPos pPos, Player player) {
        BlockEntity blockentity = level.m_7702_(pPos);
        // The instanceof check covers a missing or different block entity at the position; the
        // cast to MenuProvider requires LatiaoOvenBlockEntity to implement it, or it throws
        // ClassCastException.
        if (blockentity instanceof LatiaoOvenBlockEntity) {
            player.m_5893_((MenuProvider)blockentity);
        }

    }

    /**
     * Answers false for every path computation type.
     */
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }

    @ParametersAreNonnullByDefault
    @Nullable
    public BlockEntity m_142194_(BlockPos pPos, BlockState pState) {
        return new LatiaoOvenBlockEntity(pPos, pState);
    }

    @ParametersAreNonnullByDefault
    public void m_6402_(Level pLevel, BlockPos pPos, BlockState pState, LivingEntity pPlacer, ItemStack pStack) {
        // Only when m_41788_ is true on the placed stack does the entity receive the stack's
        // m_41786_ value through m_58638_.
        if (pStack.m_41788_()) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof LatiaoOvenBlockEntity) {
                ((LatiaoOvenBlockEntity)blockentity).m_58638_(pStack.m_41786_());
            }
        }

    }

    @ParametersAreNonnullByDefault
    public void m_6810_(BlockState pState, Level pLevel, BlockPos pPos, BlockState pNewState, boolean pIsMoving) {
        // Cleanup runs only when m_60713_ says the old state is not of the new state's block, so a
        // state change within the same block keeps the contents and experience.
        if (!pState.m_60713_(pNewState.m_60734_())) {
            BlockEntity blockentity = pLevel.m_7702_(pPos);
            if (blockentity instanceof LatiaoOvenBlockEntity) {
                var be = (LatiaoOvenBlockEntity) blockentity;
                {
                    var level = pLevel;
                    // On a ServerLevel the contents are spilled at pPos first, then the entity's
                    // recorded recipes are awarded and experience popped at the point
                    // Vec3.m_82512_ builds from pPos.
                    if (level instanceof ServerLevel) {
                        ServerLevel serverlevel = (ServerLevel) level;
                        Containers.m_19002_(serverlevel, pPos, be);
                        be.getRecipesToAwardAndPopExperience(serverlevel, Vec3.m_82512_(pPos));
                    }
                }
                pLevel.m_46717_(pPos, this);
            }




            // The superclass removal runs only inside this block-change branch.
            super.m_6810_(pState, pLevel, pPos, pNewState, pIsMoving);
        }

    }

    public void m_214162_(BlockState pState, Level pLevel, BlockPos pPos, RandomSource pRandom) {
        if (pState.m_61143_(f_48684_)) {
            double d0 = (double)pPos.m_123341_() + 0.5;
            double d1 = (double)pPos.m_123342_();
            double d2 = (double)pPos.m_123343_() + 0.5;
            // The sound plays only on ticks where the random draw is below 0.1.
            if (pRandom.m_188500_() < 0.1) {
                pLevel.m_7785_(d0, d1, d2, SoundEvents.f_11907_, SoundSource.BLOCKS, 1.0F, 1.0F, false);
            }

            Direction direction = pState.m_61143_(f_48683_);
            Direction.Axis direction$axis = direction.m_122434_();
            // The particle sits 0.52 from the centre along the facing axis, scaled by the facing's
            // m_122429_ or m_122431_ value, with random offset d4 along the other horizontal axis;
            // for an X-axis facing whose m_122429_ is 1 and a draw of 0.5, d5 is 0.52 and d7 is
            // 0.5 * 0.6 - 0.3 = 0, giving x = pos + 1.02 and z = pos + 0.5.
            double d3 = 0.52;
            double d4 = pRandom.m_188500_() * 0.6 - 0.3;
            double d5 = direction$axis == Direction.Axis.X ? (double) direction.m_122429_() * d3 : d4;
            // Height is the random draw times 9/16 above the block's base y.
            double d6 = pRandom.m_188500_() * 9.0 / 16.0;
            double d7 = direction$axis == Direction.Axis.Z ? (double) direction.m_122431_() * d3 : d4;
            // Spawned with zero velocity on all three axes.
            pLevel.m_7106_(ParticleTypes.f_123762_, d0 + d5, d1 + d6, d2 + d7, 0.0, 0.0, 0.0);
        }
    }
}
