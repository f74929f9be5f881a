// Stand-in for SetItemCountFunction (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.functions;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** Sets (or adds to) the stack size, when its conditions pass. */
public class SetItemCountFunction implements LootItemFunction {
    final List<LootItemCondition> conditions;
    final NumberProvider value;
    final boolean add;

    public SetItemCountFunction(List<LootItemCondition> conditions, NumberProvider value, boolean add) {
        this.conditions = List.copyOf(conditions);
        this.value = value;
        this.add = add;
    }

    @Override
    public ItemStack apply(ItemStack stack, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return stack;
        int n = value.m_142683_(context);
        // The new size is not clamped here, whereas Minecraft clamps it to between 0 and the
        // stack's maximum size, so a negative or oversized count passes through.
        stack.m_41764_(add ? stack.m_41613_() + n : n);
        return stack;
    }

    /** setCount */
    public static Builder m_165412_(NumberProvider value) {
        return new Builder(value, false);
    }

    /** setCount(value, add) */
    public static Builder m_165414_(NumberProvider value, boolean add) {
        return new Builder(value, add);
    }

    public static class Builder implements LootItemFunction.Builder {
        private final NumberProvider value;
        private final boolean add;
        private final List<LootItemCondition> conditions = new ArrayList<>();

        Builder(NumberProvider value, boolean add) {
            this.value = value;
            this.add = add;
        }

        /** when */
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        @Override
        public LootItemFunction m_7453_() {
            return new SetItemCountFunction(conditions, value, add);
        }
    }
}
