/*
 * Registers the mod's mob effects under "ltc2". Some entries use a dedicated effect class; the
 * others use the shared LTCEffectBase with a colour and one of three category aliases. Both
 * registryEffect overloads wrap EFFECTS.register. The first captures an instance that already
 * exists, while the second builds a new LTCEffectBase inside the supplier. LTCPotions reads HOT
 * from here.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.base.LTCEffectBase;
import com.garvinia.chirencqr.ltc.server.effect.EffectBlastResistance;
import com.garvinia.chirencqr.ltc.server.effect.EffectCurse;
import com.garvinia.chirencqr.ltc.server.effect.EffectHot;
import com.garvinia.chirencqr.ltc.server.effect.EffectLavaWalker;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.RegistryObject;

public class LTCEffects {
    /**
     * The registry key is passed as it stands, and every effect id is prefixed "ltc2", for example
     * ltc2:rage.
     */
    public static final DeferredRegister<MobEffect> EFFECTS = DeferredRegister.create(Registries.f_256929_, "ltc2");
    /**
     * These aliases let the entries pass BUFF or DEBUFF instead of the full enum constant. They
     * are plain mutable statics, not final.
     */
    private static MobEffectCategory BUFF = MobEffectCategory.BENEFICIAL;
    private static MobEffectCategory DEBUFF = MobEffectCategory.HARMFUL;
    private static MobEffectCategory NEUTRAL = MobEffectCategory.NEUTRAL;

    //buffs
    public static final RegistryObject<MobEffect> BLAST_RESISTANCE = registryEffect("blast_resistance", new EffectBlastResistance());
    /**
     * Colours are 24-bit RGB ints. For example, 0xff12d9 splits into red ff, green 12 and blue d9.
     */
    public static final RegistryObject<MobEffect> EXP_PLUNDERER = registryEffect("exp_plunderer", new LTCEffectBase(0xff12d9, BUFF));
    public static final RegistryObject<MobEffect> BLOOD_SUCKER = registryEffect("blood_sucker", new LTCEffectBase(0xdc143c, BUFF));
    public static final RegistryObject<MobEffect> RAGE = registryEffect("rage", new LTCEffectBase(0xff8c00, BUFF));
    public static final RegistryObject<MobEffect> LAVA_WALKER = registryEffect("lava_walker", new EffectLavaWalker());
    public static final MobEffect PURIFYING_EFF = new LTCEffectBase(0xffbaff, BUFF);
    public static final RegistryObject<MobEffect> PURIFYING = registryEffect("purifying", new LTCEffectBase(0xffbaff, BUFF));
    public static final RegistryObject<MobEffect> BENEDICTION = registryEffect("undying_benediction", new LTCEffectBase(0x44e480, BUFF));

    public static final RegistryObject<MobEffect> HOT = registryEffect("hot", new EffectHot());

    public static final RegistryObject<MobEffect> CURSE = registryEffect("curse", new EffectCurse());

    /**
     * The supplier returns the same captured object on every call. That object is built during
     * static initialisation of LTCEffects, before the register event fires.
     */
    public static RegistryObject<MobEffect> registryEffect(String name, MobEffect mobEffect) {
        return EFFECTS.register(name, () -> mobEffect);
    }

    /**
     * Unlike the other overload, construction is deferred until the register calls the supplier,
     * so each call yields a fresh LTCEffectBase.
     */
    public static RegistryObject<MobEffect> registryEffect(String name, int color, MobEffectCategory effectCategory) {
        return EFFECTS.register(name, () -> new LTCEffectBase(color, effectCategory));
    }
}
