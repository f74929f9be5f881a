// Stand-in for ShapelessRecipe (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.util.RecipeMatcher;

public class ShapelessRecipe implements CraftingRecipe {
    private final ResourceLocation id;
    final String group;
    final CraftingBookCategory category;
    final ItemStack result;
    final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(ResourceLocation id, String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_44077_;
    }

    @Override
    public String m_6076_() {
        return group;
    }

    @Override
    public CraftingBookCategory m_245232_() {
        return category;
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        return result;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        return ingredients;
    }

    /** Every non-empty slot is used by exactly one ingredient. */
    @Override
    public boolean m_5818_(CraftingContainer inv, Level level) {
        List<ItemStack> inputs = new ArrayList<>();
        for (int i = 0; i < inv.m_6643_(); ++i) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_()) inputs.add(stack);
        }
        // All stacks go through RecipeMatcher here, whereas Forge counts them with StackedContents
        // instead when every ingredient is simple.
        return inputs.size() == ingredients.size() && RecipeMatcher.findMatches(inputs, ingredients) != null;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer inv, RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    @Override
    public boolean m_8004_(int w, int h) {
        return w * h >= ingredients.size();
    }

    public static class Serializer implements RecipeSerializer<ShapelessRecipe> {
        @Override
        public ShapelessRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? json.get("group").getAsString() : "";
            String cat = json.has("category") ? json.get("category").getAsString() : null;
            CraftingBookCategory category = CraftingBookCategory.f_244644_.m_262792_(cat, CraftingBookCategory.MISC);
            // A missing "ingredients" key ends in a NullPointerException here, whereas the game's
            // GsonHelper throws a JsonSyntaxException.
            JsonArray array = json.getAsJsonArray("ingredients");
            NonNullList<Ingredient> list = NonNullList.m_122779_();
            for (int i = 0; i < array.size(); i++) {
                Ingredient ingredient = Ingredient.m_288218_(array.get(i), false);
                // Empty ingredients are dropped here, whereas Forge keeps each parsed ingredient.
                if (!ingredient.m_43947_()) list.add(ingredient);
            }
            if (list.isEmpty()) throw new JsonParseException("No ingredients for shapeless recipe");
            // The limit is fixed at 9 here, whereas Forge checks against ShapedRecipe's maximum
            // width times height, which mods can change.
            if (list.size() > 9) throw new JsonParseException("Too many ingredients for shapeless recipe");
            ItemStack result = ShapedRecipe.m_151274_(json.getAsJsonObject("result"));
            return new ShapelessRecipe(id, group, category, result, list);
        }

        @Override
        public ShapelessRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            String group = buf.m_130277_();
            CraftingBookCategory category = buf.m_130066_(CraftingBookCategory.class);
            int size = buf.m_130242_();
            NonNullList<Ingredient> list = NonNullList.m_122780_(size, Ingredient.f_43901_);
            for (int i = 0; i < size; i++) list.set(i, Ingredient.m_43940_(buf));
            ItemStack result = buf.m_130267_();
            return new ShapelessRecipe(id, group, category, result, list);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapelessRecipe recipe) {
            buf.m_130070_(recipe.group);
            buf.m_130068_(recipe.category);
            buf.m_130130_(recipe.ingredients.size());
            for (Ingredient ingredient : recipe.ingredients) ingredient.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
