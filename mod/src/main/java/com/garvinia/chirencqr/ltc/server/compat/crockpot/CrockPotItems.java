/*
 * Builds two food profiles around Crock Pot's WITHER_RESISTANCE and registers two
 * ValuableLatiaoItem entries on them under ltc2, the plain one at grade RARE and the enchanted one
 * at DELICACY.
 */
package com.garvinia.chirencqr.ltc.server.compat.crockpot;

import com.garvinia.chirencqr.ltc.server.item.ValuableLatiaoItem;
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
     * Both profiles add m_38757_ to the chain the other compat profiles use; the enchanted one
     * gives the resistance for 12000 ticks (ten minutes), against 3600 (three minutes) here.
     */
    public static final FoodProperties WITHER_LATIAO_VALUE = new FoodProperties.Builder().m_38760_(9)
            .m_38758_(0.75f).effect(() -> new MobEffectInstance(CrockPotEffects.WITHER_RESISTANCE.get(), 3600, 0), 1.0f)
            .m_38757_().m_38765_().m_38767_();
    public static final FoodProperties ENCHANTED_WITHER_LATIAO_VALUE = new FoodProperties.Builder().m_38760_(16)
            .m_38758_(0.925f).effect(() -> new MobEffectInstance(CrockPotEffects.WITHER_RESISTANCE.get(), 12000, 0), 1.0F)
            .m_38757_().m_38765_().m_38767_();

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    public static final RegistryObject<Item> WITHER_LATIAO =
            ITEMS.register("wither_latiao", () -> new ValuableLatiaoItem(WITHER_LATIAO_VALUE,EnumLatiaoGrade.RARE));

    /**
     * isEnchanted() is called on the new item, and its result is what gets registered.
     */
    public static final RegistryObject<Item> ENCHANTED_WITHER_LATIAO =
            ITEMS.register("enchanted_wither_latiao", () -> new ValuableLatiaoItem(ENCHANTED_WITHER_LATIAO_VALUE,EnumLatiaoGrade.DELICACY).isEnchanted());

}
