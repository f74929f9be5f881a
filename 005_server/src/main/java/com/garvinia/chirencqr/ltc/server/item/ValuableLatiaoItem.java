/*
 * Defines ready-made FoodProperties for several latiao grades and an item class that pairs one of
 * them with an EnumLatiaoGrade. Each constant is a FoodProperties.Builder chain finished by
 * m_38767_. The constructor passes the chosen constant to ItemLatiaoBase and then records the
 * grade.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ValuableLatiaoItem extends ItemLatiaoBase {

    /**
     * Each effect is a supplier plus the chance that it applies, here 0.75F and 0.1F. Durations
     * are game ticks at 20 per second, so 600 is 30 seconds, and amplifier 0 is level I.
     */
    public static final FoodProperties UNPROCESSED_LATIAO =
            (new FoodProperties.Builder()).m_38760_(4).m_38758_(0.1875F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19614_, 600, 0), 0.75F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19604_, 200, 0), 0.1F).m_38757_().m_38765_().m_38767_();

    /**
     * Same effects and chances as UNPROCESSED_LATIAO; only the first two builder arguments rise,
     * from 4 and 0.1875F to 6 and 0.25F.
     */
    public static final FoodProperties UNPROCESSED_LATIAO_CLUB =
            (new FoodProperties.Builder()).m_38760_(6).m_38758_(0.25F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19614_, 600, 0), 0.75F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19604_, 200, 0), 0.1F).m_38757_().m_38765_().m_38767_();

    /**
     * All three effects have chance 1.0F, so each one always applies; 24000 ticks is 20 minutes
     * and amplifier 1 is level II.
     */
    public static final FoodProperties ENCHANTED_COPPER_LATIAO =
            (new FoodProperties.Builder()).m_38760_(20).m_38758_(2.5F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19605_, 1200, 0), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19618_, 24000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19617_, 7200, 1), 1.0F).m_38757_().m_38765_().m_38767_();

    /**
     * Has no effects, and unlike the other constants it skips m_38757_.
     */
    public static final FoodProperties COPPER_LATIAO =
            (new FoodProperties.Builder()).m_38760_(10).m_38758_(2.5F).m_38765_().m_38767_();

    /**
     * LTCEffects.BENEDICTION.get() sits inside its lambda, so it runs only when the supplier is
     * invoked and not during class initialization; 18000 ticks is 15 minutes.
     */
    public static final FoodProperties ENCHANTED_DIAMOND_LATIAO =
            (new FoodProperties.Builder()).m_38760_(20).m_38758_(0.535F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19605_, 1200, 1), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19600_, 18000, 1), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19606_, 18000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19607_, 18000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(LTCEffects.BENEDICTION.get(), 18000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19617_, 7200, 2), 1.0F).m_38757_().m_38765_().m_38767_();

    /**
     * 7200 ticks is 6 minutes; the first two effects use amplifier 1, which is level II.
     */
    public static final FoodProperties DIAMOND_LATIAO =
            (new FoodProperties.Builder()).m_38760_(16).m_38758_(0.303125F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19605_, 600, 1), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19600_, 7200, 1), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19617_, 7200, 0), 1.0F).m_38757_().m_38765_().m_38767_();

    /**
     * Holds the longest durations: 24000 ticks is 20 minutes, and the last effect runs 12000 ticks
     * at amplifier 3, which is level IV.
     */
    public static final FoodProperties ENCHANTED_NETHERITE_LATIAO =
            (new FoodProperties.Builder()).m_38760_(20).m_38758_(0.535F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19605_, 1800, 2), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19600_, 24000, 2), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19606_, 24000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19607_, 24000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(LTCEffects.BENEDICTION.get(), 24000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(LTCEffects.RAGE.get(), 24000, 0), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19617_, 12000, 3), 1.0F).m_38757_().m_38765_().m_38767_();

    /**
     * 9600 ticks is 8 minutes; amplifier 2 is level III.
     */
    public static final FoodProperties NETHERITE_LATIAO =
            (new FoodProperties.Builder()).m_38760_(16).m_38758_(0.303125F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19605_, 600, 2), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19600_, 9600, 2), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19607_, 9600, 0), 1.0F).effect(() ->
                    new MobEffectInstance(MobEffects.f_19617_, 9600, 1), 1.0F).m_38757_().m_38765_().m_38767_();


    /**
     * The grade is stored through the inherited setGrade only after the ItemLatiaoBase constructor
     * has taken prop.
     */
    public ValuableLatiaoItem(FoodProperties prop, EnumLatiaoGrade grade) {
        super(prop);
        this.setGrade(grade);
    }
}
