/*
 * Sends a server player to their recorded death position, in the dimension where they died, or to
 * the current level's spawn position when no death is recorded. It plays a sound at the departure
 * point, moves the player with their yaw and pitch kept, then plays the sound again and spawns
 * particles at the arrival point.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Takes the player back to where they last died; without a death location, to the level spawn.
 * 回响: 传送到上次死亡的位置, 没有则传送到出生点
 */
public class EchoSpiceEvent extends AbstractSpiceEvent {
    public EchoSpiceEvent(String namespace) {
        super(namespace, "echo");
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (!level.f_46443_ && entity instanceof ServerPlayer player) {
            // Default destination level, replaced below only when a death dimension resolves.
            ServerLevel targetLevel = (ServerLevel) level;
            BlockPos pos;
            if (player.m_219759_().isPresent()) {
                GlobalPos deathPos = player.m_219759_().get();
                ServerLevel deathLevel = player.m_20194_().m_129880_(deathPos.m_122640_());
                // If the death dimension can't be resolved, the player stays in the current level
                // but is still sent to the death coordinates.
                if (deathLevel != null) targetLevel = deathLevel;
                pos = deathPos.m_122646_();
            } else {
                pos = level.m_220360_();
            }
            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                    SoundEvents.f_11852_, SoundSource.PLAYERS, 0.5f, level.f_46441_.m_188501_() + 0.3f);
            // Adding 0.5 on x and z centres the player on the block; y is the block's bottom.
            player.m_8999_(targetLevel, pos.m_123341_() + 0.5, pos.m_123342_(), pos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
            // Arrival sound and particles use targetLevel, which may differ from the level where
            // the latiao was eaten.
            targetLevel.m_5594_(null, pos, SoundEvents.f_11852_, SoundSource.PLAYERS, 0.5f, targetLevel.f_46441_.m_188501_() + 0.3f);
            // Fifty particles, raised one block and spread 0.5, 1, 0.5, so they cover the player's
            // body at the destination.
            targetLevel.m_8767_(ParticleTypes.f_123760_, pos.m_123341_() + 0.5, pos.m_123342_() + 1,
                    pos.m_123343_() + 0.5, 50, 0.5, 1, 0.5, 0);
        }
    }
}
