// Stand-in for Potions (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.alchemy;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Potions {
    public static final Potion f_43598_ = register("empty", new Potion());

    private static Potion register(String name, Potion potion) {
        BuiltInRegistries.f_256980_.register(new ResourceLocation("minecraft", name), potion);
        return potion;
    }

    /** Host helper: loading this class registers the vanilla potions above. */
    public static void standinBootstrap() {
    }
}
