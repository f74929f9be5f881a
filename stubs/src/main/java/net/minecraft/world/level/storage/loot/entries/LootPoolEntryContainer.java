// Stand-in for LootPoolEntryContainer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

public abstract class LootPoolEntryContainer {
    protected final LootItemCondition[] f_79636_;

    protected LootPoolEntryContainer(LootItemCondition[] conditions) {
        this.f_79636_ = conditions;
    }

    /** canRun: every condition passes. */
    protected final boolean m_79639_(LootContext context) {
        for (LootItemCondition c : f_79636_) if (!c.test(context)) return false;
        return true;
    }

    /** Stand-in: the weight of this entry when picked among others (quality times luck added). */
    public abstract int standinWeight(float luck);

    /** Stand-in: puts this entry's items into the consumer. */
    public abstract void standinCreate(Consumer<ItemStack> consumer, LootContext context);

    public boolean standinCanRun(LootContext context) {
        return m_79639_(context);
    }

    public abstract static class Builder<T extends Builder<T>> {
        private final List<LootItemCondition> conditions = new ArrayList<>();

        protected abstract T m_6897_();

        /** when */
        public T m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return m_6897_();
        }

        /** getConditions */
        protected LootItemCondition[] m_79651_() {
            return conditions.toArray(new LootItemCondition[0]);
        }

        /** build */
        public abstract LootPoolEntryContainer m_7512_();
    }
}
