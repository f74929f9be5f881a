// Stand-in for ItemColors (Minecraft 1.20.1): only what the mod uses; records the colour handler per item.
package net.minecraft.client.color.item;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ItemLike;

public class ItemColors {
    private static final ItemColors INSTANCE = new ItemColors();
    private final Map<Item, ItemColor> colors = new LinkedHashMap<>();

    public static ItemColors get() {
        return INSTANCE;
    }

    public void m_92689_(ItemColor color, ItemLike... items) {
        for (ItemLike item : items) {
            colors.put(item.m_5456_(), color);
        }
    }

    /** getColor: the tint of a layer, -1 when no handler is registered. */
    public int m_92676_(ItemStack stack, int tintIndex) {
        ItemColor color = colors.get(stack.m_41720_());
        return color == null ? -1 : color.m_92671_(stack, tintIndex);
    }

    @Nullable
    public ItemColor handler(Item item) {
        return colors.get(item);
    }

    public Map<Item, ItemColor> all() {
        return colors;
    }
}
