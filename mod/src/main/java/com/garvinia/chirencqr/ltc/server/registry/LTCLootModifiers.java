/*
 * Registers the codecs for five global loot modifiers on LOOT_MODIFIERS under "ltc2", keyed in
 * Forge's global loot modifier serializer registry. Loot modifier JSON files name one of these ids
 * to pick a codec. That codec then decodes the file into its modifier class.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.loot.HotDamageLootModifier;
import com.garvinia.chirencqr.ltc.server.loot.RavagerLootModifier;
import com.garvinia.chirencqr.ltc.server.loot.RootedDirtLootModifier;
import com.garvinia.chirencqr.ltc.server.loot.StriderLootModifier;
import com.garvinia.chirencqr.ltc.server.loot.WardenLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "ltc2");

    /**
     * CODEC is handed over as the supplier itself and not called here, so the codec is obtained
     * when registration runs.
     */
    public static final RegistryObject<Codec<WardenLootModifier>> WARDEN_LOOT =
            LOOT_MODIFIERS.register("warden_drop", WardenLootModifier.CODEC);

    public static final RegistryObject<Codec<StriderLootModifier>> STRIDER_LOOT =
            LOOT_MODIFIERS.register("strider_drop", StriderLootModifier.CODEC);

    public static final RegistryObject<Codec<RavagerLootModifier>> RAVAGER_LOOT =
            LOOT_MODIFIERS.register("ravager_drop", RavagerLootModifier.CODEC);

    public static final RegistryObject<Codec<RootedDirtLootModifier>> ROOTED_DIRT_LOOT =
            LOOT_MODIFIERS.register("rooted_dirt_drop", RootedDirtLootModifier.CODEC);

    /**
     * For example, a loot modifier file whose type is "ltc2:hot_damage_drop" is decoded by
     * HotDamageLootModifier.CODEC.
     */
    public static final RegistryObject<Codec<HotDamageLootModifier>> HOT_DAMAGE_LOOT =
            LOOT_MODIFIERS.register("hot_damage_drop", HotDamageLootModifier.CODEC);

}
