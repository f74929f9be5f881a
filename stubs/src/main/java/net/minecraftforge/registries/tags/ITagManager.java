// Stand-in for net.minecraftforge.registries.tags.ITagManager (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.registries.tags;

import java.util.stream.Stream;
import net.minecraft.tags.TagKey;

public interface ITagManager<V> extends Iterable<ITag<V>> {
    ITag<V> getTag(TagKey<V> name);

    Stream<ITag<V>> stream();
}
