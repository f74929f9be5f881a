// Stand-in for net.minecraft.world.level.WorldGenLevel (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level;

public interface WorldGenLevel extends ServerLevelAccessor {
    long m_7328_();
}
