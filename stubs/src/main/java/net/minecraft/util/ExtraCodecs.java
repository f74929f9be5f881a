// Stand-in for ExtraCodecs (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.util;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;

public final class ExtraCodecs {
    public static final Codec<Integer> f_144628_ = Codec.INT.flatXmap(v -> check(v >= 0, v, "Value must be non-negative: "), v -> check(v >= 0, v, "Value must be non-negative: "));
    public static final Codec<Integer> f_144629_ = Codec.INT.flatXmap(v -> check(v > 0, v, "Value must be positive: "), v -> check(v > 0, v, "Value must be positive: "));
    public static final Codec<Float> f_184349_ = Codec.FLOAT.flatXmap(v -> check(v > 0F, v, "Value must be positive: "), v -> check(v > 0F, v, "Value must be positive: "));
    public static final Codec<Integer> NON_NEGATIVE_INT = f_144628_;
    public static final Codec<Integer> POSITIVE_INT = f_144629_;
    public static final Codec<Float> POSITIVE_FLOAT = f_184349_;

    private ExtraCodecs() { }

    private static <N> DataResult<N> check(boolean ok, N v, String message) {
        return ok ? DataResult.success(v) : DataResult.error(() -> message + v);
    }

    public static Codec<Integer> m_269197_(int min, int max) {
        return Codec.INT.flatXmap(v -> check(v >= min && v <= max, v, "Value must be within range [" + min + ";" + max + "]: "),
                v -> check(v >= min && v <= max, v, "Value must be within range [" + min + ";" + max + "]: "));
    }
}
