/*
 * Registers three menu types under "ltc2". Each has a factory that takes a window id and a player
 * inventory and returns the matching menu.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.LatiaoOvenMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.MillMenu;

import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCContainers {
    public static final DeferredRegister<MenuType<?>> MENU = DeferredRegister.create(ForgeRegistries.MENU_TYPES, "ltc2");

    /**
     * The same FeatureFlags.f_244377_ argument is passed to all three menu types.
     */
    public static final RegistryObject<MenuType<LatiaoOvenMenu>> LATIAO_OVEN_MENU = MENU.register("latiao_oven", () -> new MenuType<>(LatiaoOvenMenu::new, FeatureFlags.f_244377_));
    public static final RegistryObject<MenuType<MillMenu>> MILL_MENU = MENU.register("mill", () -> new MenuType<>(MillMenu::new, FeatureFlags.f_244377_));
    /**
     * This lambda does the same job as the constructor references above. It requires a
     * FlavouringTableMenu constructor that takes exactly the id and the inventory.
     */
    public static final RegistryObject<MenuType<FlavouringTableMenu>> FLAVOURING_TABLE_MENU = MENU.register("flavouring_table", () -> new MenuType<>((id, inventory) -> new FlavouringTableMenu(id, inventory), FeatureFlags.f_244377_));
}
