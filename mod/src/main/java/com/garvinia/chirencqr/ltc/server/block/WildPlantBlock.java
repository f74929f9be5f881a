/*
 * A bush whose soil rules and contact effects depend on the flags switched on by its chaining
 * methods and on which LTCBlocks entry the instance is. m_6266_ tests a soil state against the
 * first set flag, while m_7898_ checks the block at pos.m_7495_() against each flagged list before
 * deferring to that block's canSustainPlant, falling back to m_6266_ when none matches. m_214162_
 * and m_7892_ pick particles and effects by comparing this to registered instances.
 */
package com.garvinia.chirencqr.ltc.server.block;

import com.garvinia.chirencqr.ltc.server.config.PepperConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.BushBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Bush whose allowed soil comes from the flag methods below. Flags are checked in a fixed order:
 * nether, end, desert, crimson, warped, special, common. The first flag set decides, so setting more than
 * one has no combining effect.
 */
public class WildPlantBlock extends BushBlock {
    /**
     * Public and mutable; the setters below only ever set them to true and nothing in this class
     * clears them, so a flag once set stays set for the instance.
     */
    public boolean isCommonPlant;
    public boolean isNetherPlant;
    public boolean isEndPlant;
    public boolean isDesertPlant;
    public boolean isCrimsonPlant;
    public boolean isWarpedPlant;
    public boolean isSpecialPlant;
    /**
     * Every variant shares properties copied from Blocks.f_50685_; variants differ only through
     * the flags and the identity checks against LTCBlocks.
     */
    public WildPlantBlock() {
        super(Properties.m_60926_(Blocks.f_50685_));
    }

    protected boolean m_6266_(BlockState state, BlockGetter world, BlockPos pos) {
        if (isNetherPlant) {
            return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_);
        }

        if (isEndPlant) {
            return state.m_60713_(Blocks.f_50259_);
        }

