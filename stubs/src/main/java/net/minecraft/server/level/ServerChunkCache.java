// Stand-in for net.minecraft.server.level.ServerChunkCache (Minecraft 1.20.1): only what the mod uses (packets are recorded, not sent).
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    /** A packet broadcast to the players tracking an entity; includeSelf when the entity itself (a player) gets it too. */
    public record Broadcast(Entity entity, Packet<?> packet, boolean includeSelf) {
    }

    private final ServerLevel level;
    public final List<Broadcast> recordedBroadcasts = new ArrayList<>();

    public ServerChunkCache(ServerLevel level) {
        this.level = level;
    }

    public void m_8394_(Entity entity, Packet<?> packet) {
        recordedBroadcasts.add(new Broadcast(entity, packet, true));
    }
}
