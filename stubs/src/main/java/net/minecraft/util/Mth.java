// Stand-in for Mth (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

public final class Mth {
    private Mth() { }

    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
}
