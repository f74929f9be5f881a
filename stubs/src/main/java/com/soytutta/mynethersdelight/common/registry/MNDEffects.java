// Stand-in for MNDEffects (My Nether's Delight for Minecraft 1.20.1): only what the mod uses.
package com.soytutta.mynethersdelight.common.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;
import standin.ContentMods;

public class MNDEffects {
    public static final RegistryObject<MobEffect> GPUNGENT = ContentMods.effect("mynethersdelight", "g_pungent", MobEffectCategory.BENEFICIAL, 0xD0502C);
}
