/*
 * Builds custom spice recipes from JSON and moves them over a network buffer in both directions.
 * The JSON reader and the buffer reader both gather the same five values: recipe id, item stack,
 * consumable flag, a list of effect entries and a list of spice event instances. Both hand these
 * to the Creator given at construction, so the caller decides the concrete recipe type. The buffer
 * writer and buffer reader must keep exactly the same field order, because nothing in the stream
 * labels the fields. Event modifiers given as JSON objects are turned into NBT by two recursive
 * helpers.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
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
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtraSpiceCustomSerializer<T extends ExtraSpiceCustomRecipe> implements RecipeSerializer<T> {
    /**
     * Shared by the JSON path and the buffer path, so both produce the same recipe type.
     */
    private final Creator<T> factory;
    /**
     * The only values accepted for duration_based_on_latiao_grade; any other value rejects the
     * whole recipe, and an absent key means DEFAULT.
     */
    private static final Set<String> VALID_DURATION_BASED_VALUES = Set.of("DEFAULT", "ADDITION", "ALWAYS", "POW2_MINUS1");

    public ExtraSpiceCustomSerializer(Creator<T> factory) {
        this.factory = factory;
    }

    @Override
    public @NotNull T m_6729_(@NotNull ResourceLocation id, JsonObject json) {
        ItemStack itemstack;
        // The item may be an object, which the ShapedRecipe helper parses, or a plain id string
        // looked up in the item registry; an unknown id throws IllegalStateException rather than a
        // JSON error.
        if (json.get("item").isJsonObject()) {
            itemstack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "item"));
        } else {
            String item = GsonHelper.m_13906_(json, "item");
            ResourceLocation resourcelocation = new ResourceLocation(item);
            itemstack = new ItemStack(ForgeRegistries.ITEMS.getHolder(resourcelocation).orElseThrow(() -> new IllegalStateException("Extra Spice Item: " + item + " does not exist")));
        }

        // Optional, and false when absent.
        boolean isConsumable = GsonHelper.m_13855_(json, "isConsumable", false);

        // 解析药水效果
        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();
        // A missing or non-array effects key gives an empty effect list; each element must be an
        // object carrying an id.
        if (json.has("effects") && json.get("effects").isJsonArray()) {
            JsonArray effectsArray = json.getAsJsonArray("effects");
            for (int i = 0; i < effectsArray.size(); i++) {
                JsonObject effectObj = effectsArray.get(i).getAsJsonObject();
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectObj.get("id").getAsString()));
                if (effect == null) {
                    throw new JsonParseException("Invalid effect ID: " + effectObj.get("id").getAsString());
                }

                // The amplifier defaults to 0 and must lie in 0..255 inclusive, otherwise parsing
                // fails.
                int amplifier = effectObj.has("amplifier") ? effectObj.get("amplifier").getAsInt() : 0;
                if (amplifier < 0 || amplifier > 255) { // MobEffectInstance 的 amplifier 范围是 0 到 255
                    throw new JsonParseException("Amplifier out of range (0-255) for effect: " + effectObj.get("id").getAsString());
                }

                // Probability is clamped rather than rejected: 1.5 becomes 1.0, -0.2 becomes 0.0,
                // and an absent value means 1.0.
                float probability = effectObj.has("probability") ? effectObj.get("probability").getAsFloat() : 1.0f;
                if (probability < 0.0f) probability = 0.0f;
                else if (probability > 1.0f) probability = 1.0f;

                int duration = 0;
                // duration and seconds exclude each other; with neither present the duration stays
                // 0.
                if (effectObj.has("duration") && effectObj.has("seconds")) {
                    throw new JsonParseException("Effect cannot have both duration and seconds: " + effectObj.get("id").getAsString());
                }
                if (effectObj.has("duration")) {
                    duration = effectObj.get("duration").getAsInt(); // 确保使用 int, 默认为0
                } else if (effectObj.has("seconds")) {
                    // Seconds are turned into ticks at 20 per second, so "seconds": 5 stores 100.
                    duration = effectObj.get("seconds").getAsInt() * 20; // 确保使用 int, 默认为0
                }
                // Checked after conversion, so a negative seconds value is rejected too.
                if (duration < 0) {
                    throw new JsonParseException("Duration/seconds cannot be negative for effect: " + effectObj.get("id").getAsString());
                }

                String durationBasedOnLatiaoGrade = "DEFAULT";
                if (effectObj.has("duration_based_on_latiao_grade")) {
                    durationBasedOnLatiaoGrade = effectObj.get("duration_based_on_latiao_grade").getAsString();
                    if (!VALID_DURATION_BASED_VALUES.contains(durationBasedOnLatiaoGrade)) {
                        throw new JsonParseException(effectObj.get("duration_based_on_latiao_grade").getAsString()+" is an illegal operation. Valid values are: "+VALID_DURATION_BASED_VALUES);
                    }
                }

                customEffects.add(new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(new MobEffectInstance(effect, duration, amplifier), probability, durationBasedOnLatiaoGrade));
            }
        }

        // 解析 Spice Events
        List<SpiceEventInstance> events = new ArrayList<>();
        // Each event is either a bare name string or an object with name, optional
        // triggerProbability and optional modifier.
        if (json.has("events") && json.get("events").isJsonArray()) {
            JsonArray eventsArray = json.getAsJsonArray("events");
            for (JsonElement element : eventsArray) {
                String name;
                // These defaults apply to the shorthand form; triggerProbability is not clamped,
                // unlike the effect probability.
                float triggerProb = 1.0f;
                CompoundTag modifier = new CompoundTag();

                if (element.isJsonPrimitive()) {
                    // 简写形式：只有名称字符串
                    name = element.getAsString();
                } else {
                    JsonObject obj = element.getAsJsonObject();
                    // 完整形式：包含参数的对象
                    name = obj.get("name").getAsString();
                    if (obj.has("triggerProbability")) triggerProb = obj.get("triggerProbability").getAsFloat();
                    if (obj.has("modifier")) modifier = jsonToCompound(obj.getAsJsonObject("modifier"));
                }

                // The name is resolved through SpiceEventRegistry while parsing.
                SpiceEventInstance event = new SpiceEventInstance(SpiceEventRegistry.get(name), triggerProb, modifier);
                events.add(event);
            }
        }

        return this.factory.create(id, itemstack, isConsumable, customEffects, events);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, T recipe) {
        // Field order here defines the stream layout that the buffer reader consumes.
        buffer.m_130055_(recipe.getItem());
        buffer.writeBoolean(recipe.isConsumable());

        // 序列化药水效果
        buffer.m_130130_(recipe.getCustomEffects().size());
        for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
            MobEffectInstance effectInstance = exEffect.getEffectInstance();
            String durationBasedOnLatiaoGrade = exEffect.getDurationRule();
            // Per effect the order is effect key, amplifier, probability, duration, then rule
            // string.
            buffer.m_130085_(ForgeRegistries.MOB_EFFECTS.getKey(effectInstance.m_19544_()));
            buffer.m_130130_(effectInstance.m_19564_());
            buffer.writeFloat(exEffect.getProbability());
            buffer.m_130130_(effectInstance.m_19557_()); // 序列化持续时间
            buffer.m_130070_(durationBasedOnLatiaoGrade); // 序列化持续时间规则
        }

        // 序列化 Events
        buffer.m_130130_(recipe.getEvents().size());
        for (SpiceEventInstance eventInstance : recipe.getEvents()) {
            // Per event the order is a string, the trigger probability, then the modifier tag; on
            // reading, the string is passed to SpiceEventRegistry.get.
            buffer.m_130070_(eventInstance.getEvent().getTranslateKey());
            buffer.writeFloat(eventInstance.getTriggerProbability());
            buffer.m_130079_(eventInstance.getModifier());
        }
    }

    @Nullable
    @Override
    public T m_8005_(@NotNull ResourceLocation id, FriendlyByteBuf buffer) {
        // Reads in the same order the writer used; any change on one side must be mirrored on the
        // other.
        ItemStack itemstack = buffer.m_130267_();
        boolean isConsumable = buffer.readBoolean();

        // 反序列化药水效果
        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();
        int effectsSize = buffer.m_130242_();
        for (int i = 0; i < effectsSize; i++) {
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(buffer.m_130281_());
            // An effect key unknown to the registry fails the whole recipe with
            // IllegalArgumentException.
            if (effect == null) {
                throw new IllegalArgumentException("Invalid effect in recipe from network buffer");
            }
            int amplifier = buffer.m_130242_();
            float probability = buffer.readFloat();
            // Already in ticks; the seconds conversion and range checks happen only in the JSON
            // path.
            int duration = buffer.m_130242_();
            String durationBasedOnLatiaoGrade = buffer.m_130277_();

            // 构造时使用所有字段
            customEffects.add(new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(new MobEffectInstance(effect, duration, amplifier), probability, durationBasedOnLatiaoGrade));
        }

        // 反序列化 Events
        int eventsSize = buffer.m_130242_();
        List<SpiceEventInstance> events = new ArrayList<>();
        for (int i = 0; i < eventsSize; i++) {
            // Java evaluates arguments left to right, so the string, float and tag are read in the
            // writer's order; reordering these arguments would misread the stream.
            SpiceEventInstance event = new SpiceEventInstance(SpiceEventRegistry.get(buffer.m_130277_()), buffer.readFloat(), buffer.m_130260_());
            events.add(event);
        }

        return this.factory.create(id, itemstack, isConsumable, customEffects, events);
    }

    /**
     * 将 JSON 对象转换为 CompoundTag
     */
    private static CompoundTag jsonToCompound(JsonObject json) {
        // Maps each key through jsonToTag, so {"power":2,"name":"x"} gives a compound with a
        // number tag under power and a string tag under name.
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> entry : json.entrySet()) {
            tag.m_128365_(entry.getKey(), jsonToTag(entry.getValue()));
        }
        return tag;
    }

    /**
     * 将 JSON 元素转换为 Tag
     */
    private static Tag jsonToTag(JsonElement element) {
        // A JSON primitive is always a boolean, a number or a string, so one of the returns below
        // always fires for it.
        if (element.isJsonPrimitive()) {
            JsonPrimitive p = element.getAsJsonPrimitive();
            // Booleans are stored as a ByteTag.
            if (p.isBoolean()) return ByteTag.m_128273_(p.getAsBoolean());
            if (p.isNumber()) {
                Number n = p.getAsNumber();
                // The number's runtime class picks the tag type; a Number of any other class falls
                // back to DoubleTag.
                if (n instanceof Integer) return IntTag.m_128679_(n.intValue());
                if (n instanceof Long) return LongTag.m_128882_(n.longValue());
                if (n instanceof Float) return FloatTag.m_128566_(n.floatValue());
                if (n instanceof Double) return DoubleTag.m_128500_(n.doubleValue());
                return DoubleTag.m_128500_(n.doubleValue());
            }
            if (p.isString()) return StringTag.m_129297_(p.getAsString());
        }
        // Elements are converted recursively and added in array order.
        if (element.isJsonArray()) {
            ListTag list = new ListTag();
            for (JsonElement e : element.getAsJsonArray()) {
                list.add(jsonToTag(e));
            }
            return list;
        }
        // Nested objects become nested compounds, built the same way as in jsonToCompound.
        if (element.isJsonObject()) {
            CompoundTag tag = new CompoundTag();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                tag.m_128365_(entry.getKey(), jsonToTag(entry.getValue()));
            }
            return tag;
        }
        // Only JSON null reaches this point, and it becomes the EndTag constant.
        return EndTag.f_128534_;
    }

    /**
     * Receives the values parsed by either read path and builds the recipe; it is usually supplied
     * as a constructor reference.
     */
    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, ItemStack itemStack, boolean isConsumable, List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects, List<SpiceEventInstance> spiceEvents);
    }
}
