// Stand-in for MappedRegistry (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class MappedRegistry<T> implements Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> byValue = new IdentityHashMap<>();
    private final List<T> byIndex = new ArrayList<>();
    private final Map<TagKey<T>, Set<T>> tags = new LinkedHashMap<>();

    public MappedRegistry(ResourceKey<? extends Registry<T>> key) { this.key = key; }

    @Override
    public synchronized T register(ResourceLocation id, T value) {
        if (id == null || value == null) throw new NullPointerException("Null id or value registering in " + key);
        if (byId.containsKey(id)) throw new IllegalStateException("Adding duplicate key '" + id + "' to registry " + key.m_135782_());
        if (byValue.containsKey(value)) throw new IllegalStateException("Adding duplicate value '" + value + "' to registry " + key.m_135782_());
        byId.put(id, value);
        byValue.put(value, id);
        byIndex.add(value);
        return value;
    }

    @Override
    public Set<ResourceLocation> keySet() { return Collections.unmodifiableSet(byId.keySet()); }

    @Override
    public ResourceKey<? extends Registry<T>> key() { return key; }

    @Override
    public void setTag(TagKey<T> tag, Collection<T> values) { tags.put(tag, new LinkedHashSet<>(values)); }

    @Override
    public boolean isInTag(TagKey<T> tag, T value) {
        Set<T> s = tags.get(tag);
        return s != null && s.contains(value);
    }

    @Override
    public List<T> getTagValues(TagKey<T> tag) {
        Set<T> s = tags.get(tag);
        return s == null ? List.of() : List.copyOf(s);
    }

    @Override
    public Set<TagKey<T>> getTagKeys() { return Collections.unmodifiableSet(tags.keySet()); }

    @Override
    public int size() { return byIndex.size(); }

    @Override
    public ResourceLocation m_7981_(T value) { return byValue.get(value); }

    @Override
    public T m_7745_(ResourceLocation id) { return id == null ? null : byId.get(id); }

    @Override
    public Optional<ResourceKey<T>> m_7854_(T value) {
        ResourceLocation id = byValue.get(value);
        return id == null ? Optional.empty() : Optional.of(ResourceKey.m_135785_(key, id));
    }

    @Override
    public int m_7447_(T value) {
        for (int i = 0; i < byIndex.size(); i++) if (byIndex.get(i) == value) return i;
        return -1;
    }

    @Override
    public T m_7942_(int id) { return id >= 0 && id < byIndex.size() ? byIndex.get(id) : null; }

    @Override
    public Set<Map.Entry<ResourceKey<T>, T>> m_6579_() {
        Map<ResourceKey<T>, T> m = new LinkedHashMap<>();
        byId.forEach((id, v) -> m.put(ResourceKey.m_135785_(key, id), v));
        return m.entrySet();
    }

    @Override
    public Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> k) {
        // This stub builds a new Reference on each call, whereas vanilla returns the one cached
        // reference for the key. Compare the results here with equals, not ==.
        T v = m_6246_(k);
        return v == null ? Optional.empty() : Optional.of(new Holder.Reference<>(this, k, v));
    }

    @Override
    public Iterator<T> iterator() { return Collections.unmodifiableList(byIndex).iterator(); }

    @Override
    public String toString() { return "Registry[" + key.m_135782_() + "]"; }
}
