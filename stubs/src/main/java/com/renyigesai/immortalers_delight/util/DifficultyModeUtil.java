// Stand-in for DifficultyModeUtil (Immortaler's Delight for Minecraft 1.20.1): only what the mod uses.
package com.renyigesai.immortalers_delight.util;

public class DifficultyModeUtil {
    private static boolean powerBattleMode;

    /** True when Immortaler's Delight's "power battle" difficulty mode is on (off unless set). */
    public static boolean isPowerBattleMode() {
        return powerBattleMode;
    }
}
