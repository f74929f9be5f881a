// Stand-in for net.minecraftforge.network.simple.SimpleChannel (Forge 1.20.1): packets are encoded to a real FriendlyByteBuf, decoded and handled in process.
package net.minecraftforge.network.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.PacketDistributor;

public class SimpleChannel {
    /** One message that went through the channel: where to, the message sent, the one decoded, and its size. */
    public record Sent(PacketDistributor.PacketTarget target, Object message, Object decoded, int bytes) {
    }

    public static final class MessageHandler<MSG> {
        final int index;
        final Class<MSG> type;
        final BiConsumer<MSG, FriendlyByteBuf> encoder;
        final Function<FriendlyByteBuf, MSG> decoder;
        final BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer;
        final Optional<NetworkDirection> direction;

        MessageHandler(int index, Class<MSG> type, BiConsumer<MSG, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, MSG> decoder,
                       BiConsumer<MSG, Supplier<NetworkEvent.Context>> consumer, Optional<NetworkDirection> direction) {
            this.index = index;
            this.type = type;
            this.encoder = encoder;
            this.decoder = decoder;
            this.consumer = consumer;
            this.direction = direction;
        }

        public int index() {
            return index;
        }

        public Class<MSG> type() {
            return type;
        }
    }

    private final ResourceLocation name;
    private final String version;
    private final Predicate<String> clientAcceptedVersions;
    private final Predicate<String> serverAcceptedVersions;
    private final Map<Integer, MessageHandler<?>> byIndex = new HashMap<>();
    private final Map<Class<?>, MessageHandler<?>> byType = new HashMap<>();
    private final List<Sent> sent = new ArrayList<>();

    public SimpleChannel(ResourceLocation name, String version, Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        this.name = name;
        this.version = version;
        this.clientAcceptedVersions = clientAcceptedVersions;
        this.serverAcceptedVersions = serverAcceptedVersions;
    }

    public ResourceLocation getName() {
        return name;
    }

    /** Host: whether both sides accept the protocol version this channel announces. */
    public boolean isAccepted() {
        return clientAcceptedVersions.test(version) && serverAcceptedVersions.test(version);
    }

    public <MSG> MessageHandler<MSG> registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                                     Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer) {
        return registerMessage(index, messageType, encoder, decoder, messageConsumer, Optional.empty());
    }

    public synchronized <MSG> MessageHandler<MSG> registerMessage(int index, Class<MSG> messageType, BiConsumer<MSG, FriendlyByteBuf> encoder,
                                                                  Function<FriendlyByteBuf, MSG> decoder, BiConsumer<MSG, Supplier<NetworkEvent.Context>> messageConsumer,
                                                                  Optional<NetworkDirection> networkDirection) {
        if (index < 0 || index > 255) throw new IllegalArgumentException("Message index out of range: " + index);
        MessageHandler<MSG> h = new MessageHandler<>(index, messageType, encoder, decoder, messageConsumer, networkDirection);
        byIndex.put(index, h);
        byType.put(messageType, h);
        return h;
    }

    public <MSG> void send(PacketDistributor.PacketTarget target, MSG message) {
        deliver(target, target.getDirection(), message, null);
    }

    public <MSG> void sendToServer(MSG message) {
        deliver(PacketDistributor.SERVER.noArg(), NetworkDirection.PLAY_TO_SERVER, message, null);
    }

    public <MSG> void sendTo(MSG message, ServerPlayer player, NetworkDirection direction) {
        deliver(PacketDistributor.PLAYER.with(() -> player), direction, message, null);
    }

    /** Host/tests: handle a message as if this player had sent it to the server. */
    public <MSG> void receiveFromClient(MSG message, ServerPlayer sender) {
        deliver(PacketDistributor.SERVER.noArg(), NetworkDirection.PLAY_TO_SERVER, message, sender);
    }

    /** Host/tests: every message sent so far, in order. */
    public synchronized List<Sent> sentMessages() {
        return Collections.unmodifiableList(new ArrayList<>(sent));
    }

    public synchronized void clearSent() {
        sent.clear();
    }

    @SuppressWarnings("unchecked")
    private <MSG> void deliver(PacketDistributor.PacketTarget target, NetworkDirection direction, MSG message, ServerPlayer sender) {
        MessageHandler<MSG> h = (MessageHandler<MSG>) byType.get(message.getClass());
        if (h == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName());
        FriendlyByteBuf buf = new FriendlyByteBuf();
        buf.writeByte(h.index);
        h.encoder.accept(message, buf);
        int size = buf.readableBytes();
        int index = buf.readUnsignedByte();
        MessageHandler<Object> rh = (MessageHandler<Object>) byIndex.get(index);
        if (rh == null) throw new IllegalStateException("Received invalid discriminator byte " + index + " on channel " + name);
        Object decoded = rh.decoder.apply(buf);
        synchronized (this) {
            sent.add(new Sent(target, message, decoded, size));
        }
        if (rh.direction.isPresent() && rh.direction.get() != direction) return;
        NetworkEvent.Context ctx = new NetworkEvent.Context(direction, sender);
        rh.consumer.accept(decoded, () -> ctx);
    }
}
