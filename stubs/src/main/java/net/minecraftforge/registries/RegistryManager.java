// Stand-in for net.minecraftforge.registries.RegistryManager (Forge 1.20.1): finds the registry behind a key, making Forge's own ones.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;

public final class RegistryManager {
    private static final Set<ResourceKey<? extends Registry<?>>> REQUESTED = new LinkedHashSet<>();
    private static final Map<ResourceKey<?>, IForgeRegistry<?>> VIEWS = new LinkedHashMap<>();

    private RegistryManager() {
    }

    /** The registry for this key: a BuiltInRegistries one, else one added there now (Forge's own, or any key asked for). */
    public static synchronized <T> Registry<T> lookup(ResourceKey<? extends Registry<T>> key) {
        return BuiltInRegistries.getOrCreate(key);
    }

    static synchronized void addView(IForgeRegistry<?> view) {
        VIEWS.putIfAbsent(view.getRegistryKey(), view);
    }

    /** The IForgeRegistry view for a key (ForgeRegistries' ones), or null for registries Forge does not wrap. */
    @SuppressWarnings("unchecked")
    public static synchronized <T> IForgeRegistry<T> getForgeRegistry(ResourceKey<? extends Registry<T>> key) {
        ForgeRegistries.ITEMS.getRegistryKey();
        return (IForgeRegistry<T>) VIEWS.get(key);
    }

    public static synchronized void request(ResourceKey<? extends Registry<?>> key) {
        REQUESTED.add(key);
    }

    /** Keys DeferredRegisters were created for, in order of creation. */
    public static synchronized Set<ResourceKey<? extends Registry<?>>> requestedKeys() {
        return new LinkedHashSet<>(REQUESTED);
    }
}
