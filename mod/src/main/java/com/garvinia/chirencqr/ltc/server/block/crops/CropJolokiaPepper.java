package com.garvinia.chirencqr.ltc.server.block.crops;

import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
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
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import org.jetbrains.annotations.NotNull;

/**
 * Defines a pepper crop that adds its own shapes, soil rule, contact effect, right-click harvest
 * and particle display on top of CropBlock. Every age read uses m_7959_, and the eight shape
 * entries cover ages 0 to 7; m_214162_ reads the shape table to place particles at the plant's
 * centre, so changing a shape also moves the particles. Soil checks accept only two blocks, with
 * m_6266_ storing its reader in blockGetter. Touching living entities receive the HOT effect
 * unless m_6673_ rejects the HOT damage source, and age 7 both shows particles and allows
 * harvesting, which resets age to 1.
 */
public class CropJolokiaPepper extends CropBlock {
    /**
     * Overwritten by each call of m_6266_.
     */
    private BlockGetter blockGetter;
    /**
     * Heights climb 6, 7, 8, 10, 11, 13, 15 and then repeat 15 at age 7, so the fully grown box
     * equals the age-6 box.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(0.0, 0.0, 0.0, 16.0, 6.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 7.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 10.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 11.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 13.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0)};

    public CropJolokiaPepper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    /**
     * Both arguments are ignored; the answer is m_49966_ of PEPPER_JOLOKIA_CROP.
     */
    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        return LTCCrops.PEPPER_JOLOKIA_CROP.get().m_49966_();
    }

    protected ItemLike m_6404_() {
        return LTCItems.PEPPER_JOLOKIA.get();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        // Age indexes the table directly; ages above 7 would throw.
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    protected boolean m_6266_(BlockState state, BlockGetter blockGetter, BlockPos pos) {
        this.blockGetter = blockGetter;
        // Only two blocks pass, with no third entry as in the other pepper crops.
        return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_);
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        BlockState blockState = levelReader.m_8055_(blockpos);
        // Both conditions must hold together, so a state that is not this block always reaches the
        // m_6266_ fallback.
        if (state.m_60734_() == this && (blockState.m_60734_() == Blocks.f_50135_ || blockState.m_60734_() == Blocks.f_50136_)) {
            return blockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else {
            // Reads the block below again and tests it against the two-block list.
            return this.m_6266_(levelReader.m_8055_(blockpos), levelReader, blockpos);
        }
    }

    @Override
    public void m_214162_(BlockState state, @NotNull Level level, @NotNull BlockPos pos, @NotNull RandomSource random) {
        // Takes the current age's shape with the m_82749_ context and uses its bounds centre as
        // the particle origin.
        VoxelShape voxelshape = this.m_5940_(state, level, pos, CollisionContext.m_82749_());
        Vec3 vec3 = voxelshape.m_83215_().m_82399_();
        // d0 and d1 add that centre's first and third coordinates to the block position, leaving
        // height to be set per particle.
        double d0 = (double) pos.m_123341_() + vec3.f_82479_;
        double d1 = (double) pos.m_123343_() + vec3.f_82481_;
        // Younger plants never spawn particles.
        if (state.m_61143_(this.m_7959_()) == 7) {
            // Three tries, each passing a random boolean, so from zero to three particles appear
            // per call.
            for (int i = 0; i < 3; ++i) {
                if (random.m_188499_()) {
                    // Offsets are m_188500_ / 5 sideways and 0.8 minus m_188500_ vertically; a
                    // draw of 0.5 gives d0 + 0.1 and pos y + 0.3, with zero velocity.
                    level.m_7106_(ParticleTypes.f_123746_, d0 + random.m_188500_() / 5.0, (double) pos.m_123342_() + (0.8 - random.m_188500_()), d1 + random.m_188500_() / 5.0, 0.0, 0.0, 0.0);
                }
            }
        }
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Requires f_46443_ false and a difficulty other than peaceful.
        if ((!level.f_46443_) && level.m_46791_() != Difficulty.PEACEFUL) {
            if (entity instanceof LivingEntity livingentity) {
                // Entities for which m_6673_ returns true for the HOT damage source are left
                // alone.
                if (!livingentity.m_6673_(LTCDamageTypes.getDamageSource(level, LTCDamageTypes.HOT))) {
                    // A 40-tick HOT effect is added on every contact call that passes the checks.
                    livingentity.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 40));
                }
            }
        }
    }

    @Override
    public @NotNull InteractionResult m_6227_(BlockState state, @NotNull Level world, @NotNull BlockPos pos, @NotNull Player player, @NotNull InteractionHand hand, @NotNull BlockHitResult hit) {
        int age = state.m_61143_(this.m_7959_());
        // Only age 7 harvests; others return PASS.
        if (age == 7) {
            if (!world.f_46443_) {
                // m_49950_ gets the age-7 state before the world is changed.
                m_49950_(state, world, pos);
                // Sets age back to 1 with flag 2.
                world.m_7731_(pos, state.m_61124_(this.m_7959_(), 1), 2);
            }

            // The return value follows f_46443_, and only the side where it is false touched the
            // world above.
            return InteractionResult.m_19078_(world.f_46443_);
        } else {
            return InteractionResult.PASS;
        }
    }
}
