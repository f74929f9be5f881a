/*
 * Reads extra-spice recipes from JSON and moves them over the network. Each recipe holds a spice
 * item, a consumable flag, potion effects with a chance and a duration rule, spice events with
 * trigger chances and NBT modifiers, an applicability type, and an ingredient that selects the
 * latiao the spice applies to. JSON parsing checks each effect: a known id, an amplifier from 0 to
 * 255, a duration or seconds but not both, no negative length, and a listed duration rule. Event
 * modifiers are turned into NBT by the two private helpers. The network writer and reader must
 * keep the same field order, and both paths end by passing the values to the injected creator.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventInstance;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventRegistry;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.EndTag;
import net.minecraft.nbt.FloatTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtraSpiceCustomSerializer<T extends ExtraSpiceCustomRecipe> implements RecipeSerializer<T> {

    private final ExtraSpiceCustomSerializer.Creator<T> factory;
    /**
     * These are the only values accepted for an effect's "duration_based_on_latiao_grade" in JSON.
     * Any other value fails parsing, while the network reader takes the string as sent.
     */
    private static final Set<String> VALID_DURATION_BASED_VALUES = Set.of("DEFAULT", "ADDITION", "ALWAYS", "POW2_MINUS1");

    public ExtraSpiceCustomSerializer(ExtraSpiceCustomSerializer.Creator<T> factory) {
        this.factory = factory;
    }

    @Override
    public @NotNull T m_6729_(@NotNull ResourceLocation id, JsonObject json) {
        ItemStack itemStack;
        // "item" may be a full stack object, parsed with its count and NBT by the shaped-recipe
        // helper. It may also be a plain item id string, which must name a registered item or
        // parsing fails.
        if (json.get("item").isJsonObject()) {
            itemStack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "item"));
        } else {
            String item = GsonHelper.m_13906_(json, "item");
            ResourceLocation resourceLocation = new ResourceLocation(item);
            itemStack = new ItemStack(ForgeRegistries.ITEMS.getHolder(resourceLocation)
                    .orElseThrow(() -> new IllegalStateException("Extra Spice Item: " + item + " does not exist")));
        }
        // A missing "isConsumable" means the spice is not consumed.
        boolean isConsumable = GsonHelper.m_13855_(json, "isConsumable", false);

        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();
        // A missing or non-array "effects" field gives an empty effect list instead of an error.
        if (json.has("effects") && json.get("effects").isJsonArray()) {
            JsonArray effectsArray = json.getAsJsonArray("effects");
            for (int i = 0; i < effectsArray.size(); i++) {
                JsonObject effectObj = effectsArray.get(i).getAsJsonObject();
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectObj.get("id").getAsString()));
                if (effect == null) {
                    throw new JsonParseException("Invalid effect ID: " + effectObj.get("id").getAsString());
                }
                // The amplifier defaults to 0 when absent.
                int amplifier = effectObj.has("amplifier") ? effectObj.get("amplifier").getAsInt() : 0;
                if (amplifier < 0 || amplifier > 255) {
                    throw new JsonParseException("Amplifier out of range (0-255) for effect: " + effectObj.get("id").getAsString());
                }
                // Out-of-range chances are clamped, not rejected: 1.5 becomes 1.0 and -0.2 becomes
                // 0.0. An absent chance means the effect always applies (1.0).
                float probability = effectObj.has("probability") ? effectObj.get("probability").getAsFloat() : 1.0f;
                if (probability < 0.0f) {
                    probability = 0.0f;
                } else if (probability > 1.0f) {
                    probability = 1.0f;
                }
                int duration = 0;
                // "duration" is in ticks and "seconds" is converted below, so an entry giving both
                // is refused as ambiguous.
                if (effectObj.has("duration") && effectObj.has("seconds")) {
                    throw new JsonParseException("Effect cannot have both duration and seconds: " + effectObj.get("id").getAsString());
                }
                if (effectObj.has("duration")) {
                    duration = effectObj.get("duration").getAsInt();
                } else if (effectObj.has("seconds")) {
                    // At 20 ticks per second, "seconds": 5 gives a duration of 100 ticks. If
                    // neither field is given, the duration stays 0.
                    duration = effectObj.get("seconds").getAsInt() * 20;
                }
                // This runs after conversion, so a negative "seconds" value is caught as well.
                if (duration < 0) {
                    throw new JsonParseException("Duration/seconds cannot be negative for effect: " + effectObj.get("id").getAsString());
                }
                String durationBased = "DEFAULT";
                if (effectObj.has("duration_based_on_latiao_grade")) {
                    durationBased = effectObj.get("duration_based_on_latiao_grade").getAsString();
                    if(!VALID_DURATION_BASED_VALUES.contains(durationBased))
                        throw new JsonParseException(effectObj.get("duration_based_on_latiao_grade").getAsString() + " is an illegal operation. Valid values are: " + VALID_DURATION_BASED_VALUES);
                }
                // The MobEffectInstance carries the effect, duration and amplifier. The chance and
                // the duration rule sit beside it in the wrapper.
                customEffects.add(new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(new MobEffectInstance(effect, duration, amplifier), probability, durationBased));
            }
        }
        List<SpiceEventInstance> events = new ArrayList<>();
        // A missing or non-array "events" field gives an empty event list.
        if (json.has("events") && json.get("events").isJsonArray()) {
            JsonArray eventsArray = json.getAsJsonArray("events");
            for (JsonElement element : eventsArray) {
                float triggerProb = 1.0f;
                CompoundTag modifier = new CompoundTag();
                String name;
                // An event can be a bare name string, which keeps chance 1.0 and an empty
                // modifier. It can also be an object with "name" and optional "triggerProbability"
                // and "modifier" fields.
                if (element.isJsonPrimitive()) {
                    name = element.getAsString();
                } else {
                    JsonObject obj = element.getAsJsonObject();
                    name = obj.get("name").getAsString();
                    if (obj.has("triggerProbability")) {
                        triggerProb = obj.get("triggerProbability").getAsFloat();
                    }
                    if (obj.has("modifier")) {
                        // The modifier becomes an NBT compound so it can be stored on the event
                        // and written to the network as a tag.
                        modifier = jsonToCompound(obj.getAsJsonObject("modifier"));
                    }
                }
                SpiceEventInstance event = new SpiceEventInstance(SpiceEventRegistry.get(name), triggerProb, modifier);
                events.add(event);
            }
        }
        // Defaults to "APPLICABLE", and the string is passed on without checking.
        String applicabilityType = GsonHelper.m_13851_(json, "applicabilityType", "APPLICABLE");
        Ingredient latiaoByApplicability = ExtraSpiceCustomSerializer.parseLatiaoByApplicability(json);
        return factory.create(id, itemStack, isConsumable, customEffects, events, applicabilityType, latiaoByApplicability);
    }

    // Entries carrying a "requiredModid" key are only kept when that mod is loaded.
    private static Ingredient parseLatiaoByApplicability(JsonObject json) {
        final String modid = "requiredModid";

        // The fallback is every item in the latiao tag. It is used when the field is missing, has
        // the wrong JSON type, or is filtered down to nothing.
        Ingredient result = Ingredient.m_204132_(LTCTags.F_LATIAO);

        if (!json.has("latiaoByApplicability")) return result;

        JsonElement raw = json.get("latiaoByApplicability");
        if (!raw.isJsonArray() && !raw.isJsonObject()) return result;

        // Works on a deep copy because the "requiredModid" keys are removed below, which leaves
        // the recipe's own JSON unchanged.
        JsonElement element = raw.deepCopy();

        if (element.isJsonArray()) {
            JsonArray arr = element.getAsJsonArray();
            JsonArray filtered = new JsonArray();

            for (JsonElement e : arr) {
                // Non-object entries are kept as they are and left to the ingredient parser.
                if (!e.isJsonObject()) {
                    filtered.add(e);
                    continue;
                }

                JsonObject obj = e.getAsJsonObject();
                if (obj.has(modid)) {
                    String requiredMod = GsonHelper.m_13906_(obj, modid);
                    // The key is removed before parsing so the ingredient parser only sees
                    // ingredient fields.
                    obj.remove(modid);

                    if (!ModList.get().isLoaded(requiredMod)) continue;
                }
                filtered.add(obj);
            }

            // Take two entries where one needs an unloaded mod: one entry remains. If every entry
            // needs an unloaded mod, the filtered array is empty and the tag fallback is returned
            // instead of an empty ingredient.
            if (filtered.size() == 0) {
                return result;
            }
            result = Ingredient.m_43917_(filtered);

        }
        else {
            JsonObject obj = element.getAsJsonObject();

            if (obj.has(modid)) {
                String requiredMod = GsonHelper.m_13906_(obj, modid);
                obj.remove(modid);
                // A single object whose required mod is not loaded also falls back to the tag.
                if (!ModList.get().isLoaded(requiredMod)) {
                    return result;
                }
            }

            result = Ingredient.m_43917_(obj);
        }

        return result;
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, ExtraSpiceCustomRecipe recipe) {
        // The field order here must match the network reader exactly: item, consumable flag,
        // effect count and effects, event count and events, applicability type, then the
        // applicability ingredient.
        buffer.m_130055_(recipe.getItem());
        buffer.writeBoolean(recipe.isConsumable());
        buffer.m_130130_(recipe.getCustomEffects().size());
        for(ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect: recipe.getCustomEffects()) {
            MobEffectInstance effectInstance = exEffect.getEffectInstance();
            String durationBasedOnLatiaoGrade = exEffect.getDurationRule();
            // Each effect is sent as registry key, amplifier, chance, duration and rule string,
            // the same order in which the reader reads them back.
            buffer.m_130085_(ForgeRegistries.MOB_EFFECTS.getKey(effectInstance.m_19544_()));
            buffer.m_130130_(effectInstance.m_19564_());
            buffer.writeFloat(exEffect.getProbability());
            buffer.m_130130_(effectInstance.m_19557_());
            buffer.m_130070_(durationBasedOnLatiaoGrade);
        }
        buffer.m_130130_(recipe.getEvents().size());
        for(SpiceEventInstance eventInstance: recipe.getEvents()) {
            // Each event is sent as its translate key. The reader turns that string back into an
            // event through the same registry lookup the JSON path uses for event names.
            buffer.m_130070_(eventInstance.getEvent().getTranslateKey());
            buffer.writeFloat(eventInstance.getTriggerProbability());
            buffer.m_130079_(eventInstance.getModifier());
        }
        buffer.m_130070_(recipe.getApplicabilityType());
        recipe.getLatiaoByApplicability().m_43923_(buffer);
    }

    @Nullable
    @Override
    public T m_8005_(@NotNull ResourceLocation id, FriendlyByteBuf buffer) {
        ItemStack itemStack = buffer.m_130267_();
        boolean isConsumable = buffer.readBoolean();
        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();
        int effectsSize = buffer.m_130242_();
        for (int i = 0; i < effectsSize; i++) {
            // An effect key that is not registered on the receiving side stops reading with an
            // exception.
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(buffer.m_130281_());
            if (effect == null) {
                throw new IllegalArgumentException("Invalid effect in recipe from network buffer");
            }
            int amplifier = buffer.m_130242_();
            float probability = buffer.readFloat();
            int duration = buffer.m_130242_();
            String durationBasedOnLatiaoGrade = buffer.m_130277_();
            customEffects.add(new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(
                    new MobEffectInstance(effect, duration, amplifier),
                    probability, durationBasedOnLatiaoGrade
            ));
        }

        int eventsSize = buffer.m_130242_();
        List<SpiceEventInstance> events = new ArrayList<>();
        for (int i = 0; i < eventsSize; i++) {
            // Java evaluates arguments left to right, so the name, chance and modifier tag are
            // read in the order they were written.
            SpiceEventInstance event = new SpiceEventInstance(SpiceEventRegistry.get(buffer.m_130277_()), buffer.readFloat(), buffer.m_130260_());
            events.add(event);
        }

        String applicabilityType = buffer.m_130277_();
        Ingredient latiaoByApplicability = Ingredient.m_43940_(buffer);
        return factory.create(id, itemStack, isConsumable, customEffects, events, applicabilityType, latiaoByApplicability);
    }
    /**
     * Puts each top-level entry of an event modifier object into a compound under the same key,
     * converting values with the recursive helper below.
     */
    private static CompoundTag jsonToCompound(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            tag.m_128365_(entry.getKey(), jsonToTag(entry.getValue()));
        }
        return tag;
    }
    /**
     * Maps JSON to NBT recursively. Booleans become byte tags and strings become string tags. A
     * number becomes the tag of its boxed Java type, and any other Number becomes a double tag.
     * Arrays become list tags and objects become compound tags.
     */
    private static Tag jsonToTag(JsonElement element) {
        if (element.isJsonPrimitive()) {
            JsonPrimitive p = element.getAsJsonPrimitive();
            if (p.isBoolean()) {
                return ByteTag.m_128273_(p.getAsBoolean());
            } else if (p.isNumber()) {
                Number n = p.getAsNumber();
                if (n instanceof Integer) {
                    return IntTag.m_128679_(n.intValue());
                } else if (n instanceof Long) {
                    return LongTag.m_128882_(n.longValue());
                } else if (n instanceof Float) {
                    return FloatTag.m_128566_(n.floatValue());
                } else if (n instanceof Double) {
                    return DoubleTag.m_128500_(n.doubleValue());
                } else {
                    return DoubleTag.m_128500_(n.doubleValue());
                }
            } else if (p.isString()) {
                return StringTag.m_129297_(p.getAsString());
            }
        }
        if (element.isJsonArray()) {
            ListTag list = new ListTag();
            for (JsonElement e : element.getAsJsonArray()) {
                list.add(jsonToTag(e));
            }
            return list;
        }
        if (element.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                tag.m_128365_(entry.getKey(), jsonToTag(entry.getValue()));
            }
            return tag;
        }
        // JSON null, and anything else not handled above, becomes the end tag.
        return EndTag.f_128534_;
    }
    /**
     * Lets the registering code choose which concrete recipe class the parsed values build.
     */
    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, ItemStack itemStack, boolean isConsumable, List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects, List<SpiceEventInstance> event, String applicabilityType, Ingredient latiaoByApplicability);
    }
}
