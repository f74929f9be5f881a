// Stand-in for Forge's tag manager (Forge 1.20.1): live ITag views over the tags stored in the vanilla registry.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.stream.Stream;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

class ForgeTagManager<V> implements ITagManager<V> {
    private final ForgeRegistry<V> owner;

    ForgeTagManager(ForgeRegistry<V> owner) {
        this.owner = owner;
    }

    @Override
    public ITag<V> getTag(TagKey<V> name) {
        return new Tag<>(owner, name);
    }

    @Override
    public boolean isKnownTagName(TagKey<V> name) {
        return owner.vanilla().getTagKeys().contains(name);
    }

    @Override
    public Stream<ITag<V>> stream() {
        List<ITag<V>> out = new ArrayList<>();
        for (TagKey<V> k : owner.vanilla().getTagKeys()) out.add(new Tag<>(owner, k));
        return out.stream();
    }

    @Override
    public Stream<TagKey<V>> getTagNames() {
        return new ArrayList<>(owner.vanilla().getTagKeys()).stream();
    }

    @Override
    public TagKey<V> createTagKey(ResourceLocation location) {
        return TagKey.m_203882_(owner.getRegistryKey(), location);
    }

    @Override
    public Iterator<ITag<V>> iterator() {
        return stream().iterator();
    }

    private record Tag<V>(ForgeRegistry<V> owner, TagKey<V> key) implements ITag<V> {
        private List<V> values() {
            return owner.vanilla().getTagValues(key);
        }

        @Override
        public TagKey<V> getKey() {
            return key;
        }

        @Override
        public Stream<V> stream() {
            return values().stream();
        }

        @Override
        public boolean isEmpty() {
            return values().isEmpty();
        }

        @Override
        public int size() {
            return values().size();
        }

        @Override
        public boolean contains(V value) {
            return owner.vanilla().isInTag(key, value);
        }

        @Override
        public Optional<V> getRandomElement(RandomSource random) {
            List<V> v = values();
            return v.isEmpty() ? Optional.empty() : Optional.of(v.get(random.m_188503_(v.size())));
        }

        @Override
        public boolean isBound() {
            return owner.vanilla().getTagKeys().contains(key);
        }

        @Override
        public Iterator<V> iterator() {
            return values().iterator();
        }
    }
}
