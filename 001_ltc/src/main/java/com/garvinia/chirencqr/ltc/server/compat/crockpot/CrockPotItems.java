/*
 * Declares two latiao foods that depend on CrockPot and grant its wither resistance effect, then
 * registers them as items under the ltc2 namespace. The plain item is RARE grade; the enchanted
 * one is DELICACY grade and keeps the effect longer.
 */
package com.garvinia.chirencqr.ltc.server.compat.crockpot;

import com.garvinia.chirencqr.ltc.server.item.ItemValuableLatiao;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.sihenzhang.crockpot.effect.CrockPotEffects;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CrockPotItems {
    /**
     * The effect is passed as a supplier, so CrockPotEffects.WITHER_RESISTANCE is looked up only
     * when the supplier is called, not when this class loads. Chance 1.0 means it always applies,
     * amplifier 0 is level I, and 3600 ticks is three minutes at 20 ticks per second.
     */
    public static final FoodProperties WITHER_LATIAO_VALUE = (new FoodProperties.Builder())
            .m_38760_(9).m_38758_(6.75f).effect(() -> new MobEffectInstance(CrockPotEffects.WITHER_RESISTANCE.get(), 3600, 0), 1.0f).m_38757_().m_38765_().m_38767_();
    /**
     * Same effect for 12000 ticks, which is ten minutes.
     */
    public static final FoodProperties ENCHANTED_WITHER_LATIAO_VALUE = (new FoodProperties.Builder())
            .m_38760_(16).m_38758_(14.8f).effect(() -> new MobEffectInstance(CrockPotEffects.WITHER_RESISTANCE.get(), 12000, 0), 1.0f).m_38757_().m_38765_().m_38767_();
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");
    /**
     * Each item is built inside its supplier, so construction waits until the deferred register
     * runs.
     */
    public static final RegistryObject<Item> WITHER_LATIAO = ITEMS.register("wither_latiao", () -> new ItemValuableLatiao(WITHER_LATIAO_VALUE, EnumLatiaoGrade.RARE));
    public static final RegistryObject<Item> ENCHANTED_WITHER_LATIAO = ITEMS.register("enchanted_wither_latiao", () -> new ItemValuableLatiao(ENCHANTED_WITHER_LATIAO_VALUE, EnumLatiaoGrade.DELICACY).isEnchanted());
}
