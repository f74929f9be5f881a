// Stand-in for ModEffects (Farmer's Delight for Minecraft 1.20.1): only what the mod uses.
package vectorwing.farmersdelight.common.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;
import standin.ContentMods;

public class ModEffects {
    public static final RegistryObject<MobEffect> NOURISHMENT = ContentMods.effect("farmersdelight", "nourishment", MobEffectCategory.BENEFICIAL, 0xFCAF3E);
    public static final RegistryObject<MobEffect> COMFORT = ContentMods.effect("farmersdelight", "comfort", MobEffectCategory.BENEFICIAL, 0xCCA47C);
}
