// Stand-in for Util (Minecraft 1.20.1): only what the mod uses.
package net.minecraft;

import java.util.function.Consumer;
import java.util.function.Supplier;

public final class Util {
    public static final long f_137440_ = 0L;

    private Util() { }

    /** getMillis: a monotonic millisecond clock. */
    public static long m_137550_() { return System.nanoTime() / 1_000_000L; }

    public static long m_137569_() { return System.nanoTime(); }

    public static long m_137574_() { return System.currentTimeMillis(); }

    public static <T> T m_137469_(T object, Consumer<? super T> init) {
        init.accept(object);
        return object;
    }

    public static <T> T m_137537_(Supplier<T> factory) { return factory.get(); }

    public static String m_137492_(String type, net.minecraft.resources.ResourceLocation id) {
        return id == null ? type + ".unregistered_sadface" : type + "." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
    }
}
