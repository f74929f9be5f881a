// Stand-in for Tags (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;

public final class Tags {
    private Tags() { }

    public static final class Items {
        public static final TagKey<Item> INGOTS_COPPER = tag("ingots/copper");
        public static final TagKey<Item> INGOTS_IRON = tag("ingots/iron");
        public static final TagKey<Item> INGOTS_GOLD = tag("ingots/gold");
        public static final TagKey<Item> INGOTS_NETHERITE = tag("ingots/netherite");
        public static final TagKey<Item> GEMS_DIAMOND = tag("gems/diamond");

        private Items() { }

        private static TagKey<Item> tag(String name) { return TagKey.m_203882_(Registries.ITEM, new ResourceLocation("forge", name)); }
    }

    /**
     * Empty in this stub, while Forge's Tags.Blocks declares many forge block tag keys.
     */
    public static final class Blocks {
        private Blocks() { }
    }
}
