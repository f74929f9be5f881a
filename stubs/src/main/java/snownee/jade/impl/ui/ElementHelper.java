// Stand-in for ElementHelper (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.impl.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import snownee.jade.api.ui.IElement;
import snownee.jade.api.ui.IElementHelper;

public class ElementHelper implements IElementHelper {
    public static final ElementHelper INSTANCE = new ElementHelper();

    @Override
    public IElement text(Component component) {
        return new TextElement(component);
    }

    @Override
    public IElement item(ItemStack stack) {
        return item(stack, 1.0F);
    }

    @Override
    public IElement item(ItemStack stack, float scale) {
        return new ItemStackElement(stack, scale);
    }
}
