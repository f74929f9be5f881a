// Stand-in for net.minecraftforge.network.NetworkRegistry (Forge 1.20.1): makes in-process channels.
package net.minecraftforge.network;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Map<ResourceLocation, SimpleChannel> CHANNELS = new LinkedHashMap<>();

    public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                              Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        if (CHANNELS.containsKey(name)) {
            throw new IllegalArgumentException("Network channel " + name + " already registered.");
        }
        SimpleChannel channel = new SimpleChannel(name, networkProtocolVersion.get(), clientAcceptedVersions, serverAcceptedVersions);
        CHANNELS.put(name, channel);
        return channel;
    }

    /** Host: channels made so far, by name. */
    public static synchronized Map<ResourceLocation, SimpleChannel> channels() {
        return new LinkedHashMap<>(CHANNELS);
    }

    public static class ChannelBuilder {
        private final ResourceLocation channelName;
        private Supplier<String> networkProtocolVersion = () -> "1";
        private Predicate<String> clientAcceptedVersions = s -> true;
        private Predicate<String> serverAcceptedVersions = s -> true;

        private ChannelBuilder(ResourceLocation channelName) {
            this.channelName = channelName;
        }

        public static ChannelBuilder named(ResourceLocation channelName) {
            return new ChannelBuilder(channelName);
        }

        public ChannelBuilder networkProtocolVersion(Supplier<String> v) {
            this.networkProtocolVersion = v;
            return this;
        }

        public ChannelBuilder clientAcceptedVersions(Predicate<String> p) {
            this.clientAcceptedVersions = p;
            return this;
        }

        public ChannelBuilder serverAcceptedVersions(Predicate<String> p) {
            this.serverAcceptedVersions = p;
            return this;
        }

        public SimpleChannel simpleChannel() {
            return newSimpleChannel(channelName, networkProtocolVersion, clientAcceptedVersions, serverAcceptedVersions);
        }
    }
}
