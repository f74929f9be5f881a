package com.garvinia.chirencqr.ltc.server.misc;

import java.util.List;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class LTCEffectHelper {
    /**
     * All vanilla ("minecraft" namespace) mob effects, in registry order, so the list is the same
     * on every call.
     */
    public static List<MobEffect> getVanillaEffect() {
        return ForgeRegistries.MOB_EFFECTS.getValues().stream()
                .filter(effect -> {
                    ResourceLocation key = ForgeRegistries.MOB_EFFECTS.getKey(effect);
                    return key != null && key.m_135827_().equals("minecraft");
                })
                .toList();
    }
}
