// Stand-in for WorldlyContainer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world;

import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.item.ItemStack;

public interface WorldlyContainer extends Container {
    /** getSlotsForFace */
    int[] m_7071_(Direction side);

    /** canPlaceItemThroughFace */
    boolean m_7155_(int index, ItemStack stack, @Nullable Direction side);

    /** canTakeItemThroughFace */
    boolean m_7157_(int index, ItemStack stack, Direction side);
}
