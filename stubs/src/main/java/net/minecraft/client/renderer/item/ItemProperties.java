// Stand-in for ItemProperties (Minecraft 1.20.1 / Forge): only what the mod uses; records property functions per item.
package net.minecraft.client.renderer.item;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;

public class ItemProperties {
    private static final Map<Item, Map<ResourceLocation, ItemPropertyFunction>> PROPERTIES = new LinkedHashMap<>();

    public static ItemPropertyFunction register(Item item, ResourceLocation name, ItemPropertyFunction function) {
        PROPERTIES.computeIfAbsent(item, i -> new LinkedHashMap<>()).put(name, function);
        return function;
    }

    @Nullable
    public static ItemPropertyFunction m_117829_(Item item, ResourceLocation name) {
        // Only per-item functions are found; Minecraft's lookup also returns generic properties
        // and, for damageable items, the damage ones.
        Map<ResourceLocation, ItemPropertyFunction> map = PROPERTIES.get(item);
        return map == null ? null : map.get(name);
    }

    public static Map<Item, Map<ResourceLocation, ItemPropertyFunction>> all() {
        return PROPERTIES;
    }

    public static void clear() {
        PROPERTIES.clear();
    }
}
