/*
 * Potted frost pepper: a flower pot block that scatters particles a little above itself and, while
 * the wild frost pepper config flag is on, adds freezing to living entities in contact with it.
 * Both behaviours come from two methods of the flower pot superclass that this class overrides.
 */
package com.garvinia.chirencqr.ltc.server.block;

import com.garvinia.chirencqr.ltc.server.config.PepperConfig;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Potted wild frost pepper: snowflakes above the pot, and it freezes entities that touch it
 * (config EffectWildPepperFrost).
 */
public class PottedPepperFrost extends FlowerPotBlock {
    /**
     * The block and properties go to the flower pot superclass unchanged; this class keeps no
     * fields of its own.
     */
    public PottedPepperFrost(Block block, Properties properties) {
        super(block, properties);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        VoxelShape voxelshape = this.m_5940_(state, level, pos, CollisionContext.m_82749_());
        Vec3 vec3 = voxelshape.m_83215_().m_82399_();
        double d0 = (double)pos.m_123341_() + vec3.f_82479_;
        double d1 = (double)pos.m_123343_() + vec3.f_82481_;
        // Two tries with a 50% chance each
        for(int i = 0; i < 2; ++i) {
            if (random.m_188499_()) {
                // Every offset uses fresh random draws. For example, draws of 0.5 move a particle
                // 0.1 from d0 or d1, and the middle coordinate becomes 1.0 - 0.5 + 0.25 = 0.75
                // past the pos value.
                level.m_7106_(ParticleTypes.f_175821_, d0 + random.m_188500_() / 5.0D, pos.m_123342_() + (1.0D - random.m_188500_()) + 0.25D, d1 + random.m_188500_() / 5.0D, 0.0D, 0.0D, 0.0D);
            }
        }
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // Server only, never on Peaceful; adds 40 frozen ticks per contact tick
        if (!level.f_46443_ && level.m_46791_() != Difficulty.PEACEFUL && entity instanceof LivingEntity livingentity) {
            // The config is read on each contact, after the cheaper checks. With the flag off,
            // freezing stops, but particles still appear because the particle method has no config
            // check.
            if (PepperConfig.EFFECT_WILD_PEPPER_FROST.get())
                livingentity.m_146917_(40);
        }
    }
}
