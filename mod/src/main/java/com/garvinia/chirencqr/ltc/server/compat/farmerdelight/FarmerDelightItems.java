/*
 * Registers two items that depend on Farmer's Delight under ltc2: a RARE ItemLatiaoBase that
 * carries Farmer's Delight NOURISHMENT, and a KnifeItem built on this mod's HOTAURUM tier.
 */
package com.garvinia.chirencqr.ltc.server.compat.farmerdelight;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCTiers;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vectorwing.farmersdelight.common.item.KnifeItem;
import vectorwing.farmersdelight.common.registry.ModEffects;

public class FarmerDelightItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * NOURISHMENT is looked up with get() inside the supplier, so it resolves when the register
     * fires rather than when this class loads.
     */
    public static final RegistryObject<Item> FARMERS_LATIAO =
            ITEMS.register("farmers_latiao", () -> new ItemLatiaoBase(9, 0.75f, EnumLatiaoGrade.RARE)
                    .addLTEffect(ModEffects.NOURISHMENT.get()));

    public static RegistryObject<Item> HOTAURUM_KNIFE = ITEMS.register("hotaurum_knife", () -> new KnifeItem(LTCTiers.HOTAURUM, 0.5F, -2.0F, new Item.Properties().m_41486_()));

}
