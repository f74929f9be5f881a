/*
 * Builds three potion variants of the HOT effect and registers them directly through a
 * RegisterEvent handler instead of a DeferredRegister. The Potion objects are created while the
 * class initializes, which calls LTCEffects.HOT.get(), so this class must not load before the
 * effect registry has been filled.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.RegisterEvent;

public class LTCPotions {
    /**
     * Durations are in ticks: 900 here, 1800 for LONG_HOT, and 500 at amplifier 1 (level II) for
     * STRONG_HOT.
     */
    public static final Potion HOT = new Potion("hot", new MobEffectInstance(LTCEffects.HOT.get(), 900));
    public static final Potion LONG_HOT = new Potion("hot", new MobEffectInstance(LTCEffects.HOT.get(), 1800));
    public static final Potion STRONG_HOT = new Potion("hot", new MobEffectInstance(LTCEffects.HOT.get(), 500, 1));


    public static void init(RegisterEvent event) {
        // The lambda runs only when the event concerns the registry named by this key, so the
        // handler can be called for every RegisterEvent.
        event.register(Registries.f_256973_, helper -> {
           helper.register(new ResourceLocation("ltc2", "hot"), HOT);
           helper.register(new ResourceLocation("ltc2", "long_hot"), LONG_HOT);
           helper.register(new ResourceLocation("ltc2", "strong_hot"), STRONG_HOT);
        });

    }
}
