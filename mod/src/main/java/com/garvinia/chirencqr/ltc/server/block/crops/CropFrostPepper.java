/*
 * Models a pepper crop whose outline grows through eight age values, can be picked by hand once
 * fully grown, and then drops back to age 1 to regrow. isHarvest decides when picking is allowed,
 * and m_6227_ uses it before dropping the peppers and lowering the age. m_7892_ applies m_146917_
 * to living entities, and m_214162_ emits particles at the oldest ages.
 */
package com.garvinia.chirencqr.ltc.server.block.crops;

import com.garvinia.chirencqr.ltc.server.api.IPepperCrop;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class CropFrostPepper extends CropBlock implements IPepperCrop {
    /**
     * One shape per age value, 0 to 7; the heights rise from 5 to 16, and ages 4 to 6 share height
     * 15. m_5940_ indexes this array directly with the age, so an age outside 0..7 would throw
     * ArrayIndexOutOfBoundsException.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(0, 0, 0, 16, 5, 16), Block.m_49796_(0, 0, 0, 16, 7, 16), Block.m_49796_(0, 0, 0, 16, 10, 16), Block.m_49796_(0, 0, 0, 16, 14, 16), Block.m_49796_(0, 0, 0, 16, 15, 16), Block.m_49796_(0, 0, 0, 16, 15, 16), Block.m_49796_(0, 0, 0, 16, 15, 16), Block.m_49796_(0, 0, 0, 16, 16, 16)};

    public CropFrostPepper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState getPlant(BlockGetter blockGetter, BlockPos pos) {
        // Ignores both the getter and the position, always answering with the registered frost
        // pepper crop.
        return LTCCrops.PEPPER_FROST_CROP.get().m_49966_();
    }

    @Override
    protected ItemLike m_6404_() {
        return LTCItems.PEPPER_FROST.get();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[state.m_61143_(m_7959_())];
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Only plants that isHarvest accepts (age 7 or more) are handled here; younger plants
        // return PASS, so the click is left to other handling.
        if (isHarvest(state)) {
            if (!level.f_46443_) {
                // Drop the peppers and reset the plant to age 1 so it regrows
                Block.m_49950_(state, level, pos);
                level.m_7731_(pos, state.m_61124_(m_7959_(), 1), 2);
            }
            // Both branches of the f_46443_ check return this value, but only the branch where
            // f_46443_ is false drops items and changes the block.
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Nothing happens when f_46443_ is true or on peaceful difficulty, and entities that are
        // not LivingEntity are skipped.
        if (!level.f_46443_ && level.m_46791_() != Difficulty.PEACEFUL && entity instanceof LivingEntity livingentity) {
            livingentity.m_146917_(40);
        }
    }

    @Override
    public void m_214162_(BlockState blockState, Level level, BlockPos pos, RandomSource source) {
        VoxelShape voxelshape = this.m_5940_(blockState, level, pos, CollisionContext.m_82749_());
        Vec3 vec3 = voxelshape.m_83215_().m_82399_();
        double d0 = pos.m_123341_() + vec3.f_82479_;
        double d1 = pos.m_123343_() + vec3.f_82481_;
        int age = blockState.m_61143_(m_7959_());
        // The loop runs age - 4 times, so age 6 gets two chances and age 7 gets three, each gated
        // by source.m_188499_().
        if (age >= 6) {
            for (int i = 0; i < age - 4; i++) {
                if (source.m_188499_()) {
                    level.m_7106_(ParticleTypes.f_175821_, d0 + source.m_188500_() / 5.0, pos.m_123342_() + (0.8 - source.m_188500_()) + 0.25, d1 + source.m_188500_() / 5.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }


    @Override
    public boolean isHarvest(BlockState blockState) {
        // Seven is the last index of SHAPE_BY_AGE, so only the final growth stage counts as ready
        // to pick.
        return blockState.m_61143_(m_7959_()) >= 7;
    }
}
