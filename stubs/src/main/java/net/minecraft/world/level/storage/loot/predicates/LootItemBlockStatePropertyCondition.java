// Stand-in for LootItemBlockStatePropertyCondition (Minecraft 1.20.1): block and property tests on the context's block state.
package net.minecraft.world.level.storage.loot.predicates;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;

/** Each property is an exact value name, or an int range "min".."max" (either end optional). */
public class LootItemBlockStatePropertyCondition implements LootItemCondition {
    @Nullable
    final Block block;
    final Map<String, String> exact;
    final Map<String, Integer[]> ranges;

    public LootItemBlockStatePropertyCondition(@Nullable Block block, Map<String, String> exact, Map<String, Integer[]> ranges) {
        this.block = block;
        this.exact = new LinkedHashMap<>(exact);
        this.ranges = new LinkedHashMap<>(ranges);
    }

    @Override
    public boolean test(LootContext context) {
        BlockState state = context.m_78953_(LootContextParams.f_81461_);
        if (state == null) return false;
        // A null block matches any block here; Minecraft's condition always names a block.
        if (block != null && state.m_60734_() != block) return false;
        for (Map.Entry<String, String> e : exact.entrySet()) {
            String value = valueOf(state, e.getKey());
            if (value == null || !value.equals(e.getValue())) return false;
        }
        for (Map.Entry<String, Integer[]> e : ranges.entrySet()) {
            String value = valueOf(state, e.getKey());
            if (value == null) return false;
            int v;
            try {
                // Ranges parse the value name as an int and fail otherwise; Minecraft compares
                // range ends through the property's own value ordering.
                v = Integer.parseInt(value);
            } catch (NumberFormatException ex) {
                return false;
            }
            Integer min = e.getValue()[0];
            Integer max = e.getValue()[1];
            if (min != null && v < min || max != null && v > max) return false;
        }
        return true;
    }

    @Nullable
    private static String valueOf(BlockState state, String name) {
        for (Property<?> p : state.m_61147_()) {
            if (p.m_61708_().equals(name)) return nameOf(p, state);
        }
        return null;
    }

    private static <T extends Comparable<T>> String nameOf(Property<T> property, BlockState state) {
        return property.m_6940_(state.m_61143_(property));
    }

    @Override
    public String standinType() {
        return "minecraft:block_state_property";
    }
}
