// Stand-in for ClientLevel (Minecraft 1.20.1): only what the mod uses; a client-side level that mirrors a server level.
package net.minecraft.client.multiplayer;

import java.util.List;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import standin.StandInHost;

/**
 * f_46443_ is true. Blocks, block entities, entities and time are read from the mirrored server level (the
 * synchronised copy a real client would hold); recipes and registries come from its server.
 */
public class ClientLevel extends Level {
    @Nullable
    private final Level mirror;

    public ClientLevel(@Nullable MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(server, dimension, seed, true);
        this.mirror = null;
    }

    public ClientLevel(Level mirror) {
        super(mirror.m_7654_(), mirror.m_46472_(), mirror instanceof ServerLevel sl ? sl.m_7328_() : 0L, true);
        this.mirror = mirror;
    }

    /** A client level mirroring the host server's overworld, or null while the host has no server. */
    @Nullable
    public static ClientLevel fromHost() {
        MinecraftServer server = StandInHost.server();
        ServerLevel overworld = server == null ? null : server.m_129783_();
        return overworld == null ? null : new ClientLevel(overworld);
    }

    @Nullable
    public Level mirror() {
        return mirror;
    }

    @Override
    public BlockState m_8055_(BlockPos pos) {
        return mirror != null ? mirror.m_8055_(pos) : super.m_8055_(pos);
    }

    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return mirror != null ? mirror.m_7702_(pos) : super.m_7702_(pos);
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        return mirror != null ? mirror.m_6249_(except, box, filter) : super.m_6249_(except, box, filter);
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        return mirror != null ? mirror.m_6443_(clazz, box, filter) : super.m_6443_(clazz, box, filter);
    }

    @Override
    public List<? extends Player> m_6907_() {
        return mirror != null ? mirror.m_6907_() : super.m_6907_();
    }

    @Override
    public long m_46467_() {
        return mirror != null ? mirror.m_46467_() : super.m_46467_();
    }

    @Override
    public long m_46468_() {
        return mirror != null ? mirror.m_46468_() : super.m_46468_();
    }

    @Override
    public long m_8044_() {
        return mirror != null ? mirror.m_8044_() : super.m_8044_();
    }

    /** addParticle: recorded by the level and handed to the client's particle engine. */
    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        super.m_7106_(particle, x, y, z, dx, dy, dz);
        Minecraft.m_91087_().f_91061_.m_107370_(particle, x, y, z, dx, dy, dz);
    }
}
