// Stand-in for SimpleCookingSerializer (Minecraft 1.20.1): only what the host needs.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

public class SimpleCookingSerializer<T extends AbstractCookingRecipe> implements RecipeSerializer<T> {
    private final int defaultCookingTime;
    private final CookieBaker<T> factory;

    public SimpleCookingSerializer(CookieBaker<T> factory, int defaultCookingTime) {
        this.defaultCookingTime = defaultCookingTime;
        this.factory = factory;
    }

    @Override
    public T m_6729_(ResourceLocation id, JsonObject json) {
        String group = json.has("group") ? json.get("group").getAsString() : "";
        String cat = json.has("category") ? json.get("category").getAsString() : null;
        CookingBookCategory category = CookingBookCategory.f_244218_.m_262792_(cat, CookingBookCategory.MISC);
        // The raw element goes straight to Ingredient.m_288218_ even when it is missing or a
        // string, whereas the game first requires an object or array through GsonHelper and throws
        // a JsonSyntaxException otherwise.
        JsonElement in = json.get("ingredient");
        Ingredient ingredient = Ingredient.m_288218_(in, false);
        if (!json.has("result")) throw new JsonSyntaxException("Missing result, expected to find a string or object");
        ItemStack result;
        if (json.get("result").isJsonObject()) {
            result = ShapedRecipe.m_151274_(json.getAsJsonObject("result"));
        } else {
            String name = json.get("result").getAsString();
            result = new ItemStack(BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(name))
                    .orElseThrow(() -> new IllegalStateException("Item: " + name + " does not exist")));
        }
        float xp = json.has("experience") ? json.get("experience").getAsFloat() : 0.0F;
        int time = json.has("cookingtime") ? json.get("cookingtime").getAsInt() : defaultCookingTime;
        return factory.create(id, group, category, ingredient, result, xp, time);
    }

    @Override
    public T m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
        String group = buf.m_130277_();
        CookingBookCategory category = buf.m_130066_(CookingBookCategory.class);
        Ingredient ingredient = Ingredient.m_43940_(buf);
        ItemStack result = buf.m_130267_();
        float xp = buf.readFloat();
        int time = buf.m_130242_();
        return factory.create(id, group, category, ingredient, result, xp, time);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buf, T recipe) {
        buf.m_130070_(recipe.f_43728_);
        buf.m_130068_(recipe.m_245534_());
        recipe.f_43729_.m_43923_(buf);
        buf.m_130055_(recipe.f_43730_);
        buf.writeFloat(recipe.f_43731_);
        buf.m_130130_(recipe.f_43732_);
    }

    public interface CookieBaker<T extends AbstractCookingRecipe> {
        T create(ResourceLocation id, String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float xp, int time);
    }
}
