// Stand-in for IExtensibleEnum (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.common;

import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.invoke.MethodType;
import java.util.HashMap;
import java.util.Map;

public interface IExtensibleEnum {
    default void init() {
    }

    /** Host helper: makes a new constant of an enum at run time through its own constructor, as Forge's enum transformer does. */
    final class Extender {
        private static final Map<Class<?>, Integer> ADDED = new HashMap<>();

        private Extender() {
        }

        public static synchronized <E extends Enum<E>> E newConstant(Class<E> type, String name, Class<?>[] paramTypes, Object... args) {
            // Ordinal is the length of values() plus the constants this helper made but could not
            // append to values(); with 3 values and one such earlier constant the new one gets
            // ordinal 4.
            int ordinal = valuesLength(type) + ADDED.getOrDefault(type, 0);
            // Enum constructors take the name and ordinal first, so both go ahead of the given
            // parameter types and arguments.
            Class<?>[] all = new Class<?>[paramTypes.length + 2];
            all[0] = String.class;
            all[1] = int.class;
            System.arraycopy(paramTypes, 0, all, 2, paramTypes.length);
            Object[] allArgs = new Object[args.length + 2];
            allArgs[0] = name;
            allArgs[1] = ordinal;
            System.arraycopy(args, 0, allArgs, 2, args.length);
            try {
                MethodHandles.Lookup lookup = MethodHandles.privateLookupIn(type, MethodHandles.lookup());
                MethodHandle ctor = lookup.findConstructor(type, MethodType.methodType(void.class, all));
                E value = type.cast(ctor.invokeWithArguments(allArgs));
                if (!appendToValues(type, value)) {
                    ADDED.merge(type, 1, Integer::sum);
                }
                return value;
            } catch (Throwable e) {
                throw new IllegalStateException("Cannot extend enum " + type.getName() + " with " + name, e);
            }
        }

        private static int valuesLength(Class<?> type) {
            try {
                return ((Object[]) type.getMethod("values").invoke(null)).length;
            } catch (ReflectiveOperationException e) {
                return type.getEnumConstants().length;
            }
        }

        /** Appends the constant to the enum's values() array ($VALUES), as Forge's extender does. */
        @SuppressWarnings("removal")
        private static boolean appendToValues(Class<?> type, Object value) {
            try {
                java.lang.reflect.Field valuesField = null;
                for (java.lang.reflect.Field f : type.getDeclaredFields()) {
                    if (f.isSynthetic() && f.getType() == java.lang.reflect.Array.newInstance(type, 0).getClass()
                            && java.lang.reflect.Modifier.isStatic(f.getModifiers())) {
                        valuesField = f;
                    }
                }
                if (valuesField == null) {
                    return false;
                }
                java.lang.reflect.Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
                uf.setAccessible(true);
                sun.misc.Unsafe unsafe = (sun.misc.Unsafe) uf.get(null);
                Object base = unsafe.staticFieldBase(valuesField);
                long offset = unsafe.staticFieldOffset(valuesField);
                Object[] old = (Object[]) unsafe.getObject(base, offset);
                Object[] grown = (Object[]) java.lang.reflect.Array.newInstance(type, old.length + 1);
                System.arraycopy(old, 0, grown, 0, old.length);
                grown[old.length] = value;
                unsafe.putObject(base, offset, grown);
                return true;
            } catch (Throwable e) {
                return false;
            }
        }
    }
}
