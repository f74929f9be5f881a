// Stand-in for InvertedLootItemCondition (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public class InvertedLootItemCondition implements LootItemCondition {
    final LootItemCondition term;

    InvertedLootItemCondition(LootItemCondition term) {
        this.term = term;
    }

    @Override
    public boolean test(LootContext context) {
        return !term.test(context);
    }

    @Override
    public String standinType() {
        return "minecraft:inverted";
    }

    /** invert */
    public static LootItemCondition.Builder m_81694_(LootItemCondition.Builder term) {
        LootItemCondition built = term.m_6409_();
        return () -> new InvertedLootItemCondition(built);
    }
}
