// Stand-in for FriendlyByteBuf (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.network;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.ComponentContents;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.network.chat.TextColor;
import net.minecraft.network.chat.contents.LiteralContents;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collection;
import java.util.function.Function;
import java.util.function.IntFunction;

/** A growable byte buffer with separate reader and writer indexes (netty-free). */
public class FriendlyByteBuf {
    private byte[] data;
    private int readerIndex;
    private int writerIndex;

    public FriendlyByteBuf() { this.data = new byte[64]; }

    public FriendlyByteBuf(byte[] bytes) {
        this.data = bytes.clone();
        this.writerIndex = bytes.length;
    }

    public FriendlyByteBuf(FriendlyByteBuf other) { this(other.toByteArray()); }

    // raw buffer
    private void ensure(int more) {
        if (writerIndex + more > data.length) data = Arrays.copyOf(data, Math.max(data.length * 2, writerIndex + more));
    }

    private void need(int n) {
        if (readerIndex + n > writerIndex) {
            throw new IndexOutOfBoundsException("readerIndex(" + readerIndex + ") + length(" + n + ") exceeds writerIndex(" + writerIndex + ")");
        }
    }

    public int readerIndex() { return readerIndex; }
    /**
     * No bounds check; netty throws when the index is negative or past writerIndex.
     */
    public FriendlyByteBuf readerIndex(int i) { readerIndex = i; return this; }
    public int writerIndex() { return writerIndex; }
    public FriendlyByteBuf writerIndex(int i) { writerIndex = i; return this; }
    public int readableBytes() { return writerIndex - readerIndex; }
    public FriendlyByteBuf clear() { readerIndex = writerIndex = 0; return this; }
    public byte[] toByteArray() { return Arrays.copyOfRange(data, readerIndex, writerIndex); }
    /**
     * Returns a copy cut at writerIndex, while netty's array() hands back the whole backing array.
     */
    public byte[] array() { return Arrays.copyOf(data, writerIndex); }

    public FriendlyByteBuf writeByte(int v) { ensure(1); data[writerIndex++] = (byte) v; return this; }
    public byte readByte() { need(1); return data[readerIndex++]; }
    public short readUnsignedByte() { return (short) (readByte() & 0xFF); }
    public FriendlyByteBuf writeBoolean(boolean v) { return writeByte(v ? 1 : 0); }
    public boolean readBoolean() { return readByte() != 0; }
    public FriendlyByteBuf writeShort(int v) { writeByte(v >> 8); return writeByte(v); }
    public short readShort() { return (short) ((readByte() & 0xFF) << 8 | readByte() & 0xFF); }
    public FriendlyByteBuf writeInt(int v) { writeShort(v >> 16); return writeShort(v); }
    public int readInt() { return (readShort() & 0xFFFF) << 16 | readShort() & 0xFFFF; }
    public FriendlyByteBuf writeLong(long v) { writeInt((int) (v >> 32)); return writeInt((int) v); }
    public long readLong() { return (long) readInt() << 32 | readInt() & 0xFFFFFFFFL; }
    public FriendlyByteBuf writeFloat(float v) { return writeInt(Float.floatToIntBits(v)); }
    public float readFloat() { return Float.intBitsToFloat(readInt()); }
    public FriendlyByteBuf writeDouble(double v) { return writeLong(Double.doubleToLongBits(v)); }
    public double readDouble() { return Double.longBitsToDouble(readLong()); }

    public FriendlyByteBuf writeBytes(byte[] b) {
        ensure(b.length);
        System.arraycopy(b, 0, data, writerIndex, b.length);
        writerIndex += b.length;
        return this;
    }

    public FriendlyByteBuf readBytes(byte[] b) {
        need(b.length);
        System.arraycopy(data, readerIndex, b, 0, b.length);
        readerIndex += b.length;
        return this;
    }

    // Minecraft helpers
    public FriendlyByteBuf m_130130_(int v) {
        while ((v & -128) != 0) {
            writeByte(v & 127 | 128);
            v >>>= 7;
        }
        return writeByte(v);
    }

