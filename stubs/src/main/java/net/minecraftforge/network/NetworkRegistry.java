// Stand-in for net.minecraftforge.network.NetworkRegistry (Forge 1.20.1): makes in-process channels.
package net.minecraftforge.network;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Predicate;
import java.util.function.Supplier;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.simple.SimpleChannel;

public class NetworkRegistry {
    private static final Set<ResourceLocation> NAMES = new HashSet<>();

    public static synchronized SimpleChannel newSimpleChannel(ResourceLocation name, Supplier<String> networkProtocolVersion,
                                                              Predicate<String> clientAcceptedVersions, Predicate<String> serverAcceptedVersions) {
        if (!NAMES.add(name)) throw new IllegalArgumentException("Network channel " + name + " already registered.");
        // The two version predicates are only passed on and stored, and nothing here ever checks
        // them, while Forge checks them in its connection handshake.
        return new SimpleChannel(name, networkProtocolVersion.get(), clientAcceptedVersions, serverAcceptedVersions);
    }
}
