// Stand-in for CrockPotEffects (Crock Pot for Minecraft 1.20.1): only what the mod uses.
package com.sihenzhang.crockpot.effect;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;
import standin.ContentMods;

public final class CrockPotEffects {
    public static final RegistryObject<MobEffect> WITHER_RESISTANCE = ContentMods.effect("crockpot", "wither_resistance", MobEffectCategory.BENEFICIAL, 0x72008F);
}
