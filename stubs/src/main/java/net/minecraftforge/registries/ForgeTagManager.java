// Stand-in for Forge's tag manager (Forge 1.20.1): live ITag views over the tags stored in the vanilla registry.
package net.minecraftforge.registries;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.tags.TagKey;
import net.minecraftforge.registries.tags.ITag;
import net.minecraftforge.registries.tags.ITagManager;

class ForgeTagManager<V> implements ITagManager<V> {
    private final ForgeRegistry<V> owner;

    ForgeTagManager(ForgeRegistry<V> owner) {
        this.owner = owner;
    }

    @Override
    public ITag<V> getTag(TagKey<V> name) {
        // Builds a fresh live view on each call, whereas Forge returns one stored tag object per
        // key, so repeated calls here give different instances.
        return new Tag<>(owner, name);
    }

    @Override
    public Stream<ITag<V>> stream() {
        return List.copyOf(owner.vanilla().getTagKeys()).stream().map(this::getTag);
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
        public Iterator<V> iterator() {
            return values().iterator();
        }
    }
}
