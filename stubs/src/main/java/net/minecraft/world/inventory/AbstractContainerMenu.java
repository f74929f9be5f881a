// Stand-in for AbstractContainerMenu (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

/** Slots, data slots and the carried stack; no network sync (broadcastChanges only records). */
public abstract class AbstractContainerMenu {
    public static final int f_150389_ = -999;

    private final NonNullList<ItemStack> lastSlots = NonNullList.m_122779_();
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    private final List<DataSlot> dataSlots = new ArrayList<>();
    private ItemStack carried = ItemStack.f_41583_;
    private final NonNullList<ItemStack> remoteSlots = NonNullList.m_122779_();
    private final List<Integer> remoteDataSlots = new ArrayList<>();
    @Nullable
    private final MenuType<?> menuType;
    public final int f_38840_;
    private int stateId;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    /** stillValid(access, player, block): the block is still there and the player is near it. */
    protected static boolean m_38889_(ContainerLevelAccess access, Player player, Block block) {
        return access.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(block)
                && player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= 64.0D, true);
    }

    /** getType */
    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    /** checkContainerSize */
    protected static void m_38869_(Container container, int min) {
        if (container.m_6643_() < min) throw new IllegalArgumentException("Container size " + container.m_6643_() + " is smaller than expected " + min);
    }

    /** checkContainerDataCount */
    protected static void m_38886_(ContainerData data, int min) {
        if (data.m_6499_() < min) throw new IllegalArgumentException("Container data count " + data.m_6499_() + " is smaller than expected " + min);
    }

    /** isValidSlotIndex */
    public boolean m_207775_(int index) {
        return index == -1 || index == f_150389_ || index < f_38839_.size();
    }

    /** addSlot */
    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        lastSlots.add(ItemStack.f_41583_);
        remoteSlots.add(ItemStack.f_41583_);
        return slot;
    }

    /** addDataSlot */
    protected DataSlot m_38895_(DataSlot slot) {
        dataSlots.add(slot);
        remoteDataSlots.add(0);
        return slot;
    }

    /** addDataSlots */
    protected void m_38884_(ContainerData data) {
        for (int i = 0; i < data.m_6499_(); ++i) m_38895_(DataSlot.m_39406_(data, i));
    }

    /** getItems */
    public NonNullList<ItemStack> m_38927_() {
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        for (Slot slot : f_38839_) list.add(slot.m_7993_());
        return list;
    }

    /** broadcastChanges: remembers the current slot contents (no network). */
    public void m_38946_() {
        for (int i = 0; i < f_38839_.size(); ++i) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            if (!ItemStack.m_41728_(lastSlots.get(i), stack)) lastSlots.set(i, stack.m_41777_());
        }
        for (DataSlot slot : dataSlots) slot.m_39409_();
    }

    /** broadcastFullState */
    public void m_182423_() {
        // Only the local record is refreshed, while the game also resends every slot, the carried
        // stack and the data values.
        m_38946_();
    }

    /** sendAllDataToRemote */
    public void m_150429_() {
        // Only slot stacks are copied, while the game also records the carried stack and the data
        // slot values and sends them all in one packet.
        for (int i = 0; i < f_38839_.size(); ++i) remoteSlots.set(i, f_38839_.get(i).m_7993_().m_41777_());
    }

    /** setRemoteSlot */
    public void m_150404_(int index, ItemStack stack) {
        if (index >= 0 && index < remoteSlots.size()) remoteSlots.set(index, stack.m_41777_());
    }

    /** setRemoteSlotNoCopy */
    public void m_182414_(int index, ItemStack stack) {
        if (index >= 0 && index < remoteSlots.size()) remoteSlots.set(index, stack);
    }

    /** setRemoteCarried */
    public void m_150422_(ItemStack stack) {
    }

    /** clickMenuButton */
    public boolean m_6366_(Player player, int id) {
        return false;
    }

    /** getSlot */
    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    /** quickMoveStack */
    public abstract ItemStack m_7648_(Player player, int index);

    /** clicked: pick up / place / shift-click / throw, with the carried stack. */
    public void m_150399_(int slotId, int button, ClickType clickType, Player player) {
        // CLONE, QUICK_CRAFT and PICKUP_ALL fall through every branch and do nothing here, while
        // the game handles them (creative pick, drag splitting, double-click gathering).
        if (clickType == ClickType.QUICK_MOVE) {
            if (slotId < 0) return;
            Slot slot = f_38839_.get(slotId);
            if (!slot.m_8010_(player)) return;
            ItemStack moved = m_7648_(player, slotId);
            while (!moved.m_41619_() && ItemStack.m_41656_(slot.m_7993_(), moved)) {
                moved = m_7648_(player, slotId);
            }
        } else if (clickType == ClickType.PICKUP) {
            if (slotId == f_150389_) {
                if (!carried.m_41619_()) {
                    if (button == 0) {
                        player.m_36176_(carried, true);
                        carried = ItemStack.f_41583_;
                    } else {
                        player.m_36176_(carried.m_41620_(1), true);
                    }
                }
                return;
            }
            if (slotId < 0) return;
            Slot slot = f_38839_.get(slotId);
            ItemStack inSlot = slot.m_7993_();
            if (inSlot.m_41619_()) {
                if (!carried.m_41619_()) {
                    int n = button == 0 ? carried.m_41613_() : 1;
                    carried = slot.m_150656_(carried, n);
                }
            } else if (slot.m_8010_(player)) {
                if (carried.m_41619_()) {
                    int n = button == 0 ? inSlot.m_41613_() : (inSlot.m_41613_() + 1) / 2;
                    slot.m_150641_(n, Integer.MAX_VALUE, player).ifPresent(taken -> {
                        carried = taken;
                        slot.m_142406_(player, taken);
                    });
                } else if (slot.m_5857_(carried)) {
                    if (ItemStack.m_150942_(inSlot, carried)) {
                        int n = button == 0 ? carried.m_41613_() : 1;
                        carried = slot.m_150656_(carried, n);
                    } else if (carried.m_41613_() <= slot.m_5866_(carried)) {
                        ItemStack old = inSlot;
                        slot.m_269060_(carried);
                        carried = old;
                    }
                } else if (ItemStack.m_150942_(inSlot, carried)) {
                    slot.m_150641_(inSlot.m_41613_(), carried.m_41741_() - carried.m_41613_(), player).ifPresent(taken -> {
                        carried.m_41769_(taken.m_41613_());
                        slot.m_142406_(player, taken);
                    });
                }
            }
            slot.m_6654_();
        } else if (clickType == ClickType.THROW && carried.m_41619_() && slotId >= 0) {
            Slot slot = f_38839_.get(slotId);
            int n = button == 0 ? 1 : slot.m_7993_().m_41613_();
            ItemStack taken = slot.m_150647_(n, Integer.MAX_VALUE, player);
            if (!taken.m_41619_()) player.m_36176_(taken, true);
        } else if (clickType == ClickType.SWAP && slotId >= 0) {
            // Whole stacks are exchanged with no stack-limit split, while the game also requires
            // button 0-8 or 40 and splits a hotbar stack larger than the slot's limit.
            Slot slot = f_38839_.get(slotId);
            ItemStack hotbar = player.m_150109_().m_8020_(button);
            ItemStack inSlot = slot.m_7993_();
            if (slot.m_8010_(player) && (hotbar.m_41619_() || slot.m_5857_(hotbar))) {
                player.m_150109_().m_6836_(button, inSlot);
                slot.m_269060_(hotbar);
                if (!inSlot.m_41619_()) slot.m_142406_(player, inSlot);
            }
        }
    }

    /** removed: the carried stack goes back to the player. */
    public void m_6877_(Player player) {
        // This runs for any player, while the game does it only for a server player and drops the
        // stack when that player has disconnected.
        if (!carried.m_41619_()) {
            if (player.m_6084_()) {
                player.m_150109_().m_150079_(carried);
            } else {
                player.m_36176_(carried, false);
            }
            carried = ItemStack.f_41583_;
        }
    }

    /** clearContainer: returns a container's items to the player (or drops them). */
    protected void m_150411_(Player player, Container container) {
        // Only a dead player gets the items dropped, while the game also drops them for a
        // disconnected server player and returns them only to a server player's inventory.
        boolean gone = !player.m_6084_();
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack stack = container.m_8016_(i);
            if (stack.m_41619_()) continue;
            if (gone) {
                player.m_36176_(stack, false);
            } else {
                player.m_150109_().m_150079_(stack);
            }
        }
    }

    /** slotsChanged */
    public void m_6199_(Container container) {
        m_38946_();
    }

    /** setItem */
    public void m_182406_(int slot, int stateId, ItemStack stack) {
        m_38853_(slot).m_5852_(stack);
        this.stateId = stateId;
    }

    /** initializeContents */
    public void m_182410_(int stateId, List<ItemStack> items, ItemStack carried) {
        for (int i = 0; i < items.size(); ++i) m_38853_(i).m_5852_(items.get(i));
        this.carried = carried;
        this.stateId = stateId;
    }

    /** setData */
    public void m_7511_(int id, int value) {
        dataSlots.get(id).m_6422_(value);
    }

    /** stillValid */
    public abstract boolean m_6875_(Player player);

    /** moveItemStackTo: merges into matching stacks of [start, end), then fills empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        int i = reverse ? end - 1 : start;
        if (stack.m_41753_()) {
            while (!stack.m_41619_() && (reverse ? i >= start : i < end)) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (!target.m_41619_() && ItemStack.m_150942_(stack, target)) {
                    int total = target.m_41613_() + stack.m_41613_();
                    int max = slot.m_5866_(target);
                    if (total <= max) {
                        stack.m_41764_(0);
                        target.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (target.m_41613_() < max) {
                        stack.m_41774_(max - target.m_41613_());
                        target.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
                i += reverse ? -1 : 1;
            }
        }
        if (!stack.m_41619_()) {
            i = reverse ? end - 1 : start;
            while (reverse ? i >= start : i < end) {
                Slot slot = f_38839_.get(i);
                ItemStack target = slot.m_7993_();
                if (target.m_41619_() && slot.m_5857_(stack)) {
                    int max = slot.m_5866_(stack);
                    if (stack.m_41613_() > max) {
                        slot.m_269060_(stack.m_41620_(max));
                    } else {
                        slot.m_269060_(stack.m_41620_(stack.m_41613_()));
                    }
                    slot.m_6654_();
                    moved = true;
                    break;
                }
                i += reverse ? -1 : 1;
            }
        }
        return moved;
    }

    /** canTakeItemForPickAll */
    public boolean m_5882_(ItemStack stack, Slot slot) {
        return true;
    }

    /** canDragTo */
    public boolean m_5622_(Slot slot) {
        return true;
    }

    /** setCarried */
    public void m_142503_(ItemStack stack) {
        this.carried = stack;
    }

    /** getCarried */
    public ItemStack m_142621_() {
        return carried;
    }

    /** getStateId */
    public int m_182425_() {
        return stateId;
    }

    /** incrementStateId */
    public int m_182424_() {
        stateId = stateId + 1 & 32767;
        return stateId;
    }

    /** getRedstoneSignalFromContainer */
    public static int m_38938_(@Nullable Container container) {
        if (container == null) return 0;
        float f = 0.0F;
        int n = 0;
        for (int i = 0; i < container.m_6643_(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_()) {
                f += (float) stack.m_41613_() / (float) Math.min(container.m_6893_(), stack.m_41741_());
                ++n;
            }
        }
        f /= (float) container.m_6643_();
        return (int) Math.floor(f * 14.0F) + (n > 0 ? 1 : 0);
    }
}
