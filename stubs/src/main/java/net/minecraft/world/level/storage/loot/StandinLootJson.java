// Stand-in helper (not in Minecraft): reads loot tables, pools, entries, conditions and number providers from JSON.
package net.minecraft.world.level.storage.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.mojang.serialization.DynamicOps;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.entries.EmptyLootItem;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.entries.LootPoolEntryContainer;
import net.minecraft.world.level.storage.loot.entries.LootPoolSingletonContainer;
import net.minecraft.world.level.storage.loot.entries.LootTableReference;
import net.minecraft.world.level.storage.loot.functions.LootItemFunction;
import net.minecraft.world.level.storage.loot.functions.SetItemCountFunction;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.predicates.CompositeLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.DamageSourceCondition;
import net.minecraft.world.level.storage.loot.predicates.ExplosionCondition;
import net.minecraft.world.level.storage.loot.predicates.InvertedLootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemBlockStatePropertyCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemKilledByPlayerCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceCondition;
import net.minecraft.world.level.storage.loot.predicates.LootItemRandomChanceWithLootingCondition;
import net.minecraft.world.level.storage.loot.providers.number.BinomialDistributionGenerator;
import net.minecraft.world.level.storage.loot.providers.number.ConstantValue;
import net.minecraft.world.level.storage.loot.providers.number.NumberProvider;
import net.minecraft.world.level.storage.loot.providers.number.UniformGenerator;
import net.minecraftforge.common.loot.LootTableIdCondition;

public final class StandinLootJson {
    private StandinLootJson() {
    }

    /** A whole table: "type" (parameter set), "pools", "functions", "random_sequence". */
    public static LootTable table(JsonObject json) {
        LootTable.Builder builder = LootTable.m_79147_();
        if (json.has("type")) {
            ResourceLocation type = new ResourceLocation(json.get("type").getAsString());
            LootContextParamSet set = LootContextParamSets.m_81426_(type);
            if (set == null) throw new JsonParseException("Unknown loot table type " + type);
            builder.m_79165_(set);
        }
        if (json.has("random_sequence")) builder.m_287223_(new ResourceLocation(json.get("random_sequence").getAsString()));
        for (JsonElement e : array(json, "pools")) builder.standinPool(pool(e.getAsJsonObject()));
        for (JsonElement e : array(json, "functions")) builder.m_79078_(wrap(function(e.getAsJsonObject())));
        return builder.m_79167_();
    }

    public static LootPool pool(JsonObject json) {
        LootPool.Builder builder = new LootPool.Builder();
        if (!json.has("rolls")) throw new JsonParseException("A loot pool needs \"rolls\"");
        builder.m_165133_(number(json.get("rolls")));
        if (json.has("bonus_rolls")) builder.m_165135_(number(json.get("bonus_rolls")));
        if (json.has("name")) builder.name(json.get("name").getAsString());
        for (JsonElement e : array(json, "entries")) {
            builder.standinEntry(entry(e.getAsJsonObject()));
        }
        for (JsonElement e : array(json, "conditions")) {
            LootItemCondition c = condition(e.getAsJsonObject());
            builder.m_79080_(() -> c);
        }
        for (JsonElement e : array(json, "functions")) builder.m_79078_(wrap(function(e.getAsJsonObject())));
        return builder.m_79082_();
    }

    /** Entries of type minecraft:item, minecraft:loot_table and minecraft:empty. */
    public static LootPoolEntryContainer entry(JsonObject json) {
        String type = id(json, "type");
        // Only item, loot_table and empty entries are read here; Minecraft's other entry types,
        // such as tag, dynamic, alternatives, group and sequence, end in a JsonParseException.
        LootPoolSingletonContainer.Builder<?> builder = switch (type) {
            case "minecraft:item" -> {
                ResourceLocation name = new ResourceLocation(json.get("name").getAsString());
                Item item = BuiltInRegistries.f_257033_.m_6612_(name).orElseThrow(() -> new JsonParseException("Unknown item " + name));
                yield LootItem.m_79579_(item);
            }
            case "minecraft:loot_table" -> LootTableReference.m_79776_(new ResourceLocation(json.get("name").getAsString()));
            case "minecraft:empty" -> EmptyLootItem.m_79533_();
            default -> throw new JsonParseException("Unsupported loot entry type " + type);
        };
        if (json.has("weight")) builder.m_79707_(json.get("weight").getAsInt());
        if (json.has("quality")) builder.m_79711_(json.get("quality").getAsInt());
        for (JsonElement e : array(json, "conditions")) {
            LootItemCondition c = condition(e.getAsJsonObject());
            builder.m_79080_(() -> c);
        }
        for (JsonElement e : array(json, "functions")) builder.m_79078_(wrap(function(e.getAsJsonObject())));
        return builder.m_7512_();
    }

