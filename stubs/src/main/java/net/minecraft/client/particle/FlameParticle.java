// Stand-in for FlameParticle (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.SimpleParticleType;

public class FlameParticle extends Particle {
    FlameParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
        this.f_107225_ = (int) (8.0D / (Math.random() * 0.8D + 0.2D)) + 4;
    }

    public static class SmallFlameProvider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprite;

        public SmallFlameProvider(SpriteSet sprite) {
            this.sprite = sprite;
        }

        public SpriteSet sprite() {
            return sprite;
        }

        @Override
        public Particle m_6966_(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
            FlameParticle particle = new FlameParticle(level, x, y, z, xd, yd, zd);
            // No sprite is picked here; Minecraft's provider picks one from the sprite set before
            // scaling.
            particle.m_6569_(0.5F);
            return particle;
        }
    }
}
