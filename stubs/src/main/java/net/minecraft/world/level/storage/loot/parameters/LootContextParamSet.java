// Stand-in for LootContextParamSet (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot.parameters;

import java.util.LinkedHashSet;
import java.util.Set;

public class LootContextParamSet {
    private final Set<LootContextParam<?>> required;
    private final Set<LootContextParam<?>> all;

    LootContextParamSet(Set<LootContextParam<?>> required, Set<LootContextParam<?>> optional) {
        this.required = Set.copyOf(required);
        Set<LootContextParam<?>> a = new LinkedHashSet<>(required);
        a.addAll(optional);
        this.all = Set.copyOf(a);
    }

    /** isAllowed */
    public boolean m_165475_(LootContextParam<?> param) {
        return all.contains(param);
    }

    /** getRequired */
    public Set<LootContextParam<?>> m_81394_() {
        return required;
    }

    /** getAllowed */
    public Set<LootContextParam<?>> m_81398_() {
        return all;
    }

    /** builder */
    public static Builder m_165477_() {
        return new Builder();
    }

    public static class Builder {
        private final Set<LootContextParam<?>> required = new LinkedHashSet<>();
        private final Set<LootContextParam<?>> optional = new LinkedHashSet<>();

        /** required */
        public Builder m_81406_(LootContextParam<?> param) {
            // Minecraft throws when a parameter is marked both required and optional; this stub
            // instead moves it to required here and silently ignores a later optional call.
            optional.remove(param);
            required.add(param);
            return this;
        }

        /** optional */
        public Builder m_81408_(LootContextParam<?> param) {
            if (!required.contains(param)) optional.add(param);
            return this;
        }

        /** build */
        public LootContextParamSet m_81405_() {
            return new LootContextParamSet(required, optional);
        }
    }
}
