package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraftforge.registries.ForgeRegistries;

public class TagHelper {
    /**
     * Returns false when the effect has no holder in the Forge registry.
     */
    public static boolean is(MobEffect effect, TagKey<MobEffect> tag) {
        return ForgeRegistries.MOB_EFFECTS.getHolder(effect)
                .map(holder -> holder.m_203656_(tag))
                .orElse(false);
    }
}
