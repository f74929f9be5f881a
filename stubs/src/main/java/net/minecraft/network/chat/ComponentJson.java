// Stand-in for Component.Serializer's JSON form (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;

final class ComponentJson {
    private ComponentJson() { }

    static JsonElement toJson(Component c) {
        JsonObject o = new JsonObject();
        ComponentContents contents = c.m_214077_();
        if (contents instanceof TranslatableContents t) {
            o.addProperty("translate", t.m_237508_());
            if (t.m_264577_() != null) o.addProperty("fallback", t.m_264577_());
            if (t.m_237523_().length > 0) {
                JsonArray with = new JsonArray();
                for (Object a : t.m_237523_()) with.add(a instanceof Component ac ? toJson(ac) : new JsonPrimitive(String.valueOf(a)));
                o.add("with", with);
            }
        } else {
            // Every non-translatable content becomes text; Minecraft writes keybind, score,
            // selector and nbt contents in their own keys.
            o.addProperty("text", contents.standinText());
        }
        Style s = c.m_7383_();
        if (s.m_131135_() != null) o.addProperty("color", s.m_131135_().m_131274_());
        // Only true flags are written; Minecraft also writes explicit false values.
        if (s.m_131154_()) o.addProperty("bold", true);
        if (s.m_131161_()) o.addProperty("italic", true);
        if (s.m_131171_()) o.addProperty("underlined", true);
        if (s.m_131168_()) o.addProperty("strikethrough", true);
        if (s.m_131176_()) o.addProperty("obfuscated", true);
        if (!c.m_7360_().isEmpty()) {
            JsonArray extra = new JsonArray();
            for (Component sib : c.m_7360_()) extra.add(toJson(sib));
            o.add("extra", extra);
        }
        return o;
    }

    static MutableComponent fromJson(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) return Component.m_237113_(e.getAsString());
        if (e.isJsonArray()) {
            MutableComponent first = null;
            for (JsonElement el : e.getAsJsonArray()) {
                MutableComponent part = fromJson(el);
                if (first == null) first = part;
                else first.m_7220_(part);
            }
            // An empty array gives null here; Minecraft throws JsonParseException.
            return first;
        }
        JsonObject o = e.getAsJsonObject();
        MutableComponent c;
        if (o.has("translate")) {
            Object[] args = new Object[0];
            if (o.has("with")) {
                JsonArray with = o.getAsJsonArray("with");
                args = new Object[with.size()];
                for (int i = 0; i < args.length; i++) {
                    JsonElement a = with.get(i);
                    args[i] = a.isJsonPrimitive() ? a.getAsString() : fromJson(a);
                }
            }
            String fallback = o.has("fallback") ? o.get("fallback").getAsString() : null;
            c = MutableComponent.m_237204_(new TranslatableContents(o.get("translate").getAsString(), fallback, args));
        } else {
            // An object without translate becomes literal text, empty if text is absent; Minecraft
            // throws JsonParseException when it finds no known content key.
            c = MutableComponent.m_237204_(new LiteralContents(o.has("text") ? o.get("text").getAsString() : ""));
        }
        Style s = Style.f_131099_;
        if (o.has("color")) s = s.m_131148_(TextColor.m_131268_(o.get("color").getAsString()));
        if (o.has("bold")) s = s.m_131136_(o.get("bold").getAsBoolean());
        if (o.has("italic")) s = s.m_131155_(o.get("italic").getAsBoolean());
        if (o.has("underlined")) s = s.m_131162_(o.get("underlined").getAsBoolean());
        if (o.has("strikethrough")) s = s.m_178522_(o.get("strikethrough").getAsBoolean());
        if (o.has("obfuscated")) s = s.m_178524_(o.get("obfuscated").getAsBoolean());
        c.m_6270_(s);
        if (o.has("extra")) for (JsonElement x : o.getAsJsonArray("extra")) c.m_7220_(fromJson(x));
        return c;
    }

    static MutableComponent fromJson(String json) {
        try {
            return fromJson(JsonParser.parseString(json));
        } catch (RuntimeException ex) {
            return null;
        }
    }
}
