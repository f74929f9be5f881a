// Stand-in for ImmortalersDelightMobEffect (Immortaler's Delight for Minecraft 1.20.1): only what the mod uses.
package com.renyigesai.immortalers_delight.init;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraftforge.registries.RegistryObject;
import standin.ContentMods;

public class ImmortalersDelightMobEffect {
    private static final String NS = "immortalers_delight";
    public static final RegistryObject<MobEffect> WARM_CURRENT_SURGES = ContentMods.effect(NS, "warm_current_surges", MobEffectCategory.BENEFICIAL, 0xFF7F27);
    public static final RegistryObject<MobEffect> COOL = ContentMods.effect(NS, "cool", MobEffectCategory.BENEFICIAL, 0x9BE5FF);
    public static final RegistryObject<MobEffect> SATIATED = ContentMods.effect(NS, "satiated", MobEffectCategory.BENEFICIAL, 0xE8A53C);
    public static final RegistryObject<MobEffect> INEBRIATED = ContentMods.effect(NS, "inebriated", MobEffectCategory.HARMFUL, 0x8E2C4F);
    public static final RegistryObject<MobEffect> RELIEVE_POISON = ContentMods.effect(NS, "relieve_poison", MobEffectCategory.BENEFICIAL, 0x6CBF4C);
    public static final RegistryObject<MobEffect> SMOKE_ABSTINENCE = ContentMods.effect(NS, "smoke_abstinence", MobEffectCategory.BENEFICIAL, 0x8D8D8D);
    public static final RegistryObject<MobEffect> LET_IT_FREEZE = ContentMods.effect(NS, "let_it_freeze", MobEffectCategory.BENEFICIAL, 0xC6F0FF);
    public static final RegistryObject<MobEffect> ESTEEMED_GUEST = ContentMods.effect(NS, "esteemed_guest", MobEffectCategory.BENEFICIAL, 0xF5C542);
}
