/*
 * Registers two sound events in "ltc2" through a helper that builds each one from its own
 * namespaced id.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCSounds {
    public static final DeferredRegister<SoundEvent> SOUNDS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "ltc2");

    public static final RegistryObject<SoundEvent> OPEN_BAG = register("open_bag");

    public static final RegistryObject<SoundEvent> WATCH = register("watch");

    private static RegistryObject<SoundEvent> register(String key) {
        // Each event's location equals its registry id, so "watch" becomes ltc2:watch, and the
        // sound definitions must use that same id.
        return SOUNDS.register(key, () -> SoundEvent.m_262824_(new ResourceLocation("ltc2", key)));
    }
}
