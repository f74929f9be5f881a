/*
 * Reads and writes shapeless recipes that need an extra "tool" ingredient, building them through a
 * caller-supplied Creator. From JSON the tool is appended after the listed ingredients, so the
 * list handed to the Creator includes it and it counts toward the limit of nine. The network
 * writer sends the group, category, ingredient list, result and then the tool on its own, and the
 * reader takes them back in that same order.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.DamageableToolShapelessRecipe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.Nullable;

public class DamageableToolShapelessSerializer<T extends DamageableToolShapelessRecipe> implements RecipeSerializer<T> {
    private final Creator<T> factory;

    public DamageableToolShapelessSerializer(Creator<T> factory) {
        this.factory = factory;
    }

    @Override
    public T m_6729_(ResourceLocation id, JsonObject json) {
        String group = GsonHelper.m_13851_(json, "group", "");
        // A missing or unrecognised category name falls back to MISC.
        CraftingBookCategory category = CraftingBookCategory.f_244644_.m_262792_(GsonHelper.m_13851_(json, "category", null), CraftingBookCategory.MISC);
        NonNullList<Ingredient> ingredients = itemsFromJson(GsonHelper.m_13933_(json, "ingredients"));
        // The tool is required; the error names the recipe id so the broken data file can be
        // found.
        if (!json.has("tool")) {
            throw new JsonParseException("Missing 'tool' for damageable_tool_shapeless recipe " + id);
        }
        Ingredient tool = Ingredient.m_43917_(json.get("tool"));
        // Because the tool joins the list, eight listed ingredients plus the tool make nine and
        // pass, while nine plus the tool make ten and are rejected.
        ingredients.add(tool);
        if (ingredients.isEmpty()) {
            throw new JsonParseException("No ingredients for damageable_tool_shapeless recipe");
        } else if (ingredients.size() > 9) {
            throw new JsonParseException("Too many ingredients for damageable_tool_shapeless recipe. The maximum is " + (9));
        } else {
            ItemStack result = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "result"));
            return this.factory.create(id, group, category, result, ingredients, tool);
        }
    }

    private static NonNullList<Ingredient> itemsFromJson(JsonArray jsonArray) {
        final NonNullList<Ingredient> nonnulllist = NonNullList.m_122779_();

        for(int i = 0; i < jsonArray.size(); ++i) {
            // Each element is parsed in order with empty ingredients not allowed.
            Ingredient ingredient = Ingredient.m_288218_(jsonArray.get(i), false);
                nonnulllist.add(ingredient);
        }

        return nonnulllist;
    }

    @Nullable
    @Override
    public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        String group = buf.m_130277_();
        CraftingBookCategory category = buf.m_130066_(CraftingBookCategory.class);
        int size = buf.m_130242_();
        // The list is pre-filled to the sent size and then each entry is overwritten, so the count
        // written first must match the number of ingredients that follow.
        NonNullList<Ingredient> ingredients = NonNullList.m_122780_(size, Ingredient.f_43901_);

        for(int i = 0; i < ingredients.size(); ++i) {
            ingredients.set(i, Ingredient.m_43940_(buf));
        }

        ItemStack result = buf.m_130267_();
        // The tool is read after the result because the writer sends it last.
        Ingredient tool = Ingredient.m_43940_(buf);
        return this.factory.create(id, group, category, result, ingredients, tool);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, DamageableToolShapelessRecipe recipe) {
        buf.m_130070_(recipe.m_6076_());
        // The category the recipe holds is written, so a copy read from the network keeps it.
        buf.m_130068_(recipe.m_245232_());
        buf.m_130130_(recipe.m_7527_().size());

        for (Ingredient ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buf);
        }

        // The result stack is written whole, so its count and tag survive the trip.
        buf.m_130055_(recipe.m_8043_(RegistryAccess.f_243945_));
        recipe.getToolIngredient().m_43923_(buf);
    }

    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients, Ingredient tool);
    }
}
