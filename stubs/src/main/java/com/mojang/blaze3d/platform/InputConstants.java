// Stand-in for InputConstants (Mojang blaze3d): only what the mod uses.
package com.mojang.blaze3d.platform;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class InputConstants {
    /** Keys the test or host holds down (GLFW key codes). */
    public static final Set<Integer> STANDIN_KEYS_DOWN = ConcurrentHashMap.newKeySet();

    private InputConstants() { }

    public static void setKeyDown(int key, boolean down) {
        if (down) STANDIN_KEYS_DOWN.add(key);
        else STANDIN_KEYS_DOWN.remove(key);
    }

    /** isKeyDown(window, key): true while the key is in STANDIN_KEYS_DOWN. */
    public static boolean m_84830_(long window, int key) { return STANDIN_KEYS_DOWN.contains(key); }

    public enum Type { KEYSYM, SCANCODE, MOUSE }

    public static final class Key {
        private final Type type;
        private final int value;

        public Key(Type type, int value) {
            this.type = type;
            this.value = value;
        }

        /** getType */
        public Type m_84868_() { return type; }

        /** getValue */
        public int m_84873_() { return value; }

        @Override
        public boolean equals(Object o) { return o instanceof Key k && k.type == type && k.value == value; }

        @Override
        public int hashCode() { return type.hashCode() * 31 + value; }
    }
}
