// Stand-in for SidedInvWrapper (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.items.wrapper;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.core.Direction;
import net.minecraft.world.WorldlyContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.items.IItemHandlerModifiable;

/** The slots a WorldlyContainer shows on one side, honouring its place/take rules. */
public class SidedInvWrapper implements IItemHandlerModifiable {
    protected final WorldlyContainer inv;
    @Nullable
    protected final Direction side;

    @SuppressWarnings("unchecked")
    public static LazyOptional<IItemHandlerModifiable>[] create(WorldlyContainer inv, Direction... sides) {
        LazyOptional<IItemHandlerModifiable>[] ret = new LazyOptional[sides.length];
        for (int i = 0; i < sides.length; i++) {
            final Direction side = sides[i];
            ret[i] = LazyOptional.of(() -> new SidedInvWrapper(inv, side));
        }
        return ret;
    }

    public SidedInvWrapper(WorldlyContainer inv, @Nullable Direction side) {
        this.inv = inv;
        this.side = side;
    }

    public static int getSlot(WorldlyContainer inv, int slot, @Nullable Direction side) {
        int[] slots = inv.m_7071_(side);
        return slot < slots.length ? slots[slot] : -1;
    }

    @Override
    public int getSlots() {
        return inv.m_7071_(side).length;
    }

    @Override
    @Nonnull
    public ItemStack getStackInSlot(int slot) {
        int i = getSlot(inv, slot, side);
        return i == -1 ? ItemStack.f_41583_ : inv.m_8020_(i);
    }

    @Override
    @Nonnull
    public ItemStack insertItem(int slot, @Nonnull ItemStack stack, boolean simulate) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        int i = getSlot(inv, slot, side);
        if (i == -1 || !inv.m_7013_(i, stack) || !inv.m_7155_(i, stack, side)) return stack;
        ItemStack current = inv.m_8020_(i);
        int limit = Math.min(getSlotLimit(slot), stack.m_41741_());
        if (!current.m_41619_()) {
            if (!ItemStack.m_150942_(current, stack)) return stack;
            limit -= current.m_41613_();
        }
        if (limit <= 0) return stack;
        int n = Math.min(limit, stack.m_41613_());
        if (!simulate) {
            ItemStack put = stack.m_41777_();
            put.m_41764_(current.m_41613_() + n);
            inv.m_6836_(i, put);
            inv.m_6596_();
        }
        if (n >= stack.m_41613_()) return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        rest.m_41774_(n);
        return rest;
    }

    @Override
    public void setStackInSlot(int slot, @Nonnull ItemStack stack) {
        int i = getSlot(inv, slot, side);
        if (i != -1) inv.m_6836_(i, stack);
    }

    @Override
    @Nonnull
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        if (amount == 0) return ItemStack.f_41583_;
        int i = getSlot(inv, slot, side);
        if (i == -1) return ItemStack.f_41583_;
        ItemStack current = inv.m_8020_(i);
        if (current.m_41619_() || !inv.m_7157_(i, current, side)) return ItemStack.f_41583_;
        int n = Math.min(amount, current.m_41613_());
        if (simulate) {
            ItemStack copy = current.m_41777_();
            copy.m_41764_(n);
            return copy;
        }
        ItemStack taken = inv.m_7407_(i, n);
        inv.m_6596_();
        return taken;
    }

    @Override
    public int getSlotLimit(int slot) {
        return inv.m_6893_();
    }

    @Override
    public boolean isItemValid(int slot, @Nonnull ItemStack stack) {
        int i = getSlot(inv, slot, side);
        return i != -1 && inv.m_7013_(i, stack);
    }
}
