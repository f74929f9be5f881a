// Stand-in for ClientboundAnimatePacket (Minecraft 1.20.1): only what the mod uses; a plain data holder.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.entity.Entity;

public class ClientboundAnimatePacket implements Packet<ClientGamePacketListener> {
    private final int id;
    private final int action;

    public ClientboundAnimatePacket(Entity entity, int action) {
        this.id = entity.m_19879_();
        this.action = action;
    }

    public int m_132267_() { return id; }

    public int m_132268_() { return action; }

    @Override
    public void m_5779_(FriendlyByteBuf buf) {
        buf.m_130130_(id);
        buf.writeByte(action);
    }
}
