// Stand-in for Registry (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public interface Registry<T> extends Iterable<T> {
    // plain host members (DESIGN.md contract)
    T register(ResourceLocation id, T value);

    Set<ResourceLocation> keySet();

    ResourceKey<? extends Registry<T>> key();

    void setTag(TagKey<T> tag, Collection<T> values);

    boolean isInTag(TagKey<T> tag, T value);

    List<T> getTagValues(TagKey<T> tag);

    Set<TagKey<T>> getTagKeys();

    int size();

    ResourceLocation m_7981_(T value);

    T m_7745_(ResourceLocation id);

    Optional<ResourceKey<T>> m_7854_(T value);

    int m_7447_(T value);

    T m_7942_(int id);

    Set<Map.Entry<ResourceKey<T>, T>> m_6579_();

    Optional<Holder.Reference<T>> m_203636_(ResourceKey<T> key);

    default T get(ResourceLocation id) { return m_7745_(id); }

    default ResourceLocation getKey(T value) { return m_7981_(value); }

    default boolean containsKey(ResourceLocation id) { return m_7804_(id); }

    default Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) { return m_203636_(key); }

    default Holder<T> wrapAsHolder(T value) { return m_263177_(value); }

    default Set<TagKey<T>> tagKeys() { return getTagKeys(); }

    default T m_6246_(ResourceKey<T> key) { return key == null ? null : m_7745_(key.m_135782_()); }

    default boolean m_7804_(ResourceLocation id) { return keySet().contains(id); }

    default Optional<T> m_6612_(ResourceLocation id) { return Optional.ofNullable(m_7745_(id)); }

    default Holder.Reference<T> m_246971_(ResourceKey<T> key) {
        return m_203636_(key).orElseThrow(() -> new IllegalStateException("Missing key in " + key() + ": " + key));
    }

    default Holder<T> m_263177_(T value) {
        Optional<ResourceKey<T>> k = m_7854_(value);
        return k.<Holder<T>>map(rk -> new Holder.Reference<>(this, rk, value)).orElseGet(() -> Holder.m_205709_(value));
    }

    default Iterable<Holder<T>> m_203431_(TagKey<T> tag) { return getTagValues(tag).stream().map(this::m_263177_).toList(); }

    default boolean m_7968_() { return false; }

    @SuppressWarnings("unchecked")
    static <V, T extends V> T m_122965_(Registry<V> registry, ResourceLocation id, T value) {
        registry.register(id, value);
        return value;
    }
}
