// Stand-in for ItemStackElement (Jade 11 for Minecraft 1.20.1): only what the mod uses.
package snownee.jade.impl.ui;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.Vec2;
import snownee.jade.api.ui.Element;

public class ItemStackElement extends Element {
    public final ItemStack item;
    public final float scale;

    public ItemStackElement(ItemStack item, float scale) {
        this.item = item;
        this.scale = scale;
    }

    public ItemStack getItem() {
        return item;
    }

    @Override
    public Vec2 getCachedSize() {
        int s = Math.round(18 * scale);
        return new Vec2(s, s);
    }

    @Override
    protected String getDefaultMessage() {
        return item.m_41619_() ? null : item.m_41786_().getString();
    }

    @Override
    public String toString() {
        return "item[" + item + " x" + scale + "]";
    }
}
