// Stand-in for net.minecraft.world.level.block.state.StateHolder (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block.state;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.stream.Collectors;
import com.google.common.collect.ImmutableMap;
import net.minecraft.world.level.block.state.properties.Property;

public abstract class StateHolder<O, S> {
    protected final O f_61112_;
    private final ImmutableMap<Property<?>, Comparable<?>> values;
    private Map<Map<Property<?>, Comparable<?>>, S> allStates;

    protected StateHolder(O owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        this.f_61112_ = owner;
        this.values = values;
    }

    void setAllStates(Map<Map<Property<?>, Comparable<?>>, S> all) {
        this.allStates = all;
    }

    public Collection<Property<?>> m_61147_() {
        return values.keySet();
    }

    public <T extends Comparable<T>> boolean m_61138_(Property<T> property) {
        return values.containsKey(property);
    }

    public <T extends Comparable<T>> T m_61143_(Property<T> property) {
        Comparable<?> v = values.get(property);
        if (v == null) {
            throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + f_61112_);
        }
        return property.m_61709_().cast(v);
    }

    public <T extends Comparable<T>, V extends T> S m_61124_(Property<T> property, V value) {
        Comparable<?> old = values.get(property);
        if (old == null) {
            throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + f_61112_);
        }
        if (!property.m_6908_().contains(value)) {
            throw new IllegalArgumentException("Cannot set property " + property + " to " + value + " on " + f_61112_ + ", it is not an allowed value");
        }
        if (old.equals(value)) {
            @SuppressWarnings("unchecked") S self = (S) this;
            return self;
        }
        Map<Property<?>, Comparable<?>> key = new HashMap<>(values);
        key.put(property, value);
        return allStates.get(key);
    }

    public <T extends Comparable<T>> S m_61122_(Property<T> property) {
        T current = m_61143_(property);
        Iterator<T> it = property.m_6908_().iterator();
        T first = null;
        while (it.hasNext()) {
            T v = it.next();
            if (first == null) first = v;
            if (v.equals(current)) {
                return m_61124_(property, it.hasNext() ? it.next() : first);
            }
        }
        return m_61124_(property, first);
    }

    @SuppressWarnings("unchecked")
    private S self() {
        return (S) this;
    }

    @Override
    public String toString() {
        // Prints each value's own toString rather than the property's serialized name, unlike the
        // game, so values without that override print differently.
        String props = values.entrySet().stream().map(e -> e.getKey().m_61708_() + "=" + e.getValue()).collect(Collectors.joining(","));
        return f_61112_ + (props.isEmpty() ? "" : "[" + props + "]");
    }
}
