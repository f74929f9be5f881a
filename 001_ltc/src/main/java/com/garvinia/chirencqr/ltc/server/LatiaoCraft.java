/*
 * Mod entry point that wires the registries and event handlers during construction. The
 * constructor fetches the mod event bus and attaches commonSetup. It then registers onto that bus
 * the deferred registries for effects, items, optional compat items, block items, blocks, crops,
 * block entities, tabs, recipes, menus and sounds. Feature registration is triggered directly, and
 * gameplay handlers, including this instance, go on the global Forge bus. Later, commonSetup
 * queues compostable and trigger setup, and the server-stopped handler clears the init flag.
 */
package com.garvinia.chirencqr.ltc.server;

import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftItems;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.event.BlastResistanceEffectEvent;
import com.garvinia.chirencqr.ltc.server.event.HotaurumTemplateEvent;
import com.garvinia.chirencqr.ltc.server.event.LTCServerEvents;
import com.garvinia.chirencqr.ltc.server.event.LootTableEvent;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockEntities;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCCompostables;
import com.garvinia.chirencqr.ltc.server.registry.LTCConfiguredFeature;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCPlacedFeature;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;
import com.garvinia.chirencqr.ltc.server.registry.LTCTab;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;
import com.mojang.logging.LogUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.server.ServerStoppedEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;

@Mod(LatiaoCraft.MODID)
public class LatiaoCraft {

    public LatiaoCraft(){
        // The DeferredRegister instances below all attach to this bus, and they must be registered
        // during construction so their entries are added in the registry phase.
        final IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();

        modbus.addListener(LatiaoCraft::commonSetup);

        LTCEffects.EFFECTS.register(modbus);
        LTCItems.ITEMS.register(modbus);

        // Each compat item register is attached only when its CompatMods flag is true, so items
        // for an absent mod never reach the registry.
        if (CompatMods.isTwilightForestLoaded) TwilightForestItems.ITEMS.register(modbus);
        if (CompatMods.isFarmersDelightLoaded) FarmerDelightItems.ITEMS.register(modbus);
        if (CompatMods.isCrockPotLoaded) CrockPotItems.ITEMS.register(modbus);
        if (CompatMods.isTofuCraftLoaded) TofuCraftItems.ITEMS.register(modbus);

        LTCBlockItems.ITEMS.register(modbus);
        LTCBlocks.BLOCKS.register(modbus);
        LTCCrops.BLOCKS.register(modbus);
        LTCBlockEntities.BLOCK_ENTITY.register(modbus);
        LTCTab.TAB.register(modbus);
        // Recipes register through an init method that takes the whole bus rather than through a
        // single registry field.
        LTCRecipes.init(modbus);
        LTCContainers.MENU.register(modbus);
        LTCSounds.SOUNDS.register(modbus);
        LTCPlacedFeature.register();
        LTCConfiguredFeature.register();

        // Registering this instance subscribes onServerStopped; the other handlers are separate
        // instances whose subscribed methods run on game events.
        MinecraftForge.EVENT_BUS.register(this);
        MinecraftForge.EVENT_BUS.register(new LTCServerEvents());
        MinecraftForge.EVENT_BUS.register(new BlastResistanceEffectEvent());

        MinecraftForge.EVENT_BUS.register(new HotaurumTemplateEvent());
        MinecraftForge.EVENT_BUS.register(new ExtraSpiceCustomRecipe.ExtraSpiceCustomRegistry());

        MinecraftForge.EVENT_BUS.register(new LootTableEvent());

    }

    public static final String MODID = "ltc2";
    public static final String NAME = "Latiao Craft 2";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Rarity.create adds new rarity values with gold and red formatting when the class
     * initialises, and items can refer to these static fields.
     */
    public static Rarity LTC_TREASURE = Rarity.create("ltc_treasure", ChatFormatting.GOLD);
    public static Rarity LTC_RELICACY = Rarity.create("ltc_relicacy", ChatFormatting.RED);

    public static void commonSetup(FMLCommonSetupEvent event)
    {
        // Compostable and trigger registration are queued onto the main thread because common
        // setup runs in parallel across mods.
        event.enqueueWork(LTCCompostables::register);

        event.enqueueWork(LTCTriggers::init);
    }

    /**
     * Cleared on each server stop by onServerStopped below.
     */
    boolean init = false;

    @SubscribeEvent
    public void onServerStopped(ServerStoppedEvent e){
        init=false;
    }
}
