// Stand-in for GsonHelper (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public final class GsonHelper {
    private GsonHelper() { }

    public static boolean m_13885_(JsonObject o, String k) { return m_13900_(o, k) && o.get(k).isJsonArray(); }
    public static boolean m_13900_(JsonObject o, String k) { return o != null && o.get(k) != null; }

    /**
     * The element's full text goes into the message, while the game shortens it to about ten
     * characters with an ellipsis in the middle.
     */
    public static String m_13883_(JsonElement e) {
        if (e == null) return "null (missing)";
        if (e.isJsonNull()) return "NULL";
        if (e.isJsonArray()) return "an array (" + e + ")";
        if (e.isJsonObject()) return "an object (" + e + ")";
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isNumber()) return "a number (" + e + ")";
        if (p.isBoolean()) return "a boolean (" + e + ")";
        return e.toString();
    }

    public static String m_13805_(JsonElement e, String name) {
        if (e != null && e.isJsonPrimitive()) return e.getAsString();
        throw new JsonSyntaxException("Expected " + name + " to be a string, was " + m_13883_(e));
    }

    public static String m_13906_(JsonObject o, String k) {
        if (o.has(k)) return m_13805_(o.get(k), k);
        throw new JsonSyntaxException("Missing " + k + ", expected to find a string");
    }

    public static String m_13851_(JsonObject o, String k, String def) { return o.has(k) ? m_13805_(o.get(k), k) : def; }

    public static Item m_13874_(JsonElement e, String name) {
        if (e != null && e.isJsonPrimitive()) {
            String id = e.getAsString();
            Item item = BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(id));
            if (item == null) throw new JsonSyntaxException("Expected " + name + " to be an item, was unknown string '" + id + "'");
            return item;
        }
        throw new JsonSyntaxException("Expected " + name + " to be an item, was " + m_13883_(e));
    }

    public static boolean m_13877_(JsonElement e, String name) {
        if (e != null && e.isJsonPrimitive()) return e.getAsBoolean();
        throw new JsonSyntaxException("Expected " + name + " to be a Boolean, was " + m_13883_(e));
    }

    public static boolean m_13855_(JsonObject o, String k, boolean def) { return o.has(k) ? m_13877_(o.get(k), k) : def; }

    public static float m_13888_(JsonElement e, String name) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsFloat();
        throw new JsonSyntaxException("Expected " + name + " to be a Float, was " + m_13883_(e));
    }

    public static float m_13820_(JsonObject o, String k, float def) { return o.has(k) ? m_13888_(o.get(k), k) : def; }

    public static double m_144784_(JsonElement e, String name) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsDouble();
        throw new JsonSyntaxException("Expected " + name + " to be a Double, was " + m_13883_(e));
    }

    public static int m_13897_(JsonElement e, String name) {
        if (e != null && e.isJsonPrimitive() && e.getAsJsonPrimitive().isNumber()) return e.getAsInt();
        throw new JsonSyntaxException("Expected " + name + " to be a Int, was " + m_13883_(e));
    }

    public static int m_13824_(JsonObject o, String k, int def) { return o.has(k) ? m_13897_(o.get(k), k) : def; }

    public static JsonObject m_13918_(JsonElement e, String name) {
        if (e != null && e.isJsonObject()) return e.getAsJsonObject();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonObject, was " + m_13883_(e));
    }

    public static JsonObject m_13930_(JsonObject o, String k) {
        if (o.has(k)) return m_13918_(o.get(k), k);
        throw new JsonSyntaxException("Missing " + k + ", expected to find a JsonObject");
    }

    public static JsonArray m_13924_(JsonElement e, String name) {
        if (e != null && e.isJsonArray()) return e.getAsJsonArray();
        throw new JsonSyntaxException("Expected " + name + " to be a JsonArray, was " + m_13883_(e));
    }

    public static JsonArray m_13933_(JsonObject o, String k) {
        if (o.has(k)) return m_13924_(o.get(k), k);
        throw new JsonSyntaxException("Missing " + k + ", expected to find a JsonArray");
    }
}
