package com.garvinia.chirencqr.ltc.server.block.crops;

import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.Difficulty;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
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
 * Defines a pepper crop that keeps the CropBlock growth cycle but adds its own shapes, soil list,
 * contact effect and right-click harvest. The shape lookup, the harvest check and the reset all
 * read the same age property from m_7959_, so they share the 0 to 7 range that the eight-entry
 * shape table covers. m_7898_ falls back on m_6266_, which also stores its reader in blockGetter.
 * Living entities touching the plant get the HOT effect unless m_6673_ rejects the HOT damage
 * source.
 */
public class CropBloodyPepper extends CropBlock {
    /**
     * Holds the BlockGetter from the most recent m_6266_ call, so it changes with every soil
     * check.
     */
    private BlockGetter blockGetter;
    /**
     * One box per age 0 to 7; each spans 0 to 16 on the first and last axes while the fifth
     * argument rises from 6 to 16, so age 3 gives a box 11 high.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(0.0, 0.0, 0.0, 16.0, 6.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 9.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 11.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 12.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 13.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 16.0, 16.0)};

    public CropBloodyPepper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Ignores both arguments and returns m_49966_ of the block registered as PEPPER_BLOODY_CROP.
     */
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        return LTCCrops.PEPPER_BLOODY_CROP.get().m_49966_();
    }

    protected ItemLike m_6404_() {
        return LTCItems.PEPPER_BLOODY.get();
    }

    /**
     * Indexes SHAPE_BY_AGE by age, so an age above 7 would throw ArrayIndexOutOfBoundsException.
     */
    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    protected boolean m_6266_(BlockState state, BlockGetter blockGetter, BlockPos pos) {
        this.blockGetter = blockGetter;
        // The answer depends only on state, which must be one of three listed blocks; pos plays no
        // part.
        return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_) || state.m_60713_(Blocks.f_50699_);
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        BlockState blockState = levelReader.m_8055_(blockpos);
        // Because && binds tighter than ||, this holds when this block sits on f_50135_ or
        // f_50136_, or whenever state is f_50699_ whatever lies below; either way canSustainPlant
        // on the block below decides.
        if (state.m_60734_() == this && (blockState.m_60734_() == Blocks.f_50135_ || blockState.m_60734_() == Blocks.f_50136_) || state.m_60713_(Blocks.f_50699_)) {
            return blockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else {
            // Any other case tests the block below against the m_6266_ list, which also refreshes
            // blockGetter.
            return this.m_6266_(levelReader.m_8055_(blockpos), levelReader, blockpos);
        }
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Works only when f_46443_ is false and difficulty is not peaceful.
        if ((!level.f_46443_) && level.m_46791_() != Difficulty.PEACEFUL) {
            if (entity instanceof LivingEntity livingentity) {
                // Entities for which m_6673_ returns true against the HOT damage source get
                // nothing.
                if (!livingentity.m_6673_(LTCDamageTypes.getDamageSource(level, LTCDamageTypes.HOT))) {
                    // Duration 40 is in ticks, and every contact call adds a new instance.
                    livingentity.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 40));
                }
            }
        }
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        int age = state.m_61143_(this.m_7959_());
        // Only age 7 harvests; any lower age returns PASS.
        if (age == 7) {
            if (!world.f_46443_) {
                // m_49950_ runs before the state change, while the world still holds the age-7
                // block at pos.
                m_49950_(state, world, pos);
                // Resets age to 1, not 0, using flag 2, so the plant regrows from its second
                // stage.
                world.m_7731_(pos, state.m_61124_(this.m_7959_(), 1), 2);
            }

            // Both sides return a result derived from f_46443_, but only the side where it is
            // false changes the world.
            return InteractionResult.m_19078_(world.f_46443_);
        } else {
            return InteractionResult.PASS;
        }
    }
}
