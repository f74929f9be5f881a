/*
 * Declares a Forge deferred register for particle types under the mod id and registers one simple
 * particle type on it.
 */
package com.garvinia.chirencqr.ltc.server.client.particle;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCParticles {
    /**
     * The register must be attached to a mod event bus before its entries resolve.
     */
    public static final DeferredRegister<ParticleType<?>> PARTICLES = DeferredRegister.create(ForgeRegistries.PARTICLE_TYPES, LatiaoCraft.MODID);
    /**
     * The false argument leaves the client's particle limiter in effect.
     */
    public static final RegistryObject<SimpleParticleType> EVIL_FLAME = PARTICLES.register("evil_flame", () -> new SimpleParticleType(false));
}
