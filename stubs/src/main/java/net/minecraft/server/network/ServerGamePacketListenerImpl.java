// Stand-in for ServerGamePacketListenerImpl (Minecraft 1.20.1): only what the mod uses; records sent packets.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ServerGamePacketListenerImpl {
    public final List<Packet<?>> sentPackets = new CopyOnWriteArrayList<>();
    public final ServerPlayer f_9743_;
    private final MinecraftServer server;

    public ServerGamePacketListenerImpl(MinecraftServer server, ServerPlayer player) {
        this.server = server;
        this.f_9743_ = player;
    }

    /** send: the packet is recorded (there is no client connection). */
    public void m_9829_(Packet<?> packet) { sentPackets.add(packet); }
}
