// Stand-in for LootModifierManager (Forge 1.20.1): runs the loaded global loot modifiers; codecs for their JSON.
package net.minecraftforge.common.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.JsonOps;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.Optional;

import javax.annotation.Nullable;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.storage.loot.LootContext;
import net.minecraft.world.level.storage.loot.LootDataManager;
import net.minecraft.world.level.storage.loot.StandinLootJson;
import net.minecraft.world.level.storage.loot.predicates.LootItemCondition;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Forge's class of this name is a reload listener that loads the global loot modifier list; this
 * stub loads nothing and only offers static helpers.
 */
public final class LootModifierManager {
    private LootModifierManager() {
    }

    /** ForgeHooks.modifyLoot: each modifier of the context's loot data, in order. */
    public static ObjectArrayList<ItemStack> modifyLoot(@Nullable ResourceLocation lootTableId, ObjectArrayList<ItemStack> generatedLoot, LootContext context) {
        // Forge always sets the queried id and reads modifiers from its own manager; this stub
        // skips a null id and uses the context's loot data, leaving loot untouched when that is
        // null.
        if (lootTableId != null) context.setQueriedLootTableId(lootTableId);
        LootDataManager data = context.standinLootData();
        if (data == null) return generatedLoot;
        for (IGlobalLootModifier modifier : data.standinModifiers()) {
            generatedLoot = modifier.apply(generatedLoot, context);
        }
        return generatedLoot;
    }

    /** The codec registered under a modifier type id, or null. */
    @Nullable
    @SuppressWarnings("unchecked")
    public static Codec<? extends IGlobalLootModifier> codecFor(ResourceLocation type) {
        Registry<?> registry = BuiltInRegistries.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        if (registry == null) return null;
        Optional<?> codec = registry.m_6612_(type);
        return (Codec<? extends IGlobalLootModifier>) codec.orElse(null);
    }

    /** The id a codec is registered under, or null. */
    @Nullable
    public static ResourceLocation typeOf(Codec<?> codec) {
        Registry<?> registry = BuiltInRegistries.byKey(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS);
        if (registry == null) return null;
        for (ResourceLocation id : registry.keySet()) {
            if (registry.m_6612_(id).orElse(null) == codec) return id;
        }
        return null;
    }

    static Codec<LootItemCondition[]> conditionsCodec() {
        return new Codec<>() {
            @Override
            public <T> DataResult<Pair<LootItemCondition[], T>> decode(DynamicOps<T> ops, T input) {
                try {
                    JsonElement json = StandinLootJson.toJson(ops, input);
                    if (!json.isJsonArray()) return DataResult.error(() -> "Expected an array of conditions");
                    JsonArray array = json.getAsJsonArray();
                    LootItemCondition[] out = new LootItemCondition[array.size()];
                    for (int i = 0; i < out.length; i++) out[i] = StandinLootJson.condition(array.get(i).getAsJsonObject());
                    return DataResult.success(Pair.of(out, ops.empty()));
                } catch (RuntimeException e) {
                    return DataResult.error(() -> "Bad loot conditions: " + e.getMessage());
                }
            }

            @Override
            public <T> DataResult<T> encode(LootItemCondition[] input, DynamicOps<T> ops, T prefix) {
                JsonArray array = new JsonArray();
                for (LootItemCondition c : input) array.add(StandinLootJson.conditionToJson(c));
                return DataResult.success(StandinLootJson.fromJson(ops, array));
            }
        };
    }

    static Codec<IGlobalLootModifier> directCodec() {
        return new Codec<>() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<Pair<IGlobalLootModifier, T>> decode(DynamicOps<T> ops, T input) {
                JsonElement json = StandinLootJson.toJson(ops, input);
                if (!json.isJsonObject() || !json.getAsJsonObject().has("type")) return DataResult.error(() -> "Loot modifier needs a \"type\"");
                ResourceLocation type = new ResourceLocation(json.getAsJsonObject().get("type").getAsString());
                Codec<IGlobalLootModifier> codec = (Codec<IGlobalLootModifier>) codecFor(type);
                if (codec == null) return DataResult.error(() -> "Unknown loot modifier type " + type);
                return codec.decode(ops, input);
            }

            // Ignores prefix, unlike DFU codecs, which merge their output into it.
            @Override
            @SuppressWarnings("unchecked")
            public <T> DataResult<T> encode(IGlobalLootModifier input, DynamicOps<T> ops, T prefix) {
                Codec<IGlobalLootModifier> codec = (Codec<IGlobalLootModifier>) input.codec();
                ResourceLocation type = typeOf(codec);
                return codec.encodeStart(JsonOps.INSTANCE, input).map(json -> {
                    JsonObject obj = json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
                    if (type != null) obj.addProperty("type", type.toString());
                    return StandinLootJson.fromJson(ops, obj);
                });
            }
        };
    }
}
