// Stand-in helper for Forge EventBus 6 (its TypeTools role): finds the event type of a Consumer passed to addListener.
package net.minecraftforge.eventbus;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Optional;
import java.util.function.Consumer;

/**
 * TypeTools first (as Forge does). Else: a plain class implementing Consumer&lt;E&gt; gives E by reflection. A lambda or method reference gives it from the
 * caller's class file: the last invokedynamic before the addListener call names the instantiated method type (E)V.
 */
final class ListenerTypeResolver {
    private ListenerTypeResolver() {
    }

    static Class<?> resolve(Consumer<?> consumer) {
        Class<?> c = consumer.getClass();
        Class<?> fromGenerics = fromGenerics(c);
        if (fromGenerics != null) return fromGenerics;
        try {
            Class<?> t = net.jodah.typetools.TypeResolver.resolveRawArguments(Consumer.class, c)[0];
            if (t != null && t != net.jodah.typetools.TypeResolver.Unknown.class) return t;
        } catch (RuntimeException | LinkageError e) {
            // fall back to reading the call site
        }
        Optional<StackWalker.StackFrame> caller = StackWalker.getInstance(StackWalker.Option.RETAIN_CLASS_REFERENCE)
                .walk(s -> s.filter(f -> !f.getClassName().startsWith("net.minecraftforge.eventbus.")).findFirst());
        if (caller.isEmpty()) return null;
        StackWalker.StackFrame f = caller.get();
        try {
            return fromCallSite(f.getDeclaringClass(), f.getMethodName(), f.getDescriptor(), f.getByteCodeIndex());
        } catch (IOException | RuntimeException | ClassNotFoundException e) {
            return null;
        }
    }

    private static Class<?> fromGenerics(Class<?> c) {
        for (Class<?> k = c; k != null && k != Object.class; k = k.getSuperclass()) {
            for (Type t : k.getGenericInterfaces()) {
                if (t instanceof ParameterizedType p && p.getRawType() == Consumer.class
                        && p.getActualTypeArguments()[0] instanceof Class<?> arg) {
                    return arg;
                }
            }
        }
        return null;
    }

