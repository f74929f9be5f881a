// Stand-in for DoubleTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

/**
 * Prints bare numbers, without Minecraft's d suffix.
 */
public class DoubleTag extends NumericTag {
    private final double data;

    DoubleTag(double data) { this.data = data; }

    public static DoubleTag m_128500_(double data) { return new DoubleTag(data); }

    public static DoubleTag valueOf(double data) { return new DoubleTag(data); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return TAG_DOUBLE; }

    @Override
    public Tag m_6426_() { return this; }
}
