// Stand-in for net.minecraft.server.level.ServerLevel (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.state.BlockState;

public class ServerLevel extends Level implements WorldGenLevel {
    private final MinecraftServer server;
    private final long seed;
    private final ServerChunkCache chunkSource = new ServerChunkCache(this);

    public ServerLevel(MinecraftServer server, ResourceKey<Level> dimension, long seed) {
        super(server, dimension, seed, false);
        this.server = server;
        this.seed = seed;
    }

    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    public ServerChunkCache m_7726_() {
        return chunkSource;
    }

    @Override
    public ServerLevel m_6018_() {
        return this;
    }

    @Override
    public long m_7328_() {
        return seed;
    }

    @Override
    public List<ServerPlayer> m_6907_() {
        List<ServerPlayer> out = new ArrayList<>();
        for (Entity e : standinEntities()) {
            if (e instanceof ServerPlayer p && !p.m_213877_() && p.m_9236_() == this) {
                out.add(p);
            }
        }
        return out;
    }

    /**
     * This records the call instead of sending packets and counts every player in the level.
     * Minecraft counts only players within 32 blocks that were sent the packet.
     */
    public <T extends ParticleOptions> int m_8767_(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        recordedParticles.add(new ParticleCall(particle, x, y, z, dx, dy, dz, count, speed));
        return m_6907_().size();
    }

    public void m_8615_(long time) {
        setDayTime(time);
    }

    public void m_8670_(ReputationEventType type, Entity target, ReputationEventHandler handler) {
        handler.m_6814_(type, target);
    }

    @Override
    protected void runScheduledTicks() {
        runDueBlockTicks((pos, state) -> state.m_222963_(this, pos, m_213780_()));
    }

    @Override
    public void standinRandomTick(BlockPos pos) {
        BlockState state = m_8055_(pos);
        if (state.m_60823_()) {
            state.m_222972_(this, pos, m_213780_());
        }
    }
}
