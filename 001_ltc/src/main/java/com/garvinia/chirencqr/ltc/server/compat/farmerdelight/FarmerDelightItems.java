/*
 * Registers two items under the ltc2 namespace that need Farmer's Delight classes: a RARE-grade
 * latiao that carries that mod's nourishment effect, and a knife on the HOTAURUM tier.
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
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");
    /**
     * ModEffects.NOURISHMENT.get() runs inside the supplier, so that mod's effect is read only
     * when the item is built.
     */
    public static final RegistryObject<Item> FARMERS_LATIAO = ITEMS.register("farmers_latiao", () -> (new ItemLatiaoBase(9, 6.75f, 3600, 0, EnumLatiaoGrade.RARE)).addLTEffect(ModEffects.NOURISHMENT.get()));
    public static RegistryObject<Item> HOTAURUM_KNIFE = ITEMS.register("hotaurum_knife", () -> new KnifeItem(LTCTiers.HOTAURUM, 0.5f, -2.0f, new Item.Properties().m_41486_()));
}
