// Stand-in for LootItemCondition (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

public interface LootItemCondition extends Predicate<LootContext> {
    /** Stand-in: the condition's "condition" id, for writing it back to JSON. */
    default String standinType() {
        return "minecraft:unknown";
    }

    @FunctionalInterface
    interface Builder {
        /** build */
        LootItemCondition m_6409_();

        /** invert */
        default Builder m_81807_() {
            return InvertedLootItemCondition.m_81694_(this);
        }
    }
}
