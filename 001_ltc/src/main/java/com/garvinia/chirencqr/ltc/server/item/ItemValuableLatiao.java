/*
 * Fixed food profiles for the raw, diamond and netherite variants, and a subclass that builds an
 * item from one of these profiles and a grade. Because the profiles carry their own effects, the
 * tooltip lists them, while the base class's own effect list stays empty unless addLTEffect is
 * called.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ItemValuableLatiao extends ItemLatiaoBase{

    /**
     * Each effect is given as a supplier paired with a chance: the first is applied 75% of the
     * time and the second 10% of the time.
     */
    public static final FoodProperties UNPROCESSED_LATIAO = new FoodProperties.Builder().m_38760_(4).m_38758_(0.35f).effect(() -> new MobEffectInstance(MobEffects.f_19614_, 600, 0), 0.75f).effect(() -> new MobEffectInstance(MobEffects.f_19604_, 200, 0), 0.1f).m_38757_().m_38765_().m_38767_();

    /**
     * The enchanted variants use nutrition 20 and saturation 10.7, compared with 16 and 4.85 for
     * the plain ones, and their shared effects last longer, for example 18000 against 7200 for the
     * second effect.
     */
    public static final FoodProperties ENCHANTED_DIAMOND_LATIAO = new FoodProperties.Builder().m_38760_(20).m_38758_(10.7f).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1200, 1), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19600_, 18000, 1), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19606_, 18000, 0), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19607_, 18000, 0), 1f).effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 18000, 0), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19617_, 7200, 2), 1f).m_38757_().m_38765_().m_38767_();
    public static final FoodProperties DIAMOND_LATIAO = new FoodProperties.Builder().m_38760_(16).m_38758_(4.85f).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 1), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19600_, 7200, 1), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19617_, 7200, 0), 1f).m_38757_().m_38765_().m_38767_();

    /**
     * The netherite profiles raise amplifiers by one over the diamond ones, and the enchanted
     * netherite profile adds the RAGE effect on top of the enchanted diamond set.
     */
    public static final FoodProperties ENCHANTED_NETHERITE_LATIAO = new FoodProperties.Builder().m_38760_(20).m_38758_(10.7f).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 1800, 2), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19600_, 24000, 2), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19606_, 24000, 0), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19607_, 24000, 0), 1f).effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 24000, 0), 1f).effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 24000, 0), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19617_, 12000, 3), 1f).m_38757_().m_38765_().m_38767_();

    public static final FoodProperties NETHERITE_LATIAO = new FoodProperties.Builder().m_38760_(16).m_38758_(4.85f).effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 2), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19600_, 9600, 2), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19617_, 9600, 1), 1f).effect(() -> new MobEffectInstance(MobEffects.f_19607_, 9600, 0), 1f).m_38757_().m_38765_().m_38767_();

    /**
     * The FoodProperties constructor leaves grade null, so setGrade must follow before any
     * grade-reading method runs. effctTime and effectLevel stay 0.
     */
    public ItemValuableLatiao(FoodProperties foodProperties, EnumLatiaoGrade grade) {
        super(foodProperties);
        this.setGrade(grade);
    }
}
