// Stand-in for net.minecraft.world.level.block.FarmBlock (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;

/**
 * Unlike the game, this farmland never dries or gets trampled.
 */
public class FarmBlock extends Block {
    public static final IntegerProperty f_53243_ = BlockStateProperties.f_61419_;

    public FarmBlock(Properties properties) {
        super(properties);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_53243_);
    }
}
