// Stand-in for Util (Minecraft 1.20.1): only what the mod uses.
package net.minecraft;

public final class Util {
    private Util() { }

    /** getMillis: a monotonic millisecond clock. */
    public static long m_137550_() { return System.nanoTime() / 1_000_000L; }
}
