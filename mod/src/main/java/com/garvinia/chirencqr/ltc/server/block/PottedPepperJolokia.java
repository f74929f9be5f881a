/*
 * A flower pot block whose m_214162_ spawns f_123746_ particles near the point vec3, taken from
 * its shape through m_83215_().m_82399_().
 */
package com.garvinia.chirencqr.ltc.server.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FlowerPotBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class PottedPepperJolokia extends FlowerPotBlock {
    public PottedPepperJolokia(Block block, Properties properties) {
        super(block, properties);
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        VoxelShape voxelshape = this.m_5940_(state, level, pos, CollisionContext.m_82749_());
        Vec3 vec3 = voxelshape.m_83215_().m_82399_();
        double d0 = (double)pos.m_123341_() + vec3.f_82479_;
        double d1 = (double)pos.m_123343_() + vec3.f_82481_;
        // Two passes, each spawning only when m_188499_() is true, so zero to two particles per
        // call. Each coordinate uses its own draw: a draw of 0.5 adds 0.1 to x or z, and makes y
        // pos y + 0.5 + 0.25 = y + 0.75.
        for(int i = 0; i < 2; ++i) {
            if (random.m_188499_()) {
                level.m_7106_(ParticleTypes.f_123746_, d0 + random.m_188500_() / 5.0D, pos.m_123342_() + (1.0D - random.m_188500_()) + 0.25D, d1 + random.m_188500_() / 5.0D, 0.0D, 0.0D, 0.0D);
            }
        }

    }
}
