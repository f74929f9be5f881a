// Stand-in for ParticleEngine (Minecraft 1.20.1): only what the mod uses; keeps providers and records emitted particles.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.world.entity.Entity;

public class ParticleEngine {
    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> m_107419_(SpriteSet sprites);
    }

    /** A tracking emitter started on an entity (createTrackingEmitter). */
    public record TrackingEmitter(Entity entity, ParticleOptions options, int lifetime) {
    }

    /** A particle the client was asked to create (addParticle / createParticle), with or without a provider. */
    public record Spawn(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
    }

    private static final Map<ParticleType<?>, ParticleProvider<?>> PROVIDERS = new LinkedHashMap<>();
    private final List<TrackingEmitter> emitters = new ArrayList<>();
    private final List<Particle> particles = new ArrayList<>();
    private final List<Spawn> spawns = new ArrayList<>();
    @Nullable
    private ClientLevel level;

    public static Map<ParticleType<?>, ParticleProvider<?>> providers() {
        return PROVIDERS;
    }

    public static <T extends ParticleOptions> void registerSprites(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        PROVIDERS.put(type, registration.m_107419_(new SpriteSet() {
        }));
    }

    public void m_107342_(@Nullable ClientLevel level) {
        this.level = level;
        // Only particles are dropped; Minecraft's also clears tracking emitters.
        this.particles.clear();
    }

    public void m_107332_(Entity entity, ParticleOptions options, int lifetime) {
        emitters.add(new TrackingEmitter(entity, options, lifetime));
    }

    public void m_107344_(Particle particle) {
        // Added at once; Minecraft queues new particles and moves them into the live list on its
        // next tick.
        particles.add(particle);
    }

    @Nullable
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Particle m_107370_(ParticleOptions options, double x, double y, double z, double xd, double yd, double zd) {
        spawns.add(new Spawn(options, x, y, z, xd, yd, zd));
        ParticleProvider provider = PROVIDERS.get(options.m_6012_());
        if (provider == null || level == null) {
            return null;
        }
        Particle particle = provider.m_6966_(options, level, x, y, z, xd, yd, zd);
        if (particle != null) {
            m_107344_(particle);
        }
        return particle;
    }

    public void m_107388_() {
        // Tracking emitters are never ticked here, unlike Minecraft's engine, which ticks them
        // with the particles.
        particles.forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }

    public List<TrackingEmitter> emitters() {
        return emitters;
    }

    public List<Spawn> spawns() {
        return spawns;
    }

    public List<Particle> particles() {
        return particles;
    }
}
