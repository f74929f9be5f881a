// Stand-in for LootItemKilledByPlayerCondition (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.level.storage.loot.predicates;

import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

public class LootItemKilledByPlayerCondition implements LootItemCondition {
    static final LootItemKilledByPlayerCondition INSTANCE = new LootItemKilledByPlayerCondition();

    @Override
    public boolean test(LootContext context) {
        return context.m_78936_(LootContextParams.f_81456_);
    }

    @Override
    public String standinType() {
        return "minecraft:killed_by_player";
    }

    /** killedByPlayer */
    public static LootItemCondition.Builder m_81901_() {
        return () -> INSTANCE;
    }
}
