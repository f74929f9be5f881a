// Stand-in for CapabilityToken (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/** Made as an anonymous subclass so its type argument can be read back. */
public abstract class CapabilityToken<T> {
    protected final String getType() {
        Type type = getClass().getGenericSuperclass();
        if (type instanceof ParameterizedType p) {
            Type arg = p.getActualTypeArguments()[0];
            if (arg instanceof Class<?> c) return c.getName();
            if (arg instanceof ParameterizedType pa && pa.getRawType() instanceof Class<?> c) return c.getName();
            return arg.getTypeName();
        }
        throw new IllegalStateException("CapabilityToken must be made as an anonymous subclass with a type argument");
    }

    @Override
    public String toString() {
        return "CapabilityToken[" + getType() + "]";
    }
}
