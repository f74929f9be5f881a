// Stand-in for net.minecraftforge.event.server.ServerAboutToStartEvent (Forge 1.20.1): only what the host posts.
package net.minecraftforge.event.server;

import net.minecraft.server.MinecraftServer;

public class ServerAboutToStartEvent extends ServerLifecycleEvent {
    public ServerAboutToStartEvent(MinecraftServer server) {
        super(server);
    }
}