    /** A number: a plain value, or {"type": constant|uniform|binomial, ...} (no type = uniform). */
    public static NumberProvider number(JsonElement json) {
        if (json.isJsonPrimitive()) return ConstantValue.m_165692_(json.getAsFloat());
        JsonObject obj = json.getAsJsonObject();
        String type = obj.has("type") ? id(obj, "type") : "minecraft:uniform";
        return switch (type) {
            case "minecraft:constant" -> ConstantValue.m_165692_(obj.get("value").getAsFloat());
            case "minecraft:uniform" -> new UniformGenerator(number(obj.get("min")), number(obj.get("max")));
            case "minecraft:binomial" -> new BinomialDistributionGenerator(number(obj.get("n")), number(obj.get("p")));
            default -> throw new JsonParseException("Unsupported number provider " + type);
        };
    }

    /** Functions: minecraft:set_count ("count", "add"). */
    public static LootItemFunction function(JsonObject json) {
        String type = id(json, "function");
        List<LootItemCondition> conditions = new ArrayList<>();
        for (JsonElement e : array(json, "conditions")) conditions.add(condition(e.getAsJsonObject()));
        // Only set_count is read; any other item function, which Minecraft would accept, throws
        // below. As in Minecraft, a missing add counts as false.
        if (type.equals("minecraft:set_count")) {
            boolean add = json.has("add") && json.get("add").getAsBoolean();
            return new SetItemCountFunction(conditions, number(json.get("count")), add);
        }
        throw new JsonParseException("Unsupported loot function " + type);
    }

    /** Conditions: random_chance, random_chance_with_looting, killed_by_player, inverted, any_of, all_of, damage_source_properties (tags), block_state_property, survives_explosion, forge:loot_table_id. */
    public static LootItemCondition condition(JsonObject json) {
        LootItemCondition c = readCondition(json);
        synchronized (SOURCES) {
            SOURCES.put(c, json.deepCopy());
        }
        return c;
    }

    /** The JSON each read condition came from, so it can be written back as it was. */
    private static final java.util.Map<LootItemCondition, JsonObject> SOURCES = new java.util.WeakHashMap<>();

    private static LootItemCondition readCondition(JsonObject json) {
        String type = id(json, "condition");
        // Only the cases below are read; other conditions Minecraft knows, such as match_tool,
        // table_bonus, entity_properties or reference, fall to the default and throw.
        return switch (type) {
            case "minecraft:random_chance" -> LootItemRandomChanceCondition.m_81927_(json.get("chance").getAsFloat()).m_6409_();
            case "minecraft:random_chance_with_looting" -> LootItemRandomChanceWithLootingCondition
                    .m_81963_(json.get("chance").getAsFloat(), json.get("looting_multiplier").getAsFloat()).m_6409_();
            case "minecraft:killed_by_player" -> {
                LootItemCondition c = LootItemKilledByPlayerCondition.m_81901_().m_6409_();
                boolean inverse = json.has("inverse") && json.get("inverse").getAsBoolean();
                yield inverse ? InvertedLootItemCondition.m_81694_(() -> c).m_6409_() : c;
            }
            case "minecraft:inverted" -> {
                LootItemCondition term = condition(json.getAsJsonObject("term"));
                yield InvertedLootItemCondition.m_81694_(() -> term).m_6409_();
            }
            case "minecraft:any_of", "minecraft:alternative", "minecraft:all_of" -> {
                List<LootItemCondition> terms = new ArrayList<>();
                for (JsonElement e : array(json, "terms")) terms.add(condition(e.getAsJsonObject()));
                yield new CompositeLootItemCondition(terms, !type.equals("minecraft:all_of"));
            }
            case "minecraft:damage_source_properties" -> {
                java.util.Map<TagKey<DamageType>, Boolean> tags = new java.util.LinkedHashMap<>();
                // Only the tags list of the predicate is read; Minecraft's damage source predicate
                // also checks fields such as is_direct and source_entity, which are ignored here.
                JsonObject predicate = json.has("predicate") ? json.getAsJsonObject("predicate") : new JsonObject();
                for (JsonElement e : array(predicate, "tags")) {
                    JsonObject t = e.getAsJsonObject();
                    tags.put(TagKey.m_203882_(Registries.f_268580_, new ResourceLocation(t.get("id").getAsString())),
                            !t.has("expected") || t.get("expected").getAsBoolean());
                }
                yield new DamageSourceCondition(tags);
            }
            case "minecraft:block_state_property" -> {
                // A missing block key leaves the block null here, whereas Minecraft's reader
                // requires the block key and rejects a condition without it.
                Block block = null;
                if (json.has("block")) {
                    ResourceLocation id = new ResourceLocation(json.get("block").getAsString());
                    block = BuiltInRegistries.f_256975_.m_6612_(id).orElseThrow(() -> new JsonParseException("Unknown block " + id));
                }
                java.util.Map<String, String> exact = new java.util.LinkedHashMap<>();
                java.util.Map<String, Integer[]> ranges = new java.util.LinkedHashMap<>();
                JsonObject props = json.has("properties") ? json.getAsJsonObject("properties") : new JsonObject();
                for (Map.Entry<String, JsonElement> p : props.entrySet()) {
                    if (p.getValue().isJsonPrimitive()) {
                        exact.put(p.getKey(), p.getValue().getAsString());
                    } else {
                        JsonObject r = p.getValue().getAsJsonObject();
                        ranges.put(p.getKey(), new Integer[]{r.has("min") ? r.get("min").getAsInt() : null, r.has("max") ? r.get("max").getAsInt() : null});
                    }
                }
                yield new LootItemBlockStatePropertyCondition(block, exact, ranges);
            }
            case "minecraft:survives_explosion" -> new ExplosionCondition();
            case "forge:loot_table_id" -> LootTableIdCondition.builder(new ResourceLocation(json.get("loot_table_id").getAsString())).m_6409_();
            default -> throw new JsonParseException("Unsupported loot condition " + type);
        };
    }

