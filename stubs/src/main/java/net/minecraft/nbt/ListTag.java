// Stand-in for ListTag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;

public class ListTag extends CollectionTag<Tag> {
    private final List<Tag> list = new ArrayList<>();
    private byte type = TAG_END;

    public ListTag() { }

    @Override
    public byte m_7060_() { return TAG_LIST; }

    @Override
    public byte m_7264_() { return type; }

    @Override
    public ListTag m_6426_() {
        ListTag l = new ListTag();
        l.type = type;
        for (Tag t : list) l.list.add(t.m_6426_());
        return l;
    }

    @Override
    public String m_7916_() { return toString(); }

    private void check(Tag t) {
        if (t.m_7060_() == TAG_END) throw new UnsupportedOperationException("Can't add end tag");
        if (type == TAG_END) type = t.m_7060_();
        else if (type != t.m_7060_()) throw new UnsupportedOperationException("Trying to add tag of type " + t.m_7060_() + " to list of " + type);
    }

    @Override
    public Tag get(int i) { return list.get(i); }

    @Override
    public int size() { return list.size(); }

    @Override
    public Tag set(int i, Tag t) { check(t); return list.set(i, t); }

    @Override
    public void add(int i, Tag t) { check(t); list.add(i, t); }

    @Override
    public Tag remove(int i) {
        Tag t = list.remove(i);
        if (list.isEmpty()) type = TAG_END;
        return t;
    }

    @Override
    public void clear() { list.clear(); type = TAG_END; }

    public CompoundTag m_128728_(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof CompoundTag c ? c : new CompoundTag();
    }

    private NumericTag num(int i) {
        return i >= 0 && i < list.size() && list.get(i) instanceof NumericTag n ? n : null;
    }

    /**
     * Converts any numeric element; Minecraft's getInt returns 0 unless the element is an int tag.
     */
    public int m_128763_(int i) { NumericTag n = num(i); return n == null ? 0 : n.m_7047_(); }

    public String m_128778_(int i) {
        if (i < 0 || i >= list.size()) return "";
        Tag t = list.get(i);
        return t instanceof StringTag ? t.m_7916_() : t.toString();
    }

    public String getString(int i) { return m_128778_(i); }
    public int getInt(int i) { return m_128763_(i); }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < list.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(list.get(i));
        }
        return sb.append(']').toString();
    }

    @Override
    public boolean equals(Object o) { return o == this || o instanceof ListTag l && l.list.equals(list); }

    @Override
    public int hashCode() { return list.hashCode(); }
}
