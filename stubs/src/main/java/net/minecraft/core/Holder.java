// Stand-in for Holder (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

import java.util.Optional;

public interface Holder<T> {
    T m_203334_();

    default T value() { return m_203334_(); }

    boolean m_203656_(TagKey<T> tag);

    Optional<ResourceKey<T>> m_203543_();

    default boolean m_203565_(ResourceKey<T> key) { return m_203543_().map(k -> k.equals(key)).orElse(false); }

    default boolean is(TagKey<T> tag) { return m_203656_(tag); }

    static <T> Holder<T> m_205709_(T value) { return new Direct<>(value); }

    record Direct<T>(T m_203334_) implements Holder<T> {
        @Override
        public boolean m_203656_(TagKey<T> tag) { return false; }

        @Override
        public Optional<ResourceKey<T>> m_203543_() { return Optional.empty(); }
    }

    /** A holder that belongs to a registry: its key and tags come from there. */
    class Reference<T> implements Holder<T> {
        private final Registry<T> registry;
        private final ResourceKey<T> key;
        private final T value;

        public Reference(Registry<T> registry, ResourceKey<T> key, T value) {
            this.registry = registry;
            this.key = key;
            this.value = value;
        }

        @Override
        public T m_203334_() { return value; }

        /**
         * This stub asks the registry for tag membership on every call, so a later setTag shows at
         * once. Vanilla keeps a tag set bound to the holder when tags load.
         */
        @Override
        public boolean m_203656_(TagKey<T> tag) { return registry.isInTag(tag, value); }

        @Override
        public Optional<ResourceKey<T>> m_203543_() { return Optional.of(key); }

        @Override
        public boolean equals(Object o) { return o instanceof Reference<?> r && r.key.equals(key); }

        @Override
        public int hashCode() { return key.hashCode(); }

        @Override
        public String toString() { return "Reference{" + key + "=" + value + "}"; }
    }
}
