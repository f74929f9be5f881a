// Stand-in for Component (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.util.FormattedCharSequence;

import java.util.List;

public interface Component extends FormattedText {
    Style m_7383_();

    ComponentContents m_214077_();

    List<Component> m_7360_();

    /** getString: the plain text of this component and its siblings. */
    @Override
    default String getString() {
        StringBuilder sb = new StringBuilder(m_214077_().standinText());
        for (Component c : m_7360_()) sb.append(c.getString());
        return sb.toString();
    }

    default String m_130668_(int maxLength) {
        String s = getString();
        return s.length() > maxLength ? s.substring(0, maxLength) : s;
    }

    default MutableComponent m_6879_() { return MutableComponent.m_237204_(m_214077_()); }

    default MutableComponent m_6881_() {
        MutableComponent c = MutableComponent.m_237204_(m_214077_()).m_6270_(m_7383_());
        for (Component s : m_7360_()) c.m_7220_(s);
        return c;
    }

    default FormattedCharSequence m_7532_() { return FormattedCharSequence.standin(this); }

    static MutableComponent m_237113_(String text) { return MutableComponent.m_237204_(new LiteralContents(text)); }

    static MutableComponent m_237115_(String key) { return MutableComponent.m_237204_(new TranslatableContents(key, null, TranslatableContents.f_237494_)); }

    static MutableComponent m_237110_(String key, Object... args) { return MutableComponent.m_237204_(new TranslatableContents(key, null, args)); }

    static MutableComponent m_264568_(String key, String fallback) { return MutableComponent.m_237204_(new TranslatableContents(key, fallback, TranslatableContents.f_237494_)); }

    static MutableComponent m_264642_(String key, String fallback, Object... args) { return MutableComponent.m_237204_(new TranslatableContents(key, fallback, args)); }

    static MutableComponent m_237119_() { return MutableComponent.m_237204_(ComponentContents.f_237124_); }

    static Component m_130674_(String text) { return text != null ? m_237113_(text) : CommonComponents.f_237098_; }

    class Serializer {
        private Serializer() { }

        /** toJson: the component as Minecraft's chat JSON (text/translate/with, style, extra). */
        public static String m_130703_(Component c) { return ComponentJson.toJson(c).toString(); }

        public static com.google.gson.JsonElement m_130716_(Component c) { return ComponentJson.toJson(c); }

        /** fromJson: null if the text is not valid component JSON. */
        public static MutableComponent m_130701_(String json) { return ComponentJson.fromJson(json); }

        public static MutableComponent m_130691_(com.google.gson.JsonElement json) { return ComponentJson.fromJson(json); }
    }

    static MutableComponent literal(String text) { return m_237113_(text); }

    static MutableComponent translatable(String key, Object... args) { return m_237110_(key, args); }

    static MutableComponent empty() { return m_237119_(); }
}
