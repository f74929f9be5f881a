/*
 * Holds the FoodProperties constants for the compat foods and drinks, several in pairs where a
 * POWERED_ constant is the stronger counterpart of a base one. Each is built once at class load
 * with Forge's FoodProperties.Builder.effect(supplier, probability). The suppliers put off lookups
 * such as LTCEffects.RAGE.get() until an effect instance is needed, so loading this class early
 * does not touch unregistered effects. Every chain ends in m_38765_ and then m_38767_.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.renyigesai.immortalers_delight.init.ImmortalersDelightMobEffect;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ImmortalersDelightFoodValue {
    /**
     * Durations are in ticks at 20 a second: 2400 is 2 minutes of CRYOSHIELD at amplifier 1 (level
     * II), and 3600 is 3 minutes of COOL, while SATIATED gets only 40 ticks (2 seconds) at
     * amplifier 2.
     */
    public static final FoodProperties FOOD_SCULK_MINT_MILK_GREEN = (new FoodProperties.Builder())
            .effect(() -> new MobEffectInstance(LTCEffects.CRYOSHIELD.get(), 2400, 1), 1.0f)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.COOL.get(), 3600), 1.0f)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.SATIATED.get(), 40, 2), 1.0f)
            .m_38765_().m_38767_();

    /**
     * The 0.75 on HOT is the chance it is applied each time; the other two effects always apply.
     */
    public static final FoodProperties FOOD_UNDERGROUND_OIL_FIZZ = (new FoodProperties.Builder())
            .effect(() -> new MobEffectInstance(LTCEffects.EXP_PLUNDERER.get(), 6000, 2), 1.0f)
            .effect(() -> new MobEffectInstance(LTCEffects.HOT.get(), 200), 0.75f)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.INEBRIATED.get(), 1800), 1.0f)
            .m_38765_().m_38767_();

    /**
     * Unlike the two drinks above, this sets m_38760_(8) and m_38758_(1.3F) explicitly.
     */
    public static final FoodProperties FOOD_ILLAGE_SUNDAE = (new FoodProperties.Builder()).m_38760_(8).m_38758_(1.3F)
            .effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 6000), 1.0F)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.COOL.get(), 1800, 1), 1.0F)
            .m_38765_().m_38767_();

    public static final FoodProperties FOOD_INFERNO_SPRING = (new FoodProperties.Builder())
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 100), 1.0f)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.INEBRIATED.get(), 600), 1.0f)
            .m_38765_().m_38767_();

    /**
     * Both effects are certain and last 1800 ticks, 90 seconds.
     */
    public static final FoodProperties FOOD_PURIFYING_JUICE = (new FoodProperties.Builder())
            .effect(() -> new MobEffectInstance(LTCEffects.PURIFYING.get(), 1800), 1f)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.RELIEVE_POISON.get(), 1800), 1f)
            .m_38765_().m_38767_();

    /**
     * HOT has only a 0.1 chance, one serving in ten, against a certain 12000 ticks (10 minutes) of
     * SMOKE_ABSTINENCE.
     */
    public static final FoodProperties FOOD_ABPEPPER_MOCHA = (new FoodProperties.Builder())
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.SMOKE_ABSTINENCE.get(), 12000), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.HOT.get(), 600), 0.1f)
            .m_38765_().m_38767_();

    /**
     * The powered variant below changes f_19605_ from 1200 ticks at amplifier 0 to 600 ticks at
     * amplifier 3, shorter but stronger, and RAGE and BLOOD_SUCKER from 3600 ticks at amplifier 0
     * to 6000 at amplifier 1.
     */
    public static final FoodProperties FOOD_DRAKEFIRE_SPRING = (new FoodProperties.Builder())
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 3600), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.BLOOD_SUCKER.get(), 3600), 1f)
            .m_38765_().m_38767_();
    public static final FoodProperties POWERED_DRAKEFIRE_SPRING = (new FoodProperties.Builder())
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 3), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 6000, 1), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.BLOOD_SUCKER.get(), 6000, 1), 1f)
            .m_38765_().m_38767_();


    /**
     * The powered version keeps m_38760_(8) and m_38758_(1.5F) and changes only the effects:
     * LET_IT_FREEZE from 1800 to 2400 ticks with amplifier 2, and f_19607_ from 2400 to 6000
     * ticks.
     */
    public static final FoodProperties FOOD_GELPITAYA_LIME_PUDDING = (new FoodProperties.Builder()).m_38760_(8).m_38758_(1.5F)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.LET_IT_FREEZE.get(), 1800), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 2400), 1.0F)
            .m_38765_().m_38767_();
    public static final FoodProperties POWERED_GELPITAYA_LIME_PUDDING = (new FoodProperties.Builder()).m_38760_(8).m_38758_(1.5F)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.LET_IT_FREEZE.get(), 2400, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 6000), 1.0F)
            .m_38765_().m_38767_();


    /**
     * Whole toast and slice share m_38758_(1.25F) but differ in m_38760_, 16 against 5; the slice
     * drops RAGE and has shorter or weaker effects.
     */
    public static final FoodProperties HOTAURUM_TOAST = (new FoodProperties.Builder()).m_38760_(16).m_38758_(1.25F)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.SATIATED.get(), 600), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19616_, 2400,1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 1), 1.0F)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 6000, 0), 1.0F)
            .m_38765_().m_38767_();

    public static final FoodProperties HOTAURUM_TOAST_SLICE = (new FoodProperties.Builder()).m_38760_(5).m_38758_(1.25F)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.SATIATED.get(), 100), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19616_, 2400), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 200, 1), 1.0F)
            .m_38765_().m_38767_();

    /**
     * Every effect lasts longer than in HOTAURUM_TOAST, for example SATIATED 600 to 2400 ticks;
     * f_19616_ and f_19617_ also rise in amplifier, and RAGE goes from 6000 ticks at amplifier 0
     * to 12000 at amplifier 1.
     */
    public static final FoodProperties POWERED_HOTAURUM_TOAST = (new FoodProperties.Builder()).m_38760_(16).m_38758_(1.25F)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.SATIATED.get(), 2400), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19616_, 3600,2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 3600, 4), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 12000, 1), 1.0F)
            .m_38765_().m_38767_();

    /**
     * Keeps the slice's 2400 ticks for f_19616_ and f_19617_ but lifts both to amplifier 1, and
     * raises SATIATED from 100 to 400 ticks and f_19605_ from 200 to 600.
     */
    public static final FoodProperties POWERED_HOTAURUM_TOAST_SLICE = (new FoodProperties.Builder()).m_38760_(5).m_38758_(1.25F)
            .effect(() -> new MobEffectInstance(ImmortalersDelightMobEffect.SATIATED.get(), 400), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19616_, 2400, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 1), 1.0F)
            .m_38765_().m_38767_();

}
