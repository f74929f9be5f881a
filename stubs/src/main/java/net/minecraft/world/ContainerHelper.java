// Stand-in for ContainerHelper (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.item.ItemStack;

public class ContainerHelper {
    private ContainerHelper() {
    }

    /** removeItem: splits up to count off the stack at index. */
    public static ItemStack m_18969_(List<ItemStack> stacks, int index, int count) {
        return index >= 0 && index < stacks.size() && !stacks.get(index).m_41619_() && count > 0
                ? stacks.get(index).m_41620_(count) : ItemStack.f_41583_;
    }

    /** takeItem: the whole stack, leaving empty. */
    public static ItemStack m_18966_(List<ItemStack> stacks, int index) {
        return index >= 0 && index < stacks.size() ? stacks.set(index, ItemStack.f_41583_) : ItemStack.f_41583_;
    }

    /** saveAllItems (also when empty) */
    public static CompoundTag m_18973_(CompoundTag tag, NonNullList<ItemStack> items) {
        return m_18976_(tag, items, true);
    }

    /** saveAllItems: list "Items" of compounds with a "Slot" byte. */
    public static CompoundTag m_18976_(CompoundTag tag, NonNullList<ItemStack> items, boolean alwaysPutTag) {
        ListTag list = new ListTag();
        for (int i = 0; i < items.size(); ++i) {
            ItemStack stack = items.get(i);
            if (!stack.m_41619_()) {
                CompoundTag entry = new CompoundTag();
                entry.m_128344_("Slot", (byte) i);
                stack.m_41739_(entry);
                list.add(entry);
            }
        }
        if (!list.isEmpty() || alwaysPutTag) tag.m_128365_("Items", list);
        return tag;
    }

    /** loadAllItems */
    public static void m_18980_(CompoundTag tag, NonNullList<ItemStack> items) {
        ListTag list = tag.m_128437_("Items", 10);
        for (int i = 0; i < list.size(); ++i) {
            CompoundTag entry = list.m_128728_(i);
            int slot = entry.m_128445_("Slot") & 255;
            if (slot < items.size()) items.set(slot, ItemStack.m_41712_(entry));
        }
    }

    /** clearOrCountMatchingItems */
    public static int m_18956_(Container container, Predicate<ItemStack> predicate, int max, boolean simulate) {
        int total = 0;
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_() || !predicate.test(stack)) continue;
            // When simulating, this count is still capped at max and the loop stops there. The
            // game's version instead adds each matching stack's full count in simulation, so its
            // total can pass max.
            int n = max < 0 ? stack.m_41613_() : Math.min(max - total, stack.m_41613_());
            total += n;
            if (!simulate && n > 0) {
                stack.m_41774_(n);
                if (stack.m_41619_()) container.m_6836_(i, ItemStack.f_41583_);
            }
            if (max >= 0 && total >= max) break;
        }
        return total;
    }
}
