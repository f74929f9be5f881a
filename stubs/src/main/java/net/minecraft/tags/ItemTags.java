// Stand-in for ItemTags (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class ItemTags {
    private ItemTags() { }

    public static TagKey<Item> create(ResourceLocation id) { return TagKey.m_203882_(Registries.ITEM, id); }
}
