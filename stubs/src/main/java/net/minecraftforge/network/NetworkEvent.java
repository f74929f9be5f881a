// Stand-in for net.minecraftforge.network.NetworkEvent (Forge 1.20.1): the Context handed to a packet handler; work runs at once, in process.
package net.minecraftforge.network;

import java.util.concurrent.CompletableFuture;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.eventbus.api.Event;

public class NetworkEvent extends Event {
    public static class Context {
        private final NetworkDirection direction;
        private final ServerPlayer sender;
        private boolean packetHandled;

        public Context(NetworkDirection direction, ServerPlayer sender) {
            this.direction = direction;
            this.sender = sender;
        }

        public NetworkDirection getDirection() {
            return direction;
        }

        public void setPacketHandled(boolean packetHandled) {
            this.packetHandled = packetHandled;
        }

        public CompletableFuture<Void> enqueueWork(Runnable runnable) {
            // Always runs at once on the calling thread and throws straight out, while Forge hands
            // work from another thread to the receiving side's main thread.
            runnable.run();
            return CompletableFuture.completedFuture(null);
        }
    }
}
