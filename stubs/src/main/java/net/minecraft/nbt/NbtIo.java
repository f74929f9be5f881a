// Stand-in for NbtIo (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Map;

public final class NbtIo {
    private NbtIo() { }

    public static void m_128941_(CompoundTag tag, DataOutput out) throws IOException { writeNamed(tag, out); }

    public static CompoundTag m_128928_(DataInput in) throws IOException {
        Tag t = readNamed(in);
        if (t instanceof CompoundTag c) return c;
        throw new IOException("Root tag must be a named compound tag");
    }

    public static void writeNamed(Tag tag, DataOutput out) throws IOException {
        out.writeByte(tag.m_7060_());
        if (tag.m_7060_() != Tag.TAG_END) {
            out.writeUTF("");
            writePayload(tag, out);
        }
    }

    public static Tag readNamed(DataInput in) throws IOException {
        byte type = in.readByte();
        if (type == Tag.TAG_END) return EndTag.f_128534_;
        in.readUTF();
        return readPayload(type, in, 0);
    }

    public static void writePayload(Tag tag, DataOutput out) throws IOException {
        switch (tag.m_7060_()) {
            case Tag.TAG_BYTE -> out.writeByte(((NumericTag) tag).m_7063_());
            case Tag.TAG_SHORT -> out.writeShort(((NumericTag) tag).m_7053_());
            case Tag.TAG_INT -> out.writeInt(((NumericTag) tag).m_7047_());
            case Tag.TAG_LONG -> out.writeLong(((NumericTag) tag).m_7046_());
            case Tag.TAG_FLOAT -> out.writeFloat(((NumericTag) tag).m_7057_());
            case Tag.TAG_DOUBLE -> out.writeDouble(((NumericTag) tag).m_7061_());
            case Tag.TAG_STRING -> out.writeUTF(tag.m_7916_());
            case Tag.TAG_BYTE_ARRAY -> {
                byte[] a = ((ByteArrayTag) tag).m_128227_();
                out.writeInt(a.length);
                out.write(a);
            }
            case Tag.TAG_INT_ARRAY -> {
                int[] a = ((IntArrayTag) tag).m_128648_();
                out.writeInt(a.length);
                for (int v : a) out.writeInt(v);
            }
            case Tag.TAG_LONG_ARRAY -> {
                long[] a = ((LongArrayTag) tag).m_128851_();
                out.writeInt(a.length);
                for (long v : a) out.writeLong(v);
            }
            case Tag.TAG_LIST -> {
                ListTag l = (ListTag) tag;
                out.writeByte(l.m_7264_());
                out.writeInt(l.size());
                for (Tag t : l) writePayload(t, out);
            }
            case Tag.TAG_COMPOUND -> {
                for (Map.Entry<String, Tag> e : ((CompoundTag) tag).standinMap().entrySet()) {
                    out.writeByte(e.getValue().m_7060_());
                    out.writeUTF(e.getKey());
                    writePayload(e.getValue(), out);
                }
                out.writeByte(Tag.TAG_END);
            }
            default -> { }
        }
    }

    /**
     * No byte accounting, so unlike Minecraft's NbtAccounter there is no size limit on reads; too
     * deep nesting throws IOException here but RuntimeException in Minecraft.
     */
    public static Tag readPayload(byte type, DataInput in, int depth) throws IOException {
        if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity");
        switch (type) {
            case Tag.TAG_END: return EndTag.f_128534_;
            case Tag.TAG_BYTE: return ByteTag.m_128266_(in.readByte());
            case Tag.TAG_SHORT: return ShortTag.m_129258_(in.readShort());
            case Tag.TAG_INT: return IntTag.m_128679_(in.readInt());
            case Tag.TAG_LONG: return LongTag.m_128882_(in.readLong());
            case Tag.TAG_FLOAT: return FloatTag.m_128566_(in.readFloat());
            case Tag.TAG_DOUBLE: return DoubleTag.m_128500_(in.readDouble());
            case Tag.TAG_STRING: return StringTag.m_129297_(in.readUTF());
            case Tag.TAG_BYTE_ARRAY: {
                byte[] a = new byte[in.readInt()];
                in.readFully(a);
                return new ByteArrayTag(a);
            }
            case Tag.TAG_INT_ARRAY: {
                int[] a = new int[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readInt();
                return new IntArrayTag(a);
            }
            case Tag.TAG_LONG_ARRAY: {
                long[] a = new long[in.readInt()];
                for (int i = 0; i < a.length; i++) a[i] = in.readLong();
                return new LongArrayTag(a);
            }
            case Tag.TAG_LIST: {
                byte et = in.readByte();
                int n = in.readInt();
                ListTag l = new ListTag();
                // An end element type with a nonzero count fails in add with
                // UnsupportedOperationException; Minecraft throws RuntimeException "Missing type
                // on ListTag" before reading.
                for (int i = 0; i < n; i++) l.add(readPayload(et, in, depth + 1));
                return l;
            }
            case Tag.TAG_COMPOUND: {
                CompoundTag c = new CompoundTag();
                byte t;
                while ((t = in.readByte()) != Tag.TAG_END) {
                    String key = in.readUTF();
                    c.m_128365_(key, readPayload(t, in, depth + 1));
                }
                return c;
            }
            default: throw new IOException("Unknown NBT tag type " + type);
        }
    }
}
