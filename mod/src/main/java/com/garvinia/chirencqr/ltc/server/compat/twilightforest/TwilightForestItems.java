/*
 * Registers the Twilight Forest compat items in the ltc2 namespace: three DELICACY-grade
 * ValuableLatiaoItem foods, each built from its own FoodProperties, and four latiao clubs. All
 * seven entries go through the ITEMS DeferredRegister. The items are constructed only when that
 * register is attached to the mod event bus and registration fires.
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

@SuppressWarnings("unused")
public class TwilightForestItems {
    /**
     * All three foods share m_38760_(8), m_38758_(1.325F) and the trailing builder calls. They
     * also share the first effect (200 ticks, amplifier 1) and the third (2400 ticks, amplifier 3)
     * and differ in the second, fourth and fifth. Every effect has probability 1.0F, so all five
     * apply each time the food is eaten. Durations are in ticks at 20 per second, so 2400 is two
     * minutes and 6000 is five. Amplifier 3 is level IV.
     */
    public static final FoodProperties LATIAO_NAGA = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(1.325F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19605_, 600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19606_, 6000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19607_, 6000, 0), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public static final FoodProperties LATIAO_FIERY = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(1.325F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(LTCEffects.RAGE.get(), 3600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19596_, 6000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19600_, 6000, 0), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    public static final FoodProperties LATIAO_YETI = new FoodProperties.Builder()
            .m_38760_(8)
            .m_38758_(1.325F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19618_, 200, 1), 1.0F)
            .effect(() -> new MobEffectInstance(LTCEffects.CRYOSHIELD.get(), 3600, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19617_, 2400, 3), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19611_, 6000, 0), 1.0F)
            .effect(() -> new MobEffectInstance(MobEffects.f_19603_, 6000, 0), 1.0F)
            .m_38757_()
            .m_38765_()
            .m_38767_();

    /**
     * Entries registered here get ids of the form ltc2:name, for example ltc2:naga_latiao.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");
    public static final RegistryObject<Item> NAGA_LATIAO = ITEMS.register("naga_latiao", () ->
            new ValuableLatiaoItem(LATIAO_NAGA, EnumLatiaoGrade.DELICACY));

    public static final RegistryObject<Item> FIERY_LATIAO = ITEMS.register("fiery_latiao", () ->
            new ValuableLatiaoItem(LATIAO_FIERY, EnumLatiaoGrade.DELICACY));

    public static final RegistryObject<Item> YETI_LATIAO = ITEMS.register("yeti_latiao", () ->
            new ValuableLatiaoItem(LATIAO_YETI, EnumLatiaoGrade.DELICACY));

    /**
     * Each club supplier builds a new instance through its no-argument constructor when
     * registration asks for it.
     */
    public static final RegistryObject<Item> IRONWOOD_LATIAO_CLUB = ITEMS.register("ironwood_latiao_club", IronwoodLatiaoClub::new);
    public static final RegistryObject<Item> STEELEAF_LATIAO_CLUB = ITEMS.register("steeleaf_latiao_club", SteeleafLatiaoClub::new);
    /**
     * KnightmetalLatiaoClubEvent compares held stacks against this object's get(), so its check
     * can match only after registration.
     */
    public static final RegistryObject<Item> KNIGHTMETAL_LATIAO_CLUB = ITEMS.register("knightmetal_latiao_club", KnightmetalLatiaoClub::new);
    public static final RegistryObject<Item> FIERY_LATIAO_CLUB = ITEMS.register("fiery_latiao_club", FieryLatiaoClub::new);
}
