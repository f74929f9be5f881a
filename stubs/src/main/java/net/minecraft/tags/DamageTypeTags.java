// Stand-in for DamageTypeTags (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.tags;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageType;

/**
 * Only three tags here; Minecraft's class declares many more.
 */
public final class DamageTypeTags {
    public static final TagKey<DamageType> f_268745_ = create("is_fire");
    public static final TagKey<DamageType> f_268415_ = create("is_explosion");
    public static final TagKey<DamageType> f_268524_ = create("burns_armor_stands");

    private DamageTypeTags() { }

    private static TagKey<DamageType> create(String name) { return TagKey.m_203882_(Registries.DAMAGE_TYPE, new ResourceLocation("minecraft", name)); }
}
