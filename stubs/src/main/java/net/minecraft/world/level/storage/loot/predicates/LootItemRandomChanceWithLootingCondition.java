// Stand-in for LootItemRandomChanceWithLootingCondition (Minecraft 1.20.1 / Forge): only what the host needs.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;

/** chance + looting level * multiplier (looting from the context, as Forge computes it). */
public class LootItemRandomChanceWithLootingCondition implements LootItemCondition {
    final float percent;
    final float lootingMultiplier;

    LootItemRandomChanceWithLootingCondition(float percent, float lootingMultiplier) {
        this.percent = percent;
        this.lootingMultiplier = lootingMultiplier;
    }

    @Override
    public boolean test(LootContext context) {
        return context.m_230907_().m_188501_() < percent + context.getLootingModifier() * lootingMultiplier;
    }

    @Override
    public String standinType() {
        return "minecraft:random_chance_with_looting";
    }

    /** randomChanceAndLootingBoost */
    public static LootItemCondition.Builder m_81963_(float percent, float lootingMultiplier) {
        return () -> new LootItemRandomChanceWithLootingCondition(percent, lootingMultiplier);
    }
}
