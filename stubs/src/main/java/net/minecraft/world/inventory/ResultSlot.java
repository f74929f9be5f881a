// Stand-in for ResultSlot (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;

/** The crafting result: taking it uses up one of each grid stack and leaves the remainders. */
public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;
    private int removeCount;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        return false;
    }

    @Override
    public ItemStack m_6201_(int amount) {
        if (m_6657_()) removeCount += Math.min(amount, m_7993_().m_41613_());
        return super.m_6201_(amount);
    }

    @Override
    protected void m_7169_(ItemStack stack, int amount) {
        removeCount += amount;
        m_5845_(stack);
    }

    @Override
    protected void m_6405_(int amount) {
        removeCount += amount;
    }

    @Override
    protected void m_5845_(ItemStack stack) {
        // Forge's class also fires its item-crafted event when removeCount is above zero; this
        // stub fires none.
        if (removeCount > 0) stack.m_41678_(player.m_9236_(), player, removeCount);
        if (f_40218_ instanceof RecipeHolder holder) holder.m_58395_(player, craftSlots.m_280657_());
        removeCount = 0;
    }

    /** onTake: shrinks each grid stack by one and puts back the recipe's remainders. */
    @Override
    public void m_142406_(Player player, ItemStack stack) {
        m_5845_(stack);
        // Forge sets the crafting player before this lookup and clears it after; this stub does
        // neither.
        NonNullList<ItemStack> remaining = player.m_9236_().m_7465_().m_44069_(RecipeType.f_44107_, craftSlots, player.m_9236_());
        for (int i = 0; i < remaining.size(); ++i) {
            ItemStack current = craftSlots.m_8020_(i);
            ItemStack rest = remaining.get(i);
            if (!current.m_41619_()) {
                craftSlots.m_7407_(i, 1);
                current = craftSlots.m_8020_(i);
            }
            if (!rest.m_41619_()) {
                if (current.m_41619_()) {
                    craftSlots.m_6836_(i, rest);
                } else if (ItemStack.m_150942_(current, rest)) {
                    rest.m_41769_(current.m_41613_());
                    craftSlots.m_6836_(i, rest);
                } else if (!player.m_150109_().m_36054_(rest)) {
                    player.m_36176_(rest, false);
                }
            }
        }
    }
}
