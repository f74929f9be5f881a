// Stand-in for the seeded RandomSource implementation (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

import java.util.Random;

public class SeededRandom implements RandomSource {
    private final Random random;

    public SeededRandom(long seed) { this.random = new Random(seed); }

    @Override public RandomSource m_213769_() { return new SeededRandom(random.nextLong()); }
    @Override public void m_188584_(long seed) { random.setSeed(seed); }
    @Override public int m_188502_() { return random.nextInt(); }

    @Override
    public int m_188503_(int bound) {
        if (bound <= 0) throw new IllegalArgumentException("Bound must be positive");
        return random.nextInt(bound);
    }

    @Override public long m_188505_() { return random.nextLong(); }
    @Override public boolean m_188499_() { return random.nextBoolean(); }
    @Override public float m_188501_() { return random.nextFloat(); }
    @Override public double m_188500_() { return random.nextDouble(); }
    @Override public double m_188583_() { return random.nextGaussian(); }
}
