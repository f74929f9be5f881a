// Stand-in for LootPoolSingletonContainer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.entries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;

/** One entry with a weight, a quality and item functions. */
public abstract class LootPoolSingletonContainer extends LootPoolEntryContainer {
    public static final int f_164589_ = 1;
    public static final int f_164590_ = 0;
    protected final int f_79675_;
    protected final int f_79676_;
    protected final LootItemFunction[] f_79677_;

    protected LootPoolSingletonContainer(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions) {
        super(conditions);
        this.f_79675_ = weight;
        this.f_79676_ = quality;
        this.f_79677_ = functions;
    }

    /** createItemStack */
    protected abstract void m_6948_(Consumer<ItemStack> consumer, LootContext context);

    @Override
    public int standinWeight(float luck) {
        return Math.max((int) Math.floor((float) f_79675_ + (float) f_79676_ * luck), 0);
    }

    @Override
    public void standinCreate(Consumer<ItemStack> consumer, LootContext context) {
        Consumer<ItemStack> out = consumer;
        for (int i = f_79677_.length - 1; i >= 0; --i) out = LootItemFunction.m_80724_(f_79677_[i], out, context);
        m_6948_(out, context);
    }

    public abstract static class Builder<T extends Builder<T>> extends LootPoolEntryContainer.Builder<T> {
        protected int f_79678_ = 1;
        protected int f_79679_ = 0;
        private final List<LootItemFunction> functions = new ArrayList<>();

        /** apply */
        public T m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return m_6897_();
        }

        /** getFunctions */
        protected LootItemFunction[] m_79684_() {
            return functions.toArray(new LootItemFunction[0]);
        }

        /** setWeight */
        public T m_79707_(int weight) {
            this.f_79678_ = weight;
            return m_6897_();
        }

        /** setQuality */
        public T m_79711_(int quality) {
            this.f_79679_ = quality;
            return m_6897_();
        }
    }

    /** simpleBuilder: a builder around a constructor. */
    protected static Builder<?> m_79687_(EntryConstructor constructor) {
        return new DummyBuilder(constructor);
    }

    static class DummyBuilder extends Builder<DummyBuilder> {
        private final EntryConstructor constructor;

        DummyBuilder(EntryConstructor constructor) {
            this.constructor = constructor;
        }

        @Override
        protected DummyBuilder m_6897_() {
            return this;
        }

        @Override
        public LootPoolEntryContainer m_7512_() {
            return constructor.m_79726_(f_79678_, f_79679_, m_79651_(), m_79684_());
        }
    }

    @FunctionalInterface
    protected interface EntryConstructor {
        LootPoolSingletonContainer m_79726_(int weight, int quality, LootItemCondition[] conditions, LootItemFunction[] functions);
    }
}
