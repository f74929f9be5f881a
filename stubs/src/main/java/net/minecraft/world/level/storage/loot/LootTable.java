// Stand-in for LootTable (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.storage.loot;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraftforge.common.loot.LootModifierManager;

/**
 * Pools rolled in order. Rolling through getRandomItems runs the global loot modifiers of the loot
 * data the context uses (as Forge's modifyLoot does); the raw roll does not.
 */
public class LootTable {
    public static final ResourceLocation EMPTY_ID = new ResourceLocation("empty");
    /** EMPTY */
    public static final LootTable f_79105_ = new LootTable(LootContextParamSets.f_81410_, null, new ArrayList<>(), List.of());

    static {
        f_79105_.freeze();
    }

    private final LootContextParamSet paramSet;
    @Nullable
    private final ResourceLocation randomSequence;
    private final List<LootPool> pools;
    private final List<LootItemFunction> functions;
    private ResourceLocation lootTableId;
    private boolean frozen;

    LootTable(LootContextParamSet paramSet, @Nullable ResourceLocation randomSequence, List<LootPool> pools, List<LootItemFunction> functions) {
        this.paramSet = paramSet;
        this.randomSequence = randomSequence;
        this.pools = new ArrayList<>(pools);
        this.functions = List.copyOf(functions);
    }

    /** createStackSplitter: splits stacks above their max size. */
    public static Consumer<ItemStack> m_287196_(ServerLevel level, Consumer<ItemStack> consumer) {
        return stack -> {
            // The level argument is not used, so unlike the game no stack is filtered out for a
            // disabled feature; empty stacks, which the game passes on, stop here instead.
            if (stack.m_41619_()) return;
            if (stack.m_41613_() < stack.m_41741_()) {
                consumer.accept(stack);
            } else {
                int left = stack.m_41613_();
                while (left > 0) {
                    ItemStack part = stack.m_41777_();
                    part.m_41764_(Math.min(stack.m_41741_(), left));
                    left -= part.m_41613_();
                    consumer.accept(part);
                }
            }
        };
    }

    /** getRandomItemsRaw: every pool, then the table functions; no modifiers. */
    public void m_79131_(LootContext context, Consumer<ItemStack> consumer) {
        // The game guards this roll against a table that reaches itself again and logs a warning
        // instead of recursing; no such guard is taken in this method.
        if (lootTableId != null) context.setQueriedLootTableId(lootTableId);
        Consumer<ItemStack> out = consumer;
        for (int i = functions.size() - 1; i >= 0; --i) out = LootItemFunction.m_80724_(functions.get(i), out, context);
        for (LootPool pool : pools) pool.m_79053_(out, context);
    }

    /** getRandomItems(context, consumer) */
    public void m_79148_(LootContext context, Consumer<ItemStack> consumer) {
        m_230922_(context).forEach(consumer);
    }

    /** getRandomItems(context): rolled, split, then passed through the global loot modifiers. */
    public ObjectArrayList<ItemStack> m_230922_(LootContext context) {
        ObjectArrayList<ItemStack> list = new ObjectArrayList<>();
        m_79131_(context, m_287196_(context.m_78952_(), list::add));
        return LootModifierManager.modifyLoot(getLootTableId(), list, context);
    }

    /** getRandomItems(params, seed, consumer) */
    public void m_287190_(LootParams params, long seed, Consumer<ItemStack> consumer) {
        m_79148_(contextFor(params, seed), consumer);
    }

    /** getRandomItems(params, consumer) */
    public void m_287228_(LootParams params, Consumer<ItemStack> consumer) {
        m_79148_(contextFor(params, 0L), consumer);
    }

    /** getRandomItems(params, seed) */
    public ObjectArrayList<ItemStack> m_287214_(LootParams params, long seed) {
        return m_230922_(contextFor(params, seed));
    }

    /** getRandomItems(params) */
    public ObjectArrayList<ItemStack> m_287195_(LootParams params) {
        return m_230922_(contextFor(params, 0L));
    }

    private LootContext contextFor(LootParams params, long seed) {
        return new LootContext.Builder(params).m_78965_(seed).withQueriedLootTableId(lootTableId).m_287259_(randomSequence);
    }

    /** fill: the rolled stacks go to random empty slots. */
    public void m_287188_(Container container, LootParams params, long seed) {
        LootContext context = contextFor(params, seed);
        ObjectArrayList<ItemStack> items = m_230922_(context);
        List<Integer> empty = new ArrayList<>();
        for (int i = 0; i < container.m_6643_(); ++i) if (container.m_8020_(i).m_41619_()) empty.add(i);
        // The game splits stacks to spread them over the free slots and shuffles with the
        // context's RandomSource; here stacks are placed whole, the shuffle uses a
        // java.util.Random seeded from that source, and surplus stacks are dropped without the
        // game's over-fill warning.
        java.util.Collections.shuffle(empty, new java.util.Random(context.m_230907_().m_188505_()));
        for (ItemStack stack : items) {
            if (empty.isEmpty()) break;
            container.m_6836_(empty.remove(empty.size() - 1), stack);
        }
    }

    /** getParamSet */
    public LootContextParamSet m_79122_() {
        return paramSet;
    }

    // Forge additions

    public void setLootTableId(ResourceLocation id) {
        if (this.lootTableId != null) throw new IllegalStateException("Attempted to rename loot table from '" + this.lootTableId + "' to '" + id + "'");
        this.lootTableId = id;
    }

    public ResourceLocation getLootTableId() {
        return lootTableId;
    }

    public void freeze() {
        frozen = true;
        for (LootPool pool : pools) pool.freeze();
    }

    public boolean isFrozen() {
        return frozen;
    }

    private void checkFrozen() {
        if (frozen) throw new RuntimeException("Attempted to modify LootTable after being finalized!");
    }

    /** Forge: adds a pool; a second pool with the same name is refused. */
    public void addPool(LootPool pool) {
        checkFrozen();
        for (LootPool p : pools) {
            if (p == pool || p.getName() != null && p.getName().equals(pool.getName())) {
                throw new RuntimeException("Attempted to add a duplicate pool to loot table: " + pool.getName());
            }
        }
        pools.add(pool);
    }

    /** lootTable */
    public static Builder m_79147_() {
        return new Builder();
    }

    public static class Builder {
        private final List<LootPool> pools = new ArrayList<>();
        private final List<LootItemFunction> functions = new ArrayList<>();
        private LootContextParamSet paramSet = LootContextParamSets.f_81420_;
        @Nullable
        private ResourceLocation randomSequence;

        /** withPool */
        public Builder m_79161_(LootPool.Builder pool) {
            pools.add(pool.m_79082_());
            return this;
        }

        /** setParamSet */
        public Builder m_79165_(LootContextParamSet set) {
            this.paramSet = set;
            return this;
        }

        /** setRandomSequence */
        public Builder m_287223_(ResourceLocation id) {
            this.randomSequence = id;
            return this;
        }

        /** apply */
        public Builder m_79078_(LootItemFunction.Builder function) {
            functions.add(function.m_7453_());
            return this;
        }

        /** Stand-in: adds a built pool. */
        public Builder standinPool(LootPool pool) {
            pools.add(pool);
            return this;
        }

        /** build */
        public LootTable m_79167_() {
            return new LootTable(paramSet, randomSequence, pools, functions);
        }
    }
}
