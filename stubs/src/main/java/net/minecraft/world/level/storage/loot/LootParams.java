// Stand-in for LootParams (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.storage.loot;

import java.util.IdentityHashMap;
import java.util.Map;
import java.util.NoSuchElementException;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.LootContextParam;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSet;

/** The level, the parameters and the luck a loot table is rolled with. */
public class LootParams {
    private final ServerLevel level;
    private final Map<LootContextParam<?>, Object> params;
    private final float luck;

    public LootParams(ServerLevel level, Map<LootContextParam<?>, Object> params, float luck) {
        this.level = level;
        this.params = params;
        this.luck = luck;
    }

    /** getLevel */
    public ServerLevel m_287258_() {
        return level;
    }

    /** hasParam */
    public boolean m_287249_(LootContextParam<?> param) {
        return params.containsKey(param);
    }

    /** getParameter (throws when absent) */
    @SuppressWarnings("unchecked")
    public <T> T m_287251_(LootContextParam<T> param) {
        T value = (T) params.get(param);
        if (value == null) throw new NoSuchElementException(param.m_81284_().toString());
        return value;
    }

    /** getParamOrNull */
    @Nullable
    @SuppressWarnings("unchecked")
    public <T> T m_287248_(LootContextParam<T> param) {
        return (T) params.get(param);
    }

    /** getLuck */
    public float m_287239_() {
        return luck;
    }

    public static class Builder {
        private final ServerLevel level;
        private final Map<LootContextParam<?>, Object> params = new IdentityHashMap<>();
        private float luck;

        public Builder(ServerLevel level) {
            this.level = level;
        }

        /** getLevel */
        public ServerLevel m_287258_() {
            return level;
        }

        /** withParameter */
        public <T> Builder m_287286_(LootContextParam<T> param, T value) {
            params.put(param, value);
            return this;
        }

        /** withOptionalParameter */
        public <T> Builder m_287289_(LootContextParam<T> param, @Nullable T value) {
            if (value == null) {
                params.remove(param);
            } else {
                params.put(param, value);
            }
            return this;
        }

        /** getParameter */
        @SuppressWarnings("unchecked")
        public <T> T m_287251_(LootContextParam<T> param) {
            T value = (T) params.get(param);
            if (value == null) throw new NoSuchElementException(param.m_81284_().toString());
            return value;
        }

        /** getOptionalParameter */
        @Nullable
        @SuppressWarnings("unchecked")
        public <T> T m_287159_(LootContextParam<T> param) {
            return (T) params.get(param);
        }

        /** withLuck */
        public Builder m_287237_(float luck) {
            this.luck = luck;
            return this;
        }

        /** create: checks that every required parameter is given and no foreign one is. */
        public LootParams m_287235_(LootContextParamSet set) {
            // Each message here names only the first offending parameter, while the game names the
            // whole set difference; the exception type is the same.
            for (LootContextParam<?> p : params.keySet()) {
                if (!set.m_165475_(p)) throw new IllegalArgumentException("Parameters not allowed in this parameter set: " + p.m_81284_());
            }
            for (LootContextParam<?> p : set.m_81394_()) {
                if (!params.containsKey(p)) throw new IllegalArgumentException("Missing required parameters: " + p.m_81284_());
            }
            return new LootParams(level, new IdentityHashMap<>(params), luck);
        }
    }
}
