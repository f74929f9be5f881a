// Stand-in for ITooltip (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public interface ITooltip {
    void clear();

    int size();

    default boolean isEmpty() {
        return size() == 0;
    }

    /** Starts a new line with the element. */
    void add(IElement element);

    /** Adds the element to the end of the last line. */
    void append(IElement element);

    default void add(Component component) {
        add(IElementHelper.get().text(component));
    }

    default void append(Component component) {
        append(IElementHelper.get().text(component));
    }

    default void add(Component component, ResourceLocation tag) {
        add(IElementHelper.get().text(component).tag(tag));
    }

    /** Removes every element tagged with the given id. */
    void remove(ResourceLocation tag);

    List<IElement> get(ResourceLocation tag);

    List<List<IElement>> lines();
}
