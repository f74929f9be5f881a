// Stand-in for net.minecraft.world.level.block.entity.DispenserBlockEntity (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class DispenserBlockEntity extends BaseContainerBlockEntity {
    private NonNullList<ItemStack> items = NonNullList.m_122780_(9, ItemStack.f_41583_);

    public DispenserBlockEntity(BlockPos pos, BlockState state) {
        super(BlockEntityType.f_58918_, pos, state);
    }

    public int m_222761_(RandomSource random) {
        int slot = -1;
        int seen = 1;
        for (int i = 0; i < items.size(); ++i) {
            if (!items.get(i).m_41619_() && random.m_188503_(seen++) == 0) {
                slot = i;
            }
        }
        return slot;
    }

    public int m_59237_(ItemStack stack) {
        for (int i = 0; i < items.size(); ++i) {
            if (items.get(i).m_41619_()) {
                this.m_6836_(i, stack);
                return i;
            }
        }
        return -1;
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        this.items = NonNullList.m_122780_(this.m_6643_(), ItemStack.f_41583_);
        // Minecraft first tries a LootTable tag and reads items only when there is none, saving
        // the same way; this stub always reads and writes the items.
        ContainerHelper.m_18980_(tag, this.items);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        ContainerHelper.m_18973_(tag, this.items);
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.dispenser");
    }

    @Nullable
    @Override
    protected AbstractContainerMenu m_6555_(int containerId, Inventory inventory) {
        // Gives no menu, so m_7208_ returns null; Minecraft builds a DispenserMenu over the nine
        // slots.
        return null;
    }

    @Override
    public int m_6643_() {
        return 9;
    }

    @Override
    public boolean m_7983_() {
        for (ItemStack s : items) {
            if (!s.m_41619_()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int index) {
        return items.get(index);
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        ItemStack out = ContainerHelper.m_18969_(items, index, count);
        if (!out.m_41619_()) {
            this.m_6596_();
        }
        return out;
    }

    @Override
    public ItemStack m_8016_(int index) {
        return ContainerHelper.m_18966_(items, index);
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        items.set(index, stack);
        if (stack.m_41613_() > this.m_6893_()) {
            stack.m_41764_(this.m_6893_());
        }
        this.m_6596_();
    }

    @Override
    public boolean m_6542_(Player player) {
        return net.minecraft.world.Container.m_272074_(this, player);
    }

    @Override
    public void m_6211_() {
        items.clear();
    }
}
