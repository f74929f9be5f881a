/*
 * Creates the mod's single SimpleChannel "ltc2:main" and registers its one packet type,
 * ParticleEnderChainPacket, taking the id from a running counter.
 */
package com.garvinia.chirencqr.ltc.server.network;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class LTCNetworkHandler {
    private static final String PROTOCOL_VERSION = "1";

    /**
     * Both predicates accept only the exact string "1", so the two sides must report the same
     * version for the channel to connect.
     */
    public static final SimpleChannel INSTANCE = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("ltc2", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * register is meant to run once: a second call would give the same packet class id 1.
     */
    private static int packetId = 0;

    public static void register() {
        INSTANCE.registerMessage(
                packetId++,
                ParticleEnderChainPacket.class,
                ParticleEnderChainPacket::toBytes,
                ParticleEnderChainPacket::new,
                ParticleEnderChainPacket::handle
        );
    }
}
