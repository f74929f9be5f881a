/*
 * Records whether six other mods are present by asking Forge's ModList for each mod id; every flag
 * is computed once, when this class is first initialized, and keeps that value unless something
 * assigns to it.
 */
package com.garvinia.chirencqr.ltc.server.compat;

import net.minecraftforge.fml.ModList;

public class CompatMods {

    public static boolean isFarmersDelightLoaded = ModList.get().isLoaded("farmersdelight");
    public static boolean isCrockPotLoaded = ModList.get().isLoaded("crockpot");
    public static boolean isTwilightForestLoaded = ModList.get().isLoaded("twilightforest");
    public static boolean isTofuCraftLoaded = ModList.get().isLoaded("tofucraft");
    public static boolean isCreateLoaded = ModList.get().isLoaded("create");
    public static boolean isImmortalersDelightLoaded = ModList.get().isLoaded("immortalers_delight");

}
