/*
 * Holds the food settings for the valuable latiao items as static FoodProperties constants, each
 * built once at class load by a Builder chain ending in m_38767_. The constructor passes the
 * chosen constant to ItemLatiaoBase and then stores the grade. Effects are added as suppliers with
 * a probability, so each eat gets a fresh MobEffectInstance.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ValuableLatiaoItem extends ItemLatiaoBase {

    /**
     * Durations are in ticks at 20 per second: f_19614_ lasts 600 ticks (30 s) on 75% of eats,
     * f_19604_ lasts 200 ticks (10 s) on 10%, and amplifier 0 is the first level.
     */
    public static final FoodProperties UNPROCESSED_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(4)
            .m_38758_(6F / 32F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 600, 0), 0.75F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200, 0), 0.10f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * Same effects and chances as UNPROCESSED_LATIAO; only the first two builder values rise, from
     * 4 to 6 and from 6/32 = 0.1875 to 8/32 = 0.25.
     */
    public static final FoodProperties UNPROCESSED_LATIAO_CLUB = new FoodProperties
            .Builder()
            .m_38760_(6)
            .m_38758_(8F / 32F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19614_, 600, 0), 0.75F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200, 0), 0.10f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * Every effect has probability 1, so all four apply on each eat. The supplier delays
     * LTCEffects.BENEDICTION.get() until the food is eaten instead of calling it at class load,
     * and amplifier 1 gives f_19617_ its second level for 7200 ticks (6 min).
     */
    public static final FoodProperties ENCHANTED_COPPER_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(20)
            .m_38758_(80F / 32F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 24000, 0), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 18000, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 7200, 1), 1f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * The only constant with no effects and no m_38757_ call; it keeps the 80/32 = 2.5 ratio of
     * ENCHANTED_COPPER_LATIAO but half its first value, 10 against 20.
     */
    public static final FoodProperties COPPER_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(10)
            .m_38758_(80F / 32F)
            .m_38765_()
            .m_38767_();

    /**
     * Six certain effects, most lasting 18000 ticks (15 min); the ratio 17.12/32 = 0.535 is the
     * same as ENCHANTED_NETHERITE_LATIAO.
     */
    public static final FoodProperties ENCHANTED_DIAMOND_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(20)
            .m_38758_(17.12F / 32F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200, 1), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 18000, 1), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 18000, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 18000, 0), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 18000, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 7200, 2), 1f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * Shares the first value 16 and the ratio 9.7/32 ≈ 0.303 with NETHERITE_LATIAO, which raises
     * each shared effect's amplifier by one.
     */
    public static final FoodProperties DIAMOND_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(16)
            .m_38758_(9.7F / 32F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 1), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 7200, 1), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 7200, 0), 1f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * The enchanted diamond effect set plus LTCEffects.RAGE, mostly at 24000 ticks (20 min);
     * f_19617_ reaches amplifier 3, the fourth level, for 12000 ticks.
     */
    public static final FoodProperties ENCHANTED_NETHERITE_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(20)
            .m_38758_(17.12F / 32F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1800, 2), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 24000, 2), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 24000, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 24000, 0), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 24000, 0), 1f)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 24000, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 12000, 3), 1f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public static final FoodProperties NETHERITE_LATIAO = new FoodProperties
            .Builder()
            .m_38760_(16)
            .m_38758_(9.7F / 32F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 2), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 9600, 2), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 9600, 0), 1f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 9600, 1), 1f)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * The grade is not passed to super: setGrade runs only after ItemLatiaoBase's constructor
     * returns, so that constructor sees no grade from this call.
     */
    public ValuableLatiaoItem(FoodProperties foodProperties, EnumLatiaoGrade grade) {
        super(foodProperties);
        this.setGrade(grade);
    }
}
