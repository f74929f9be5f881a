// Stand-in for RegisterParticleProvidersEvent (Forge 1.20.1): only what the mod uses; providers go to the ParticleEngine table.
package net.minecraftforge.client.event;

import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.event.IModBusEvent;

public class RegisterParticleProvidersEvent extends Event implements IModBusEvent {
    public RegisterParticleProvidersEvent() {
    }

    /**
     * The engine argument is ignored here, unlike Forge, which keeps it and registers each
     * provider on that engine.
     */
    public RegisterParticleProvidersEvent(ParticleEngine engine) {
    }

    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ParticleEngine.registerSprites(type, registration);
    }
}
