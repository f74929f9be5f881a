// Stand-in for LongArrayTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

import java.util.Arrays;

public class LongArrayTag implements Tag {
    private long[] data;

    public LongArrayTag(long[] data) { this.data = data; }

    public long[] m_128851_() { return data; }

    public int size() { return data.length; }

    @Override
    public byte m_7060_() { return TAG_LONG_ARRAY; }

    @Override
    public Tag m_6426_() { return new LongArrayTag(data.clone()); }

    /**
     * Java's list form, unlike Minecraft's [L;1L,2L] form.
     */
    @Override
    public String m_7916_() { return Arrays.toString(data); }

    @Override
    public String toString() { return m_7916_(); }

    @Override
    public boolean equals(Object o) { return o instanceof LongArrayTag t && Arrays.equals(t.data, data); }

    @Override
    public int hashCode() { return Arrays.hashCode(data); }
}
