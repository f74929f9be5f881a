// Stand-in for Potion (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.item.alchemy;

import com.google.common.collect.ImmutableList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;

public class Potion {
    @Nullable
    private final String name;
    private final ImmutableList<MobEffectInstance> effects;

    public Potion(MobEffectInstance... effects) {
        this(null, effects);
    }

    public Potion(@Nullable String name, MobEffectInstance... effects) {
        this.name = name;
        this.effects = ImmutableList.copyOf(effects);
    }

    public static Potion m_43489_(String id) {
        ResourceLocation rl = ResourceLocation.m_135820_(id);
        Potion potion = rl == null ? null : BuiltInRegistries.f_256980_.m_7745_(rl);
        return potion == null ? Potions.f_43598_ : potion;
    }

    public String m_43492_(String prefix) {
        String base = name;
        if (base == null) {
            ResourceLocation id = BuiltInRegistries.f_256980_.m_7981_(this);
            base = id == null ? "empty" : id.m_135815_();
        }
        return prefix + base;
    }

    public List<MobEffectInstance> m_43488_() {
        return effects;
    }

    public boolean m_43491_() {
        for (MobEffectInstance e : effects) {
            if (e.m_19544_().m_8093_()) {
                return true;
            }
        }
        return false;
    }
}
