// Stand-in for LootItemRandomChanceCondition (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

public class LootItemRandomChanceCondition implements LootItemCondition {
    final float probability;

    LootItemRandomChanceCondition(float probability) {
        this.probability = probability;
    }

    public float standinProbability() {
        return probability;
    }

    @Override
    public boolean test(LootContext context) {
        return context.m_230907_().m_188501_() < probability;
    }

    @Override
    public String standinType() {
        return "minecraft:random_chance";
    }

    /** randomChance */
    public static LootItemCondition.Builder m_81927_(float probability) {
        return () -> new LootItemRandomChanceCondition(probability);
    }
}
