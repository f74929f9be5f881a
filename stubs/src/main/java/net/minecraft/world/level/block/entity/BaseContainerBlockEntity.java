// Stand-in for net.minecraft.world.level.block.entity.BaseContainerBlockEntity (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block.entity;

import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.Container;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.state.BlockState;

public abstract class BaseContainerBlockEntity extends BlockEntity implements Container, MenuProvider {
    @Nullable
    private Component name;

    protected BaseContainerBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
        super(type, pos, state);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        if (tag.m_128425_("CustomName", 8)) {
            // Reads and saves the name as plain text, whereas Minecraft uses JSON text; no lock
            // key is kept.
            this.name = Component.m_237113_(tag.m_128461_("CustomName"));
        }
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        if (this.name != null) {
            tag.m_128359_("CustomName", this.name.getString());
        }
    }

    public void m_58638_(@Nullable Component name) {
        this.name = name;
    }

    public Component m_7755_() {
        return this.name != null ? this.name : this.m_6820_();
    }

    @Override
    public Component m_5446_() {
        return this.m_7755_();
    }

    @Nullable
    public Component m_7770_() {
        return this.name;
    }

    public boolean m_8077_() {
        return this.name != null;
    }

    protected abstract Component m_6820_();

    public boolean m_7525_(Player player) {
        // Refuses spectators; Minecraft lets them open and checks the lock key for others.
        return !player.m_5833_();
    }

    @Nullable
    @Override
    public AbstractContainerMenu m_7208_(int containerId, Inventory inventory, Player player) {
        return this.m_7525_(player) ? this.m_6555_(containerId, inventory) : null;
    }

    protected abstract AbstractContainerMenu m_6555_(int containerId, Inventory inventory);
}
