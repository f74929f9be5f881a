// Stand-in for TagKey (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.tags;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public record TagKey<T>(ResourceKey<? extends Registry<T>> f_203867_, ResourceLocation f_203868_) {
    /**
     * Builds a new record on each call, while the game interns equal keys and returns one shared
     * instance.
     */
    public static <T> TagKey<T> m_203882_(ResourceKey<? extends Registry<T>> registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }

    public ResourceKey<? extends Registry<T>> registry() { return f_203867_; }

    public ResourceLocation location() { return f_203868_; }

    public boolean m_207645_(ResourceKey<? extends Registry<?>> registry) { return f_203867_.equals(registry); }

    @SuppressWarnings("unchecked")

    @Override
    public String toString() { return "TagKey[" + f_203867_.m_135782_() + " / " + f_203868_ + "]"; }
}
