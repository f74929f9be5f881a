// Stand-in for TextElement (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.impl.ui;

import net.minecraft.client.gui.Font;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec2;
import snownee.jade.api.ui.Element;

/**
 * Wraps a chat component and sizes it as its font width by 10.
 */
public class TextElement extends Element {
    public final Component text;

    public TextElement(Component text) {
        this.text = text;
    }

    @Override
    public Vec2 getCachedSize() {
        return new Vec2(new Font().m_92852_(text), 10);
    }

    @Override
    protected String getDefaultMessage() {
        return text.getString();
    }

    @Override
    public String toString() {
        return "text[" + text.getString() + "]";
    }
}
