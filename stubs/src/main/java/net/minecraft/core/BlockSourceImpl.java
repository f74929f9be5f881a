// Stand-in for net.minecraft.core.BlockSourceImpl (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.server.level.ServerLevel;

public class BlockSourceImpl implements BlockSource {
    private final ServerLevel level;
    private final BlockPos pos;

    public BlockSourceImpl(ServerLevel level, BlockPos pos) {
        this.level = level;
        this.pos = pos;
    }

    @Override
    public ServerLevel m_7727_() {
        return level;
    }

    @Override
    public BlockPos m_7961_() {
        return pos;
    }
}
