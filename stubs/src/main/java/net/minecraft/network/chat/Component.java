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

    default MutableComponent m_6881_() {
        MutableComponent c = MutableComponent.m_237204_(m_214077_()).m_6270_(m_7383_());
        for (Component s : m_7360_()) c.m_7220_(s);
        return c;
    }

    default FormattedCharSequence m_7532_() { return FormattedCharSequence.standin(this); }

    static MutableComponent m_237113_(String text) { return MutableComponent.m_237204_(new LiteralContents(text)); }

    static MutableComponent m_237115_(String key) { return MutableComponent.m_237204_(new TranslatableContents(key, null, TranslatableContents.f_237494_)); }

    static MutableComponent m_237110_(String key, Object... args) { return MutableComponent.m_237204_(new TranslatableContents(key, null, args)); }

    static MutableComponent m_237119_() { return MutableComponent.m_237204_(ComponentContents.f_237124_); }

    class Serializer {
        private Serializer() { }

        /** toJson: the component as Minecraft's chat JSON (text/translate/with, style, extra). */
        public static String m_130703_(Component c) { return ComponentJson.toJson(c).toString(); }

        /** fromJson: null if the text is not valid component JSON. */
        public static MutableComponent m_130701_(String json) { return ComponentJson.fromJson(json); }
    }
}
