/*
 * Declares two food property sets and registers two items built from them under the "ltc2"
 * namespace. Each set adds five effects with chance 1.0, so all five apply on every meal. The two
 * sets share their first and third effects, and the fiery set uses the mod's own RAGE effect in
 * second place.
 */
package com.garvinia.chirencqr.ltc.server.compat.twilightforest;

import com.garvinia.chirencqr.ltc.server.item.ValuableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TwilightForestItems {

    /**
     * MobEffectInstance takes a duration in ticks and then an amplifier, so 200 ticks at amplifier
     * 1 is ten seconds at level II, and 6000 ticks at amplifier 0 is five minutes at level I.
     */
    public static final FoodProperties LATIAO_NAGA = (new FoodProperties.Builder()).m_38760_(8).m_38758_(1.325f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 200, 1), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 6000, 0), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 6000, 0), 1.0f)
            .m_38757_().m_38765_().m_38767_();
    public static final FoodProperties LATIAO_FIERY = (new FoodProperties.Builder()).m_38760_(8).m_38758_(1.325f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 200, 1), 1.0f)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 3600, 0), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 6000, 0), 1.0f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 6000, 0), 1.0f)
            .m_38757_().m_38765_().m_38767_();

    /**
     * ITEMS must stay declared above the two RegistryObject fields, since static initializers run
     * in text order and calling register on a still-null field would throw a NullPointerException.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");
    public static final RegistryObject<Item> NAGA_LATIAO = ITEMS.register("naga_latiao", () -> new ValuableLatiaoItem(LATIAO_NAGA, EnumLatiaoGrade.DELICACY));
    public static final RegistryObject<Item> FIERY_LATIAO = ITEMS.register("fiery_latiao", () -> new ValuableLatiaoItem(LATIAO_FIERY, EnumLatiaoGrade.DELICACY));

}
