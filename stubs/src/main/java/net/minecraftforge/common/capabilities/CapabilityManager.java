// Stand-in for CapabilityManager (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.capabilities;

import java.util.LinkedHashMap;
import java.util.Map;

/** One Capability object per type name; register marks it registered. */
public final class CapabilityManager {
    private static final Map<String, Capability<?>> PROVIDERS = new LinkedHashMap<>();

    private CapabilityManager() {
    }

    public static <T> Capability<T> get(CapabilityToken<T> type) {
        return get(type.getType(), false);
    }

    @SuppressWarnings("unchecked")
    static synchronized <T> Capability<T> get(String realName, boolean registering) {
        Capability<T> cap = (Capability<T>) PROVIDERS.computeIfAbsent(realName.intern(), Capability::new);
        if (registering) cap.registered = true;
        return cap;
    }

    /** Host: what RegisterCapabilitiesEvent.register(Class) does. */
    public static <T> Capability<T> standinRegister(Class<T> type) {
        return get(type.getName(), true);
    }
}
