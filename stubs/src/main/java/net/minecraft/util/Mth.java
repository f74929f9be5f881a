// Stand-in for Mth (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

public final class Mth {
    public static final float f_144830_ = (float) Math.PI;
    public static final float f_144831_ = (float) Math.PI / 2F;
    public static final float f_144835_ = (float) Math.PI / 180F;
    public static final float f_144832_ = 180F / (float) Math.PI;
    public static final float f_13994_ = (float) Math.PI / 180F;

    private Mth() { }

    public static float m_14031_(float v) { return (float) Math.sin(v); }
    public static float m_14089_(float v) { return (float) Math.cos(v); }
    public static float m_14116_(float v) { return (float) Math.sqrt(v); }
    public static int m_14143_(float v) { return (int) Math.floor(v); }
    public static int m_14107_(double v) { return (int) Math.floor(v); }
    public static long m_14134_(double v) { return (long) Math.floor(v); }
    public static int m_14167_(float v) { return (int) Math.ceil(v); }
    public static int m_14165_(double v) { return (int) Math.ceil(v); }
    public static float m_14154_(float v) { return Math.abs(v); }
    public static int m_14040_(int v) { return Math.abs(v); }
    public static int m_14045_(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static long m_14053_(long v, long min, long max) { return Math.min(Math.max(v, min), max); }
    public static float m_14036_(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double m_14008_(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float m_14179_(float t, float a, float b) { return a + t * (b - a); }
    public static double m_14139_(double t, double a, double b) { return a + t * (b - a); }
    public static int m_14072_(RandomSource r, int min, int max) { return min >= max ? min : r.m_188503_(max - min + 1) + min; }
    public static float m_216283_(RandomSource r, float min, float max) { return min >= max ? min : r.m_188501_() * (max - min) + min; }
    public static double m_216263_(RandomSource r, double min, double max) { return min >= max ? min : r.m_188500_() * (max - min) + min; }
    public static float m_14177_(float deg) {
        float f = deg % 360F;
        if (f >= 180F) f -= 360F;
        if (f < -180F) f += 360F;
        return f;
    }
    public static double m_14175_(double deg) {
        double d = deg % 360D;
        if (d >= 180D) d -= 360D;
        if (d < -180D) d += 360D;
        return d;
    }
    public static int m_14159_(float h, float s, float v) { return java.awt.Color.HSBtoRGB(h, s, v) & 0xFFFFFF; }
    public static double m_184648_(double a, double b) { return (a - (Math.floor(a / b) * b)); }
    public static int m_14100_(int a, int b) { return Math.floorMod(a, b); }
    public static float m_14091_(float a, float b) { return (a % b + b) % b; }
    public static double m_14064_(double v, double lo, double hi) { return lo + v * (hi - lo); }
    public static float m_144920_(float v, float min, float max) { return Math.max(min, Math.min(max, v)); }
    public static double m_144952_(double v) { return v * v; }
    public static int m_14173_(int v) { return v <= 1 ? 1 : Integer.highestOneBit(v - 1) << 1; }
    public static double m_14005_(double x, double z) { return Math.sqrt(x * x + z * z); }
    public static float m_269140_(float t, float a, float b) { return m_14179_(t, a, b); }
}
