// Stand-in helper (not in Minecraft): JSON object to CompoundTag for recipe result "nbt".
package net.minecraft.world.item.crafting;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

import net.minecraft.nbt.ByteTag;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.DoubleTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public final class StandinNbt {
    private StandinNbt() {
    }

    public static CompoundTag compound(JsonObject json) {
        CompoundTag tag = new CompoundTag();
        for (Map.Entry<String, JsonElement> e : json.entrySet()) {
            Tag value = tag(e.getValue());
            if (value != null) tag.m_128365_(e.getKey(), value);
        }
        return tag;
    }

    static Tag tag(JsonElement element) {
        if (element.isJsonObject()) return compound(element.getAsJsonObject());
        if (element.isJsonArray()) {
            ListTag list = new ListTag();
            for (JsonElement e : element.getAsJsonArray()) {
                Tag t = tag(e);
                if (t != null) list.add(t);
            }
            return list;
        }
        if (element.isJsonPrimitive()) {
            JsonPrimitive p = element.getAsJsonPrimitive();
            if (p.isBoolean()) return ByteTag.m_128273_(p.getAsBoolean());
            if (p.isNumber()) {
                double d = p.getAsDouble();
                if (d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE && !p.getAsString().contains(".")) {
                    return IntTag.m_128679_((int) d);
                }
                return DoubleTag.m_128500_(d);
            }
            return StringTag.m_129297_(p.getAsString());
        }
        return null;
    }
}