    public int m_130242_() {
        int value = 0;
        int shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 127) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 128) != 0);
        return value;
    }

    public FriendlyByteBuf m_130070_(String s) { return m_130072_(s, 32767); }

    /**
     * Checks characters only; Minecraft also limits the UTF-8 byte count to three per character.
     */
    public FriendlyByteBuf m_130072_(String s, int maxLength) {
        if (s.length() > maxLength) throw new RuntimeException("String too big (was " + s.length() + " characters, max " + maxLength + ")");
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        m_130130_(b.length);
        return writeBytes(b);
    }

    public String m_130277_() { return m_130136_(32767); }

    public String m_130136_(int maxLength) {
        int n = m_130242_();
        // Negative lengths and the decoded character count go unchecked here, unlike Minecraft.
        if (n > maxLength * 3) throw new RuntimeException("The received encoded string buffer length is longer than maximum allowed (" + n + " > " + maxLength * 3 + ")");
        byte[] b = new byte[n];
        readBytes(b);
        return new String(b, StandardCharsets.UTF_8);
    }

    public FriendlyByteBuf m_130085_(ResourceLocation id) { return m_130070_(id.toString()); }

    public ResourceLocation m_130281_() { return new ResourceLocation(m_130136_(32767)); }

    public FriendlyByteBuf m_130068_(Enum<?> value) { return m_130130_(value.ordinal()); }

    public <T extends Enum<T>> T m_130066_(Class<T> type) { return type.getEnumConstants()[m_130242_()]; }

    public FriendlyByteBuf m_130079_(CompoundTag tag) {
        if (tag == null) return writeByte(Tag.TAG_END);
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            NbtIo.m_128941_(tag, new DataOutputStream(bytes));
            return writeBytes(bytes.toByteArray());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public CompoundTag m_130260_() {
        // Peeks without a readable-bytes check, unlike Minecraft's readByte, and sets no 2 MB
        // NbtAccounter limit.
        if (data[readerIndex] == Tag.TAG_END) {
            readerIndex++;
            return null;
        }
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data, readerIndex, writerIndex - readerIndex);
            int before = in.available();
            CompoundTag tag = NbtIo.m_128928_(new DataInputStream(in));
            readerIndex += before - in.available();
            return tag;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** writeItem: empty flag, item id, count and tag (as Minecraft's network form). */
    public FriendlyByteBuf m_130055_(ItemStack stack) { return writeItemStack(stack, true); }

    /**
     * Ignores limitedTag and writes the saved compound, not Minecraft's registry id, count and
     * share tag.
     */
    public FriendlyByteBuf writeItemStack(ItemStack stack, boolean limitedTag) {
        if (stack == null || stack.m_41619_()) return writeBoolean(false);
        writeBoolean(true);
        m_130079_(stack.m_41739_(new CompoundTag()));
        return this;
    }

    public ItemStack m_130267_() {
        if (!readBoolean()) return ItemStack.f_41583_;
        CompoundTag tag = m_130260_();
        return tag == null ? ItemStack.f_41583_ : ItemStack.m_41712_(tag);
    }

    /**
     * Own binary layout, not Minecraft's JSON string; only color and the five flags below survive.
     */
    public FriendlyByteBuf m_130083_(Component c) {
        ComponentContents contents = c.m_214077_();
        if (contents instanceof TranslatableContents t) {
            writeByte(2);
            m_130070_(t.m_237508_());
            writeBoolean(t.m_264577_() != null);
            if (t.m_264577_() != null) m_130070_(t.m_264577_());
            Object[] args = t.m_237523_();
            m_130130_(args.length);
            for (Object a : args) {
                if (a instanceof Component ac) {
                    writeBoolean(true);
                    m_130083_(ac);
                } else {
                    writeBoolean(false);
                    m_130070_(String.valueOf(a));
                }
            }
        } else {
            writeByte(1);
            m_130070_(contents.standinText());
        }
        Style s = c.m_7383_();
        writeBoolean(s.m_131135_() != null);
        if (s.m_131135_() != null) writeInt(s.m_131135_().m_131265_());
        writeByte((s.m_131154_() ? 1 : 0) | (s.m_131161_() ? 2 : 0) | (s.m_131171_() ? 4 : 0) | (s.m_131168_() ? 8 : 0) | (s.m_131176_() ? 16 : 0));
        m_130130_(c.m_7360_().size());
        for (Component sib : c.m_7360_()) m_130083_(sib);
        return this;
    }

    public Component m_130238_() {
        byte kind = readByte();
        MutableComponent c;
        if (kind == 2) {
            String key = m_130277_();
            String fallback = readBoolean() ? m_130277_() : null;
            Object[] args = new Object[m_130242_()];
            for (int i = 0; i < args.length; i++) args[i] = readBoolean() ? m_130238_() : m_130277_();
            c = MutableComponent.m_237204_(new TranslatableContents(key, fallback, args));
        } else {
            c = MutableComponent.m_237204_(new LiteralContents(m_130277_()));
        }
        Style s = Style.f_131099_;
        if (readBoolean()) s = s.m_131148_(TextColor.m_131270_(readInt()));
        int f = readByte();
        if ((f & 1) != 0) s = s.m_131136_(true);
        if ((f & 2) != 0) s = s.m_131155_(true);
        if ((f & 4) != 0) s = s.m_131162_(true);
        if ((f & 8) != 0) s = s.m_178522_(true);
        if ((f & 16) != 0) s = s.m_178524_(true);
        c.m_6270_(s);
        int n = m_130242_();
        for (int i = 0; i < n; i++) c.m_7220_(m_130238_());
        return c;
    }

    public <T, C extends Collection<T>> C m_236838_(IntFunction<C> factory, Function<FriendlyByteBuf, T> reader) {
        int n = m_130242_();
        C c = factory.apply(n);
        for (int i = 0; i < n; i++) c.add(reader.apply(this));
        return c;
    }

    @Override
    public String toString() { return "FriendlyByteBuf(ridx: " + readerIndex + ", widx: " + writerIndex + ")"; }
}
