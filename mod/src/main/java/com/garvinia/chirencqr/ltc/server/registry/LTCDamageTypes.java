/*
 * Builds resource keys for the mod's damage types in the ltc2 namespace and turns a key into a
 * DamageSource by looking it up in the given level's registry access. The keys are fixed at class
 * load; the damage type holder is fetched anew on every call.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageType;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

/**
 * Damage types of the mod (data driven: data/ltc2/damage_type/*.json) and helpers that build a
 * DamageSource from the level's registry.
 */
public class LTCDamageTypes {
    public static final ResourceKey<DamageType> HOT = create("hot");
    public static final ResourceKey<DamageType> ENDER_CHAIN = create("ender_chain");

    private static ResourceKey<DamageType> create(String name) {
        return ResourceKey.m_135785_(Registries.f_268580_, new ResourceLocation("ltc2", name));
    }

    /**
     * Same registry lookup as the overload below, but the source carries no attacker entity.
     */
    public static DamageSource getDamageSource(Level level, ResourceKey<DamageType> key) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key));
    }

    /**
     * The attacker is attached to the source, so damage dealt with it is tied to that entity.
     */
    public static DamageSource getDamageSource(Level level, ResourceKey<DamageType> key, Entity attacker) {
        return new DamageSource(level.m_9598_().m_175515_(Registries.f_268580_).m_246971_(key), attacker);
    }
}
