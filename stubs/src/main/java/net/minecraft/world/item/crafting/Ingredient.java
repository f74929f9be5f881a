// Stand-in for Ingredient (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Stream;

import javax.annotation.Nullable;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Ingredient implements Predicate<ItemStack> {
    /** EMPTY */
    public static final Ingredient f_43901_ = new Ingredient(List.of());

    /** One alternative: a stack or an item tag. */
    public interface Value {
        List<ItemStack> getItems();

        JsonObject serialize();
    }

    public static class ItemValue implements Value {
        private final ItemStack item;

        public ItemValue(ItemStack item) {
            this.item = item;
        }

        @Override
        public List<ItemStack> getItems() {
            return List.of(item);
        }

        @Override
        public JsonObject serialize() {
            JsonObject json = new JsonObject();
            json.addProperty("item", String.valueOf(ForgeRegistries.ITEMS.getKey(item.m_41720_())));
            return json;
        }
    }

    public static class TagValue implements Value {
        private final TagKey<Item> tag;

        public TagValue(TagKey<Item> tag) {
            this.tag = tag;
        }

        public TagKey<Item> tag() {
            return tag;
        }

        @Override
        public List<ItemStack> getItems() {
            // An empty tag gives an empty list here, whereas Forge puts one barrier stack named
            // after the empty tag in its place.
            List<ItemStack> list = new ArrayList<>();
            for (Item item : BuiltInRegistries.f_257033_.getTagValues(tag)) {
                list.add(new ItemStack(item));
            }
            return list;
        }

        @Override
        public JsonObject serialize() {
            JsonObject json = new JsonObject();
            json.addProperty("tag", tag.f_203868_().toString());
            return json;
        }
    }

    private final List<Value> values;

    protected Ingredient(List<? extends Value> values) {
        this.values = List.copyOf(values);
    }

    protected Ingredient(Stream<? extends Value> values) {
        this(values.toList());
    }

    /** getItems: resolved now, so tags loaded later are seen. */
    public ItemStack[] m_43908_() {
        List<ItemStack> list = new ArrayList<>();
        for (Value value : values) {
            list.addAll(value.getItems());
        }
        return list.toArray(new ItemStack[0]);
    }

    @Override
    public boolean test(@Nullable ItemStack stack) {
        if (stack == null) return false;
        if (m_43947_()) return stack.m_41619_();
        for (Value value : values) {
            if (value instanceof TagValue tv) {
                if (stack.m_204117_(tv.tag)) return true;
            } else {
                for (ItemStack s : value.getItems()) {
                    if (s.m_41720_() == stack.m_41720_()) return true;
                }
            }
        }
        return false;
    }

    /** isEmpty */
    public boolean m_43947_() {
        return values.isEmpty();
    }

    /** Forge: true for plain item/tag ingredients. */
    public boolean isSimple() {
        return true;
    }

    /** toNetwork: the resolved stacks. */
    public void m_43923_(FriendlyByteBuf buf) {
        ItemStack[] items = m_43908_();
        buf.m_130130_(items.length);
        for (ItemStack stack : items) {
            buf.m_130055_(stack);
        }
    }

    /** toJson */
    public JsonElement m_43942_() {
        if (values.size() == 1) return values.get(0).serialize();
        JsonArray array = new JsonArray();
        for (Value value : values) {
            array.add(value.serialize());
        }
        return array;
    }

    /** of() */
    public static Ingredient m_151265_() {
        return f_43901_;
    }

    /** of(ItemLike...) */
    public static Ingredient m_43929_(ItemLike... items) {
        return m_43921_(Arrays.stream(items).map(ItemStack::new));
    }

    /** of(ItemStack...) */
    public static Ingredient m_43927_(ItemStack... stacks) {
        return m_43921_(Arrays.stream(stacks));
    }

    /** of(Stream<ItemStack>) */
    public static Ingredient m_43921_(Stream<ItemStack> stacks) {
        return m_43938_(stacks.filter(s -> !s.m_41619_()).map(ItemValue::new));
    }

    /** of(TagKey) */
    public static Ingredient m_204132_(TagKey<Item> tag) {
        return m_43938_(Stream.of(new TagValue(tag)));
    }

    /** fromValues */
    public static Ingredient m_43938_(Stream<? extends Value> values) {
        List<Value> list = new ArrayList<>(values.toList());
        return list.isEmpty() ? f_43901_ : new Ingredient(list);
    }

    /** fromNetwork */
    public static Ingredient m_43940_(FriendlyByteBuf buf) {
        // Unlike Forge, a size of -1 is not read as a custom ingredient, and the stacks go through
        // m_43921_, so empty ones are dropped, which Forge's fromNetwork does not do.
        int size = buf.m_130242_();
        List<ItemStack> stacks = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            stacks.add(buf.m_130267_());
        }
        return m_43921_(stacks.stream());
    }

    /** fromJson (air not allowed) */
    public static Ingredient m_43917_(@Nullable JsonElement json) {
        return m_288218_(json, true);
    }

    /** fromJson(json, allowAir... named canBeEmpty in 1.20.1) */
    public static Ingredient m_288218_(@Nullable JsonElement json, boolean canBeEmpty) {
        if (json == null || json.isJsonNull()) {
            throw new JsonSyntaxException("Item cannot be null");
        }
        if (json.isJsonObject()) {
            return m_43938_(Stream.of(valueFromJson(json.getAsJsonObject())));
        }
        if (json.isJsonArray()) {
            JsonArray array = json.getAsJsonArray();
            if (array.size() == 0 && !canBeEmpty) {
                throw new JsonSyntaxException("Item array cannot be empty, at least one item must be defined");
            }
            List<Value> list = new ArrayList<>();
            for (JsonElement e : array) {
                if (!e.isJsonObject()) throw new JsonSyntaxException("Expected item to be object");
                list.add(valueFromJson(e.getAsJsonObject()));
            }
            return m_43938_(list.stream());
        }
        throw new JsonSyntaxException("Expected item to be object or array of objects");
    }

    /** valueFromJson */
    public static Value valueFromJson(JsonObject json) {
        if (json.has("item") && json.has("tag")) {
            throw new JsonParseException("An ingredient entry is either a tag or an item, not both");
        }
        if (json.has("item")) {
            ResourceLocation id = new ResourceLocation(json.get("item").getAsString());
            // An id naming air is accepted here, unlike the game, whose item reader rejects air
            // with "Invalid item".
            Item item = BuiltInRegistries.f_257033_.m_6612_(id)
                    .orElseThrow(() -> new JsonSyntaxException("Unknown item '" + id + "'"));
            return new ItemValue(new ItemStack(item));
        }
        if (json.has("tag")) {
            ResourceLocation id = new ResourceLocation(json.get("tag").getAsString());
            return new TagValue(TagKey.m_203882_(Registries.f_256913_, id));
        }
        throw new JsonParseException("An ingredient entry needs either a tag or an item");
    }

    @Override
    public String toString() {
        return "Ingredient" + m_43942_();
    }
}
