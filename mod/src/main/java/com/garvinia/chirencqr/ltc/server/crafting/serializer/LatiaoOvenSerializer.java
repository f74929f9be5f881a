/*
 * Reads latiao oven recipes from JSON and network data. A recipe has a required latiao ingredient,
 * an optional main spice, and an optional extra spice that is read only when a main spice is
 * present. Each spice has a count, and the recipe also has a result, experience and cooking time.
 * Defaults for cooking time and spice count come from the constructor, so differently tuned recipe
 * types can share the class. On the network, an ingredient count tells the reader how many
 * optional spices and spice counts follow.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.google.gson.JsonElement;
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

public class LatiaoOvenSerializer<T extends LatiaoOvenRecipe> implements RecipeSerializer<T> {

    /**
     * Used when the JSON omits "cookingtime".
     */
    private final int defaultCookingTime;
    /**
     * Fallback passed to the count reader for both spices when a "count" key is present.
     */
    private final int defaultExtraSpiceCount;
    private final LatiaoOvenSerializer.Creator<T> factory;

    public LatiaoOvenSerializer(LatiaoOvenSerializer.Creator<T> creator, int cookingTime, int count) {
        this.defaultCookingTime = cookingTime;
        this.defaultExtraSpiceCount = count;
        this.factory = creator;
    }
    @Override
    public T m_6729_(ResourceLocation id, JsonObject json) {
        String group = GsonHelper.m_13851_(json, "group", "");
        String category = GsonHelper.m_13851_(json, "category", "");
        // "latiao" may be an array of alternatives or a single object, and both forms go to the
        // same ingredient parser.
        JsonElement ingredientJson = GsonHelper.m_13885_(json, "latiao") ? GsonHelper.m_13933_(json, "latiao") : GsonHelper.m_13930_(json, "latiao");
        Ingredient ingredient = Ingredient.m_43917_(ingredientJson);
        Ingredient mainsp = null;
        Ingredient extrasp = null;
        // Each count stays 0 unless its spice object has a "count" key.
        int mainSpiceCount = 0;
        int extraSpiceCount = 0;
        if (json.has("mainsp")) {
            JsonObject mainspJson = GsonHelper.m_13930_(json, "mainsp");
            mainsp = Ingredient.m_43917_(mainspJson);
            if (mainspJson.has("count")) {
                mainSpiceCount = GsonHelper.m_13824_(mainspJson, "count", defaultExtraSpiceCount);
            }
            // This check is nested inside the main-spice check, so an "extrasp" without "mainsp"
            // is ignored.
            if (json.has("extrasp")) {
                JsonObject extraspJson = GsonHelper.m_13930_(json, "extrasp");
                extrasp = Ingredient.m_43917_(extraspJson);
                if (extraspJson.has("count")) {
                    extraSpiceCount = GsonHelper.m_13824_(extraspJson, "count", defaultExtraSpiceCount);
                }
            }
        }

        ItemStack itemStack;
        if (!json.has("result")) {
            throw new JsonSyntaxException("Missing result, expected to find a string or object");
        } else {
            // The result may be a full stack object or an item id string, and the id must exist in
            // the item registry.
            if (json.get("result").isJsonObject()) {
                itemStack = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
            } else {
                String result = GsonHelper.m_13906_(json, "result");
                ResourceLocation resourceLocation = new ResourceLocation(result);
                itemStack = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(resourceLocation).orElseThrow(() -> new IllegalStateException("Item: " + result + " does not exist")));
            }

            // Experience defaults to 0, and cooking time falls back to the constructor's default.
            float experience = GsonHelper.m_13820_(json, "experience", 0.0F);
            int cookingTime = GsonHelper.m_13824_(json, "cookingtime", this.defaultCookingTime);
            System.out.println("Parsing JSON: " + json.toString());
            return factory.create(id, group, category, ingredient, mainsp, extrasp, itemStack, experience, cookingTime, mainSpiceCount, extraSpiceCount);
        }
    }

    @Nullable
    @Override
    public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        String group = buf.m_130277_();
        String category = buf.m_130277_();
        // A size of 1 means latiao only, 2 adds the main spice, and 3 adds the extra spice. The
        // reader takes the ingredients in the order latiao, main spice, extra spice.
        int ingredientSize = buf.m_130242_();
        Ingredient ingredient = Ingredient.m_43940_(buf);
        Ingredient mainsp = null;
        Ingredient extrasp = null;
        if(ingredientSize > 1) {
            mainsp = Ingredient.m_43940_(buf);
            if(ingredientSize > 2) {
                extrasp = Ingredient.m_43940_(buf);
            }
        }
        ItemStack itemStack = buf.m_130267_();
        float xp = buf.readFloat();
        int time = buf.m_130242_();
        int mainSpiceCount = 0;
        int extraSpiceCount = 0;
        mainSpiceCount = buf.m_130242_();
        // The extra count is present only when three ingredients were sent. With size 2, the
        // reader takes latiao, main spice, result, experience, time and the main count, and the
        // extra count stays 0.
        if(ingredientSize > 2)
            extraSpiceCount = buf.m_130242_();
        return factory.create(id, group, category, ingredient, mainsp, extrasp, itemStack, xp, time, mainSpiceCount, extraSpiceCount);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, T recipe) {
        buf.m_130070_(recipe.m_6076_());
        buf.m_130070_(recipe.getCategory());
        // The count sent is clamped into 1 to 3 before the ingredients are written.
        buf.m_130130_(Mth.m_14045_(recipe.m_7527_().size(), 1, 3));
        for(Ingredient ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buf);
        }
        buf.m_130055_(recipe.getResult());
        buf.writeFloat(recipe.getExperience());
        buf.m_130130_(recipe.getCookingTime());
        buf.m_130130_(recipe.getMainSpiceCount());
        // Mirrors the reader, which expects an extra spice count only when more than two
        // ingredients are present.
        if(recipe.m_7527_().size() > 2)
            buf.m_130130_(recipe.getExtraSpiceCount());
    }

    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, String group, String category, Ingredient ingredient, @Nullable Ingredient mainsp, @Nullable Ingredient extrasp, ItemStack result, float experience, int cookingTime, int mainSpiceCount, int extraSpiceCount);
    }
}
