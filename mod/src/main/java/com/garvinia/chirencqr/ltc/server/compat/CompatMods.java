/*
 * Records, for each optional mod this code can work with, whether Forge's mod list reports its mod
 * id as loaded.
 */
package com.garvinia.chirencqr.ltc.server.compat;

import net.minecraftforge.fml.ModList;

public class CompatMods {
    /**
     * Each flag is computed once, in the static initializer, when the class is first used. It
     * reflects the mod list at that moment and is never refreshed; the fields are public and not
     * final.
     */
    public static boolean isFarmersDelightLoaded = ModList.get().isLoaded("farmersdelight");
    public static boolean isCrockPotLoaded = ModList.get().isLoaded("crockpot");
    public static boolean isTwilightForestLoaded = ModList.get().isLoaded("twilightforest");
    public static boolean isTofuCraftLoaded = ModList.get().isLoaded("tofucraft");
    public static boolean isCreateLoaded = ModList.get().isLoaded("create");
    public static boolean isImmortalersDelightLoaded = ModList.get().isLoaded("immortalers_delight");
    public static boolean isDungeonsDelightLoaded = ModList.get().isLoaded("dungeonsdelight");
    public static boolean isPatchouliLoaded = ModList.get().isLoaded("patchouli");
    public static boolean isMyNethersDelightLoaded = ModList.get().isLoaded("mynethersdelight");
    public static boolean isAvaritiaLoaded = ModList.get().isLoaded("avaritia");
    public static boolean isTiCLoaded = ModList.get().isLoaded("tconstruct");
    public static boolean isKaleidoscopeCookeryLoaded = ModList.get().isLoaded("kaleidoscope_cookery");
    public static boolean isKaleidoscopeNetherLoaded = ModList.get().isLoaded("kaleidoscope_nether");
}
