// Stand-in for net.minecraftforge.event.server.ServerStoppedEvent (Forge 1.20.1): only what the host posts.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerStoppedEvent extends ServerLifecycleEvent {
    public ServerStoppedEvent(MinecraftServer server) {
        super(server);
    }
}
