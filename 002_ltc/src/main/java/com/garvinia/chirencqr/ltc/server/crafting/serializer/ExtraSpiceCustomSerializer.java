/*
 * Builds spice recipes from JSON or from a network buffer through a caller-supplied Creator, and
 * writes them back to the buffer. JSON parsing first resolves the item, then turns each entry of
 * an optional "effects" array into an effect instance with amplifier, probability, tick duration
 * and a duration rule, then reads an optional "events" string list. The network writer and reader
 * must keep the same field order: the item, the effect count, then for each effect its id,
 * amplifier, probability, duration and rule, then the event count and the events.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.registries.BuiltInRegistries;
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
    private final Creator<T> factory;
    /**
     * Only these four strings are accepted for duration_based_on_latiao_grade in JSON; the network
     * reader takes whatever string it receives.
     */
    private static final Set<String> VALID_DURATION_BASED_VALUES = Set.of("DEFAULT", "ADDITION", "ALWAYS", "POW2_MINUS1");

    public ExtraSpiceCustomSerializer(Creator<T> factory) {
        this.factory = factory;
    }

    @NotNull
    @Override
    public T m_6729_(@NotNull ResourceLocation id, JsonObject json) {
        ItemStack stack;
        // "item" may be an object, read by the shaped-recipe item reader, or a plain id string
        // that gives a stack of one.
        if (json.get("item").isJsonObject()) {
            stack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "item"));
        } else {
            String item = GsonHelper.m_13906_(json, "item");
            ResourceLocation location = new ResourceLocation(item);
            // An unknown item id fails the whole recipe with IllegalStateException rather than
            // producing an empty stack.
            stack = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(location).orElseThrow(() ->
                    new IllegalStateException("Extra Spice Item: " + item + " does not exist")));
        }

        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();
        // A missing or non-array "effects" field gives an empty effect list, not an error.
        if (json.has("effects") && json.get("effects").isJsonArray()) {
            JsonArray effectsArray = json.getAsJsonArray("effects");
            for (int i = 0; i < effectsArray.size(); i++) {
                JsonObject effectObj = effectsArray.get(i).getAsJsonObject();
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectObj.get("id").getAsString()));
                if (effect == null) {
                    throw new JsonParseException("Invalid effect ID: " + effectObj.get("id").getAsString());
                }
                // A missing amplifier defaults to 0, and anything outside 0 to 255 rejects the
                // recipe.
                int amplifier = effectObj.has("amplifier") ? effectObj.get("amplifier").getAsInt() : 0;
                if (amplifier < 0 || amplifier > 255) {
                    throw new JsonParseException("Amplifier out of range (0-255) for effect: " + effectObj.get("id").getAsString());
                }
                // Unlike the amplifier, an out-of-range probability is clamped instead of
                // rejected, so 1.5 becomes 1.0 and -0.2 becomes 0.0, and a missing value means
                // 1.0.
                float probability = effectObj.has("probability") ? effectObj.get("probability").getAsFloat() : 1.0f;
                if (probability < 0.0f) {
                    probability = 0.0f;
                } else if (probability > 1.0f) {
                    probability = 1.0f;
                }
                // 处理时长：支持 duration 或 seconds，互斥
                int duration = 0;
                // Giving both fields is rejected so the length is never ambiguous; giving neither
                // leaves the duration at 0.
                if (effectObj.has("duration") && effectObj.has("seconds")) {
                    throw new JsonParseException("Effect cannot have both duration and seconds: " + effectObj.get("id").getAsString());
                }
                // "duration" is taken as ticks and "seconds" is multiplied by 20, so "seconds": 30
                // gives 600 ticks; the negative check runs after that conversion.
                if (effectObj.has("duration")) {
                    duration = effectObj.get("duration").getAsInt();
                } else if (effectObj.has("seconds")) {
                    duration = effectObj.get("seconds").getAsInt() * 20; // 转换为 ticks（1 秒 = 20 ticks）
                }
                if (duration < 0) {
                    throw new JsonParseException("Duration/seconds cannot be negative for effect: " + effectObj.get("id").getAsString());
                }
                // Entries without the field use DEFAULT.
                String durationBased = "DEFAULT";
                if (effectObj.has("duration_based_on_latiao_grade")) {
                    durationBased = effectObj.get("duration_based_on_latiao_grade").getAsString();
                    if (!VALID_DURATION_BASED_VALUES.contains(durationBased)) {
                        throw new JsonParseException(effectObj.get("duration_based_on_latiao_grade").getAsString() + " is an illegal operation. Valid values are: " + VALID_DURATION_BASED_VALUES);
                    }
                }
                // Effects keep the order of the JSON array, which is also the order they are
                // written to the network.
                customEffects.add(new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(new MobEffectInstance(effect, duration, amplifier), probability, durationBased));
            }
        }

        // 处理 events 字段
        List<String> events = new ArrayList<>();
        // A missing or non-array "events" field gives an empty list, and each element is taken as
        // a string.
        if (json.has("events") && json.get("events").isJsonArray()) {
            JsonArray eventsArray = json.getAsJsonArray("events");
            for (int i = 0; i < eventsArray.size(); i++) {
                events.add(eventsArray.get(i).getAsString());
            }
        }

        return this.factory.create(id, stack, customEffects, events);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, ExtraSpiceCustomRecipe recipe) {
        buffer.m_130055_(recipe.getItem());
        buffer.m_130130_(recipe.getCustomEffects().size());
        for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
            MobEffectInstance effectInstance = exEffect.getEffectInstance();
            String durationBasedOnLatiaoGrade = exEffect.getDurationRule();
            // The effect is sent by registry key so the reader can look it up again in the same
            // registry.
            buffer.m_130085_(ForgeRegistries.MOB_EFFECTS.getKey(effectInstance.m_19544_()));
            buffer.m_130130_(effectInstance.m_19564_());
            buffer.writeFloat(exEffect.getProbability());
            buffer.m_130130_(effectInstance.m_19557_());
            buffer.m_130070_(durationBasedOnLatiaoGrade);
        }

        // 写入 events 列表
        buffer.m_130130_(recipe.getEvents().size());
        for (String event : recipe.getEvents()) {
            buffer.m_130070_(event);
        }
    }

    @Override
    @Nullable
    public T m_8005_(@NotNull ResourceLocation id, FriendlyByteBuf buffer) {
        ItemStack stack = buffer.m_130267_();
        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();

        int effectsSize = buffer.m_130242_();
        for (int i = 0; i < effectsSize; i++) {
            // An effect id unknown on the receiving side throws instead of being skipped.
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(buffer.m_130281_());
            if (effect == null) {
                throw new IllegalArgumentException("Invalid effect in recipe from network buffer");
            }
            int amplifier = buffer.m_130242_();
            float probability = buffer.readFloat();
            int duration = buffer.m_130242_();
            String durationBasedOnLatiaoGrade = buffer.m_130277_();
            customEffects.add(new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(new MobEffectInstance(effect, duration, amplifier), probability, durationBasedOnLatiaoGrade));
        }

        // 读取 events 列表
        int eventsSize = buffer.m_130242_();
        List<String> events = new ArrayList<>();
        for (int i = 0; i < eventsSize; i++) {
            events.add(buffer.m_130277_());
        }

        return this.factory.create(id, stack, customEffects, events);
    }

    /**
     * Supplies the concrete recipe type, letting one serializer serve any subclass of the spice
     * recipe.
     */
    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, ItemStack item, List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> effects, List<String> events);
    }
}
