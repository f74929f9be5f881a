// Stand-in for GlobalPos (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.Level;

public record GlobalPos(ResourceKey<Level> f_122633_, BlockPos f_122634_) {
    public static GlobalPos m_122643_(ResourceKey<Level> dimension, BlockPos pos) { return new GlobalPos(dimension, pos); }

    public ResourceKey<Level> m_122640_() { return f_122633_; }

    public BlockPos m_122646_() { return f_122634_; }
}
