/*
 * Reads and writes oreify recipes, which pair one base block with a weighted map of ore blocks.
 * m_6729_ builds a recipe from datapack JSON, and m_6178_ and m_8005_ carry the same data over the
 * network. All three paths finish in the injected Creator, so one serializer can build any
 * OreifyRecipe subtype.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import com.garvinia.chirencqr.ltc.server.crafting.OreifyRecipe;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.GsonHelper;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class OreifySerializer<T extends OreifyRecipe> implements RecipeSerializer<T> {
    /**
     * Builds the recipe instance once the JSON or buffer data has been parsed.
     */
    private final OreifySerializer.Creator<T> factory;

    public OreifySerializer(OreifySerializer.Creator<T> factory) {
        this.factory = factory;
    }

    @NotNull
    @Override
    public T m_6729_(@NotNull ResourceLocation id, JsonObject json) {
        Block baseBlock;

        if (!json.has("base_block")) {
            throw new JsonSyntaxException("Missing base_block, expected to find a string or object");
        }

        // base_block may be an item-stack object or a plain block id string.
        if (json.get("base_block").isJsonObject()) {
            ItemStack base = ShapedRecipe.m_151274_(GsonHelper.m_13930_(json, "base_block"));

            // An item that is not a BlockItem falls back to Blocks.f_50016_ instead of failing.
            baseBlock = base.m_41720_() instanceof BlockItem blockItem ? blockItem.m_40614_() : Blocks.f_50016_;
        } else {
            String base = GsonHelper.m_13906_(json, "base_block");
            ResourceLocation resourceLocation = new ResourceLocation(base);
            // Unlike the object form, an unknown string id throws here.
            baseBlock = BuiltInRegistries.f_256975_.m_6612_(resourceLocation).orElseThrow(() -> new JsonParseException("Block with ID '" + base + "' does not exist"));
        }

        Map<Block, Integer> ores = new HashMap<>();

        // A missing or non-array ores entry leaves the map empty, and the recipe is still created.
        if (json.has("ores") && json.get("ores").isJsonArray()) {
            JsonArray oresArray = json.getAsJsonArray("ores");
            for (int i = 0; i < oresArray.size(); i++) {
                JsonObject oreObj = oresArray.get(i).getAsJsonObject();
                // The lookup runs before the containsKey check, so the check below is what rejects
                // unknown names.
                Block ore = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(oreObj.get("name").getAsString()));

                if (!ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(oreObj.get("name").getAsString()))) {
                    throw new JsonParseException("Invalid block name: " + oreObj.get("name").getAsString());
                }

                int weight = oreObj.has("weight") ? oreObj.get("weight").getAsInt() : 1; // 默认权重为1
                // A weight of zero is accepted; only negative weights throw.
                if (weight < 0) {
                    throw new JsonParseException("Weight cannot be less than 0 " + oreObj.get("name").getAsString());
                }

                // A name listed twice keeps only its last weight, because the map key overwrites.
                ores.put(ore, weight); // 将矿石和权重对应存入map
            }
        }

        return factory.create(id, baseBlock, ores);
    }

    @Override
    public void m_6178_(FriendlyByteBuf buffer, OreifyRecipe recipe) {
        // The write order (base, count, then id and weight pairs) must match the read order in
        // m_8005_.
        buffer.m_130085_(ForgeRegistries.BLOCKS.getKey(recipe.getBaseBlock()));

        buffer.m_130130_(recipe.getOreMap().size()); // 写入矿石数量
        for (Map.Entry<Block, Integer> entry : recipe.getOreMap().entrySet()) {
            buffer.m_130085_(ForgeRegistries.BLOCKS.getKey(entry.getKey())); // 写入矿石
            buffer.m_130130_(entry.getValue()); // 写入矿石权重
        }
    }

    @Nullable
    @Override
    public T m_8005_(@NotNull ResourceLocation id, FriendlyByteBuf buffer) {
        // On the network side an unknown id falls back to Blocks.f_50016_ instead of throwing as
        // the JSON path does.
        Block baseBlock = ForgeRegistries.BLOCKS.getValue(buffer.m_130281_());
        if (baseBlock == null) {
            baseBlock = Blocks.f_50016_;
        }

        int oreCount = buffer.m_130242_(); // 读取矿石数量
        Map<Block, Integer> ores = new HashMap<>();
        for (int i = 0; i < oreCount; i++) {
            Block ore = ForgeRegistries.BLOCKS.getValue(buffer.m_130281_());
            if (ore == null) {
                ore = Blocks.f_50016_;
            }
            int weight = buffer.m_130242_(); // 读取矿石权重
            // Ids that fall back to the same block merge into one entry, and the later weight
            // wins.
            ores.put(ore, weight);
        }

        return factory.create(id, baseBlock, ores);
    }

    /**
     * Usually a recipe constructor reference that turns parsed data into the concrete recipe type.
     */
    public interface Creator<T extends Recipe<?>> {
        T create(ResourceLocation id, Block baseBlock, Map<Block, Integer> ores);
    }

}