    private static Class<?> fromCallSite(Class<?> owner, String method, String desc, int bci)
            throws IOException, ClassNotFoundException {
        String res = owner.getName().replace('.', '/') + ".class";
        ClassLoader loader = owner.getClassLoader() != null ? owner.getClassLoader() : ClassLoader.getSystemClassLoader();
        try (InputStream in = loader.getResourceAsStream(res)) {
            if (in == null) return null;
            DataInputStream d = new DataInputStream(in);
            d.readInt();
            d.readUnsignedShort();
            d.readUnsignedShort();
            int n = d.readUnsignedShort();
            int[] tag = new int[n];
            int[] a = new int[n];
            int[] b = new int[n];
            String[] utf = new String[n];
            for (int i = 1; i < n; i++) {
                tag[i] = d.readUnsignedByte();
                switch (tag[i]) {
                    case 1 -> utf[i] = d.readUTF();
                    case 3, 4 -> d.readInt();
                    case 5, 6 -> {
                        d.readLong();
                        i++;
                    }
                    case 7, 8, 16, 19, 20 -> a[i] = d.readUnsignedShort();
                    case 15 -> {
                        a[i] = d.readUnsignedByte();
                        b[i] = d.readUnsignedShort();
                    }
                    case 9, 10, 11, 12, 17, 18 -> {
                        a[i] = d.readUnsignedShort();
                        b[i] = d.readUnsignedShort();
                    }
                    default -> throw new IOException("bad constant pool tag " + tag[i]);
                }
            }
            d.readUnsignedShort();
            d.readUnsignedShort();
            d.readUnsignedShort();
            int ifaces = d.readUnsignedShort();
            for (int i = 0; i < ifaces; i++) d.readUnsignedShort();
            skipMembers(d);
            byte[] code = null;
            int methods = d.readUnsignedShort();
            for (int i = 0; i < methods; i++) {
                d.readUnsignedShort();
                String name = utf[d.readUnsignedShort()];
                String mdesc = utf[d.readUnsignedShort()];
                int attrs = d.readUnsignedShort();
                for (int j = 0; j < attrs; j++) {
                    String an = utf[d.readUnsignedShort()];
                    int len = d.readInt();
                    if (an.equals("Code") && name.equals(method) && mdesc.equals(desc)) {
                        d.readUnsignedShort();
                        d.readUnsignedShort();
                        code = new byte[d.readInt()];
                        d.readFully(code);
                        d.skipNBytes(len - 8 - code.length);
                    } else {
                        d.skipNBytes(len);
                    }
                }
            }
            int[][] bootstrapArgs = null;
            int attrs = d.readUnsignedShort();
            for (int j = 0; j < attrs; j++) {
                String an = utf[d.readUnsignedShort()];
                int len = d.readInt();
                if (an.equals("BootstrapMethods")) {
                    int count = d.readUnsignedShort();
                    bootstrapArgs = new int[count][];
                    for (int k = 0; k < count; k++) {
                        d.readUnsignedShort();
                        int na = d.readUnsignedShort();
                        bootstrapArgs[k] = new int[na];
                        for (int m = 0; m < na; m++) bootstrapArgs[k][m] = d.readUnsignedShort();
                    }
                } else {
                    d.skipNBytes(len);
                }
            }
            if (code == null || bootstrapArgs == null) return null;
            int found = -1;
            int pc = 0;
            while (pc < bci && pc < code.length) {
                int op = code[pc] & 0xff;
                if (op == 0xba) {
                    int idx = ((code[pc + 1] & 0xff) << 8) | (code[pc + 2] & 0xff);
                    String nat = utf[b[b[idx]]];
                    if (nat.endsWith(")Ljava/util/function/Consumer;")) found = idx;
                }
                pc += length(code, pc);
            }
            if (found < 0) return null;
            int[] args = bootstrapArgs[a[found]];
            if (args.length < 3 || tag[args[2]] != 16) return null;
            String inst = utf[a[args[2]]];
            if (!inst.startsWith("(L")) return null;
            String cls = inst.substring(2, inst.indexOf(';')).replace('/', '.');
            return Class.forName(cls, false, loader);
        }
    }

    private static void skipMembers(DataInputStream d) throws IOException {
        int count = d.readUnsignedShort();
        for (int i = 0; i < count; i++) {
            d.readUnsignedShort();
            d.readUnsignedShort();
            d.readUnsignedShort();
            int attrs = d.readUnsignedShort();
            for (int j = 0; j < attrs; j++) {
                d.readUnsignedShort();
                d.skipNBytes(d.readInt());
            }
        }
    }

    private static int length(byte[] code, int pc) {
        int op = code[pc] & 0xff;
        if (op == 0xaa || op == 0xab) {
            int p = (pc + 4) & ~3;
            if (op == 0xaa) {
                int low = readInt(code, p + 4);
                int high = readInt(code, p + 8);
                return p + 12 + (high - low + 1) * 4 - pc;
            }
            int pairs = readInt(code, p + 4);
            return p + 8 + pairs * 8 - pc;
        }
        if (op == 0xc4) return (code[pc + 1] & 0xff) == 0x84 ? 6 : 4;
        if (op == 0x10 || op == 0x12 || (op >= 0x15 && op <= 0x19) || (op >= 0x36 && op <= 0x3a) || op == 0xa9 || op == 0xbc) {
            return 2;
        }
        if (op == 0x11 || op == 0x13 || op == 0x14 || op == 0x84 || (op >= 0x99 && op <= 0xa8)
                || (op >= 0xb2 && op <= 0xb8) || op == 0xbb || op == 0xbd || op == 0xc0 || op == 0xc1
                || op == 0xc6 || op == 0xc7) {
            return 3;
        }
        if (op == 0xc5) return 4;
        if (op == 0xb9 || op == 0xba || op == 0xc8 || op == 0xc9) return 5;
        return 1;
    }

    private static int readInt(byte[] code, int p) {
        return ((code[p] & 0xff) << 24) | ((code[p + 1] & 0xff) << 16) | ((code[p + 2] & 0xff) << 8) | (code[p + 3] & 0xff);
    }
}
