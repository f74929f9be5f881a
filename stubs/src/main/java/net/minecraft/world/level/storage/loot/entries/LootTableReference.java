// Stand-in for LootTableReference (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.level.storage.loot.entries;

import java.util.function.Consumer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Rolls another table (its raw items; a table already being rolled is skipped). */
public class LootTableReference extends LootPoolSingletonContainer {
    final ResourceLocation name;

    LootTableReference(ResourceLocation name, int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
        super(weight, quality, conditions, functions);
        this.name = name;
    }

    public ResourceLocation standinName() {
        return name;
    }

    @Override
    public void m_6948_(Consumer<ItemStack> consumer, LootContext context) {
        LootTable table = context.standinTable(name);
        // Unlike the game, which logs a warning about an infinite loop when this push fails, this
        // stub skips the table silently.
        if (context.standinPushTable(name)) {
            try {
                table.m_79131_(context, consumer);
            } finally {
                context.standinPopTable(name);
            }
        }
    }

    /** lootTableReference */
    public static LootPoolSingletonContainer.Builder<?> m_79776_(ResourceLocation name) {
        return m_79687_((weight, quality, conditions, functions) -> new LootTableReference(name, weight, quality, conditions, functions));
    }
}
