// Stand-in for net.minecraft.world.entity.player.Inventory (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;
import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;
    private int timesChanged;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public static boolean m_36045_(int slot) { return slot >= 0 && slot < 9; }

    public ItemStack m_36056_() {
        return m_36045_(f_35977_) ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    public int m_36050_() {
        for (int i = 0; i < f_35974_.size(); ++i) {
            if (f_35974_.get(i).m_41619_()) {
                return i;
            }
        }
        return -1;
    }

    private boolean hasRemainingSpaceForItem(ItemStack dest, ItemStack stack) {
        return !dest.m_41619_() && ItemStack.m_150942_(dest, stack) && dest.m_41753_()
                && dest.m_41613_() < dest.m_41741_() && dest.m_41613_() < m_6893_();
    }

    public int m_36062_(ItemStack stack) {
        if (hasRemainingSpaceForItem(m_8020_(f_35977_), stack)) {
            return f_35977_;
        }
        if (hasRemainingSpaceForItem(m_8020_(40), stack)) {
            return 40;
        }
        for (int i = 0; i < f_35974_.size(); ++i) {
            if (hasRemainingSpaceForItem(f_35974_.get(i), stack)) {
                return i;
            }
        }
        return -1;
    }

    public boolean m_36054_(ItemStack stack) { return m_36040_(-1, stack); }

    public boolean m_36040_(int slot, ItemStack stack) {
        if (stack.m_41619_()) {
            return false;
        }
        if (stack.m_41768_()) {
            if (slot == -1) {
                slot = m_36050_();
            }
            if (slot >= 0) {
                f_35974_.set(slot, stack.m_41777_());
                f_35974_.get(slot).m_41754_(5);
                stack.m_41764_(0);
                return true;
            }
            if (f_35978_.m_150110_().f_35937_) {
                stack.m_41764_(0);
                return true;
            }
            return false;
        }
        int count;
        do {
            count = stack.m_41613_();
            if (slot == -1) {
                stack.m_41764_(addResource(stack));
            } else {
                stack.m_41764_(addResource(slot, stack));
            }
        } while (!stack.m_41619_() && stack.m_41613_() < count);
        if (stack.m_41613_() == count && f_35978_.m_150110_().f_35937_) {
            stack.m_41764_(0);
            return true;
        }
        return stack.m_41613_() < count;
    }

    private int addResource(ItemStack stack) {
        int slot = m_36062_(stack);
        if (slot == -1) {
            slot = m_36050_();
        }
        return slot == -1 ? stack.m_41613_() : addResource(slot, stack);
    }

    private int addResource(int slot, ItemStack stack) {
        int count = stack.m_41613_();
        ItemStack dest = m_8020_(slot);
        if (dest.m_41619_()) {
            dest = stack.m_41777_();
            dest.m_41764_(0);
            m_6836_(slot, dest);
        }
        int room = Math.min(dest.m_41741_(), m_6893_()) - dest.m_41613_();
        int moved = Math.min(count, room);
        if (moved <= 0) {
            return count;
        }
        dest.m_41769_(moved);
        dest.m_41754_(5);
        return count - moved;
    }

    public void m_150079_(ItemStack stack) { m_150076_(stack, true); }

    /**
     * sendPacket is ignored, so no slot update reaches the client, unlike the real method for
     * server players.
     */
    public void m_150076_(ItemStack stack, boolean sendPacket) {
        while (!stack.m_41619_()) {
            int slot = m_36062_(stack);
            if (slot == -1) {
                slot = m_36050_();
            }
            if (slot == -1) {
                f_35978_.m_36176_(stack, false);
                break;
            }
            int room = stack.m_41741_() - m_8020_(slot).m_41613_();
            if (m_36040_(slot, stack.m_41620_(room))) {
                continue;
            }
        }
    }

    public boolean m_36063_(ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (!s.m_41619_() && ItemStack.m_150942_(s, stack)) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean m_216874_(Predicate<ItemStack> predicate) {
        for (NonNullList<ItemStack> list : compartments) {
            for (ItemStack s : list) {
                if (predicate.test(s)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void m_36068_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); ++i) {
                ItemStack s = list.get(i);
                if (!s.m_41619_()) {
                    s.m_41666_(f_35978_.m_9236_(), f_35978_, i, f_35977_ == i);
                }
            }
        }
    }

    private NonNullList<ItemStack> listFor(int[] slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot[0] < list.size()) {
                return list;
            }
            slot[0] -= list.size();
        }
        return null;
    }

    @Override
    public int m_6643_() { return f_35974_.size() + f_35975_.size() + f_35976_.size(); }

    @Override
    public boolean m_7983_() {
        return !m_216874_(s -> !s.m_41619_());
    }

    @Override
    public ItemStack m_8020_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        return list == null ? ItemStack.f_41583_ : list.get(s[0]);
    }

    @Override
    public ItemStack m_7407_(int slot, int count) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        if (list == null || list.get(s[0]).m_41619_()) {
            return ItemStack.f_41583_;
        }
        ItemStack r = list.get(s[0]).m_41620_(count);
        if (list.get(s[0]).m_41619_()) {
            list.set(s[0], ItemStack.f_41583_);
        }
        return r;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        if (list == null) {
            return ItemStack.f_41583_;
        }
        ItemStack r = list.get(s[0]);
        list.set(s[0], ItemStack.f_41583_);
        return r;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        int[] s = {slot};
        NonNullList<ItemStack> list = listFor(s);
        if (list != null) {
            list.set(s[0], stack);
        }
    }

    @Override
    public void m_6596_() { ++timesChanged; }

    /**
     * Ignores the player argument and distance; the real check also fails beyond 8 blocks.
     */
    @Override
    public boolean m_6542_(Player player) { return !f_35978_.m_213877_(); }

    @Override
    public void m_6211_() {
        for (NonNullList<ItemStack> list : compartments) {
            for (int i = 0; i < list.size(); ++i) {
                list.set(i, ItemStack.f_41583_);
            }
        }
    }
}
