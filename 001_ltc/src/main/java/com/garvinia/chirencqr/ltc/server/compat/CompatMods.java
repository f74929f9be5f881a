/*
 * Checks once, when the class loads, which of four optional mods are present, by asking Forge's
 * mod list for each mod id.
 */
package com.garvinia.chirencqr.ltc.server.compat;

import net.minecraftforge.fml.ModList;

public class CompatMods {
    public static boolean isFarmersDelightLoaded = ModList.get().isLoaded("farmersdelight");
    public static boolean isCrockPotLoaded = ModList.get().isLoaded("crockpot");
    public static boolean isTwilightForestLoaded = ModList.get().isLoaded("twilightforest");
    public static boolean isTofuCraftLoaded = ModList.get().isLoaded("tofucraft");
}
