// Stand-in for NonNullSupplier (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullSupplier<T> {
    @Nonnull
    T get();
}