        if (isDesertPlant) {
            return state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_);
        }

        if (isCrimsonPlant) {
            return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_) || state.m_60713_(Blocks.f_50699_);
        }

        if (isWarpedPlant) {
            return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_) || state.m_60713_(Blocks.f_50690_);
        }

        // Special (wither) peppers: like a wither rose, soul sand and soul soil as well as dirt
        if (isSpecialPlant) {
            return state.m_60713_(Blocks.f_50135_) || state.m_60713_(Blocks.f_50136_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50093_);
        }

        if (isCommonPlant) {
            return state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50093_);
        }

        return super.m_6266_(state, world, pos);
    }

    public boolean m_7898_(BlockState state, LevelReader levelReader, BlockPos pos) {
        BlockPos blockpos = pos.m_7495_();
        BlockState BlockState = levelReader.m_8055_(blockpos);
        Block pepperplacement = BlockState.m_60734_();
        // Unlike m_6266_, each flagged branch is tried in turn (nether, end, desert, special,
        // common, crimson, warped), and the first whose block list and flag both match defers to
        // canSustainPlant with Direction.UP. Example: with isNetherPlant and isCommonPlant both
        // set and f_50493_ below, the nether branch fails on the block, the common branch matches
        // and canSustainPlant decides, whereas m_6266_ would reject f_50493_ because the nether
        // flag returns first.
        if (state.m_60734_() == this && (pepperplacement == Blocks.f_50135_ || pepperplacement == Blocks.f_50136_) && isNetherPlant) {
            return BlockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else if (state.m_60734_() == this && pepperplacement == Blocks.f_50259_ && isEndPlant) {
            return BlockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else if (state.m_60734_() == this && (pepperplacement == Blocks.f_49993_ || pepperplacement == Blocks.f_49992_) && isDesertPlant) {
            return BlockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else if (state.m_60734_() == this && (pepperplacement == Blocks.f_50135_ || pepperplacement == Blocks.f_50136_ || pepperplacement == Blocks.f_50493_ || pepperplacement == Blocks.f_50440_ || pepperplacement == Blocks.f_50093_) && isSpecialPlant) {
            return BlockState.canSustainPlant(levelReader, blockpos, Direction.UP, this);
        } else if (state.m_60734_() == this && (pepperplacement == Blocks.f_50493_ || pepperplacement == Blocks.f_50440_ || pepperplacement == Blocks.f_50093_) && isCommonPlant) {
            return BlockState.canSustainPlant(levelReader, blockpos,  Direction.UP, this);
        } else if (state.m_60734_() == this && (pepperplacement == Blocks.f_50135_ || pepperplacement == Blocks.f_50136_ || pepperplacement == Blocks.f_50699_) && isCrimsonPlant) {
            return BlockState.canSustainPlant(levelReader, blockpos,  Direction.UP, this);
        } else if (state.m_60734_() == this && (pepperplacement == Blocks.f_50135_ || pepperplacement == Blocks.f_50136_ || pepperplacement == Blocks.f_50690_) && isWarpedPlant) {
            return BlockState.canSustainPlant(levelReader, blockpos,  Direction.UP, this);
        } else {
            // Reached when state belongs to another block or no flagged list matches; the same
            // position is read again and judged by m_6266_'s first-flag rule.
            BlockState soil = levelReader.m_8055_(blockpos);
            return this.m_6266_(soil, levelReader, blockpos);
        }
    }

    /**
     * Each setter switches on one flag and returns this, so several can be chained on one
     * instance.
     */
    public WildPlantBlock isCommonPlant() {
        isCommonPlant = true;
        return this;
    }

    public WildPlantBlock isNetherPlant() {
        isNetherPlant = true;
        return this;
    }

    public WildPlantBlock isEndPlant() {
        isEndPlant = true;
        return this;
    }

    public WildPlantBlock isDesertPlant() {
        isDesertPlant = true;
        return this;
    }
    public WildPlantBlock isCrimsonPlant() {
        isCrimsonPlant = true;
        return this;
    }
    public WildPlantBlock isWarpedPlant() {
        isWarpedPlant = true;
        return this;
    }
    public WildPlantBlock isSpecialPlant() {
        isSpecialPlant = true;
        return this;
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        VoxelShape voxelshape = this.m_5940_(state, level, pos, CollisionContext.m_82749_());
        Vec3 vec3 = voxelshape.m_83215_().m_82399_();
        double d0 = pos.m_123341_() + vec3.f_82479_;
        double d1 = pos.m_123343_() + vec3.f_82481_;

        // Only the instance registered as LTCBlocks.WILD_PEPPER_JOLOKIA makes particles; each of
        // three passes spawns one only when m_188499_() is true, so a call yields zero to three.
        if (this == LTCBlocks.WILD_PEPPER_JOLOKIA.get()) {
            for(int j = 0; j < 3; ++j) {
                if (random.m_188499_()) {
                    // Height is pos y plus 0.8 minus a draw, so a draw of 0.5 gives y + 0.3; x and
                    // z add a draw divided by 5.
                    level.m_7106_(ParticleTypes.f_123746_, d0 + random.m_188500_() / (double) 5.0F, pos.m_123342_() + (0.8D - random.m_188500_()), d1 + random.m_188500_() / (double) 5.0F, (double) 0.0F, (double) 0.0F, (double) 0.0F);
                }
            }
        }
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Nothing happens when level.f_46443_ is true, on PEACEFUL difficulty, or for entities
        // that are not LivingEntity; each branch below reapplies its effect on every call with a
        // new MobEffectInstance.
        if (!level.f_46443_ && level.m_46791_() != Difficulty.PEACEFUL && entity instanceof LivingEntity livingentity) {
            if (this == LTCBlocks.WILD_PEPPER_JOLOKIA.get() || this == LTCBlocks.WILD_PEPPER_BLOODY.get()) {
                // The 40-tick HOT effect is skipped for entities whose m_6673_ returns true for
                // the HOT damage source built through LTCDamageTypes.
                if (!livingentity.m_6673_(LTCDamageTypes.getDamageSource(level, LTCDamageTypes.HOT))) {
                    livingentity.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 40));
                }
            }
            else if (this == LTCBlocks.WILD_PEPPER_COMPLAINED.get()) {
                // This branch has no PepperConfig switch, unlike the wither and frost branches,
                // and any WildPlantBlock instance not matched here gets no effect at all.
                livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 120));
            }
            else if (this == LTCBlocks.WILD_PEPPER_WITHER.get()) {
                // Like a wither rose: 40 ticks of Wither, renewed on each contact.
                if (PepperConfig.EFFECT_WILD_PEPPER_WITHER.get())
                    livingentity.m_7292_(new MobEffectInstance(MobEffects.f_19615_, 40));
            }
            else if (this == LTCBlocks.WILD_PEPPER_FROST.get()) {
                // Adds 40 frozen ticks per contact tick, like the frost crop.
                if (PepperConfig.EFFECT_WILD_PEPPER_FROST.get())
                    livingentity.m_146917_(40);
            }
        }
    }
}
