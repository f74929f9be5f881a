// Stand-in for net.minecraft.world.level.block.HalfTransparentBlock (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;


public class HalfTransparentBlock extends Block {
    public HalfTransparentBlock(Properties properties) {
        super(properties);
    }
}
