// Stand-in for DDEffects (Dungeons Delight for Minecraft 1.20.1): only what the mod uses.
package net.yirmiri.dungeonsdelight.core.registry;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffects;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.yirmiri.dungeonsdelight.common.effect.MonsterEffect;
import standin.ContentMods;
import vectorwing.farmersdelight.common.registry.ModEffects;

public class DDEffects {
    private static final String NS = "dungeonsdelight";
    /**
     * In this stub each effect is registered as soon as the class loads, through
     * ContentMods.register, not during Forge's registry event.
     */
    public static final RegistryObject<MobEffect> DECISIVE = ContentMods.register(ForgeRegistries.MOB_EFFECTS, NS, "decisive",
            () -> new MonsterEffect(MobEffects.f_19600_, MobEffectCategory.BENEFICIAL, 0x8E1B1B));
    public static final RegistryObject<MobEffect> POUNCING = ContentMods.register(ForgeRegistries.MOB_EFFECTS, NS, "pouncing",
            () -> new MonsterEffect(MobEffects.f_19603_, MobEffectCategory.BENEFICIAL, 0x5E8E3A));
    public static final RegistryObject<MobEffect> EXUDATION = ContentMods.register(ForgeRegistries.MOB_EFFECTS, NS, "exudation",
            () -> new MonsterEffect(MobEffects.f_19617_, MobEffectCategory.BENEFICIAL, 0x9C7B3A));
    public static final RegistryObject<MobEffect> VORACITY = ContentMods.register(ForgeRegistries.MOB_EFFECTS, NS, "voracity",
            () -> new MonsterEffect(ModEffects.NOURISHMENT.get(), MobEffectCategory.BENEFICIAL, 0xB5552E));
    public static final RegistryObject<MobEffect> TENACITY = ContentMods.register(ForgeRegistries.MOB_EFFECTS, NS, "tenacity",
            () -> new MonsterEffect(ModEffects.COMFORT.get(), MobEffectCategory.BENEFICIAL, 0x6B4A8C));
}
