// Stand-in for IElementHelper (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.api.ui;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import snownee.jade.impl.ui.ElementHelper;

public interface IElementHelper {
    static IElementHelper get() {
        return ElementHelper.INSTANCE;
    }

    IElement text(Component component);

    IElement item(ItemStack stack);

    IElement item(ItemStack stack, float scale);
}
