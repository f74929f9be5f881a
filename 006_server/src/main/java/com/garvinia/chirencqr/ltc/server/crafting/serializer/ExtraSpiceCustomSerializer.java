/*
 * Builds ExtraSpiceCustomRecipe objects from JSON and moves them over the network, handing every
 * field to the Creator given at construction. m_6729_ reads an item, a consumable flag, a list of
 * effects with amplifier, probability, duration and a duration rule, and a list of event strings,
 * rejecting bad effect entries with JsonParseException. m_6178_ writes the same fields in a fixed
 * order and m_8005_ reads them back in that order, so the two must change together.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.Holder;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtraSpiceCustomSerializer<T extends ExtraSpiceCustomRecipe> implements RecipeSerializer<T> {
    /**
     * Used by both read paths; its argument order is id, item, consumable flag, effects, events.
     */
    private final Creator<T> factory;
    /**
     * The only duration rules accepted from JSON; the network read takes the string as written
     * without checking it against this set.
     */
    private static final Set<String> VALID_DURATION_BASED_VALUES = Set.of("DEFAULT", "ADDITION", "ALWAYS", "POW2_MINUS1");

    public ExtraSpiceCustomSerializer(Creator<T> factory) {
        this.factory = factory;
    }

    @Override
    @NotNull
    public T m_6729_(@NotNull ResourceLocation id, JsonObject json) {
        // 解析 item
        ItemStack itemstack;
        // An object form goes to ShapedRecipe.m_151274_; any other form is read as an id string.
        if (json.get("item").isJsonObject()) {
            itemstack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "item"));
        } else {
            String item = GsonHelper.m_13906_(json, "item");
            ResourceLocation resourcelocation = new ResourceLocation(item);
            // An unknown id fails with IllegalStateException naming the id, not with
            // JsonParseException.
            Holder<Item> itemHolder = ForgeRegistries.ITEMS.getHolder(resourcelocation).orElseThrow(() ->
                    new IllegalStateException("Extra Spice Item: " + item + " does not exist"));
            itemstack = new ItemStack(itemHolder);
        }

        // 解析 isConsumable
        boolean isConsumable = GsonHelper.m_13855_(json, "isConsumable", false);

        // 解析 effects
        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();
        // A missing or non-array effects key leaves the list empty instead of failing; each
        // element must be a JSON object or Gson throws.
        if (json.has("effects") && json.get("effects").isJsonArray()) {
            JsonArray effectsArray = json.getAsJsonArray("effects");
            for (int i = 0; i < effectsArray.size(); i++) {
                JsonObject effectObj = effectsArray.get(i).getAsJsonObject();

                // 解析 id
                MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectObj.get("id").getAsString()));
                // A null lookup aborts the whole recipe, naming the offending id.
                if (effect == null) {
                    throw new JsonParseException("Invalid effect ID: " + effectObj.get("id").getAsString());
                }

                // 解析 amplifier
                int amplifier = effectObj.has("amplifier") ? effectObj.get("amplifier").getAsInt() : 0;
                // Checked after defaulting to 0, so an absent amplifier is valid, while 256 or -1
                // is rejected.
                if (amplifier < 0 || amplifier > 255) {
                    throw new JsonParseException("Amplifier out of range (0-255) for effect: " + effectObj.get("id").getAsString());
                }

                // 解析 probability
                float probability = effectObj.has("probability") ? effectObj.get("probability").getAsFloat() : 1.0f;
                // Out-of-range probabilities are clamped instead of rejected: 1.5 becomes 1 and
                // -0.2 becomes 0.
                if (probability < 0.0f) {
                    probability = 0;
                } else if (probability > 1.0f) {
                    probability = 1;
                }

                // 解析 duration 或 seconds，二选一
                int duration = 0;
                // The two keys are exclusive; with neither present, duration stays 0.
                if (effectObj.has("duration") && effectObj.has("seconds")) {
                    throw new JsonParseException("Effect cannot have both duration and seconds: " + effectObj.get("id").getAsString());
                }
                if (effectObj.has("duration")) {
                    duration = effectObj.get("duration").getAsInt();
                } else if (effectObj.has("seconds")) {
                    // E.g. seconds 5 becomes 100.
                    duration = effectObj.get("seconds").getAsInt() * 20; // seconds -> ticks
                }
                // Applies to both forms, so seconds -1 (giving -20) is rejected too.
                if (duration < 0) {
                    throw new JsonParseException("Duration/seconds cannot be negative for effect: " + effectObj.get("id").getAsString());
                }

                // 解析或设置 duration_based_on_latiao_grade 默认值
                String durationBased = "DEFAULT";
                // Set.contains compares exact strings, so lowercase "default" is rejected.
                if (effectObj.has("duration_based_on_latiao_grade")) {
                    durationBased = effectObj.get("duration_based_on_latiao_grade").getAsString();
                    if (!VALID_DURATION_BASED_VALUES.contains(durationBased)) {
                        throw new JsonParseException(effectObj.get("duration_based_on_latiao_grade").getAsString() + " is an illegal operation. Valid values are: " + VALID_DURATION_BASED_VALUES);
                    }
                }
                // Probability and rule are kept beside the MobEffectInstance, not inside it.
                customEffects.add(new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(new MobEffectInstance(effect, duration, amplifier), probability, durationBased));
            }
        }

        // 解析 events
        List<String> events = new ArrayList<>();
        // As with effects, a missing or non-array events key gives an empty list; each element is
        // read with getAsString.
        if (json.has("events") && json.get("events").isJsonArray()) {
            JsonArray eventsArray = json.getAsJsonArray("events");
            for (int i = 0; i < eventsArray.size(); i++) {
                events.add(eventsArray.get(i).getAsString());
            }
        }

        // Either list may be empty; the factory receives them as ArrayLists built here.
        return factory.create(id, itemstack, isConsumable, customEffects, events);
    }

    /**
     * Order is item, flag, effect count, then per effect id, amplifier, probability, duration and
     * rule, then event count and events; changing one side without m_8005_ corrupts every later
     * field.
     */
    @Override
    public void m_6178_(FriendlyByteBuf buffer, ExtraSpiceCustomRecipe recipe) {
        // 将数据写入网络缓冲区
        buffer.m_130055_(recipe.getItem());
        buffer.writeBoolean(recipe.isConsumable());

        // 写入 customEffects
        buffer.m_130130_(recipe.getCustomEffects().size());
        for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
            // 通过 getter 方法获取字段
            MobEffectInstance effectInstance = exEffect.getEffectInstance();
            String durationBasedOnLatiaoGrade = exEffect.getDurationRule();

            // 序列化 MobEffectInstance 和自定义的字符串
            buffer.m_130085_(ForgeRegistries.MOB_EFFECTS.getKey(effectInstance.m_19544_())); // 效果的 ID
            buffer.m_130130_(effectInstance.m_19564_()); // 效果的等级
            // Sits between amplifier and duration, matching the readFloat position in m_8005_.
            buffer.writeFloat(exEffect.getProbability());
            buffer.m_130130_(effectInstance.m_19557_()); // 效果的持续时间
            buffer.m_130070_(durationBasedOnLatiaoGrade); // 自定义持续时间规则字符串
        }

        // 写入 events
        buffer.m_130130_(recipe.getEvents().size());
        for (String event : recipe.getEvents()) {
            buffer.m_130070_(event);
        }
    }


    /**
     * Rebuilds the recipe from the bytes written by m_6178_; amplifier, probability, duration and
     * rule are taken as written, without the JSON path's range and rule checks.
     */
    @Override
    @Nullable
    public T m_8005_(@NotNull ResourceLocation id, FriendlyByteBuf buffer) {
        // 从网络缓冲区读取数据
        ItemStack itemstack = buffer.m_130267_();
        boolean isConsumable = buffer.readBoolean();

        // 读取 customEffects
        List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects = new ArrayList<>();
        int effectsSize = buffer.m_130242_();
        for (int i = 0; i < effectsSize; i++) {
            // 读取 MobEffect 的 ResourceLocation，并获取对应的 MobEffect 实例
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(buffer.m_130281_());
            // Throws IllegalArgumentException, unlike the JsonParseException of the JSON path,
            // when the id lookup gives null.
            if (effect == null) {
                throw new IllegalArgumentException("Invalid effect in recipe from network buffer"); // 处理无效效果
            }
            // 读取效果的 amplifier
            int amplifier = buffer.m_130242_();
            // Read between amplifier and duration to mirror the write order.
            float probability = buffer.readFloat();
            // 读取 duration
            int duration = buffer.m_130242_();
            // 读取自定义的 durationBasedOnLatiaoGrade 字符串
            String durationBasedOnLatiaoGrade = buffer.m_130277_();

            // 创建 ExtraSpiceEffectInstance
            ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance customEffect = new ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance(
                    new MobEffectInstance(effect, duration, amplifier),
                    probability,
                    durationBasedOnLatiaoGrade
            );

            customEffects.add(customEffect);
        }

        // 读取 events
        int eventsSize = buffer.m_130242_();
        List<String> events = new ArrayList<>();
        // eventsSize comes from the buffer; zero leaves the list empty.
        for (int i = 0; i < eventsSize; i++) {
            events.add(buffer.m_130277_());
        }

        return factory.create(id, itemstack, isConsumable, customEffects, events);
    }


    // 定义工厂接口以构造新配方
    public interface Creator<T extends Recipe<?>> {
        /**
         * Receives the fields from both m_6729_ and m_8005_; the boolean carries the isConsumable
         * flag.
         */
        T create(ResourceLocation id, ItemStack stack, boolean value, List<ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance> customEffects, List<String> events);
    }
}
