// Stand-in for TofuEffects (TofuCraftReload for Minecraft 1.20.1): only what the mod uses.
package baguchan.tofucraft.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;
import standin.ContentMods;

public class TofuEffects {
    public static final RegistryObject<MobEffect> SOY_HEALTHY = ContentMods.effect("tofucraft", "soy_healthy", MobEffectCategory.BENEFICIAL, 0xE1DBB5);
}
