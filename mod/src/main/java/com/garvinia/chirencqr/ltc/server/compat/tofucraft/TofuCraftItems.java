/*
 * Registers five soy latiao items, one per grade from ORDINARY to TREASURE, in the "ltc2" item
 * namespace through their own DeferredRegister. The first integer argument rises with grade: 6, 8,
 * 12, 16 and 20. The delicacy and treasure items also pass true and add TofuCraft's SOY_HEALTHY
 * effect, and only the treasure item calls canUpgradeLegendary.
 */
package com.garvinia.chirencqr.ltc.server.compat.tofucraft;

import baguchan.tofucraft.registry.TofuEffects;

import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TofuCraftItems {
    /**
     * This register shares the "ltc2" namespace with the Twilight Forest register, so each name
     * passed to register must be unique across both.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    public static final RegistryObject<Item> SOYLATIAO = ITEMS.register("soylatiao", ()
            -> new UpgradableLatiaoItem(6, 0.325f, EnumLatiaoGrade.ORDINARY));
    public static final RegistryObject<Item> RARE_SOYLATIAO = ITEMS.register("rare_soylatiao", ()
            -> new UpgradableLatiaoItem(8, 0.785f, EnumLatiaoGrade.RARE));

    public static final RegistryObject<Item> SUPERIOR_SOYLATIAO = ITEMS.register("superior_soylatiao", ()
            -> new UpgradableLatiaoItem(12, 0.79583f, EnumLatiaoGrade.SUPERIOR));
    public static final RegistryObject<Item> DELICACY_SOYLATIAO = ITEMS.register("delicacy_soylatiao", ()
            -> new UpgradableLatiaoItem(16, 0.79375f, EnumLatiaoGrade.DELICACY, true)
            .addLTEffect(TofuEffects.SOY_HEALTHY.get()));
    public static final RegistryObject<Item> TREASURE_SOYLATIAO = ITEMS.register("treasure_soylatiao", ()
            -> new UpgradableLatiaoItem(20, 0.925f, EnumLatiaoGrade.TREASURE, true)
            .addLTEffect(TofuEffects.SOY_HEALTHY.get()).canUpgradeLegendary());

}
