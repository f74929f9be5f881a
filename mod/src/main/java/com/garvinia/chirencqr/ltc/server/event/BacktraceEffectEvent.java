/*
 * Records where a server player stands when the BACKTRACE effect becomes applicable, and hands
 * that spot to m_8999_ when the effect is removed or expires. onEffectApply stores the dimension
 * id and block coordinates in the player's persistent data under the four keys. onEffectRemove and
 * onEffectExpired both route into doBacktrace, which reads the spot with load, plays sounds and
 * particles around the call, then erases the keys with clear. Every handler returns early when the
 * level's f_46443_ flag is true.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.game.ClientboundUpdateMobEffectPacket;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class BacktraceEffectEvent {
    /**
     * save, load and clear must use the same four keys, and load treats the dimension key alone as
     * the marker that a spot exists.
     */
    private static final String KEY_DIMENSION = "BacktraceDimension";
    private static final String KEY_POS_X = "BacktracePosX";
    private static final String KEY_POS_Y = "BacktracePosY";
    private static final String KEY_POS_Z = "BacktracePosZ";

    @SubscribeEvent
    public static void onEffectApply(MobEffectEvent.Applicable event) {
        if (event.getEntity().m_9236_().f_46443_ || !(event.getEntity() instanceof ServerPlayer player)) {
            return;
        }

        MobEffectInstance instance = event.getEffectInstance();
        if (instance != null && instance.m_19544_() == LTCEffects.BACKTRACE.get()) {
            // Each applicable event for BACKTRACE overwrites the earlier spot, so the latest
            // application decides the destination. The stored position is m_20097_().m_7494_(),
            // not the player's exact coordinates.
            save(player, player.m_9236_().m_46472_(), player.m_20097_().m_7494_());
        }
    }

    @SubscribeEvent
    public static void onEffectRemove(MobEffectEvent.Remove event) {
        if (event.getEntity().m_9236_().f_46443_) {
            return;
        }

        MobEffectInstance instance = event.getEffectInstance();
        if (instance != null) {
            // There is no ServerPlayer check here because doBacktrace filters both the effect and
            // the entity type.
            doBacktrace(instance.m_19544_(), event.getEntity());
        }
    }

    @SubscribeEvent
    public static void onEffectExpired(MobEffectEvent.Expired event) {
        if (event.getEntity().m_9236_().f_46443_) {
            return;
        }

        MobEffectInstance instance = event.getEffectInstance();
        if (instance != null) {
            doBacktrace(instance.m_19544_(), event.getEntity());
        }
    }

    private static void doBacktrace(MobEffect effect, LivingEntity entity) {
        if (effect == LTCEffects.BACKTRACE.get()) {
            if (entity instanceof ServerPlayer player) {
                BacktraceData data = load(player);
                if (data != null) {
                    ResourceKey<Level> dimensionKey = data.dimension();
                    BlockPos pos = data.pos();

                    MinecraftServer server = player.m_20194_();
                    if (server != null) {
                        // If the saved dimension has no level on this server, m_8999_ is not
                        // called, but the keys are still cleared below.
                        ServerLevel targetLevel = server.m_129880_(dimensionKey);
                        if (targetLevel != null) {
                            player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                                    SoundEvents.f_11852_, SoundSource.PLAYERS, 0.5f, targetLevel.f_46441_.m_188501_() + 0.3f);
                            // Adding 0.5 centres the spot on its block: a saved spot of (10, 64,
                            // -3) yields (10.5, 64.5, -2.5). The rotation arguments come from the
                            // player's current m_146908_ and m_146909_.
                            player.m_8999_(targetLevel, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, player.m_146908_(), player.m_146909_());
                            targetLevel.m_5594_(null, pos, SoundEvents.f_11852_, SoundSource.PLAYERS, 0.5f, targetLevel.f_46441_.m_188501_() + 0.3f);
                            targetLevel.m_8767_(ParticleTypes.f_123760_, pos.m_123341_() + 0.5, pos.m_123342_() + 1,
                                    pos.m_123343_() + 0.5, 50, 0.5, 1, 0.5, 0);
                        }
                    }
                }

                // This runs whether or not a spot was found or used, so each removal or expiry
                // consumes the saved spot, and a later one finds nothing unless the effect is
                // applied again.
                clear(player);

                // One ClientboundUpdateMobEffectPacket for each effect still in m_21220_(), keyed
                // by m_19879_(), goes out through this player's own f_8906_.
                for (MobEffectInstance activeEffect : player.m_21220_()) {
                    player.f_8906_.m_9829_(new ClientboundUpdateMobEffectPacket(player.m_19879_(), activeEffect));
                }
            }
        }
    }

    public static void save(ServerPlayer player, ResourceKey<Level> dimension, BlockPos pos) {
        CompoundTag tag = player.getPersistentData();
        tag.m_128359_(KEY_DIMENSION, dimension.m_135782_().toString());
        tag.m_128405_(KEY_POS_X, pos.m_123341_());
        tag.m_128405_(KEY_POS_Y, pos.m_123342_());
        tag.m_128405_(KEY_POS_Z, pos.m_123343_());
    }

    @Nullable
    public static BacktraceData load(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();
        // Without the dimension key the coordinate keys are ignored and null is returned, which
        // makes doBacktrace skip straight to clear.
        if (!tag.m_128441_(KEY_DIMENSION)) return null;

        ResourceLocation dimId = new ResourceLocation(tag.m_128461_(KEY_DIMENSION));
        ResourceKey<Level> dimension = ResourceKey.m_135785_(Registries.f_256858_, dimId);
        BlockPos pos = new BlockPos(
                tag.m_128451_(KEY_POS_X),
                tag.m_128451_(KEY_POS_Y),
                tag.m_128451_(KEY_POS_Z)
        );

        return new BacktraceData(dimension, pos);
    }

    public static void clear(ServerPlayer player) {
        CompoundTag tag = player.getPersistentData();
        tag.m_128473_(KEY_DIMENSION);
        tag.m_128473_(KEY_POS_X);
        tag.m_128473_(KEY_POS_Y);
        tag.m_128473_(KEY_POS_Z);
    }

    public record BacktraceData(ResourceKey<Level> dimension, BlockPos pos) {
    }
}
