// Stand-in for LootPool (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;

/** Rolls (plus bonus rolls times luck) picks of one entry by weight, if its conditions pass. */
public class LootPool {
    private final String name;
    final List<LootPoolEntryContainer> entries;
    final List<LootItemCondition> conditions;
    final List<LootItemFunction> functions;
    private NumberProvider rolls;
    private NumberProvider bonusRolls;
    private boolean frozen;

    public LootPool(List<LootPoolEntryContainer> entries, List<LootItemCondition> conditions, List<LootItemFunction> functions,
                    NumberProvider rolls, NumberProvider bonusRolls, @Nullable String name) {
        this.name = name;
        this.entries = List.copyOf(entries);
        this.conditions = List.copyOf(conditions);
        this.functions = List.copyOf(functions);
        this.rolls = rolls;
        this.bonusRolls = bonusRolls;
    }

    /** addRandomItems */
    public void m_79053_(Consumer<ItemStack> consumer, LootContext context) {
        for (LootItemCondition c : conditions) if (!c.test(context)) return;
        Consumer<ItemStack> out = consumer;
        for (int i = functions.size() - 1; i >= 0; --i) out = LootItemFunction.m_80724_(functions.get(i), out, context);
        int n = rolls.m_142683_(context) + Mth.m_14143_(bonusRolls.m_142688_(context) * context.m_78945_());
        for (int i = 0; i < n; ++i) addRandomItem(out, context);
    }

    private void addRandomItem(Consumer<ItemStack> consumer, LootContext context) {
        // Each entry container is weighed and picked as one unit here; the game first expands
        // every container into its entries, so composite containers can offer their children as
        // separate weighted choices.
        List<LootPoolEntryContainer> usable = new ArrayList<>();
        int total = 0;
        for (LootPoolEntryContainer entry : entries) {
            if (!entry.standinCanRun(context)) continue;
            int w = entry.standinWeight(context.m_78945_());
            if (w > 0) {
                usable.add(entry);
                total += w;
            }
        }
        if (usable.isEmpty()) return;
        if (usable.size() == 1) {
            usable.get(0).standinCreate(consumer, context);
            return;
        }
        int pick = context.m_230907_().m_188503_(total);
        for (LootPoolEntryContainer entry : usable) {
            pick -= entry.standinWeight(context.m_78945_());
            if (pick < 0) {
                entry.standinCreate(consumer, context);
                return;
            }
        }
    }

    /** Forge: the pool's name. */
    public String getName() {
        return name;
    }

    public void setRolls(NumberProvider v) {
        checkFrozen();
        this.rolls = v;
    }

    public void setBonusRolls(NumberProvider v) {
        checkFrozen();
        this.bonusRolls = v;
    }

    public void freeze() {
        frozen = true;
    }

    public boolean isFrozen() {
        return frozen;
    }

    private void checkFrozen() {
        if (frozen) throw new RuntimeException("Attempted to modify LootPool after being frozen!");
    }

    /** lootPool */
    public static Builder m_79043_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPoolEntryContainer> entries = new ArrayList<>();
        private final List<LootItemCondition> conditions = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private NumberProvider rolls = ConstantValue.m_165692_(1.0F);
        private NumberProvider bonusRolls = ConstantValue.m_165692_(0.0F);
        private String name;

        public Builder() {
        }

        /** setRolls */
        public Builder m_165133_(NumberProvider rolls) {
            this.rolls = rolls;
            return this;
        }

        /** setBonusRolls */
        public Builder m_165135_(NumberProvider bonusRolls) {
            this.bonusRolls = bonusRolls;
            return this;
        }

        /** add */
        public Builder m_79076_(LootPoolEntryContainer.Builder<?> entry) {
            entries.add(entry.m_7512_());
            return this;
        }

        /** Stand-in: adds a built entry. */
        public Builder standinEntry(LootPoolEntryContainer entry) {
            entries.add(entry);
            return this;
        }

        /** when */
        public Builder m_79080_(LootItemCondition.Builder condition) {
            conditions.add(condition.m_6409_());
            return this;
        }

        /** apply */
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        /** Forge: name */
        public Builder name(String name) {
            this.name = name;
            return this;
        }

        /** build */
        public LootPool m_79082_() {
            return new LootPool(entries, conditions, functions, rolls, bonusRolls, name);
        }
    }
}
