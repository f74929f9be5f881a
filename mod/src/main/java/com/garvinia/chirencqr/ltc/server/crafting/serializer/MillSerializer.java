/*
 * Parses mill recipes from JSON or from a network buffer and writes them back to a buffer, passing
 * every field to the Creator factory given at construction. Both readers end in the same
 * factory.create call, so the concrete recipe type is decided by that factory. The buffer writer
 * and the buffer reader must keep one field order, or a recipe sent over the network decodes into
 * shifted values. The only shared state is the factory and the default time, both fixed in the
 * constructor.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

/**
 * Mill recipes: one ingredient, one result, experience and milling time.
 */
public class MillSerializer<T extends MillRecipe> implements RecipeSerializer<T> {
   /**
    * Used only when the JSON has no "millingtime"; the buffer reader always takes the time from
    * the buffer.
    */
   private final int defaultMillingTime;
   private final MillSerializer.Creator<T> factory;

   public MillSerializer(MillSerializer.Creator<T> pCookieBaker, int pDefaultMillingTime) {
      this.defaultMillingTime = pDefaultMillingTime;
      this.factory = pCookieBaker;
   }

   public T m_6729_(ResourceLocation pRecipeId, JsonObject pJson) {
      // Group and category are optional here, unlike ingredient and result.
      String group = GsonHelper.m_13851_(pJson, "group", "");
      String category = GsonHelper.m_13851_(pJson, "category", "");
      // "ingredient" may be an array of alternatives or a single object.
      Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13885_(pJson, "ingredient") ? GsonHelper.m_13933_(pJson, "ingredient") : GsonHelper.m_13930_(pJson, "ingredient"));
      // Checked first so a missing result fails with a clear message before either branch reads
      // it.
      if (!pJson.has("result")) {
         throw new JsonSyntaxException("Missing result, expected to find a string or object");
      }
      ItemStack itemstack;
      // An object result is read as a full stack; a plain string is taken as an item id and gives
      // a stack of one item.
      if (pJson.get("result").isJsonObject()) {
         itemstack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pJson, "result"));
      } else {
         String result = GsonHelper.m_13906_(pJson, "result");
         ResourceLocation resourcelocation = new ResourceLocation(result);
         // An unknown id such as "foo:bar" fails with "Item: foo:bar does not exist".
         itemstack = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(resourcelocation).orElseThrow(() ->
                 new IllegalStateException("Item: " + result + " does not exist")));
      }

      // Experience falls back to 0 when absent.
      float exp = GsonHelper.m_13820_(pJson, "experience", 0.0F);
      // A missing "millingtime" uses the constructor default.
      int time = GsonHelper.m_13824_(pJson, "millingtime", this.defaultMillingTime);
      return this.factory.create(pRecipeId, group, category, ingredient, itemstack, exp, time);
   }

   @Nullable
   public T m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
      // Fields are read in the exact order m_6178_ writes them.
      String group = pBuffer.m_130277_();
      String category = pBuffer.m_130277_();
      Ingredient ingredient = Ingredient.m_43940_(pBuffer);
      ItemStack itemstack = pBuffer.m_130267_();
      float exp = pBuffer.readFloat();
      int time = pBuffer.m_130242_();
      return this.factory.create(pRecipeId, group, category, ingredient, itemstack, exp, time);
   }

   /**
    * The field order must match m_8005_: group, category, ingredient, result, experience, time.
    */
   public void m_6178_(FriendlyByteBuf pBuffer, T pRecipe) {
      pBuffer.m_130070_(pRecipe.m_6076_());
      pBuffer.m_130070_(pRecipe.getCategory());
      pRecipe.getIngredient().m_43923_(pBuffer);
      pBuffer.m_130055_(pRecipe.getResult());
      pBuffer.writeFloat(pRecipe.m_43750_());
      pBuffer.m_130130_(pRecipe.m_43753_());
   }

   public interface Creator<T extends AbstractCookingRecipe> {
      /**
       * Takes the fields in the order both readers supply them.
       */
      T create(ResourceLocation id, String group, String category, Ingredient ingredient, ItemStack result, float exp, int time);
   }
}
