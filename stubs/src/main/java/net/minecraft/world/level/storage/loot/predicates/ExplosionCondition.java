// Stand-in for ExplosionCondition (Minecraft 1.20.1): "minecraft:survives_explosion", as block loot tables name it.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Passes with chance 1/radius when an explosion broke the block; always otherwise. */
public class ExplosionCondition implements LootItemCondition {
    @Override
    public boolean test(LootContext context) {
        Float radius = context.m_78953_(LootContextParams.f_81464_);
        return radius == null || context.m_230907_().m_188501_() <= 1.0F / radius;
    }

    @Override
    public String standinType() {
        return "minecraft:survives_explosion";
    }
}
