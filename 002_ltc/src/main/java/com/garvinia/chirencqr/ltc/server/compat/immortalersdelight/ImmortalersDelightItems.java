/*
 * Registers four consumables under the ltc2 namespace, each pairing a static FoodProperties built
 * here with an item class from Immortaler's Delight, Farmer's Delight or this package. The
 * profiles exist as soon as the class loads, but the item suppliers run only when the deferred
 * register is processed, and that is when the drink item resolves its block. The effects mix this
 * mod's LTCEffects with Immortaler's Delight and vanilla ones.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.renyigesai.immortalers_delight.init.ImmortalersDelightMobEffect;
import com.renyigesai.immortalers_delight.item.DrinkItem;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.item.DrinkableItem;

public class ImmortalersDelightItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * This profile sets no m_38760_ or m_38758_ value; of the four profiles, only
     * FOOD_ILLAGE_SUNDAE does. SATIATED here lasts just 40 ticks, two seconds, at amplifier 2.
     */
    public static final FoodProperties FOOD_SCULK_MINT_MILK_GREEN = (new FoodProperties.Builder()).effect(() -> {
        return new MobEffectInstance(LTCEffects.CRYOSHIELD.get(), 2400,1);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance((MobEffect) ImmortalersDelightMobEffect.COOL.get(), 3600);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance((MobEffect)ImmortalersDelightMobEffect.SATIATED.get(), 40, 2);
    }, 1.0F).m_38765_().m_38767_();

    /**
     * BENEDICTION runs 6000 ticks, five minutes, and COOL runs 1800 ticks at amplifier 1.
     */
    public static final FoodProperties FOOD_ILLAGE_SUNDAE = new FoodProperties.Builder().m_38760_(8)
            .m_38758_(1.3f).effect(() -> new MobEffectInstance(LTCEffects.BENEDICTION.get(), 6000), 1.0f)
            .effect(() -> new MobEffectInstance((MobEffect) ImmortalersDelightMobEffect.COOL.get(), 1800, 1), 1.0f).m_38765_().m_38767_();
    /**
     * These two effects always apply; InfernoSpringItem adds two more, picked at random from its
     * own pool, after drinking.
     */
    public static final FoodProperties FOOD_INFERNO_SPRING = (new FoodProperties.Builder()).effect(() -> {
        return new MobEffectInstance(MobEffects.f_19605_, 100);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance((MobEffect)ImmortalersDelightMobEffect.INEBRIATED.get(), 600);
    }, 1.0F).m_38765_().m_38767_();
    public static final FoodProperties FOOD_PURIFYING_JUICE = (new FoodProperties.Builder()).effect(() -> {
        return new MobEffectInstance(LTCEffects.PURIFYING.get(), 1800);
    }, 1.0F).effect(() -> {
        return new MobEffectInstance((MobEffect)ImmortalersDelightMobEffect.RELIEVE_POISON.get(), 1800);
    }, 1.0F).m_38765_().m_38767_();

    /**
     * The supplier calls get() on the block's RegistryObject, which works because Forge registers
     * blocks before items; the same call at class load would fail because the object isn't present
     * yet.
     */
    public static final RegistryObject<Item> SCULK_MINT_MILK_GREEN =
            ITEMS.register("sculk_mint_milk_green", () ->
                    new DrinkItem(ImmortalersDelightBlocks.SCULK_MINT_MILK_GREEN.get(),
                            (new Item.Properties().m_41495_(Items.f_42590_)).m_41487_(16)
                                    .m_41489_(FOOD_SCULK_MINT_MILK_GREEN), true));
    public static final RegistryObject<Item> ILLAGE_SUNDAE = ITEMS.register("illage_sundae", () ->
            new ConsumableItem((new Item.Properties()).m_41489_(FOOD_ILLAGE_SUNDAE)
                    .m_41495_(Items.f_42399_).m_41487_(16), true));
    /**
     * Only the profile is passed, because InfernoSpringItem builds the rest of its Item.Properties
     * itself.
     */
    public static final RegistryObject<Item> INFERNO_SPRING = ITEMS.register("inferno_spring", () ->
            new InfernoSpringItem(FOOD_INFERNO_SPRING));
    public static final RegistryObject<Item> PURIFYING_JUICE = ITEMS.register("purifying_juice", () ->
            new DrinkableItem((new Item.Properties()).m_41489_(FOOD_PURIFYING_JUICE)
                    .m_41495_(Items.f_42590_).m_41487_(16), true));

}
