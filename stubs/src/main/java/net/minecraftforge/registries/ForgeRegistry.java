// Stand-in for net.minecraftforge.registries.ForgeRegistry (Forge 1.20.1): an IForgeRegistry view over the vanilla registry of its key.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Optional;
import java.util.Set;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.registries.tags.ITagManager;

public class ForgeRegistry<V> implements IForgeRegistry<V> {
    private final ResourceKey<Registry<V>> key;
    private final ResourceLocation defaultKey;
    private final ForgeTagManager<V> tags = new ForgeTagManager<>(this);

    /** defaultKey: what getValue/getKey give for unknown entries in Forge's defaulted registries (items, blocks...). */
    public ForgeRegistry(ResourceKey<Registry<V>> key, ResourceLocation defaultKey) {
        this.key = key;
        this.defaultKey = defaultKey;
        RegistryManager.addView(this);
    }

    /** The vanilla registry behind this view. */
    public Registry<V> vanilla() {
        return RegistryManager.lookup(key);
    }

    @Override
    public ResourceKey<Registry<V>> getRegistryKey() {
        return key;
    }

    @Override
    public void register(String name, V value) {
        String ns = ModLoadingContext.get().getActiveNamespace();
        register(name.contains(":") ? new ResourceLocation(name) : new ResourceLocation(ns, name), value);
    }

    @Override
    public void register(ResourceLocation name, V value) {
        // This writes straight into the vanilla registry with no check of the registry's state,
        // while Forge rejects additions once its registry is locked.
        vanilla().register(name, value);
    }

    @Override
    public boolean containsKey(ResourceLocation name) {
        return vanilla().m_7804_(name);
    }

    @Override
    public V getValue(ResourceLocation name) {
        Registry<V> r = vanilla();
        V v = r.m_7804_(name) ? r.m_7745_(name) : null;
        if (v == null && defaultKey != null && r.m_7804_(defaultKey)) v = r.m_7745_(defaultKey);
        return v;
    }

    @Override
    public ResourceLocation getKey(V value) {
        ResourceLocation k = value == null ? null : vanilla().m_7981_(value);
        return k == null ? defaultKey : k;
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(new LinkedHashSet<>(vanilla().keySet()));
    }

    @Override
    public Collection<V> getValues() {
        Collection<V> out = new ArrayList<>();
        for (V v : vanilla()) out.add(v);
        return Collections.unmodifiableCollection(out);
    }

    @Override
    public ITagManager<V> tags() {
        return tags;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Optional<Holder<V>> getHolder(ResourceKey<V> resourceKey) {
        return (Optional) vanilla().m_203636_(resourceKey);
    }

    @Override
    public Optional<Holder<V>> getHolder(ResourceLocation location) {
        return getHolder(ResourceKey.m_135785_(key, location));
    }

    @Override
    public Optional<Holder<V>> getHolder(V value) {
        ResourceLocation k = value == null ? null : vanilla().m_7981_(value);
        return k == null ? Optional.empty() : getHolder(k);
    }

    @Override
    public Iterator<V> iterator() {
        return getValues().iterator();
    }

    @Override
    public String toString() {
        return "ForgeRegistry[" + key.m_135782_() + "]";
    }
}
