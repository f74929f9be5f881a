// Stand-in for RandomSource (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

public interface RandomSource {
    /**
     * Seeds from System.nanoTime alone, while the game draws its seed from its own unique-seed
     * generator.
     */
    static RandomSource m_216327_() { return new SeededRandom(System.nanoTime()); }

    static RandomSource m_216335_(long seed) { return new SeededRandom(seed); }

    RandomSource m_213769_();

    void m_188584_(long seed);

    int m_188502_();

    int m_188503_(int bound);

    long m_188505_();

    boolean m_188499_();

    float m_188501_();

    double m_188500_();

    double m_188583_();

    default int m_216332_(int min, int max) { return m_188503_(max - min + 1) + min; }

    default int nextInt(int bound) { return m_188503_(bound); }

    default float nextFloat() { return m_188501_(); }
}
