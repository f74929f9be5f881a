// Stand-in for FurnaceResultSlot (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.inventory;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;

public class FurnaceResultSlot extends Slot {
    private final Player player;
    private int removeCount;

    public FurnaceResultSlot(Player player, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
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
    public void m_142406_(Player player, ItemStack stack) {
        m_5845_(stack);
        super.m_142406_(player, stack);
    }

    @Override
    protected void m_7169_(ItemStack stack, int amount) {
        removeCount += amount;
        m_5845_(stack);
    }

    @Override
    protected void m_5845_(ItemStack stack) {
        stack.m_41678_(player.m_9236_(), player, removeCount);
        if (player instanceof ServerPlayer serverPlayer && this.f_40218_ instanceof AbstractFurnaceBlockEntity furnace) {
            furnace.m_155003_(serverPlayer);
        }
        // At the end of this method Forge's class also fires its smelted-item event; this stub
        // fires none.
        removeCount = 0;
    }
}
