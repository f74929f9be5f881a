// Stand-in for RegistryAccess (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class RegistryAccess {
    /** Vanilla's empty access: no data-driven registries, static ones still found. */
    public static final RegistryAccess f_243945_ = new RegistryAccess();
    public static final RegistryAccess EMPTY = f_243945_;
    /** The host's access holding the data-driven registries (MinecraftServer and Level return it). */
    public static final RegistryAccess STANDIN = new RegistryAccess();

    static {
        // These data-driven registries start empty and no data pack entries are loaded into them,
        // so lookups find only what code registers.
        STANDIN.add(new MappedRegistry<>(Registries.DAMAGE_TYPE));
        STANDIN.add(new MappedRegistry<>(Registries.CONFIGURED_FEATURE));
        STANDIN.add(new MappedRegistry<>(Registries.PLACED_FEATURE));
        STANDIN.add(new MappedRegistry<>(Registries.BIOME));
        STANDIN.add(new MappedRegistry<>(Registries.DIMENSION));
    }

    private final Map<ResourceKey<?>, Registry<?>> registries = new LinkedHashMap<>();

    public RegistryAccess() { }

    public <T> Registry<T> add(Registry<T> registry) {
        registries.put(registry.key(), registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public <E> Optional<Registry<E>> m_6632_(ResourceKey<? extends Registry<? extends E>> key) {
        Registry<?> r = registries.get(key);
        if (r == null) r = BuiltInRegistries.byKey(key);
        return Optional.ofNullable((Registry<E>) r);
    }

    public <E> Registry<E> m_175515_(ResourceKey<? extends Registry<? extends E>> key) {
        return this.<E>m_6632_(key).orElseThrow(() -> new IllegalStateException("Missing registry: " + key));
    }
}
