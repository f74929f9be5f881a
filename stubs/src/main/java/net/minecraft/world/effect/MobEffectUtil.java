// Stand-in for MobEffectUtil (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.effect;

import net.minecraft.network.chat.Component;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.LivingEntity;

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

    public static boolean m_19584_(LivingEntity entity) {
        return entity.m_21023_(MobEffects.f_19598_) || entity.m_21023_(MobEffects.f_19592_);
    }

    public static int m_19586_(LivingEntity entity) {
        int haste = 0;
        int conduit = 0;
        if (entity.m_21023_(MobEffects.f_19598_)) {
            haste = entity.m_21124_(MobEffects.f_19598_).m_19564_();
        }
        if (entity.m_21023_(MobEffects.f_19592_)) {
            conduit = entity.m_21124_(MobEffects.f_19592_).m_19564_();
        }
        return Math.max(haste, conduit);
    }

    public static boolean m_19588_(LivingEntity entity) {
        return entity.m_21023_(MobEffects.f_19608_) || entity.m_21023_(MobEffects.f_19592_);
    }
}
