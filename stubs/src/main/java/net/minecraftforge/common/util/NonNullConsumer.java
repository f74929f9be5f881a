// Stand-in for NonNullConsumer (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.util;

import javax.annotation.Nonnull;

@FunctionalInterface
public interface NonNullConsumer<T> {
    void accept(@Nonnull T t);
}
