/*
 * Converts custom flavouring recipes to and from JSON and network data, then passes the id,
 * ingredient list and result stack to a supplied creator. Because the creator is supplied, any
 * subtype of the recipe can share this code. The network writer and reader must stay in step:
 * ingredient count, then each ingredient, then the result stack.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.CustomFlavouringRecipe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.NonNullList;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;

import org.jetbrains.annotations.NotNull;

public class CustomFlavouringSerializer<T extends CustomFlavouringRecipe> implements RecipeSerializer<T> {
    /**
     * Builds the concrete recipe from the parsed values, so one serializer class serves each
     * recipe subtype.
     */
    private final Creator<T> factory;

    public CustomFlavouringSerializer(Creator<T> factory) {
        this.factory = factory;
    }

    @Override
    public @NotNull T m_6729_(ResourceLocation id, JsonObject json) {
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        // The "ingredients" array is required. Entries are parsed in order, and an empty array
        // gives an empty ingredient list rather than an error.
        JsonArray ingredientsArray = json.getAsJsonArray("ingredients");
        for (int i = 0; i < ingredientsArray.size(); i++) {
            Ingredient ingredient = Ingredient.m_43917_(ingredientsArray.get(i));
            ingredients.add(ingredient);
        }
        ItemStack result = ShapedRecipe.m_151274_(json.getAsJsonObject("result"));
        return factory.create(id, ingredients, result);
    }

    @Override
    public @NotNull T m_8005_(ResourceLocation id, FriendlyByteBuf buffer) {
        // The count read first tells the reader how many ingredients to take before the result
        // stack.
        int ingredientCount = buffer.m_130242_();
        NonNullList<Ingredient> ingredients = NonNullList.m_122779_();
        for (int i = 0; i < ingredientCount; i++) {
            ingredients.add(Ingredient.m_43940_(buffer));
        }
        ItemStack result = buffer.m_130267_();
        return factory.create(id, ingredients, result);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, CustomFlavouringRecipe recipe) {
        // Written in the order the network reader consumes it: count, ingredients, result.
        buffer.m_130130_(recipe.m_7527_().size());
        for (Ingredient ingredient : recipe.m_7527_()) {
            ingredient.m_43923_(buffer);
        }
        buffer.m_130055_(recipe.getResult());
    }

    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, NonNullList<Ingredient> ingredients, ItemStack result);
    }
}
