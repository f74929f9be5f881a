/*
 * Defines two latiao foods that share the builder values 8 and 10.6F. Each food has five effects,
 * and every effect has chance 1.0, so all five apply each time. Both foods end with the same three
 * argument-free builder calls. The foods are registered under ltc2 as ItemValuableLatiao items of
 * DELICACY grade. Effect suppliers create a fresh MobEffectInstance each time they are asked.
 * Durations are in ticks at 20 per second, so 200 is 10 seconds, 2400 two minutes and 6000 five
 * minutes.
 */
package com.garvinia.chirencqr.ltc.server.compat.twilightforest;

import com.garvinia.chirencqr.ltc.server.item.ItemValuableLatiao;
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
     * Shares its 200-tick amplifier-1 and 2400-tick amplifier-3 effects with LATIAO_FIERY; its
     * other three effects are its own.
     */
    public static final FoodProperties LATIAO_NAGA = new FoodProperties.Builder().m_38760_(8).m_38758_(10.6F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 6000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 6000, 0), 1.0F)
            .m_38757_().m_38765_().m_38767_();

    /**
     * Differs from LATIAO_NAGA only in three effects, including this mod's RAGE for 3600 ticks
     * (three minutes), fetched when the supplier runs.
     */
    public static final FoodProperties LATIAO_FIERY = new FoodProperties.Builder().m_38760_(8).m_38758_(10.6F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 3600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 6000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 6000, 0), 1.0F)
            .m_38757_().m_38765_().m_38767_();

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");
    /**
     * Both items wrap the static food definitions above, so every NAGA or FIERY stack shares one
     * FoodProperties object.
     */
    public static final RegistryObject<Item> NAGA_LATIAO = ITEMS.register("naga_latiao", () -> new ItemValuableLatiao(LATIAO_NAGA, EnumLatiaoGrade.DELICACY));
    public static final RegistryObject<Item> FIERY_LATIAO = ITEMS.register("fiery_latiao", () -> new ItemValuableLatiao(LATIAO_FIERY, EnumLatiaoGrade.DELICACY));
}
