// Stand-in for SimpleCraftingRecipeSerializer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;

public class SimpleCraftingRecipeSerializer<T extends Recipe<?>> implements RecipeSerializer<T> {
    private final Factory<T> constructor;

    public SimpleCraftingRecipeSerializer(Factory<T> constructor) {
        this.constructor = constructor;
    }

    @Override
    public T m_6729_(ResourceLocation id, JsonObject json) {
        String name = json.has("category") ? json.get("category").getAsString() : null;
        return constructor.m_246916_(id, CraftingBookCategory.f_244644_.m_262792_(name, CraftingBookCategory.MISC));
    }

    @Override
    public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        return constructor.m_246916_(id, buf.m_130066_(CraftingBookCategory.class));
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, T recipe) {
        // A recipe that is neither a CustomRecipe nor a CraftingRecipe is written as MISC in this
        // stub, whereas Minecraft's serializer only takes crafting recipes and writes each
        // recipe's own category.
        CraftingBookCategory category = recipe instanceof CustomRecipe c ? c.m_245232_()
                : recipe instanceof CraftingRecipe r ? r.m_245232_() : CraftingBookCategory.MISC;
        buf.m_130068_(category);
    }

    @FunctionalInterface
    public interface Factory<T extends Recipe<?>> {
        /** create */
        T m_246916_(ResourceLocation id, CraftingBookCategory category);
    }
}
