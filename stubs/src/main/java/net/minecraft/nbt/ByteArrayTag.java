// Stand-in for ByteArrayTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

import java.util.Arrays;

public class ByteArrayTag implements Tag {
    private byte[] data;

    public ByteArrayTag(byte[] data) { this.data = data; }

    public byte[] m_128227_() { return data; }

    public int size() { return data.length; }

    @Override
    public byte m_7060_() { return TAG_BYTE_ARRAY; }

    @Override
    public Tag m_6426_() { return new ByteArrayTag(data.clone()); }

    /**
     * Gives Arrays.toString text like [1, 2], not Minecraft's SNBT form [B;1B,2B].
     */
    @Override
    public String m_7916_() { return Arrays.toString(data); }

    @Override
    public String toString() { return m_7916_(); }

    @Override
    public boolean equals(Object o) { return o instanceof ByteArrayTag t && Arrays.equals(t.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }
}
