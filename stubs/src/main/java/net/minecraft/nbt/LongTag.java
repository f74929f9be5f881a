// Stand-in for LongTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

/**
 * Prints bare numbers, without Minecraft's L suffix.
 */
public class LongTag extends NumericTag {
    private final long data;

    LongTag(long data) { this.data = data; }

    public static LongTag m_128882_(long data) { return new LongTag(data); }

    public static LongTag valueOf(long data) { return new LongTag(data); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return TAG_LONG; }

    @Override
    public Tag m_6426_() { return this; }
}
