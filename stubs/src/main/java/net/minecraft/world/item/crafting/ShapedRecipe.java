// Stand-in for ShapedRecipe (Minecraft 1.20.1 / Forge): only what the mod uses (its result readers).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class ShapedRecipe {
    /** itemStackFromJson: "item", optional "count" and (Forge) "nbt" as an object or a string. */
    public static ItemStack m_151274_(JsonObject json) {
        Item item = m_151278_(json);
        int count = json.has("count") ? json.get("count").getAsInt() : 1;
        if (count < 1) throw new JsonSyntaxException("Invalid output count: " + count);
        ItemStack stack = new ItemStack(item, count);
        if (json.has("nbt")) {
            JsonElement nbt = json.get("nbt");
            // A string "nbt" is parsed here as JSON and then converted by StandinNbt, whereas
            // Forge parses such a string as SNBT.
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
}
