// Stand-in for LootDataManager (Minecraft 1.20.1): the server's loot tables and (Forge) global loot modifiers.
package net.minecraft.world.level.storage.loot;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.common.loot.IGlobalLootModifier;

/** Filled by standin.DataLoader from data/<ns>/loot_tables and the loot modifier JSONs. */
public class LootDataManager {
    private final Map<ResourceLocation, LootTable> tables = new LinkedHashMap<>();
    private final Map<ResourceLocation, LootTable> missing = new LinkedHashMap<>();
    private final Map<ResourceLocation, IGlobalLootModifier> modifiers = new LinkedHashMap<>();

    public LootDataManager() {
    }

    /** getLootTable: a table with no data is empty (but keeps its id, so modifiers still see it). */
    public LootTable m_278676_(ResourceLocation id) {
        LootTable table = tables.get(id);
        if (table != null) return table;
        return missing.computeIfAbsent(id, k -> {
            LootTable empty = LootTable.m_79147_().m_79167_();
            empty.setLootTableId(k);
            empty.freeze();
            return empty;
        });
    }

    /** Host: stores a loaded table under its id. */
    public void standinPut(ResourceLocation id, LootTable table) {
        if (table.getLootTableId() == null) table.setLootTableId(id);
        tables.put(id, table);
        missing.remove(id);
    }

    /** Host: replaces the global loot modifiers (in the order they run). */
    public void standinSetModifiers(Map<ResourceLocation, IGlobalLootModifier> loaded) {
        modifiers.clear();
        modifiers.putAll(loaded);
    }

    public List<IGlobalLootModifier> standinModifiers() {
        return new ArrayList<>(modifiers.values());
    }

    public void standinClear() {
        tables.clear();
        missing.clear();
        modifiers.clear();
    }
}
