/*
 * Food items built from fixed FoodProperties constants, one per latiao variant, with the grade
 * supplied separately by the constructor. Each constant runs the same builder chain: two numeric
 * settings, an optional list of effects each with a chance, then m_38767_ to finish. The
 * unprocessed variants give effects only by chance and copper gives none. The diamond and
 * netherite tiers apply every effect with chance 1.0, and their enchanted forms add more effects
 * with longer durations.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ValuableLatiaoItem extends ItemLatiaoBase {

    /**
     * Effect durations are in ticks at 20 per second, so 600 is 30 seconds and 200 is 10. The
     * 0.75F and 0.1F are the chance that each effect is applied.
     */
    public static final FoodProperties UNPROCESSED_LATIAO = new FoodProperties.Builder()
            .m_38760_(4)
            .m_38758_(0.1875F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 600, 0), 0.75F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200, 0), 0.1F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * Same effects and chances as UNPROCESSED_LATIAO, with larger values for the first two
     * settings (6 and 0.25F, against 4 and 0.1875F).
     */
    public static final FoodProperties UNPROCESSED_LATIAO_CLUB = new FoodProperties.Builder()
            .m_38760_(6)
            .m_38758_(0.25F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 600, 0), 0.75F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200, 0), 0.1F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * Has no effects, and unlike every other constant here it does not call m_38757_.
     */
    public static final FoodProperties COPPER_LATIAO = new FoodProperties.Builder()
            .m_38760_(10)
            .m_38758_(0.285F)
            .m_38765_()
            .m_38767_();

    /**
     * Every effect here has chance 1.0F; 18000 ticks is 15 minutes, and an amplifier of 1 means
     * level II. The effects are suppliers, so LTCEffects.BENEDICTION.get() runs only when an
     * instance is built, not when this class loads.
     */
    public static final FoodProperties ENCHANTED_DIAMOND_LATIAO = new FoodProperties.Builder()
            .m_38760_(20)
            .m_38758_(0.535F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 18000, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 18000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 18000, 0), 1.0F)
            .effect(() -> new MobEffectInstance((MobEffect) LTCEffects.BENEDICTION.get(), 18000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 7200, 2), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public static final FoodProperties DIAMOND_LATIAO = new FoodProperties.Builder()
            .m_38760_(16)
            .m_38758_(0.303125F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 7200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 7200, 0), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * Compared with ENCHANTED_DIAMOND_LATIAO, durations rise to 24000 ticks (20 minutes), the
     * shared effects gain one amplifier level, and a RAGE effect is added.
     */
    public static final FoodProperties ENCHANTED_NETHERITE_LATIAO = new FoodProperties.Builder()
            .m_38760_(20)
            .m_38758_(0.535F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1800, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 24000, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 24000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 24000, 0), 1.0F)
            .effect(() -> new MobEffectInstance((MobEffect) LTCEffects.BENEDICTION.get(), 24000, 0), 1.0F)
            .effect(() -> new MobEffectInstance((MobEffect) LTCEffects.RAGE.get(), 24000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 12000, 3), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public static final FoodProperties NETHERITE_LATIAO = new FoodProperties.Builder()
            .m_38760_(16)
            .m_38758_(0.303125F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 9600, 2), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 9600, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 9600, 0), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();


    /**
     * super receives only the food, so the grade is set afterwards; keeping them apart lets any
     * grade pair with any of the constants above.
     */
    public ValuableLatiaoItem(FoodProperties foodProperties, EnumLatiaoGrade latiaoGrade) {
        super(foodProperties);
        setGrade(latiaoGrade);
    }
}
