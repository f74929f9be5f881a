// Stand-in for LootItemFunction (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.functions;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemFunction extends BiFunction<ItemStack, LootContext, ItemStack> {
    /** decorate: runs the function on each stack before it reaches the consumer. */
    static Consumer<ItemStack> m_80724_(BiFunction<ItemStack, LootContext, ItemStack> function, Consumer<ItemStack> consumer, LootContext context) {
        return stack -> consumer.accept(function.apply(stack, context));
    }

    interface Builder {
        /** build */
        LootItemFunction m_7453_();
    }
}
