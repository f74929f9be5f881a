// Stand-in for net.minecraft.core.dispenser.DispenseItemBehavior (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core.dispenser;

import net.minecraft.core.BlockSource;
import net.minecraft.world.item.ItemStack;

public interface DispenseItemBehavior {
    DispenseItemBehavior f_123393_ = (source, stack) -> stack;

    ItemStack m_6115_(BlockSource source, ItemStack stack);
}
