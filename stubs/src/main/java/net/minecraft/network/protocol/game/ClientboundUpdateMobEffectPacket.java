// Stand-in for ClientboundUpdateMobEffectPacket (Minecraft 1.20.1): only what the mod uses; a plain data holder.
package net.minecraft.network.protocol.game;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;

public class ClientboundUpdateMobEffectPacket implements Packet<ClientGamePacketListener> {
    private final int entityId;
    private final MobEffect effect;
    private final int amplifier;
    private final int duration;
    private final MobEffectInstance instance;

    public ClientboundUpdateMobEffectPacket(int entityId, MobEffectInstance instance) {
        this.entityId = entityId;
        this.instance = instance;
        this.effect = instance.m_19544_();
        this.amplifier = instance.m_19564_();
        this.duration = instance.m_19557_();
    }

    public int m_133686_() { return entityId; }
    public MobEffect m_133689_() { return effect; }
    public int m_133690_() { return amplifier; }
    public int m_133691_() { return duration; }
    public MobEffectInstance standinInstance() { return instance; }

    @Override
    public void m_5779_(FriendlyByteBuf buf) {
        // Minecraft also writes the effect id, flags and factor data, and sends the amplifier as
        // one byte. This stub writes only three varints.
        buf.m_130130_(entityId);
        buf.m_130130_(amplifier);
        buf.m_130130_(duration);
    }
}
