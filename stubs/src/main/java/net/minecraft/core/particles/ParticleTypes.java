// Stand-in for ParticleTypes (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class ParticleTypes {
    public static final SimpleParticleType f_123744_ = register("flame");
    public static final SimpleParticleType f_123746_ = register("soul");
    public static final SimpleParticleType f_123748_ = register("happy_villager");
    public static final SimpleParticleType f_123756_ = register("lava");
    public static final SimpleParticleType f_123760_ = register("portal");
    public static final SimpleParticleType f_123762_ = register("smoke");
    public static final SimpleParticleType f_123767_ = register("totem_of_undying");
    public static final SimpleParticleType f_123777_ = register("campfire_signal_smoke");
    public static final SimpleParticleType f_123799_ = register("dragon_breath");
    public static final SimpleParticleType f_123813_ = register("explosion");
    public static final SimpleParticleType f_175821_ = register("snowflake");
    public static final ParticleType<DustParticleOptions> DUST = registerDust();

    private ParticleTypes() { }

    private static ParticleType<DustParticleOptions> registerDust() {
        // This anonymous dust type has no codec or deserializer, unlike Minecraft's dust type,
        // which carries both.
        ParticleType<DustParticleOptions> t = new ParticleType<>(false) { };
        BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation("minecraft", "dust"), t);
        return t;
    }

    private static SimpleParticleType register(String id) {
        // Every type is registered with the limiter flag false; Minecraft sets it true for some,
        // such as campfire signal smoke.
        return (SimpleParticleType) BuiltInRegistries.PARTICLE_TYPE.register(new ResourceLocation("minecraft", id), new SimpleParticleType(false));
    }
}
