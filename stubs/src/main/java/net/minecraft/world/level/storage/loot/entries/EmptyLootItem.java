// Stand-in for EmptyLootItem (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public class EmptyLootItem extends LootPoolSingletonContainer {
    EmptyLootItem(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
        super(weight, quality, conditions, functions);
    }

    @Override
    public void m_6948_(Consumer<ItemStack> consumer, LootContext context) {
    }

    /** emptyItem */
    public static LootPoolSingletonContainer.Builder<?> m_79533_() {
        return m_79687_(EmptyLootItem::new);
    }
}
