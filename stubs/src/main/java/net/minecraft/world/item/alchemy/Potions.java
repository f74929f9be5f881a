// Stand-in for Potions (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;

public class Potions {
    public static final Potion f_43598_ = register("empty", new Potion());
    public static final Potion f_43599_ = register("water", new Potion());
    public static final Potion f_43602_ = register("awkward", new Potion());
    public static final Potion f_43610_ = register("fire_resistance", new Potion(new MobEffectInstance(MobEffects.f_19607_, 3600)));
    public static final Potion f_43623_ = register("regeneration", new Potion(new MobEffectInstance(MobEffects.f_19605_, 900)));
    public static final Potion f_43584_ = register("poison", new Potion(new MobEffectInstance(MobEffects.f_19614_, 900)));

    private static Potion register(String name, Potion potion) {
        BuiltInRegistries.f_256980_.register(new ResourceLocation("minecraft", name), potion);
        return potion;
    }

    /** Host helper: loading this class registers the vanilla potions above. */
    public static void standinBootstrap() {
    }
}
