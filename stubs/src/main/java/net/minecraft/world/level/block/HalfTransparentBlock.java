// Stand-in for net.minecraft.world.level.block.HalfTransparentBlock (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.BlockState;

public class HalfTransparentBlock extends Block {
    public HalfTransparentBlock(Properties properties) {
        super(properties);
    }

    public boolean m_6104_(BlockState state, BlockState neighbor, Direction direction) {
        return neighbor.m_60713_(this);
    }
}
