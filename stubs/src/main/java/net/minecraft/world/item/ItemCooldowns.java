// Stand-in for ItemCooldowns (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ItemCooldowns {
    private final Map<Item, int[]> cooldowns = new HashMap<>();
    private int tickCount;

    public boolean m_41519_(Item item) {
        return m_41521_(item, 0.0F) > 0.0F;
    }

    public float m_41521_(Item item, float partialTicks) {
        int[] cd = cooldowns.get(item);
        if (cd == null) {
            return 0.0F;
        }
        float total = cd[1] - cd[0];
        float left = cd[1] - (tickCount + partialTicks);
        return Math.max(0.0F, Math.min(1.0F, left / total));
    }

    public void m_41518_() {
        ++tickCount;
        Iterator<Map.Entry<Item, int[]>> it = cooldowns.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue()[1] <= tickCount) {
                it.remove();
            }
        }
    }

    public void m_41524_(Item item, int ticks) {
        cooldowns.put(item, new int[] {tickCount, tickCount + ticks});
    }

}
