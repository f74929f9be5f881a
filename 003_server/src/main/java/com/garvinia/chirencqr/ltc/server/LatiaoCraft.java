/*
 * Entry point of the mod. Forge constructs this class once. The constructor loads configs, binds
 * each deferred registry to this mod's event bus, wires optional compat content and registers
 * gameplay listeners on the Forge bus, and on the client only it runs ClientProxy.init. Binding
 * has to happen during construction, because the registry events on the mod bus fire afterwards
 * and fill the registers then. commonSetup runs later on the mod bus and does setup that needs
 * registered content, while onServerStopped is the only instance listener in this class.
 */
package com.garvinia.chirencqr.ltc.server;

import com.garvinia.chirencqr.ltc.server.client.ClientProxy;
import com.garvinia.chirencqr.ltc.server.client.particle.LTCParticles;
import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.create.CreateItems;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.DungeonsDelightEffects;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.DungeonsDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.MonsterEffectScarletDirge;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightBlocks;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightEvents;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftEvents;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftItems;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.KnightmetalLatiaoClub;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.event.BlastResistanceEffectEvent;
import com.garvinia.chirencqr.ltc.server.event.EnderChainEffectEvent;
import com.garvinia.chirencqr.ltc.server.event.LTCCommonEvents;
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

import java.io.Serializable;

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

@Mod(LatiaoCraft.MODID)
public class LatiaoCraft {

    public static final String MODID = "ltc2";
    public static final String VERSION = "1.4.1";
    public static final String NAME = "LatiaoCraft2";

    private static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Rarity.create adds a new Rarity at runtime under the given name, and these run when the
     * class is first loaded, before the constructor. LTC_RELICACY is styled by the result of
     * LTCColorHelper.createColorTransition instead of a fixed ChatFormatting.
     */
    public static Rarity LTC_TREASURE = Rarity.create("ltc2_treasure", ChatFormatting.GOLD);
    public static Rarity LTC_RELICACY = Rarity.create("ltc2_relic", LTCColorHelper.createColorTransition(0xff5555, 0xff146e, 2500));

    public LatiaoCraft() {
        // This is the bus for this mod alone, so deferred registers and lifecycle listeners go
        // here and not on MinecraftForge.EVENT_BUS.
        IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        LTCConfigs.register();

        // Added with addListener, so commonSetup needs no @SubscribeEvent and is called once,
        // after registration has finished.
        modbus.addListener(LatiaoCraft::commonSetup);

        // Each DeferredRegister only collects entries. Binding it to modbus lets Forge add those
        // entries when the matching registry event fires, and a register that is never bound adds
        // nothing.
        LTCEffects.EFFECTS.register(modbus);
        LTCEnchantments.ENCHANTMENTS.register(modbus);
        LTCItems.ITEMS.register(modbus);
        LTCBlockItems.ITEMS.register(modbus);
        LTCBlocks.BLOCKS.register(modbus);
        LTCCrops.BLOCKS.register(modbus);
        LTCVillagers.PROFESSIONS.register(modbus);
        LTCPoiTypes.POI.register(modbus);
        LTCBlockEntities.BLOCK_ENTITY.register(modbus);

        LTCCreativeTabs.TAB.register(modbus);

        LTCRecipes.init(modbus);

        LTCContainers.MENU.register(modbus);

        LTCSounds.SOUNDS.register(modbus);

        LTCParticles.PARTICLES.register(modbus);

        LTCPlacedFeature.register();
        LTCConfiguredFeature.register();
        LTCLootModifiers.LOOT_MODIFIERS.register(modbus);
        LTCFeatures.FEATURES.register(modbus);

        //兼容MOD加载项
        compatModInit(modbus);

        //注册事件
        MinecraftForge.EVENT_BUS.register(this);
        // Instances are registered, so their non-static @SubscribeEvent methods receive gameplay
        // events on the Forge bus for the whole session.
        MinecraftForge.EVENT_BUS.register(new LTCCommonEvents());
        MinecraftForge.EVENT_BUS.register(new BlastResistanceEffectEvent());
        MinecraftForge.EVENT_BUS.register(new PepperTransmutationEvent());
        MinecraftForge.EVENT_BUS.register(new EnderChainEffectEvent());
        MinecraftForge.EVENT_BUS.register(new ExtraSpiceCustomRecipe.ExtraSpiceCustomRegistry());
        MinecraftForge.EVENT_BUS.register(new LootTableEvent());

        //Client初始化
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientProxy::init);
    }

    boolean init = false;

    /**
     * Mods run common setup in parallel. Work that touches shared game state, such as the
     * compostables map, the criteria triggers and the network channel, is passed to enqueueWork so
     * it runs on the main thread. The two init calls in between run directly on the setup thread.
     */
    public static void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(LTCCompostables::register);
        event.enqueueWork(LTCTriggers::init);
        LTCSpiceEvents.init();
        LTCSecondaryFlavours.init();

        //注册网络
        event.enqueueWork(LTCNetworkHandler::register);

    }

    /**
     * Each branch runs only when its CompatMods flag is true. Java initializes a class on its
     * first static field access, so a compat class such as TwilightForestItems is never
     * initialized when its branch is skipped. Every branch binds item (and in some cases block or
     * effect) registers to modbus, and some also put an event listener instance on the Forge bus.
     */
    private static void compatModInit(IEventBus modbus) {
        //暮色森林兼容
        if (CompatMods.isTwilightForestLoaded) {
            TwilightForestItems.ITEMS.register(modbus);
            MinecraftForge.EVENT_BUS.register(new KnightmetalLatiaoClub.KnightmetalLatiaoClubEvent());
        }
        //Farmer's Delight
        if (CompatMods.isFarmersDelightLoaded) {
            FarmerDelightItems.ITEMS.register(modbus);
        }
        //Immortaler's Delight
        if (CompatMods.isImmortalersDelightLoaded) {
            ImmortalersDelightItems.ITEMS.register(modbus);
            ImmortalersDelightBlocks.BLOCKS.register(modbus);
            MinecraftForge.EVENT_BUS.register(new ImmortalersDelightEvents());
        }
        //CrockPot
        if (CompatMods.isCrockPotLoaded) {
            CrockPotItems.ITEMS.register(modbus);
        }
        //机械动力兼容
        if (CompatMods.isCreateLoaded) {
            CreateItems.ITEMS.register(modbus);
        }
        //TofuCraft
        if (CompatMods.isTofuCraftLoaded) {
            TofuCraftItems.ITEMS.register(modbus);
            MinecraftForge.EVENT_BUS.register(new TofuCraftEvents());
        }
        //DungeonsDelight
        if (CompatMods.isDungeonsDelightLoaded) {
            DungeonsDelightItems.ITEMS.register(modbus);
            DungeonsDelightEffects.EFFECTS.register(modbus);
            MinecraftForge.EVENT_BUS.register(new MonsterEffectScarletDirge.ScarletDirgeEvents());
        }
    }

    /**
     * A non-static handler, reached because the constructor registers this instance on the Forge
     * bus. It resets init to false each time a server stops.
     */
    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent event) {
        init = false;
    }
}
