// Stand-in for net.minecraftforge.registries.RegistryObject (Forge 1.20.1): filled when its entry is registered (RegisterEvent).
package net.minecraftforge.registries;

import java.util.Objects;
import java.util.Optional;
import java.util.function.Supplier;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {
    private final ResourceLocation name;
    private final ResourceKey<? extends Registry<?>> registryKey;
    private final ResourceKey<T> key;
    private T value;

    @SuppressWarnings({"unchecked", "rawtypes"})
    private RegistryObject(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey) {
        this.name = name;
        this.registryKey = registryKey;
        this.key = (ResourceKey<T>) ResourceKey.m_135785_((ResourceKey) registryKey, name);
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, IForgeRegistry<T> registry) {
        return new RegistryObject<>(name, registry.getRegistryKey());
    }

    public static <T, U extends T> RegistryObject<U> create(ResourceLocation name, ResourceKey<? extends Registry<T>> registryKey, String modid) {
        return new RegistryObject<>(name, registryKey);
    }

    /** Host: a RegistryObject whose value is known before registration (Forge's built-in entries). */
    public static <T> RegistryObject<T> standinPresent(ResourceLocation name, ResourceKey<? extends Registry<?>> registryKey, T value) {
        RegistryObject<T> ro = new RegistryObject<>(name, registryKey);
        ro.value = value;
        return ro;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private T lookup() {
        // When no value is set, it is read from the registry on demand and kept, whereas Forge's
        // get only returns what updateReference stored and throws otherwise.
        if (value == null) {
            Registry<?> r = RegistryManager.lookup((ResourceKey) registryKey);
            if (r.m_7804_(name)) value = (T) r.m_7745_(name);
        }
        return value;
    }

    /** Host: called when the entry has been registered. */
    void updateReference(T registered) {
        this.value = registered;
    }

    @Override
    public T get() {
        T ret = lookup();
        Objects.requireNonNull(ret, () -> "Registry Object not present: " + name);
        return ret;
    }

    public ResourceLocation getId() {
        return name;
    }

    public ResourceKey<T> getKey() {
        return key;
    }

    public boolean isPresent() {
        return lookup() != null;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Optional<Holder<T>> getHolder() {
        if (!isPresent()) return Optional.empty();
        Registry<T> r = RegistryManager.lookup((ResourceKey) registryKey);
        return (Optional) r.m_203636_(key);
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RegistryObject<?> o && o.name.equals(name) && o.registryKey.equals(registryKey);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return "RegistryObject[" + name + "]";
    }
}
