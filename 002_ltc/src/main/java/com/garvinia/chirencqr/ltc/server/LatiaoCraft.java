/*
 * Builds the mod at load time. The constructor registers configs, the deferred registers on the
 * mod event bus and several handler objects on the game event bus, then hands client setup to
 * ClientProxy. Registers that belong to other mods are added only when CompatMods reports that mod
 * as present. commonSetup runs later on the mod bus and finishes compostables, triggers, spice
 * events, secondary flavours and networking, while the init flag is reset each time a server
 * stops.
 */
package com.garvinia.chirencqr.ltc.server;

import com.garvinia.chirencqr.ltc.client.ClientProxy;
import com.garvinia.chirencqr.ltc.client.particle.LTCParticles;
import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.create.CreateItems;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightBlocks;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftEvents;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftItems;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.event.BlastResistanceEffectEvent;
import com.garvinia.chirencqr.ltc.server.event.EnderChainEffectEvent;
import com.garvinia.chirencqr.ltc.server.event.LTCCommonEvents;
import com.garvinia.chirencqr.ltc.server.event.LTCPreEvents;
import com.garvinia.chirencqr.ltc.server.event.LootTableEvent;
import com.garvinia.chirencqr.ltc.server.event.PepperTransmutationEvent;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.network.LTCNetworkHandler;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockEntities;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCCompostables;
import com.garvinia.chirencqr.ltc.server.registry.LTCConfigs;
import com.garvinia.chirencqr.ltc.server.registry.LTCConfiguredFeature;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCCreativeTabs;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCFeatures;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCLootModifiers;
import com.garvinia.chirencqr.ltc.server.registry.LTCPlacedFeature;
import com.garvinia.chirencqr.ltc.server.registry.LTCPoiTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;
import com.garvinia.chirencqr.ltc.server.registry.LTCSpiceEvents;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCVillagers;
import com.mojang.logging.LogUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

/**
 * Forge builds one instance of this class when it loads the ltc2 mod, so the constructor is where
 * all registration starts.
 */
@Mod(value = LatiaoCraft.MODID)
public class LatiaoCraft {

    /**
     * MODID prefixes the rarity names here, but ClientProxy writes the same "ltc2" literally in
     * its subscriber annotation and property names, so both must change together.
     */
    public static final String MODID = "ltc2";
    public static final String VERSION = "1.1.0";
    public static final String NAME = "LatiaoCraft2";

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * These rarities are created in static fields, so they exist as soon as the class loads,
     * before the constructor registers anything; this one is named ltc2_treasure and uses gold
     * formatting.
     */
    public static Rarity LTC_TREASURE = Rarity.create(MODID + "_treasure", ChatFormatting.GOLD);
    /**
     * The second rarity, ltc2_relic, takes its style from LTCColorHelper.createColorTransition
     * called with two colour values and 2500.
     */
    public static Rarity LTC_RELICACY = Rarity.create(MODID + "_relic", LTCColorHelper.createColorTransition(0xFF5555,0xFF146E,2500));

    public LatiaoCraft() {
        IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        // Configs are registered before any deferred register is attached.
        LTCConfigs.register();
        // commonSetup is static and has no @SubscribeEvent, so it is added to the mod bus here by
        // method reference.
        modbus.addListener(LatiaoCraft::commonSetup);
        LTCEffects.EFFECTS.register(modbus);
        LTCItems.ITEMS.register(modbus);

        // Each compat register is attached only when its mod is loaded, so entries for an absent
        // mod are never created; Immortalers Delight adds both items and blocks.
        if(CompatMods.isTwilightForestLoaded) {
            TwilightForestItems.ITEMS.register(modbus);
        }
        if(CompatMods.isFarmersDelightLoaded) {
            FarmerDelightItems.ITEMS.register(modbus);
        }
        if(CompatMods.isImmortalersDelightLoaded){
            ImmortalersDelightItems.ITEMS.register(modbus);
            ImmortalersDelightBlocks.BLOCKS.register(modbus);
        }
        if(CompatMods.isCrockPotLoaded){
            CrockPotItems.ITEMS.register(modbus);
        }
        if(CompatMods.isCreateLoaded){
            CreateItems.ITEMS.register(modbus);
        }
        if(CompatMods.isTofuCraftLoaded){
            TofuCraftItems.ITEMS.register(modbus);
            // TofuCraftEvents goes on the game bus rather than the mod bus, and also only when
            // TofuCraft is present.
            MinecraftForge.EVENT_BUS.register(new TofuCraftEvents());
        }
        LTCBlockItems.ITEMS.register(modbus);
        LTCBlocks.BLOCKS.register(modbus);
        LTCCrops.BLOCKS.register(modbus);
        LTCVillagers.PROFESSIONS.register(modbus);
        LTCPoiTypes.POI.register(modbus);
        LTCBlockEntities.BLOCK_ENTITY.register(modbus);
        LTCEnchantments.ENCHANTMENTS.register(modbus);
        LTCCreativeTabs.TAB.register(modbus);
        LTCRecipes.init(modbus);
        LTCContainers.MENU.register(modbus);
        LTCSounds.SOUNDS.register(modbus);
        LTCParticles.PARTICLES.register(modbus);
        // The placed and configured feature calls take no bus argument, unlike the registers
        // around them.
        LTCPlacedFeature.register();
        LTCConfiguredFeature.register();
        LTCLootModifiers.LOOT_MODIFIERS.register(modbus);
        LTCFeatures.FEATURES.register(modbus);

        // Registering this instance is what lets the non-static onServerStopped receive
        // ServerStoppedEvent.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new LTCPreEvents());
        MinecraftForge.EVENT_BUS.register(new LTCCommonEvents());
        MinecraftForge.EVENT_BUS.register(new BlastResistanceEffectEvent());
        MinecraftForge.EVENT_BUS.register(new PepperTransmutationEvent());
        MinecraftForge.EVENT_BUS.register(new EnderChainEffectEvent());
        MinecraftForge.EVENT_BUS.register(new ExtraSpiceCustomRecipe.ExtraSpiceCustomRegistry());
        MinecraftForge.EVENT_BUS.register(new LootTableEvent());
        // The nested supplier keeps ClientProxy from being referenced unless this runs on the
        // client, where init adds the particle listener.
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientProxy::init);
    }

    /**
     * Instance flag that onServerStopped sets back to false each time a server stops.
     */
    boolean init = false;

    /**
     * Runs on the mod bus during common setup, after the constructor has attached every register.
     */
    public static void commonSetup(final FMLCommonSetupEvent event) {
        // Compostable, trigger and network registration are queued to run on the main thread after parallel
        // setup. The two init calls in between run at once on the event's own thread.
        event.enqueueWork(LTCCompostables::register);
        event.enqueueWork(LTCTriggers::init);
        LTCSpiceEvents.init();
        LTCSecondaryFlavours.init();
        // Network registration is queued like compostables and triggers, so it also runs on the
        // main thread rather than at once.
        event.enqueueWork(LTCNetworkHandler::register);
    }

    /**
     * Called on the game bus after a server stops, because the constructor registered this
     * instance; it sets init to false so the next server in the same process starts with it false.
     */
    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        this.init = false;
    }
}
