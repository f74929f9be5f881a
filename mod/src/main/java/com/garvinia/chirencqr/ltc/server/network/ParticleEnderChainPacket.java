/*
 * Carries two points and, when handled, draws a dotted line of particles from one to the other.
 * The FriendlyByteBuf constructor must read the six doubles in the order toBytes writes them: from
 * x, y, z, then to x, y, z.
 */
package com.garvinia.chirencqr.ltc.server.network;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkEvent;

public class ParticleEnderChainPacket {
    private final Vec3 from;
    private final Vec3 to;

    public ParticleEnderChainPacket(Vec3 from, Vec3 to) {
        this.from = from;
        this.to = to;
    }

    public ParticleEnderChainPacket(FriendlyByteBuf buf) {
        this.from = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
        this.to = new Vec3(buf.readDouble(), buf.readDouble(), buf.readDouble());
    }

    public void toBytes(FriendlyByteBuf buf) {
        buf.writeDouble(from.f_82479_);
        buf.writeDouble(from.f_82480_);
        buf.writeDouble(from.f_82481_);
        buf.writeDouble(to.f_82479_);
        buf.writeDouble(to.f_82480_);
        buf.writeDouble(to.f_82481_);
    }

    /**
     * enqueueWork moves the drawing onto the main thread; setPacketHandled is called as soon as
     * the work is queued, not after it runs.
     */
    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            Minecraft mc = Minecraft.m_91087_();
            // When f_91073_ is null, nothing is drawn, but the packet is still marked handled.
            if (mc.f_91073_ != null) {
                Vec3 direction = to.m_82546_(from).m_82541_();
                double distance = from.m_82554_(to);
                double step = 0.25D;
                // Example: points 1.0 apart give count 4, so i runs 0 to 4 and five particles land
                // at 0, 0.25, 0.5, 0.75 and 1.0; at 0.9 apart, count is 3 and the last particle
                // sits at 0.75.
                int count = (int) (distance / step);

                for (int i = 0; i <= count; i++) {
                    double progress = i * step;
                    Vec3 pos = from.m_82549_(direction.m_82490_(progress));
                    // Each particle is placed at pos, with 0, -0.025 and 0 passed as the final
                    // three arguments.
                    mc.f_91073_.m_7106_(
                            ParticleTypes.f_123799_,
                            pos.f_82479_, pos.f_82480_, pos.f_82481_, 0, -0.025, 0
                    );
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
