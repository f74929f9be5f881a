/*
 * Defines three potions that all apply the HOT effect and registers them through a RegisterEvent
 * callback under the ids hot, long_hot and strong_hot. The potions are static fields built when
 * the class loads, so LTCEffects.HOT.get() must already resolve at that moment.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraftforge.registries.RegisterEvent;

public class LTCPotions {
    /**
     * Durations are in ticks at 20 per second, so 900 is 45 seconds and 1800 is 90.
     */
    public static final Potion HOT = new Potion("hot", new MobEffectInstance(LTCEffects.HOT.get(), 900));
    public static final Potion LONG_HOT = new Potion("hot", new MobEffectInstance(LTCEffects.HOT.get(), 1800));
    /**
     * An amplifier of 1 means level II, here for 500 ticks, which is 25 seconds.
     */
    public static final Potion STRONG_HOT = new Potion("hot", new MobEffectInstance(LTCEffects.HOT.get(), 500, 1));

    public static void init(RegisterEvent registerEvent) {
        // RegisterEvent.register runs the lambda only when the event is for the potion registry
        // key, so passing the event for other registries does nothing.
        registerEvent.register(Registries.f_256973_, (helper) -> {
            helper.register(new ResourceLocation("ltc2", "hot"), HOT);
            helper.register(new ResourceLocation("ltc2", "long_hot"), LONG_HOT);
            helper.register(new ResourceLocation("ltc2", "strong_hot"), STRONG_HOT);
        });
    }

    public static void onRegister(RegisterEvent event) {
    }
}
