package com.garvinia.chirencqr.ltc.server.misc;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffects;

/**
 * Rotten secondary flavour: swaps a good effect for its spoiled counterpart. Duration and amplifier
 * are kept by the caller. Effects with no counterpart stay as they are.
 * 腐坏风味: 把增益效果换成对应的负面效果
 */
public class RottenFlavorEffectConversion {
    private static final Map<MobEffect, MobEffect> CONVERSIONS = new HashMap<>();

    /**
     * Called once from common setup.
     */
    public static void init() {
        CONVERSIONS.clear();
        add(MobEffects.f_19596_, MobEffects.f_19597_); // speed -> slowness
        add(MobEffects.f_19598_, MobEffects.f_19599_); // haste -> mining fatigue
        add(MobEffects.f_19600_, MobEffects.f_19613_); // strength -> weakness
        add(MobEffects.f_19605_, MobEffects.f_19614_); // regeneration -> poison
        add(MobEffects.f_19611_, MobEffects.f_19610_); // night vision -> blindness
        add(MobEffects.f_19618_, MobEffects.f_19612_); // saturation -> hunger
        add(MobEffects.f_19621_, MobEffects.f_19590_); // luck -> bad luck
        add(MobEffects.f_19616_, MobEffects.f_19615_); // health boost -> wither
        add(MobEffects.f_19609_, MobEffects.f_19619_); // invisibility -> glowing
        add(MobEffects.f_19591_, MobEffects.f_19620_); // slow falling -> levitation
    }

    private static void add(MobEffect from, MobEffect to) {
        CONVERSIONS.put(from, to);
    }

    public static MobEffect convert(MobEffect effect) {
        return CONVERSIONS.getOrDefault(effect, effect);
    }
}
