// Stand-in for net.minecraft.world.level.LevelReader (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.flag.FeatureFlagSet;

public interface LevelReader extends BlockGetter {
    boolean m_5776_();

    RegistryAccess m_9598_();

    FeatureFlagSet m_246046_();

    /**
     * Scans the blocks above; vanilla checks sky light instead.
     */
    default boolean m_45527_(BlockPos pos) {
        for (int y = pos.m_123342_() + 1; y < this.m_151558_(); y++) {
            BlockPos p = new BlockPos(pos.m_123341_(), y, pos.m_123343_());
            if (this.m_8055_(p).m_60815_() && !this.m_8055_(p).m_60795_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Ignores pos and block light, unlike vanilla.
     */
    default int m_45524_(BlockPos pos, int skyDarken) {
        return Math.max(0, 15 - skyDarken);
    }
}
