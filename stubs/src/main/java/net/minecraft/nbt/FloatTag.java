// Stand-in for FloatTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

/**
 * Prints bare numbers, without Minecraft's f suffix.
 */
public class FloatTag extends NumericTag {
    private final float data;

    FloatTag(float data) { this.data = data; }

    public static FloatTag m_128566_(float data) { return new FloatTag(data); }

    public static FloatTag valueOf(float data) { return new FloatTag(data); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return TAG_FLOAT; }

    @Override
    public Tag m_6426_() { return this; }
}
