// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 1.20.1): packets are encoded to a real FriendlyByteBuf, decoded and handled in process.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** One message that went through the channel: where to, the message sent, the one decoded, and its size. */
    public record Sent(PacketDistributor.PacketTarget target, Object message, Object decoded, int bytes) {
    }

    private record Handler<M>(int index, BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> consumer) {
    }

    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, Handler<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, Handler<?>> byType = new HashMap<>();
    private final List<Sent> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public synchronized <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                                 Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Message index out of range: " + index);
        Handler<M> h = new Handler<>(index, encoder, decoder, messageConsumer);
        byIndex.put(index, h);
        byType.put(messageType, h);
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        deliver(target, message);
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(PacketDistributor.PacketTarget target, M message) {
        Handler<M> h = (Handler<M>) byType.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(h.index());
        h.encoder().accept(message, buf);
        int size = buf.readableBytes();
        int index = buf.readUnsignedByte();
        Handler<Object> rh = (Handler<Object>) byIndex.get(index);
        if (rh == null) throw new IllegalStateException("Received invalid discriminator byte " + index + " on channel " + name);
        Object decoded = rh.decoder().apply(buf);
        synchronized (this) {
            // Every delivery is recorded in this list, which Forge's channel does not keep, and
            // nothing is ever removed from it.
            sent.add(new Sent(target, message, decoded, size));
        }
        // The handler runs at once on the calling thread, with a context that has no connection;
        // in Forge it runs on the receiving side after the packet crosses the network.
        NetworkEvent.Context ctx = new NetworkEvent.Context(target.getDirection(), null);
        rh.consumer().accept(decoded, () -> ctx);
    }
}
