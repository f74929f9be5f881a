// Stand-in for the any_of / all_of conditions (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.world.level.storage.loot.LootContext;

/**
 * A flag picks any_of or all_of here; Minecraft uses separate AnyOfCondition and AllOfCondition
 * subclasses instead.
 */
public class CompositeLootItemCondition implements LootItemCondition {
    final List<LootItemCondition> terms;
    final boolean any;
    private final Predicate<LootContext> composed;

    @SuppressWarnings("unchecked")
    public CompositeLootItemCondition(List<LootItemCondition> terms, boolean any) {
        this.terms = List.copyOf(terms);
        this.any = any;
        Predicate<LootContext>[] array = this.terms.toArray(new Predicate[0]);
        this.composed = any ? LootItemConditions.m_81841_(array) : LootItemConditions.m_81834_(array);
    }

    @Override
    public boolean test(LootContext context) {
        return composed.test(context);
    }

    @Override
    public String standinType() {
        return any ? "minecraft:any_of" : "minecraft:all_of";
    }
}
