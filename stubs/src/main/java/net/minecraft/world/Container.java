// Stand-in for Container (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world;

import java.util.Set;
import java.util.function.Predicate;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface Container {
    int f_146642_ = 64;
    int f_271432_ = 8;

    /** getContainerSize */
    int m_6643_();

    /** isEmpty */
    boolean m_7983_();

    /** getItem */
    ItemStack m_8020_(int index);

    /** removeItem */
    ItemStack m_7407_(int index, int count);

    /** removeItemNoUpdate */
    ItemStack m_8016_(int index);

    /** setItem */
    void m_6836_(int index, ItemStack stack);

    /** getMaxStackSize */
    default int m_6893_() {
        return 64;
    }

    /** setChanged */
    void m_6596_();

    /** stillValid */
    boolean m_6542_(Player player);

    /** startOpen */
    default void m_5856_(Player player) {
    }

    /** stopOpen */
    default void m_5785_(Player player) {
    }

    /** canPlaceItem */
    default boolean m_7013_(int index, ItemStack stack) {
        return true;
    }

    /** canTakeItem */
    default boolean m_271862_(Container target, int index, ItemStack stack) {
        return true;
    }

    /** clearContent */
    void m_6211_();

    /** countItem */
    default int m_18947_(Item item) {
        int count = 0;
        for (int i = 0; i < m_6643_(); ++i) {
            ItemStack stack = m_8020_(i);
            if (stack.m_41720_() == item) count += stack.m_41613_();
        }
        return count;
    }

    /** hasAnyOf */
    default boolean m_18949_(Set<Item> items) {
        return m_216874_(stack -> !stack.m_41619_() && items.contains(stack.m_41720_()));
    }

    /** hasAnyMatching */
    default boolean m_216874_(Predicate<ItemStack> predicate) {
        for (int i = 0; i < m_6643_(); ++i) {
            if (predicate.test(m_8020_(i))) return true;
        }
        return false;
    }

    /** stillValidBlockEntity: the block entity is still in its level and the player within 8 blocks. */
    static boolean m_272074_(BlockEntity be, Player player) {
        return m_271806_(be, player, 8);
    }

    static boolean m_271806_(BlockEntity be, Player player, int distance) {
        net.minecraft.world.level.Level level = be.m_58904_();
        net.minecraft.core.BlockPos pos = be.m_58899_();
        if (level == null || level.m_7702_(pos) != be) return false;
        return player.m_20275_(pos.m_123341_() + 0.5D, pos.m_123342_() + 0.5D, pos.m_123343_() + 0.5D) <= (double) (distance * distance);
    }
}
