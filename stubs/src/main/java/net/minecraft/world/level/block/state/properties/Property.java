// Stand-in for net.minecraft.world.level.block.state.properties.Property (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block.state.properties;

import java.util.Collection;
import java.util.Optional;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final Class<T> clazz;

    protected Property(String name, Class<T> clazz) {
        this.name = name;
        this.clazz = clazz;
    }

    public String m_61708_() {
        return name;
    }

    public Class<T> m_61709_() {
        return clazz;
    }

    public abstract Collection<T> m_6908_();

    public abstract String m_6940_(T value);

    public abstract Optional<T> m_6215_(String value);

    @Override
    public String toString() {
        // Leaves out the value class, which the game's toString also lists.
        return getClass().getSimpleName() + "{name=" + name + ", values=" + m_6908_() + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Property<?> p)) return false;
        return clazz.equals(p.clazz) && name.equals(p.name) && m_6908_().equals(p.m_6908_());
    }

    @Override
    public int hashCode() {
        return 31 * (31 * clazz.hashCode() + name.hashCode()) + m_6908_().hashCode();
    }
}
