// Stand-in for net.minecraftforge.event.server.ServerStartedEvent (Forge 1.20.1): only what the host posts.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStartedEvent extends ServerLifecycleEvent {
    public ServerStartedEvent(MinecraftServer server) {
        super(server);
    }
}
