/*
 * Declares the mod's status effects and queues them in a DeferredRegister under the "ltc2"
 * namespace, also keeping each instance built by the first registryEffect overload in a plain
 * list. Each static field calls registryEffect while the class initializes, so every effect object
 * is constructed once, appended to LTC_EFFECTS in field order, and handed to the register as a
 * supplier that returns that same object. The class only queues entries: a DeferredRegister
 * registers nothing until its register method is given an event bus.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.effect.EffectBlastResistance;
import com.garvinia.chirencqr.ltc.server.effect.EffectCurse;
import com.garvinia.chirencqr.ltc.server.effect.EffectHot;
import com.garvinia.chirencqr.ltc.server.effect.EffectTailwind;
import com.garvinia.chirencqr.ltc.server.effect.LTCEffectBase;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.LivingEntity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LTCEffects {
    /**
     * Queue for every MobEffect declared below, all registered under the "ltc2" namespace.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.f_256929_, "ltc2");

    /**
     * These aliases must stay above the effect fields: static initializers run in textual order,
     * and they are not constants, so an effect declared earlier would see them as null.
     */
    private static MobEffectCategory BUFF = MobEffectCategory.BENEFICIAL;
    private static MobEffectCategory DEBUFF = MobEffectCategory.HARMFUL;
    private static MobEffectCategory NEUTRAL = MobEffectCategory.NEUTRAL;

    /**
     * Holds the exact instances passed through the first registryEffect overload, in declaration
     * order; it is public and mutable, so any code can change it.
     */
    public static List<MobEffect> LTC_EFFECTS = new ArrayList<>();

    public static final RegistryObject<MobEffect> BLAST_RESISTANCE = registryEffect("blast_resistance", new EffectBlastResistance());
    public static final RegistryObject<MobEffect> EXP_PLUNDERER = registryEffect("exp_plunderer", new LTCEffectBase(16716505, BUFF));
    public static final RegistryObject<MobEffect> BLOOD_SUCKER = registryEffect("blood_sucker", new LTCEffectBase(14423100,BUFF));
    public static final RegistryObject<MobEffect> RAGE = registryEffect("rage", new LTCEffectBase(16747520, BUFF));
    public static final RegistryObject<MobEffect> LAVA_WALKER = registryEffect("lava_walker", new LTCEffectBase(3876692, BUFF));
    public static final RegistryObject<MobEffect> PURIFYING = registryEffect("purifying", new LTCEffectBase(16759551, BUFF));
    /**
     * The anonymous subclass overrides m_6742_ without calling super, so each call only runs
     * m_146917_(0) on the entity and ignores the amplifier.
     */
    public static final RegistryObject<MobEffect> CRYOSHIELD = registryEffect("cryoshield", new LTCEffectBase(15660287, BUFF){
        @Override
        public void m_6742_(LivingEntity living, int amplifier) {
            living.m_146917_(0);
        }
    });
    public static final RegistryObject<MobEffect> TAILWIND = registryEffect("tailwind", new EffectTailwind());
    public static final RegistryObject<MobEffect> ENDER_CHAIN = registryEffect("ender_chain", new LTCEffectBase(16720639, BUFF));
    public static final RegistryObject<MobEffect> LOOT_ECHO = registryEffect("loot_echo", new LTCEffectBase(16720639, BUFF));
    public static final RegistryObject<MobEffect> CREAM_COUNTER = registryEffect("cream_counter", new LTCEffectBase(15658460, BUFF));
    public static final RegistryObject<MobEffect> BENEDICTION = registryEffect("undying_benediction", new LTCEffectBase(4514944, BUFF));
    public static final RegistryObject<MobEffect> HOT = registryEffect("hot", new EffectHot());
    public static final RegistryObject<MobEffect> CURSE = registryEffect("curse", new EffectCurse());
    public static final RegistryObject<MobEffect> BACKTRACE = registryEffect("backtrace", new LTCEffectBase(15733247, NEUTRAL));

    /**
     * The instance is added to the list before it is registered, and the supplier returns that
     * captured instance, so the list element and the registry entry are one object.
     */
    public static RegistryObject<MobEffect> registryEffect(String name, MobEffect mobEffect) {
        LTC_EFFECTS.add(mobEffect);
        return EFFECTS.register(name, () -> mobEffect);
    }

    /**
     * Unlike the first overload, this one builds the LTCEffectBase inside the supplier, so the
     * instance does not exist until the supplier runs, and it is never added to LTC_EFFECTS.
     */
    public static RegistryObject<MobEffect> registryEffect(String name, int color, MobEffectCategory effectCategory) {
        return EFFECTS.register(name, () -> new LTCEffectBase(color, effectCategory));
    }
}
