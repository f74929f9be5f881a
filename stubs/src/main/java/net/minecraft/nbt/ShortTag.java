// Stand-in for ShortTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

/**
 * Prints bare numbers, without Minecraft's s suffix.
 */
public class ShortTag extends NumericTag {
    private final short data;

    ShortTag(short data) { this.data = data; }

    public static ShortTag m_129258_(short data) { return new ShortTag(data); }

    public static ShortTag valueOf(short data) { return new ShortTag(data); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return TAG_SHORT; }

    @Override
    public Tag m_6426_() { return this; }
}
