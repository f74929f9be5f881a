/*
 * Converts oven recipes between JSON, network buffers and the recipe objects built by an injected
 * Creator. A recipe has a required latiao ingredient and result, an optional main spice that may
 * in turn carry an extra spice, a count for each spice, and group, category, experience and
 * cooking time. In the buffer a set size of one to three comes before the ingredients, and the
 * reader uses it to decide how many ingredients and spice counts to read, so writer and reader
 * must agree on it.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.util.Mth;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.ItemLike;

public class LatiaoOvenSerializer<T extends LatiaoOvenRecipe> implements RecipeSerializer<T> {
   /**
    * Used when the JSON has no "cookingtime".
    */
   private final int defaultCookingTime;
   /**
    * Passed as the fallback when a spice object's "count" is read, for both main and extra spice;
    * with no "count" key the count stays 0 instead.
    */
   private final int defaultExtraSpiceCount;
   private final LatiaoOvenSerializer.Creator<T> factory;

   public LatiaoOvenSerializer(LatiaoOvenSerializer.Creator<T> pCookieBaker, int pDefaultCookingTime, int pDefaultExtraSpiceCount) {
      this.defaultCookingTime = pDefaultCookingTime;
      this.defaultExtraSpiceCount = pDefaultExtraSpiceCount;
      this.factory = pCookieBaker;
   }

   /**
    * Group and category default to empty strings; "latiao" may be an array or a single object and
    * is required either way.
    */
   public T m_6729_(ResourceLocation pRecipeId, JsonObject pJson) {
      String group = GsonHelper.m_13851_(pJson, "group", "");
      String category = GsonHelper.m_13851_(pJson, "category", "");
      Ingredient ingredient = Ingredient.m_43917_(GsonHelper.m_13885_(pJson, "latiao") ? GsonHelper.m_13933_(pJson, "latiao") : GsonHelper.m_13930_(pJson, "latiao"));
      Ingredient mainsp = null;
      Ingredient extrasp = null;
      int mainsp_cnt = 0;
      int extrasp_cnt = 0;
      if (pJson.has("mainsp")) {
         JsonObject mainspJson = GsonHelper.m_13930_(pJson, "mainsp");
         mainsp = Ingredient.m_43917_(mainspJson);
         if (mainspJson.has("count")) {
            mainsp_cnt = GsonHelper.m_13824_(mainspJson, "count", this.defaultExtraSpiceCount);
         }
         // Extra spice is read only inside the main spice branch, so an "extrasp" without a
         // "mainsp" is ignored and both stay null with counts of 0.
         if (pJson.has("extrasp")) {
            JsonObject extraspJson = GsonHelper.m_13930_(pJson, "extrasp");
            extrasp = Ingredient.m_43917_(extraspJson);
            if (extraspJson.has("count")) {
               extrasp_cnt = GsonHelper.m_13824_(extraspJson, "count", this.defaultExtraSpiceCount);
            }
         }
      }
      if (!pJson.has("result")) {
         throw new JsonSyntaxException("Missing result, expected to find a string or object");
      }
      ItemStack itemstack;
      // The result may be a full object or a plain id string, and the id must name a registered
      // item or loading fails.
      if (pJson.get("result").isJsonObject()) {
         itemstack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(pJson, "result"));
      } else {
         String result = GsonHelper.m_13906_(pJson, "result");
         ResourceLocation resourcelocation = new ResourceLocation(result);
         itemstack = new ItemStack((ItemLike)BuiltInRegistries.f_257033_.m_6612_(resourcelocation).orElseThrow(() -> {
            return new IllegalStateException("Item: " + result + " does not exist");
         }));
      }

      // Experience defaults to 0.
      float experience = GsonHelper.m_13820_(pJson, "experience", 0.0F);
      int cookingTime = GsonHelper.m_13824_(pJson, "cookingtime", this.defaultCookingTime);
      System.out.println("Parsing JSON: " + pJson.toString());

      return (T)this.factory.create(pRecipeId, group, category, ingredient, mainsp, extrasp, itemstack, experience, cookingTime, mainsp_cnt, extrasp_cnt);
   }

   @Nullable
   public T m_8005_(ResourceLocation pRecipeId, FriendlyByteBuf pBuffer) {
      String group = pBuffer.m_130277_();
      String category = pBuffer.m_130277_();
      // Set size 1 means only latiao follows, 2 adds the main spice and 3 adds the extra spice;
      // for example, 2 reads two ingredients, then the main spice count, and no extra spice count.
      int set_size = pBuffer.m_130242_();
      Ingredient ingredient = Ingredient.m_43940_(pBuffer);
      Ingredient mainsp = null;
      Ingredient extrasp = null;
      if (set_size > 1){
         mainsp = Ingredient.m_43940_(pBuffer);
         if (set_size > 2){
            extrasp = Ingredient.m_43940_(pBuffer);
         }
      }
      ItemStack itemstack = pBuffer.m_130267_();
      float experience = pBuffer.readFloat();
      int cookingTime = pBuffer.m_130242_();
      int mainsp_cnt = 0;
      int extrasp_cnt = 0;
      // The main spice count is always in the stream, even when the set size is 1.
      mainsp_cnt = pBuffer.m_130242_();
      if (set_size > 2){
         extrasp_cnt = pBuffer.m_130242_();
      }
      return this.factory.create(pRecipeId, group, category, ingredient, mainsp, extrasp, itemstack, experience, cookingTime, mainsp_cnt, extrasp_cnt);
   }

   public void m_6178_(FriendlyByteBuf pBuffer, T pRecipe) {
      pBuffer.m_130070_(pRecipe.m_6076_());
      pBuffer.m_130070_(pRecipe.getCategory());
      // The reader treats this number as how many ingredients follow, so it has to match what the
      // loop below writes.
      pBuffer.m_130130_(Mth.m_14045_(pRecipe.m_7527_().size(), 1, 3)); //set size
      for(Ingredient ingredient : pRecipe.m_7527_()) {
         ingredient.m_43923_(pBuffer);
      }
      pBuffer.m_130055_(pRecipe.getResult());
      pBuffer.writeFloat(pRecipe.getExperience());
      pBuffer.m_130130_(pRecipe.getCookingTime());
      pBuffer.m_130130_(pRecipe.getMainSpiceCount());
      // Written only for more than two ingredients, matching the reader's set size > 2 check.
      if (pRecipe.m_7527_().size() > 2) {
         pBuffer.m_130130_(pRecipe.getExtraSpiceCount());
      }
   }

   public interface Creator<T extends Recipe<?>> {
      /**
       * mainsp and extrasp may be null; when parsed from JSON, the matching counts are 0 in that
       * case.
       */
      T create(ResourceLocation pRecipeId, String pGroup, String pCategory, Ingredient ingredient, @Nullable Ingredient mainsp, @Nullable Ingredient extrasp, ItemStack pResult, float pExperience, int pCookingTime, int mainsp_cnt, int extrasp_cnt);
   }
}
