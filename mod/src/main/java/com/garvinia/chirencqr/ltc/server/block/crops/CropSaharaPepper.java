/*
 * A desert pepper crop block that grows through ages 0 to 7 and is harvested by right click rather
 * than by breaking. Placement checks the block below against two specific vanilla blocks and, for
 * matching ground, defers to that ground's canSustainPlant, which sees this block as a
 * PEPPER_DESERT plant. Living entities standing in it on the server get the HOT effect unless they
 * are immune or the PepperConfig switch is off, and a ripe plant yields its harvest and falls back
 * to age 1 when used.
 */
package com.garvinia.chirencqr.ltc.server.block.crops;

import com.garvinia.chirencqr.ltc.server.api.IPepperCrop;
import com.garvinia.chirencqr.ltc.server.config.PepperConfig;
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
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class CropSaharaPepper extends CropBlock implements IPepperCrop, IPlantable {
    /**
     * Holds the getter last passed to the ground check m_6266_.
     */
    private BlockGetter blockGetter;

    /**
     * One outline per age, indexed directly by the age value, growing from 9 to 15 pixels tall out
     * of 16, with ages 5 to 7 all at 15; an age outside 0..7 would index past the array.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 9.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 10.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 12.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 13.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 14.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D), Block.m_49796_(0.0D, 0.0D, 0.0D, 16.0D, 15.0D, 16.0D)};

    public CropSaharaPepper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    public BlockState getPlant(BlockGetter world, BlockPos pos) {
        // Always the registered crop's default state, whatever position is asked.
        return LTCCrops.PEPPER_SAHARA_CROP.get().m_49966_();
    }

    protected ItemLike m_6404_() {
        // The item given for this crop is the sahara pepper itself.
        return LTCItems.PEPPER_SAHARA.get();
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter worldIn, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter blockGetter, BlockPos pos) {
        this.blockGetter = blockGetter;
        // Ground is valid only when it is one of two particular vanilla blocks.
        return state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_);
    }

    public boolean canSustainPlant(BlockState state, BlockGetter blockGetter, BlockPos pos, Direction direction, IPlantable plantable) {
        // Only an upward-facing side can sustain a plant; for that side the decision goes to
        // canPlantPepper from IPepperCrop.
        if (direction != Direction.UP) {
            return false;
        } else {
            return canPlantPepper(state.m_60734_(), blockGetter, pos, direction, plantable);
        }
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        BlockState blockState = levelReader.m_8055_(blockpos);

        // When this block sits on either valid ground block, the ground's Forge canSustainPlant
        // decides, receiving this block so it can check the plant type; otherwise the plain ground
        // check runs on the block below.
        if (state.m_60734_() == this && (blockState.m_60734_() == Blocks.f_49992_ || blockState.m_60734_() == Blocks.f_49993_)) {
            return blockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        }

        return this.m_6266_(levelReader.m_8055_(blockpos), levelReader, blockpos);
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Only on the server, outside peaceful difficulty and for living entities.
        if (!level.f_46443_ && level.m_46791_() != Difficulty.PEACEFUL && entity instanceof LivingEntity livingentity) {
            // Entities invulnerable to the HOT damage source are skipped, as is every entity when
            // the config switch is off; the rest get HOT for 40 ticks, two seconds.
            if (!livingentity.m_6673_(LTCDamageTypes.getDamageSource(level, LTCDamageTypes.HOT)) && (boolean) PepperConfig.EFFECT_CROP_PEPPER_SAHARA.get())
                livingentity.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 40));
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        if (isHarvest(state)) {
            // 成熟时右键收获，并退回到第 1 阶段
            if (!world.f_46443_) {
                Block.m_49950_(state, world, pos);
                // Age goes back to 1, not 0, so a harvested plant restarts partway; flag 2 sends
                // the change to clients without a neighbour update.
                world.m_7731_(pos, state.m_61124_(this.m_7959_(), 1), 2);
            }

            // The result depends on whether the call runs on the client, so both sides report the
            // use as handled.
            return InteractionResult.m_19078_(world.f_46443_);
        } else {
            // Unripe plants pass the click on to other handlers, such as using the held item.
            return InteractionResult.PASS;
        }
    }

    public boolean isHarvest(BlockState state) {
        // Ripe means age 7 or more, which with ages 0 to 7 is only age 7.
        return state.m_61143_(this.m_7959_()) >= 7;
    }

    @Override
    public PlantType getPlantType(BlockGetter level, BlockPos pos) {
        // Ties this crop to the desert pepper type, so ground blocks can tell it apart from the
        // other pepper types.
        return LTCPlantTypes.PEPPER_DESERT;
    }
}
