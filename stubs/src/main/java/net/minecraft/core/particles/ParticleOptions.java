// Stand-in for ParticleOptions (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core.particles;

import net.minecraft.network.FriendlyByteBuf;

public interface ParticleOptions {
    ParticleType<?> m_6012_();

    default void m_7711_(FriendlyByteBuf buf) { }

    default String m_5942_() { return String.valueOf(net.minecraft.core.registries.BuiltInRegistries.PARTICLE_TYPE.m_7981_(m_6012_())); }
}
