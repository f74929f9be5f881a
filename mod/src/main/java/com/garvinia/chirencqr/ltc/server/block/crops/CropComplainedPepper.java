package com.garvinia.chirencqr.ltc.server.block.crops;

import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.NotNull;

/**
 * Defines a pepper crop that keeps CropBlock growth but adds its own shapes, soil list, contact
 * effect and a right-click harvest that drops the crop back to age 1. All age reads go through
 * m_7959_, and the eight shape entries match the ages 0 to 7 the harvest check relies on. m_7898_
 * falls back to m_6266_, which records its reader in blockGetter. Contact on the non-client side
 * in a non-peaceful world applies the vanilla effect f_19613_ to any living entity, with no
 * immunity test.
 */
public class CropComplainedPepper extends CropBlock {
    /**
     * Replaced with the reader of each m_6266_ call.
     */
    private BlockGetter blockGetter;
    /**
     * Heights step by two, 3, 5, 7 up to 15, then 16 at age 7, so age 2 gives a box 7 high on a
     * full 16 by 16 footprint.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(0.0, 0.0, 0.0, 16.0, 3.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 5.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 7.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 9.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 11.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 13.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)};

    public CropComplainedPepper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Returns m_49966_ of the PEPPER_COMPLAINED_CROP block no matter which world or pos is passed.
     */
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        return LTCCrops.PEPPER_COMPLAINED_CROP.get().m_49966_();
    }

    protected ItemLike m_6404_() {
        return LTCItems.PEPPER_COMPLAINED.get();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // The age picks the shape; a value past 7 would overrun the array.
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    protected boolean m_6266_(BlockState state, BlockGetter blockGetter, BlockPos pos) {
        this.blockGetter = blockGetter;
        // Uses f_50690_ as its third accepted block where the other pepper crops differ.
        return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_) || state.m_60713_(Blocks.f_50690_);
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        BlockState blockState = levelReader.m_8055_(blockpos);
        // Operator precedence makes the f_50690_ test stand alone: if state is f_50690_,
        // canSustainPlant below decides even when the block below is neither f_50135_ nor
        // f_50136_.
        if (state.m_60734_() == this && (blockState.m_60734_() == Blocks.f_50135_ || blockState.m_60734_() == Blocks.f_50136_) || state.m_60713_(Blocks.f_50690_)) {
            return blockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else {
            // Otherwise the block below must be on the m_6266_ list.
            return this.m_6266_(levelReader.m_8055_(blockpos), levelReader, blockpos);
        }
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Skipped when f_46443_ is true or the difficulty is peaceful.
        if ((!level.f_46443_) && level.m_46791_() != Difficulty.PEACEFUL) {
            if (entity instanceof LivingEntity livingentity) {
                // Unlike the HOT peppers there is no m_6673_ check, so every living entity gets
                // 120 ticks of f_19613_ on each contact call.
                livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120));
            }
        }
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        int age = state.m_61143_(this.m_7959_());
        // Ages 0 to 6 return PASS and leave the block unchanged.
        if (age == 7) {
            if (!world.f_46443_) {
                // Runs while the world still holds the age-7 state, before the age drops.
                m_49950_(state, world, pos);
                // Flag 2 with age 1 means one harvest leaves a plant one stage above fresh.
                world.m_7731_(pos, state.m_61124_(this.m_7959_(), 1), 2);
            }

            // The flag f_46443_ shapes the result on both sides; only the false side ran the two
            // world calls.
            return InteractionResult.m_19078_(world.f_46443_);
        } else {
            return InteractionResult.PASS;
        }
    }
}
