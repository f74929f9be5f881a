// Stand-in for IntTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

public class IntTag extends NumericTag {
    private final int data;

    IntTag(int data) { this.data = data; }

    /**
     * Never reuses instances; Minecraft caches -128 to 1024.
     */
    public static IntTag m_128679_(int data) { return new IntTag(data); }

    public static IntTag valueOf(int data) { return new IntTag(data); }

    @Override
    public Number m_8103_() { return data; }

    @Override
    public byte m_7060_() { return TAG_INT; }

    @Override
    public Tag m_6426_() { return this; }
}
