// Stand-in for net.minecraft.core.BlockSource (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core;

import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

public interface BlockSource extends Position {
    ServerLevel m_7727_();

    BlockPos m_7961_();

    default BlockState m_6414_() {
        return m_7727_().m_8055_(m_7961_());
    }

    @SuppressWarnings("unchecked")
    default <T extends BlockEntity> T m_8118_() {
        return (T) m_7727_().m_7702_(m_7961_());
    }

    @Override
    default double m_7096_() {
        return m_7961_().m_123341_() + 0.5;
    }

    @Override
    default double m_7098_() {
        return m_7961_().m_123342_() + 0.5;
    }

    @Override
    default double m_7094_() {
        return m_7961_().m_123343_() + 0.5;
    }

    /** Host helper: puts the stack into the dispenser's inventory, or dispenses it when there is no room. */
    default void standinAddOrDispense(ItemStack stack, DispenseItemBehavior fallback) {
        BlockEntity be = m_8118_();
        // Absent from Minecraft's BlockSource: the dispenser gets a copy, and a negative slot
        // index or a non-dispenser block sends the original stack to the fallback.
        if (be instanceof DispenserBlockEntity dispenser && dispenser.m_59237_(stack.m_41777_()) >= 0) {
            return;
        }
        fallback.m_6115_(this, stack);
    }
}
