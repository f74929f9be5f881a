// Stand-in for DustParticleOptions (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core.particles;

import org.joml.Vector3f;

public class DustParticleOptions implements ParticleOptions {
    public static final Vector3f f_123655_ = new Vector3f(1F, 0F, 0F);
    private final Vector3f color;
    private final float scale;

    public DustParticleOptions(Vector3f color, float scale) {
        this.color = color;
        this.scale = Math.max(0.01F, Math.min(4F, scale));
    }

    public Vector3f m_252837_() { return color; }

    public float m_175813_() { return scale; }

    @Override
    public ParticleType<?> m_6012_() { return ParticleTypes.DUST; }
}
