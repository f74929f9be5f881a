// Stand-in for ParticleType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;

public abstract class ParticleType<T extends ParticleOptions> {
    /**
     * The flag is stored, but unlike Minecraft no getter reads it.
     */
    private final boolean overrideLimiter;

    protected ParticleType(boolean overrideLimiter) { this.overrideLimiter = overrideLimiter; }

    @Override
    public String toString() {
        Object id = BuiltInRegistries.PARTICLE_TYPE.m_7981_(this);
        return "ParticleType[" + (id != null ? id : "unregistered") + "]";
    }
}
