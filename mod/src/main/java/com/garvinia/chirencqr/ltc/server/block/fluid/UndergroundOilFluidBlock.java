/*
 * Liquid block for underground oil, backed by the registered oil source fluid. When m_7892_ gets
 * an entity on a world whose f_46443_ flag is false, a living entity may get a mob effect, and a
 * server player also fires the fell-into-oil advancement trigger.
 */
package com.garvinia.chirencqr.ltc.server.block.fluid;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCFluids;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Difficulty;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.LiquidBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.MapColor;

public class UndergroundOilFluidBlock extends LiquidBlock {
    public UndergroundOilFluidBlock() {
        super(LTCFluids.SOURCE_UNDERGROUND_OIL, BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283748_).m_280170_().m_60910_().m_60978_(100f).m_278788_());
    }

    @Override
    public void m_7892_(BlockState blockstate, Level world, BlockPos pos, Entity entity) {
        if (!world.f_46443_) {
            if (entity instanceof LivingEntity) {
                LivingEntity livingEntity = (LivingEntity) entity;

                // No effect is applied on Peaceful difficulty or when the config toggle is off,
                // but the advancement trigger below still fires in those cases.
                if (world.m_46791_() != Difficulty.PEACEFUL && CommonConfig.EFFECT_UNDERGROUND_OIL.get()) {
                    // Duration 100 is in ticks, about five seconds at the usual 20 ticks per
                    // second, and every call applies a fresh instance.
                    livingEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 100));
                }

                if (livingEntity instanceof ServerPlayer) {
                    ServerPlayer player = (ServerPlayer) livingEntity;
                    LTCAdvancementTriggers.FELL_INTO_OIL.trigger(player);
                }
            }
        }
    }
}
