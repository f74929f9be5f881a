// Stand-in for DDTags (Dungeons Delight for Minecraft 1.20.1): only what the mod uses.
package net.yirmiri.dungeonsdelight.core.init;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.ItemTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public class DDTags {
    public static class ItemT {
        public static final TagKey<Item> REPAIRS_STAINED_TOOLS = ItemTags.create(new ResourceLocation("dungeonsdelight", "repairs_stained_tools"));
    }
}
