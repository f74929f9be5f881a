/*
 * Converts extra-spice recipes from JSON on load and to and from a network buffer. Both readers
 * build the same three values and pass them to the injected Creator: a result item stack, a list
 * of effects each paired with a duration mode string, and a list of event strings. The buffer
 * writer and buffer reader must keep exactly the same field order, because nothing in the stream
 * marks where one field ends.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ExtraSpiceCustomSerializer<T extends ExtraSpiceCustomRecipe> implements RecipeSerializer<T> {

   /**
    * Builds the concrete recipe for both read paths, so JSON and network recipes go through the
    * same constructor.
    */
   private final ExtraSpiceCustomSerializer.Creator<T> factory;
   /**
    * Mode strings accepted for duration_based_on_latiao_grade, matched case-sensitively; only the
    * JSON reader checks against this set.
    */
   private static final Set<String> VALID_DURATION_BASED_VALUES = Set.of("DEFAULT", "ADDITION", "ALWAYS", "POW2_MINUS1");

   public ExtraSpiceCustomSerializer(ExtraSpiceCustomSerializer.Creator<T> creator) {
      this.factory = creator;
   }

   @NotNull
   public T m_6729_(@NotNull ResourceLocation recipeId, JsonObject json) {
      ItemStack result;
      if (json.get("item").isJsonObject()) {
         result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "item"));
      } else {
         String item = GsonHelper.m_13906_(json, "item");
         ResourceLocation resourcelocation = new ResourceLocation(item);
         // The id string must name a registered item, otherwise loading fails with an
         // IllegalStateException that names the id.
         result = new ItemStack((ItemLike) BuiltInRegistries.f_257033_.m_6612_(resourcelocation)
                 .orElseThrow(() -> new IllegalStateException("Extra Spice Item: " + item + " does not exist")));
      }
      List<HashMap<MobEffectInstance, String>> customEffects = new ArrayList<>();
      // A missing "effects" key, or one that is not an array, gives an empty list rather than an
      // error.
      if (json.has("effects") && json.get("effects").isJsonArray()) {
         JsonArray effectsArray = json.getAsJsonArray("effects");
         for (int i = 0; i < effectsArray.size(); i++) {
            JsonObject effectObj = effectsArray.get(i).getAsJsonObject();
            MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(new ResourceLocation(effectObj.get("id").getAsString()));
            if (effect == null) {
               throw new JsonParseException("Invalid effect ID: " + effectObj.get("id").getAsString());
            }
            // Amplifier defaults to 0 and must lie in 0..255 inclusive.
            int amplifier = effectObj.has("amplifier") ? effectObj.get("amplifier").getAsInt() : 0;
            if (amplifier < 0 || amplifier > 255) {
               throw new JsonParseException("Amplifier out of range (0-255) for effect: " + effectObj.get("id").getAsString());
            }
            int duration = 0;
            // Duration may be given in ticks or in seconds but not both; with neither it stays 0.
            if (effectObj.has("duration") && effectObj.has("seconds")) {
               throw new JsonParseException("Effect cannot have both duration and seconds: " + effectObj.get("id").getAsString());
            }
            if (effectObj.has("duration")) {
               duration = effectObj.get("duration").getAsInt();
            } else if (effectObj.has("seconds")) {
               // Seconds count as 20 ticks each, so "seconds": 5 becomes a duration of 100.
               duration = effectObj.get("seconds").getAsInt() * 20;
            }
            if (duration < 0) {
               throw new JsonParseException("Duration/seconds cannot be negative for effect: " + effectObj.get("id").getAsString());
            }
            String durationBased = "DEFAULT";
            if (effectObj.has("duration_based_on_latiao_grade")) {
               durationBased = effectObj.get("duration_based_on_latiao_grade").getAsString();
               if (!VALID_DURATION_BASED_VALUES.contains(durationBased)) {
                  throw new JsonParseException(effectObj.get("duration_based_on_latiao_grade").getAsString() + " is an illegal operation. Valid values are: " + VALID_DURATION_BASED_VALUES);
               }
            }
            // Each effect gets its own single-entry map, so the list keeps JSON order and two
            // identical effects stay separate entries.
            HashMap<MobEffectInstance, String> effectMap = new HashMap<>();
            effectMap.put(new MobEffectInstance(effect, duration, amplifier), durationBased);
            customEffects.add(effectMap);
         }
      }
      List<String> events = new ArrayList<>();
      if (json.has("events") && json.get("events").isJsonArray()) {
         JsonArray eventsArray = json.getAsJsonArray("events");
         for (int i = 0; i < eventsArray.size(); i++) {
            events.add(eventsArray.get(i).getAsString());
         }
      }
      return (T) factory.create(recipeId, result, customEffects, events);
   }

   public void m_6178_(@NotNull FriendlyByteBuf buffer, T recipe) {
      // The wire format is: item, effect count, then for each effect its registry id, two ints and
      // the mode string, then the event count and each event.
      buffer.m_130055_(recipe.getItem());
      // The count is the list size, while the loop writes every entry of every map; the two agree
      // because both readers put exactly one entry in each map.
      buffer.m_130130_(recipe.getCustomEffects().size());
      for (HashMap<MobEffectInstance, String> effectMap : recipe.getCustomEffects()) {
         for (Map.Entry<MobEffectInstance, String> entry : effectMap.entrySet()) {
            MobEffectInstance effectInstance = entry.getKey();
            String durationBasedOnLatiaoGrade = entry.getValue();
            buffer.m_130085_(ForgeRegistries.MOB_EFFECTS.getKey(effectInstance.m_19544_()));
            // The reader takes the first of these two ints as amplifier and the second as
            // duration, so these getters must stay in this order.
            buffer.m_130130_(effectInstance.m_19564_());
            buffer.m_130130_(effectInstance.m_19557_());
            buffer.m_130070_(durationBasedOnLatiaoGrade);
         }
      }
      buffer.m_130130_(recipe.getEvents().size());
      for (String event : recipe.getEvents()) {
         buffer.m_130070_(event);
      }
   }

   @Nullable
   public T m_8005_(@NotNull ResourceLocation recipeId, FriendlyByteBuf buffer) {
      ItemStack item = buffer.m_130267_();
      List<HashMap<MobEffectInstance, String>> customEffects = new ArrayList<>();
      int effectsSize = buffer.m_130242_();
      for (int i = 0; i < effectsSize; i++) {
         MobEffect effect = ForgeRegistries.MOB_EFFECTS.getValue(buffer.m_130281_());
         if (effect == null) {
            throw new IllegalArgumentException("Invalid effect in recipe from network buffer");
         }
         int amplifier = buffer.m_130242_();
         int duration = buffer.m_130242_();
         // The mode string is kept as sent, without the set check that the JSON reader applies.
         String durationBasedOnLatiaoGrade = buffer.m_130277_();
         HashMap<MobEffectInstance, String> effectMap = new HashMap<>();
         effectMap.put(new MobEffectInstance(effect, duration, amplifier), durationBasedOnLatiaoGrade);
         customEffects.add(effectMap);
      }
      int eventsSize = buffer.m_130242_();
      List<String> events = new ArrayList<>();
      for (int i = 0; i < eventsSize; i++) {
         events.add(buffer.m_130277_());
      }
      return (T) factory.create(recipeId, item, customEffects, events);
   }

   public interface Creator<T extends Recipe<?>> {
      T create(ResourceLocation recipeId, ItemStack item, List<HashMap<MobEffectInstance, String>> customEffects, List<String> events);
   }
}
