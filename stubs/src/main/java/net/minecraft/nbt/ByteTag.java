// Stand-in for ByteTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

public class ByteTag extends NumericTag {
    private final byte data;

    ByteTag(byte data) { this.data = data; }

    /**
     * Allocates a new tag on each call; Minecraft hands out cached instances.
     */
    public static ByteTag m_128266_(byte data) { return new ByteTag(data); }

    public static ByteTag valueOf(byte data) { return new ByteTag(data); }

    public static final ByteTag f_128259_ = new ByteTag((byte) 0);
    public static final ByteTag f_128260_ = new ByteTag((byte) 1);

    public static ByteTag m_128273_(boolean b) { return b ? f_128260_ : f_128259_; }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return TAG_BYTE; }

    @Override
    public Tag m_6426_() { return this; }
}
