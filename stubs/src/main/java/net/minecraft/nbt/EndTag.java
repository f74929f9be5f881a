// Stand-in for EndTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

public class EndTag implements Tag {
    public static final EndTag f_128534_ = new EndTag();
    public static final EndTag INSTANCE = f_128534_;

    private EndTag() { }

    @Override
    public byte m_7060_() { return TAG_END; }

    @Override
    public Tag m_6426_() { return this; }

    @Override
    public String m_7916_() { return "END"; }

    @Override
    public String toString() { return m_7916_(); }
}
