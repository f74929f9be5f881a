/*
 * Reads Forge's mod list once, when this class is initialized, into public flags that tell whether
 * each optional companion mod is present. The flags are not final, and nothing here refreshes
 * them.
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
    public static boolean isDungeonsDelightLoaded = ModList.get().isLoaded("dungeonsdelight");
}
