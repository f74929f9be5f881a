/*
 * Registers five soy latiao items under the ltc2 namespace through a Forge deferred register. They
 * exist only once ITEMS is attached to a mod event bus. From ordinary to treasure, each step
 * raises the two numeric constructor arguments and the grade. The delicacy and treasure tiers use
 * the longer constructor with 6000 or 12000 and 0. They also attach TofuCraft's SOY_HEALTHY
 * effect.
 */
package com.garvinia.chirencqr.ltc.server.compat.tofucraft;

import baguchan.tofucraft.registry.TofuEffects;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class TofuCraftItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");
    /**
     * Suppliers run only during item registration, so each ItemLatiaoBase is created then, not
     * when this class loads.
     */
    public static final RegistryObject<Item> SOYLATIAO = ITEMS.register("soylatiao",
            () -> new ItemLatiaoBase(6, 1.95F, EnumLatiaoGrade.ORDINARY));
    public static final RegistryObject<Item> RARE_SOYLATIAO = ITEMS.register("rare_soylatiao",
            () -> new ItemLatiaoBase(8, 6.28F, EnumLatiaoGrade.RARE));
    public static final RegistryObject<Item> SUPERIOR_SOYLATIAO = ITEMS.register("superior_soylatiao",
            () -> new ItemLatiaoBase(12, 9.55F, EnumLatiaoGrade.SUPERIOR));
    public static final RegistryObject<Item> DELICACY_SOYLATIAO = ITEMS.register("delicacy_soylatiao",
            () -> new ItemLatiaoBase(16, 12.7F, 6000, 0, EnumLatiaoGrade.DELICACY)
                    .addLTEffect(TofuEffects.SOY_HEALTHY.get()));
    public static final RegistryObject<Item> TREASURE_SOYLATIAO = ITEMS.register("treasure_soylatiao",
            () -> new ItemLatiaoBase(20, 18.5F, 12000, 0, EnumLatiaoGrade.TREASURE)
                    .addLTEffect(TofuEffects.SOY_HEALTHY.get()));
}