    /** Writes a condition back (the kinds this reader makes). */
    public static JsonObject conditionToJson(LootItemCondition c) {
        synchronized (SOURCES) {
            JsonObject source = SOURCES.get(c);
            if (source != null) return source.deepCopy();
        }
        JsonObject json = new JsonObject();
        json.addProperty("condition", c.standinType());
        if (c instanceof LootItemRandomChanceCondition r) json.addProperty("chance", r.standinProbability());
        if (c instanceof LootTableIdCondition t) json.addProperty("loot_table_id", t.standinId().toString());
        return json;
    }

    private static String id(JsonObject json, String key) {
        if (!json.has(key)) throw new JsonParseException("Missing \"" + key + "\"");
        return new ResourceLocation(json.get(key).getAsString()).toString();
    }

    private static JsonArray array(JsonObject json, String key) {
        if (!json.has(key)) return new JsonArray();
        JsonElement e = json.get(key);
        if (!e.isJsonArray()) throw new JsonParseException("Expected \"" + key + "\" to be an array");
        return e.getAsJsonArray();
    }

    private static LootItemFunction.Builder wrap(LootItemFunction f) {
        return () -> f;
    }

    /** Any DynamicOps value as JSON. */
    public static <T> JsonElement toJson(DynamicOps<T> ops, T input) {
        if (input instanceof JsonElement json) return json;
        var map = ops.getMapValues(input);
        if (map.result().isPresent()) {
            JsonObject obj = new JsonObject();
            for (Map.Entry<String, T> e : map.result().get().entrySet()) obj.add(e.getKey(), toJson(ops, e.getValue()));
            return obj;
        }
        var list = ops.getList(input);
        if (list.result().isPresent()) {
            JsonArray array = new JsonArray();
            for (T t : list.result().get()) array.add(toJson(ops, t));
            return array;
        }
        var s = ops.getStringValue(input);
        if (s.result().isPresent()) return new JsonPrimitive(s.result().get());
        var b = ops.getBooleanValue(input);
        if (b.result().isPresent()) return new JsonPrimitive(b.result().get());
        var n = ops.getNumberValue(input);
        if (n.result().isPresent()) return new JsonPrimitive(n.result().get());
        return JsonNull.INSTANCE;
    }

    /** JSON as a DynamicOps value. */
    @SuppressWarnings("unchecked")
    public static <T> T fromJson(DynamicOps<T> ops, JsonElement json) {
        if (ops instanceof com.mojang.serialization.JsonOps) return (T) json;
        if (json.isJsonObject()) {
            Map<String, T> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) map.put(e.getKey(), fromJson(ops, e.getValue()));
            return ops.createMap(map);
        }
        if (json.isJsonArray()) {
            List<T> list = new ArrayList<>();
            for (JsonElement e : json.getAsJsonArray()) list.add(fromJson(ops, e));
            return ops.createList(list);
        }
        if (json.isJsonPrimitive()) {
            JsonPrimitive p = json.getAsJsonPrimitive();
            if (p.isBoolean()) return ops.createBoolean(p.getAsBoolean());
            if (p.isNumber()) return ops.createNumeric(p.getAsNumber());
            return ops.createString(p.getAsString());
        }
        return ops.empty();
    }
}
