/*
 * Declares the mod's mob effects and queues each one on the EFFECTS deferred register under the
 * "ltc2" namespace. Most entries are LTCEffectBase instances that differ only in colour value and
 * category. A few use their own subclasses, and CRYOSHIELD overrides one method inline. The
 * RegistryObject fields resolve only after EFFECTS has been attached to the mod event bus and
 * registration has run.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.effect.EffectBlastResistance;
import com.garvinia.chirencqr.ltc.server.effect.EffectCurse;
import com.garvinia.chirencqr.ltc.server.effect.EffectHot;
import com.garvinia.chirencqr.ltc.server.effect.EffectTailwind;
import com.garvinia.chirencqr.ltc.server.effect.LTCEffectBase;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LTCEffects {
    /**
     * Entries are only collected here. Calling get() on any field below before Forge has run
     * registration throws.
     */
    public static final DeferredRegister<MobEffect> EFFECTS =
            DeferredRegister.create(Registries.f_256929_, "ltc2");

    /**
     * These must stay above the effect fields. Static initializers run top to bottom and the
     * effect constructors read BUFF and NEUTRAL while the class initializes, so moving these lower
     * would pass null.
     */
    private static MobEffectCategory BUFF = MobEffectCategory.BENEFICIAL;
    private static MobEffectCategory DEBUFF = MobEffectCategory.HARMFUL;
    private static MobEffectCategory NEUTRAL = MobEffectCategory.NEUTRAL;

    // 效果
    public static final RegistryObject<MobEffect> BLAST_RESISTANCE = registryEffect(
            "blast_resistance",
            new EffectBlastResistance()
    );

    public static final RegistryObject<MobEffect> EXP_PLUNDERER = registryEffect(
            "exp_plunderer",
            new LTCEffectBase(0xFF12D9, BUFF)
    );

    public static final RegistryObject<MobEffect> BLOOD_SUCKER = registryEffect(
            "blood_sucker",
            new LTCEffectBase(0xDC143C, BUFF)
    );

    public static final RegistryObject<MobEffect> RAGE = registryEffect(
            "rage",
            new LTCEffectBase(0xFF8C00, BUFF)
    );

    public static final RegistryObject<MobEffect> LAVA_WALKER = registryEffect(
            "lava_walker",
            new LTCEffectBase(0x3B2754, BUFF)
    );

    public static final RegistryObject<MobEffect> PURIFYING = registryEffect(
            "purifying",
            new LTCEffectBase(0xFFBAFF, BUFF)
    );

    public static final RegistryObject<MobEffect> CRYOSHIELD = registryEffect(
            "cryoshield",
            new LTCEffectBase(0xEEF4FF, BUFF) {
                // 每刻清除冰冻
                @Override
                public void m_6742_(LivingEntity living, int amplified) {
                    // The amplifier argument is not read, so every level of this effect does the
                    // same thing.
                    living.m_146917_(0);
                }
            }
    );

    public static final RegistryObject<MobEffect> TAILWIND = registryEffect(
            "tailwind",
            new EffectTailwind()
    );

    /**
     * ENDER_CHAIN and LOOT_ECHO share the colour value 0xFF22FF, so colour alone cannot tell them
     * apart.
     */
    public static final RegistryObject<MobEffect> ENDER_CHAIN = registryEffect(
            "ender_chain",
            new LTCEffectBase(0xFF22FF, BUFF)
    );

    public static final RegistryObject<MobEffect> LOOT_ECHO = registryEffect(
            "loot_echo",
            new LTCEffectBase(0xFF22FF, BUFF)
    );

    /**
     * Registered under the id "undying_benediction", which differs from the field name; anything
     * looking it up by id must use that string.
     */
    public static final RegistryObject<MobEffect> BENEDICTION = registryEffect(
            "undying_benediction",
            new LTCEffectBase(0x44E480, BUFF)
    );

    // 特殊Effect
    public static final RegistryObject<MobEffect> HOT = registryEffect(
            "hot",
            new EffectHot()
    );

    public static final RegistryObject<MobEffect> CURSE = registryEffect(
            "curse",
            new EffectCurse()
    );

    /**
     * Uses NEUTRAL, while every other LTCEffectBase entry in this class uses BUFF.
     */
    public static final RegistryObject<MobEffect> BACKTRACE = registryEffect(
            "backtrace",
            new LTCEffectBase(0xF011FF, NEUTRAL)
    );



    // 工具方法
    public static RegistryObject<MobEffect> registryEffect(String name, MobEffect mobEffect) {
        // The effect is built when the field initializer runs, during class initialization. The
        // supplier returns that one existing instance instead of building a new one.
        return EFFECTS.register(name, ()-> mobEffect);
    }
    public static RegistryObject<MobEffect> registryEffect(String name, int color, MobEffectCategory effectCategory) {
        // Unlike the overload above, this builds the LTCEffectBase inside the supplier, so
        // construction waits until Forge invokes it during registration.
        return EFFECTS.register(name, ()-> new LTCEffectBase(color, effectCategory));
    }

}
