// Stand-in for BlockTags (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public final class BlockTags {
    public static final TagKey<Block> f_144287_ = m_203882_("features_cannot_replace");
    public static final TagKey<Block> f_144288_ = m_203882_("lava_pool_stone_cannot_replace");

    private BlockTags() { }

    private static TagKey<Block> m_203882_(String name) { return TagKey.m_203882_(Registries.BLOCK, new ResourceLocation("minecraft", name)); }

    public static TagKey<Block> create(ResourceLocation id) { return TagKey.m_203882_(Registries.BLOCK, id); }
}
