// Stand-in for net.minecraft.world.level.ServerLevelAccessor (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level;

import net.minecraft.server.level.ServerLevel;

public interface ServerLevelAccessor extends LevelAccessor {
    ServerLevel m_6018_();
}
