// Stand-in for FurnaceFuelSlot (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class FurnaceFuelSlot extends Slot {
    private final AbstractFurnaceMenu menu;

    public FurnaceFuelSlot(AbstractFurnaceMenu menu, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.menu = menu;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        // Only fuel is accepted here. Vanilla also accepts an empty bucket in this slot and caps
        // buckets at one.
        return menu.m_38988_(stack);
    }
}
