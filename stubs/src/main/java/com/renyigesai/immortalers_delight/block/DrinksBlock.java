// Stand-in for DrinksBlock (Immortaler's Delight for Minecraft 1.20.1): only what the mod uses.
package com.renyigesai.immortalers_delight.block;

import net.minecraft.world.level.block.Block;

/** A placed drink: a plain block whose pile holds up to getMaxPile() drinks. */
public class DrinksBlock extends Block {
    public DrinksBlock(Block.Properties properties) {
        super(properties);
    }

    public int getMaxPile() {
        return 1;
    }
}
