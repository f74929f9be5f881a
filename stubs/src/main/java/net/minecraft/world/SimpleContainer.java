// Stand-in for SimpleContainer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.inventory.StackedContentsCompatible;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container, StackedContentsCompatible {
    private final int size;
    public final NonNullList<ItemStack> f_19147_;
    private List<ContainerListener> listeners;

    /** Listener told when the container changes. */
    public interface ContainerListener {
        void m_5757_(Container container);
    }

    public SimpleContainer(int size) {
        this.size = size;
        this.f_19147_ = NonNullList.m_122780_(size, ItemStack.f_41583_);
    }

    public SimpleContainer(ItemStack... items) {
        this.size = items.length;
        this.f_19147_ = NonNullList.m_122783_(ItemStack.f_41583_, items);
    }

    /** addListener */
    public void m_19164_(ContainerListener listener) {
        if (listeners == null) listeners = new ArrayList<>();
        listeners.add(listener);
    }

    /** removeListener */
    public void m_19181_(ContainerListener listener) {
        if (listeners != null) listeners.remove(listener);
    }

    @Override
    public ItemStack m_8020_(int index) {
        return index >= 0 && index < f_19147_.size() ? f_19147_.get(index) : ItemStack.f_41583_;
    }

    /** removeAllItems */
    public List<ItemStack> m_19195_() {
        List<ItemStack> list = new ArrayList<>();
        for (ItemStack stack : f_19147_) if (!stack.m_41619_()) list.add(stack);
        m_6211_();
        return list;
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        ItemStack stack = ContainerHelper.m_18969_(f_19147_, index, count);
        if (!stack.m_41619_()) m_6596_();
        return stack;
    }

    @Override
    public ItemStack m_8016_(int index) {
        ItemStack stack = f_19147_.get(index);
        if (stack.m_41619_()) return ItemStack.f_41583_;
        f_19147_.set(index, ItemStack.f_41583_);
        return stack;
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        f_19147_.set(index, stack);
        if (!stack.m_41619_() && stack.m_41613_() > m_6893_()) stack.m_41764_(m_6893_());
        m_6596_();
    }

    /** canAddItem */
    public boolean m_19183_(ItemStack stack) {
        for (ItemStack s : f_19147_) {
            if (s.m_41619_() || ItemStack.m_150942_(s, stack) && s.m_41613_() < s.m_41741_()) return true;
        }
        return false;
    }

    /** addItem: merges into matching stacks then empty slots; returns what did not fit. */
    public ItemStack m_19173_(ItemStack stack) {
        if (stack.m_41619_()) return ItemStack.f_41583_;
        ItemStack rest = stack.m_41777_();
        for (int i = 0; i < size && !rest.m_41619_(); ++i) {
            ItemStack s = m_8020_(i);
            if (!s.m_41619_() && ItemStack.m_150942_(s, rest)) {
                int room = Math.min(m_6893_(), s.m_41741_()) - s.m_41613_();
                int n = Math.min(room, rest.m_41613_());
                if (n > 0) {
                    s.m_41769_(n);
                    rest.m_41774_(n);
                }
            }
        }
        for (int i = 0; i < size && !rest.m_41619_(); ++i) {
            if (m_8020_(i).m_41619_()) {
                f_19147_.set(i, rest.m_41777_());
                rest.m_41764_(0);
            }
        }
        // Listeners are told of a change even when nothing was merged or placed. The game fires
        // setChanged only when a slot actually gains items.
        m_6596_();
        return rest.m_41619_() ? ItemStack.f_41583_ : rest;
    }

    @Override
    public int m_6643_() {
        return size;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack stack : f_19147_) if (!stack.m_41619_()) return false;
        return true;
    }

    @Override
    public void m_6596_() {
        if (listeners != null) for (ContainerListener l : listeners) l.m_5757_(this);
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        for (int i = 0; i < f_19147_.size(); ++i) f_19147_.set(i, ItemStack.f_41583_);
        m_6596_();
    }

    @Override
    public void m_5809_(StackedContents contents) {
        for (ItemStack stack : f_19147_) contents.m_36491_(stack);
    }

    /** fromTag */
    public void m_7797_(ListTag list) {
        m_6211_();
        for (int i = 0; i < list.size(); ++i) {
            ItemStack stack = ItemStack.m_41712_(list.m_128728_(i));
            if (!stack.m_41619_()) m_19173_(stack);
        }
    }

    /** createTag */
    public ListTag m_7927_() {
        ListTag list = new ListTag();
        for (ItemStack stack : f_19147_) {
            if (!stack.m_41619_()) list.add(stack.m_41739_(new CompoundTag()));
        }
        return list;
    }

    @Override
    public String toString() {
        // Empty slots are printed too, while the game's version lists only the non-empty stacks.
        return f_19147_.toString();
    }
}
