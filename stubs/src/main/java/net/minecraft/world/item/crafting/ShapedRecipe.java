// Stand-in for ShapedRecipe (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    final int width;
    final int height;
    final NonNullList<Ingredient> recipeItems;
    final ItemStack result;
    private final ResourceLocation id;
    final String group;
    final CraftingBookCategory category;

    public ShapedRecipe(ResourceLocation id, String group, CraftingBookCategory category, int width, int height,
                        NonNullList<Ingredient> recipeItems, ItemStack result) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.width = width;
        this.height = height;
        this.recipeItems = recipeItems;
        this.result = result;
    }

    @Override
    public ResourceLocation m_6423_() {
        return id;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return RecipeSerializer.f_44076_;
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
        return recipeItems;
    }

    @Override
    public boolean m_8004_(int w, int h) {
        return w >= width && h >= height;
    }

    @Override
    public boolean m_5818_(CraftingContainer inv, Level level) {
        for (int x = 0; x <= inv.m_39347_() - width; ++x) {
            for (int y = 0; y <= inv.m_39346_() - height; ++y) {
                if (matches(inv, x, y, true) || matches(inv, x, y, false)) return true;
            }
        }
        return false;
    }

    private boolean matches(CraftingContainer inv, int ox, int oy, boolean mirrored) {
        for (int x = 0; x < inv.m_39347_(); ++x) {
            for (int y = 0; y < inv.m_39346_(); ++y) {
                int rx = x - ox;
                int ry = y - oy;
                Ingredient ingredient = Ingredient.f_43901_;
                if (rx >= 0 && ry >= 0 && rx < width && ry < height) {
                    ingredient = mirrored ? recipeItems.get(width - rx - 1 + ry * width) : recipeItems.get(rx + ry * width);
                }
                if (!ingredient.test(inv.m_8020_(x + y * inv.m_39347_()))) return false;
            }
        }
        return true;
    }

    @Override
    public ItemStack m_5874_(CraftingContainer inv, RegistryAccess registryAccess) {
        return result.m_41777_();
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getRecipeWidth() {
        return width;
    }

    public int getRecipeHeight() {
        return height;
    }

    /** itemStackFromJson: "item", optional "count" and (Forge) "nbt" as an object or a string. */
    public static ItemStack m_151274_(JsonObject json) {
        Item item = m_151278_(json);
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        ItemStack stack = new ItemStack(item, count);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            if (nbt.isJsonPrimitive()) nbt = JsonParser.parseString(nbt.getAsString());
            if (!nbt.isJsonObject()) throw new JsonSyntaxException("Expected nbt to be an object");
            stack.m_41751_(StandinNbt.compound(nbt.getAsJsonObject()));
        }
        return stack;
    }

    /** itemFromJson */
    public static Item m_151278_(JsonObject json) {
        if (!json.has("item")) throw new JsonSyntaxException("Missing item, expected to find a string");
        String id = json.get("item").getAsString();
        Item item = BuiltInRegistries.f_257033_.m_6612_(new ResourceLocation(id))
                .orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
        if (new ItemStack(item).m_41619_()) throw new JsonSyntaxException("Invalid item: " + id);
        return item;
    }

    /** keyFromJson */
    static Map<String, Ingredient> keyFromJson(JsonObject json) {
        Map<String, Ingredient> map = new HashMap<>();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            if (e.getKey().length() != 1) throw new JsonSyntaxException("Invalid key entry: '" + e.getKey() + "' is an invalid symbol (must be 1 character only).");
            if (" ".equals(e.getKey())) throw new JsonSyntaxException("Invalid key entry: ' ' is a reserved symbol.");
            map.put(e.getKey(), Ingredient.m_288218_(e.getValue(), false));
        }
        map.put(" ", Ingredient.f_43901_);
        return map;
    }

    /** patternFromJson */
    static String[] patternFromJson(JsonArray array) {
        String[] rows = new String[array.size()];
        if (rows.length == 0) throw new JsonSyntaxException("Invalid pattern: empty pattern not allowed");
        if (rows.length > 3) throw new JsonSyntaxException("Invalid pattern: too many rows, 3 is maximum");
        for (int i = 0; i < rows.length; ++i) {
            String row = array.get(i).getAsString();
            if (row.length() > 3) throw new JsonSyntaxException("Invalid pattern: too many columns, 3 is maximum");
            if (i > 0 && rows[0].length() != row.length()) throw new JsonSyntaxException("Invalid pattern: each row must be the same width");
            rows[i] = row;
        }
        return rows;
    }

    public static class Serializer implements RecipeSerializer<ShapedRecipe> {
        @Override
        public ShapedRecipe m_6729_(ResourceLocation id, JsonObject json) {
            String group = json.has("group") ? json.get("group").getAsString() : "";
            String cat = json.has("category") ? json.get("category").getAsString() : null;
            CraftingBookCategory category = CraftingBookCategory.f_244644_.m_262792_(cat, CraftingBookCategory.MISC);
            Map<String, Ingredient> key = keyFromJson(json.getAsJsonObject("key"));
            String[] pattern = patternFromJson(json.getAsJsonArray("pattern"));
            int w = pattern[0].length();
            int h = pattern.length;
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int y = 0; y < h; ++y) {
                for (int x = 0; x < w; ++x) {
                    String s = pattern[y].substring(x, x + 1);
                    Ingredient ingredient = key.get(s);
                    if (ingredient == null) throw new JsonSyntaxException("Pattern references symbol '" + s + "' but it's not defined in the key");
                    items.set(x + w * y, ingredient);
                }
            }
            ItemStack result = m_151274_(json.getAsJsonObject("result"));
            return new ShapedRecipe(id, group, category, w, h, items, result);
        }

        @Override
        public ShapedRecipe m_8005_(ResourceLocation id, FriendlyByteBuf buf) {
            int w = buf.m_130242_();
            int h = buf.m_130242_();
            String group = buf.m_130277_();
            CraftingBookCategory category = buf.m_130066_(CraftingBookCategory.class);
            NonNullList<Ingredient> items = NonNullList.m_122780_(w * h, Ingredient.f_43901_);
            for (int i = 0; i < items.size(); ++i) items.set(i, Ingredient.m_43940_(buf));
            ItemStack result = buf.m_130267_();
            return new ShapedRecipe(id, group, category, w, h, items, result);
        }

        @Override
        public void m_6178_(FriendlyByteBuf buf, ShapedRecipe recipe) {
            buf.m_130130_(recipe.width);
            buf.m_130130_(recipe.height);
            buf.m_130070_(recipe.group);
            buf.m_130068_(recipe.category);
            for (Ingredient ingredient : recipe.recipeItems) ingredient.m_43923_(buf);
            buf.m_130055_(recipe.result);
        }
    }
}
