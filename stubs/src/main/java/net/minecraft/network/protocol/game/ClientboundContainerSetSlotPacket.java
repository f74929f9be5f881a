// Stand-in for ClientboundContainerSetSlotPacket (Minecraft 1.20.1): only what the mod uses; a plain data holder.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.item.ItemStack;

public class ClientboundContainerSetSlotPacket implements Packet<ClientGamePacketListener> {
    private final int containerId;
    private final int stateId;
    private final int slot;
    private final ItemStack itemStack;

    public ClientboundContainerSetSlotPacket(int containerId, int stateId, int slot, ItemStack stack) {
        this.containerId = containerId;
        this.stateId = stateId;
        this.slot = slot;
        this.itemStack = stack.m_41777_();
    }

    public int m_131982_() { return containerId; }
    public int m_131983_() { return slot; }
    public ItemStack m_131984_() { return itemStack; }
    public int m_182716_() { return stateId; }

    @Override
    public void m_5779_(FriendlyByteBuf buf) {
        buf.writeByte(containerId);
        buf.m_130130_(stateId);
        buf.writeShort(slot);
        buf.m_130055_(itemStack);
    }
}
