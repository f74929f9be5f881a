// Stand-in for KNEffects (Kaleidoscope Nether for Minecraft 1.20.1): only what the mod uses.
package com.bmt.kaleidoscope_nether.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;
import standin.ContentMods;

public class KNEffects {
    public static final RegistryObject<MobEffect> GHOST = ContentMods.effect("kaleidoscope_nether", "ghost", MobEffectCategory.BENEFICIAL, 0xB9D6E8);
}
