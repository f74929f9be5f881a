/*
 * Registers the codecs for two global loot modifiers in a Forge deferred register under the "ltc2"
 * namespace, so the game can decode loot modifier data that names these ids.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.loot.StriderLootModifier;
import com.garvinia.chirencqr.ltc.server.loot.WardenLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCLootModifiers {
    /**
     * Holds codecs rather than modifier instances: each modifier object is built later from data
     * that names the codec's id.
     */
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "ltc2");

    /**
     * The id ltc2:warden_drop is the type name that loot modifier data must use to pick this
     * codec.
     */
    public static final RegistryObject<Codec<WardenLootModifier>> WARDEN_LOOT = LOOT_MODIFIERS.register("warden_drop", WardenLootModifier.CODEC);
    /**
     * Registered the same way as the warden entry, under ltc2:strider_drop.
     */
    public static final RegistryObject<Codec<StriderLootModifier>> STRIDER_LOOT = LOOT_MODIFIERS.register("strider_drop", StriderLootModifier.CODEC);
}
