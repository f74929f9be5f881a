// Stand-in for MobEffectUtil (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;

public final class MobEffectUtil {
    private MobEffectUtil() {
    }

    public static Component m_267641_(MobEffectInstance instance, float multiplier) {
        if (instance.m_267577_()) {
            return Component.m_237115_("effect.duration.infinite");
        }
        int ticks = Mth.m_14143_(instance.m_19557_() * multiplier);
        int seconds = ticks / 20;
        int minutes = seconds / 60;
        seconds %= 60;
        int hours = minutes / 60;
        minutes %= 60;
        String text = hours > 0 ? String.format("%02d:%02d:%02d", hours, minutes, seconds) : String.format("%02d:%02d", minutes, seconds);
        return Component.m_237113_(text);
    }

}
