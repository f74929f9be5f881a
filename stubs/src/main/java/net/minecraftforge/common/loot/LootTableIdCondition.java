// Stand-in for LootTableIdCondition (Forge 1.20.1): condition "forge:loot_table_id".
package net.minecraftforge.common.loot;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** Passes when the table being rolled has this id. */
public class LootTableIdCondition implements LootItemCondition {
    private final ResourceLocation targetLootTableId;

    private LootTableIdCondition(ResourceLocation targetLootTableId) {
        this.targetLootTableId = targetLootTableId;
    }

    public ResourceLocation standinId() {
        return targetLootTableId;
    }

    @Override
    public boolean test(LootContext context) {
        return context.getQueriedLootTableId().equals(targetLootTableId);
    }

    /**
     * A plain id string here; Forge's class gives its type through getType as a registered
     * LootItemConditionType.
     */
    @Override
    public String standinType() {
        return "forge:loot_table_id";
    }

    public static Builder builder(ResourceLocation targetLootTableId) {
        return new Builder(targetLootTableId);
    }

    public static class Builder implements LootItemCondition.Builder {
        private final ResourceLocation targetLootTableId;

        public Builder(ResourceLocation targetLootTableId) {
            this.targetLootTableId = targetLootTableId;
        }

        @Override
        public LootItemCondition m_6409_() {
            return new LootTableIdCondition(targetLootTableId);
        }
    }
}
