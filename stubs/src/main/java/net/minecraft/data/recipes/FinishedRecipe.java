// Stand-in for FinishedRecipe (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.registries.ForgeRegistries;

public interface FinishedRecipe {
    /** serializeRecipeData */
    void m_7917_(JsonObject json);

    /** serializeRecipe: "type" then the recipe's data. */
    default JsonObject m_125966_() {
        JsonObject json = new JsonObject();
        ResourceLocation type = net.minecraft.world.item.crafting.VanillaRecipes.serializerId(m_6637_());
        if (type == null) type = ForgeRegistries.RECIPE_SERIALIZERS.getKey(m_6637_());
        // A serializer with no key is written as the text "null" here, where Minecraft's toString
        // on the missing key would throw.
        json.addProperty("type", String.valueOf(type));
        m_7917_(json);
        return json;
    }

    /** getId */
    ResourceLocation m_6445_();

    /** getType */
    RecipeSerializer<?> m_6637_();

    /** serializeAdvancement */
    @Nullable
    JsonObject m_5860_();

    /** getAdvancementId */
    @Nullable
    ResourceLocation m_6448_();
}
