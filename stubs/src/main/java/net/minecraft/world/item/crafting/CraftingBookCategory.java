// Stand-in for CraftingBookCategory (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.crafting;

public enum CraftingBookCategory {
    BUILDING("building"),
    REDSTONE("redstone"),
    EQUIPMENT("equipment"),
    MISC("misc");

    /** CODEC: looks a category up by its serialized name. */
    public static final ByName<CraftingBookCategory> f_244644_ = new ByName<>(values());

    private final String name;

    CraftingBookCategory(String name) {
        this.name = name;
    }

    /** getSerializedName */
    public String m_7912_() {
        return name;
    }

    /** Stand-in for StringRepresentable.EnumCodec: name lookup with a fallback. */
    public static final class ByName<E extends Enum<E>> {
        private final E[] values;

        ByName(E[] values) {
            this.values = values;
        }

        /** byName(name, fallback) */
        public E m_262792_(String name, E fallback) {
            if (name == null) return fallback;
            for (E e : values) {
                String n = e instanceof CraftingBookCategory c ? c.name : e instanceof CookingBookCategory k ? k.m_7912_() : e.name();
                if (n.equals(name)) return e;
            }
            return fallback;
        }
    }
}
