/*
 * Boots the mod under the Forge loader by wiring its content and handlers onto two buses during
 * construction. The constructor loads configs, hands the mod-specific bus to each registry holder,
 * and adds lifecycle listeners there. It then runs the compat branch for other mods and puts
 * game-event handlers on the global Forge bus. Later work is split across the lifecycle:
 * commonSetup queues main-thread setup after registration, and loadComplete runs the post-init
 * step once every mod has loaded.
 */
package com.garvinia.chirencqr.ltc.server;

import com.garvinia.chirencqr.ltc.data.provider.LTCRecipeProvider;
import com.garvinia.chirencqr.ltc.server.client.ClientProxy;
import com.garvinia.chirencqr.ltc.server.client.particle.LTCParticles;
import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.avaritia.AvaritiaItems;
import com.garvinia.chirencqr.ltc.server.compat.create.CreateItems;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.DungeonsDelightEffects;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.DungeonsDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.MonsterEffectScarletDirge;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightBlocks;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightEvents;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.kaleidoscopenether.KaleidoscopeNetherBlocks;
import com.garvinia.chirencqr.ltc.server.compat.kaleidoscopenether.KaleidoscopeNetherItems;
import com.garvinia.chirencqr.ltc.server.compat.mynethersdelight.MyNethersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftEvents;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftItems;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.KnightmetalLatiaoClub;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.FlavouringRecipe;
import com.garvinia.chirencqr.ltc.server.event.BlastResistanceEffectEvent;
import com.garvinia.chirencqr.ltc.server.event.EnderChainEffectEvent;
import com.garvinia.chirencqr.ltc.server.event.LTCCommonEvents;
import com.garvinia.chirencqr.ltc.server.event.LootTableEvent;
import com.garvinia.chirencqr.ltc.server.event.PepperTransmutationEvent;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.RottenFlavorEffectConversion;
import com.garvinia.chirencqr.ltc.server.network.LTCNetworkHandler;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockBehaviorSettings;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockEntities;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCConfigs;
import com.garvinia.chirencqr.ltc.server.registry.LTCConfiguredFeature;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCCreativeTabs;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCFeatures;
import com.garvinia.chirencqr.ltc.server.registry.LTCFluids;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCLootModifiers;
import com.garvinia.chirencqr.ltc.server.registry.LTCPlacedFeature;
import com.garvinia.chirencqr.ltc.server.registry.LTCPoiTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCPotions;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCSounds;
import com.garvinia.chirencqr.ltc.server.registry.LTCSpiceEvents;
import com.garvinia.chirencqr.ltc.server.registry.LTCVillagers;
import com.mojang.logging.LogUtils;

import net.minecraft.ChatFormatting;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.data.event.GatherDataEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLLoadCompleteEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

import org.slf4j.Logger;

/**
 * The annotation value must equal MODID. The loader matches it to the mod id, and ExampleHost
 * counts registry entries by this same namespace.
 */
@Mod(LatiaoCraft.MODID)
public class LatiaoCraft {

    /**
     * Namespace of every id the mod registers; ExampleHost's count keeps only registry keys whose
     * namespace equals this string.
     */
    public static final String MODID    = "ltc2";
    public static final String VERSION  = "1.5.0";
    public static final String NAME     = "LatiaoCraft2";
    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * Forge's Rarity.create adds a new Rarity constant under the given name, and items of this
     * rarity show their names in gold.
     */
    public static Rarity LTC_TREASURE = Rarity.create("ltc2_treasure", ChatFormatting.GOLD);
    /**
     * Static and assigned when the class loads, so the colour transition is built before any item
     * can refer to this rarity.
     */
    public static Rarity LTC_RELICACY = Rarity.create("ltc2_relic", LTCColorHelper.createColorTransition(0xff5555, 0xff146e, 2500));

    public LatiaoCraft() {
        // Lifecycle and registry events arrive on this per-mod bus, while in-game events go
        // through MinecraftForge.EVENT_BUS further down.
        final IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();

        /*
        Register configs before anything else
        : 在做其他事之前注册配置文件
         */

        LTCConfigs.register();

        /*
        Initialize the commonSetup & loadComplete methods
        : 初始化模组基页方法commonSetup和loadComplete
         */

        modbus.addListener(this::commonSetup);
        // Both are method references on this instance. The loader builds the instance, so these
        // listeners are bound before any lifecycle event fires.
        modbus.addListener(this::loadComplete);

        /*
        Register registry entries
        : 遍历需要注册的条目
         */

        LTCEffects.EFFECTS.register(modbus);
        // Each holder gets the mod bus so its entries can be added when the matching registry
        // event arrives, not here in the constructor.
        LTCEnchantments.ENCHANTMENTS.register(modbus);
        LTCItems.ITEMS.register(modbus);
        LTCBlockItems.ITEMS.register(modbus);
        LTCBlocks.BLOCKS.register(modbus);
        LTCCrops.BLOCKS.register(modbus);
        LTCVillagers.PROFESSIONS.register(modbus);
        LTCPoiTypes.POI.register(modbus);
        LTCBlockEntities.BLOCK_ENTITY.register(modbus);
        LTCCreativeTabs.TAB.register(modbus);
        // Takes the bus itself rather than one holder. FlavouringTableResultSlot later looks up
        // CUSTOM_FLAVOURING_TYPE and FLAVOURING_TYPE from this class.
        LTCRecipes.init(modbus);
        LTCContainers.MENU.register(modbus);
        LTCSounds.SOUNDS.register(modbus);
        LTCParticles.PARTICLES.register(modbus);
        // These two calls take no bus, unlike the holders around them.
        LTCPlacedFeature.register();
        LTCConfiguredFeature.register();
        LTCLootModifiers.LOOT_MODIFIERS.register(modbus);
        LTCFeatures.FEATURES.register(modbus);
        // Fluids and their fluid types go into two separate holders, and each is given the bus on
        // its own.
        LTCFluids.FLUIDS.register(modbus);
        LTCFluids.FLUID_TYPES.register(modbus);
        // The potions read LTCEffects when their class loads, so it is touched only once the
        // potion registry fires, after the effects are registered.
        modbus.addListener((RegisterEvent event) -> {
            // The listener receives a RegisterEvent for every registry, so without this key check
            // LTCPotions.init would run once per registry.
            if (event.getRegistryKey().equals(Registries.f_256973_)) LTCPotions.init(event);
        });
        // A data run hands the recipe provider to the generator; the provider is built only then,
        // since it reads the items when its class loads.
        modbus.addListener((GatherDataEvent event) -> event.getGenerator().addProvider(event.includeServer(),
                new LTCRecipeProvider(event.getGenerator().getPackOutput())));

        //React to compat mods like Farmer's Delight
        //: 调整兼容模组状态
        compatModInit(modbus);

        /*
        Register event entries
        : 遍历需要注册的事件
         */

        MinecraftForge.EVENT_BUS.register(this);
        // Each handler is a fresh instance, so only its instance methods marked for subscription
        // receive events.
        MinecraftForge.EVENT_BUS.register(new LTCCommonEvents());
        MinecraftForge.EVENT_BUS.register(new BlastResistanceEffectEvent());
        MinecraftForge.EVENT_BUS.register(new PepperTransmutationEvent());
        MinecraftForge.EVENT_BUS.register(new EnderChainEffectEvent());
        MinecraftForge.EVENT_BUS.register(new ExtraSpiceCustomRecipe.ExtraSpiceCustomRegistry());
        MinecraftForge.EVENT_BUS.register(new FlavouringRecipe.FlavouringEvents());
        MinecraftForge.EVENT_BUS.register(new LootTableEvent());

        //Client proxy
        //: 注册客户端代理桥类
        DistExecutor.safeRunWhenOn(Dist.CLIENT, () -> ClientProxy::init);
    }

    /*
    Common setup for some post-registration calls
    : 这里执行一些注册后调起的初始化方法
     */

    public void commonSetup(final FMLCommonSetupEvent event) {
        // FMLCommonSetupEvent may be handled while other mods run their setup at the same time.
        // enqueueWork defers these three calls to the main thread, where they run one after another
        // once the parallel setup is done. The triggers go into the shared criteria map.
        event.enqueueWork(() -> {
            // Queued first, so it runs before LTCBlockBehaviorSettings.postInit, which
            // loadComplete queues at a later lifecycle stage.
            LTCBlockBehaviorSettings.register();
            LTCNetworkHandler.register();
            LTCAdvancementTriggers.init();
        });
        // These calls run directly in the setup handler, outside the queued work above. They may
        // therefore run alongside other mods' setup and before the queued calls have run.
        LTCSpiceEvents.init();
        // Runs once per common setup.
        LTCSecondaryFlavours.init();
        // init clears the conversion map before filling it, so a second call rebuilds the same ten
        // pairs rather than adding copies. Until it has run, convert returns every effect
        // unchanged.
        RottenFlavorEffectConversion.init();
    }

    /*
    Common setup for some post-registration calls, after post all mods
    : 这里执行一些所有模组都完成加载后调起的初始化方法
     */

    private void loadComplete(FMLLoadCompleteEvent event) {
        // FMLLoadCompleteEvent comes after common setup, so postInit always follows the register
        // call queued there. enqueueWork again moves it to the main thread.
        event.enqueueWork(LTCBlockBehaviorSettings::postInit);
    }

    /*
    Tries to implement mod compatibility
    : 尝试加入兼容性
     */

    private void compatModInit(IEventBus modbus) {
        // Each flag guards both the registry entries and the event handlers for one mod.
        // ExampleHost marks every compat mod as loaded, so all branches run there.
        if (CompatMods.isTwilightForestLoaded) {
            TwilightForestItems.ITEMS.register(modbus);
            // Registered as a class, not an instance, so only its static subscribed methods
            // receive events.
            MinecraftForge.EVENT_BUS.register(KnightmetalLatiaoClub.KnightmetalLatiaoClubEvent.class);
        }
        if (CompatMods.isFarmersDelightLoaded) {
            FarmerDelightItems.ITEMS.register(modbus);
        }
        if (CompatMods.isImmortalersDelightLoaded) {
            ImmortalersDelightItems.ITEMS.register(modbus);
            ImmortalersDelightBlocks.BLOCKS.register(modbus);
            // Registered as an instance, like the common handlers.
            MinecraftForge.EVENT_BUS.register(new ImmortalersDelightEvents());
        }
        if (CompatMods.isCrockPotLoaded) {
            CrockPotItems.ITEMS.register(modbus);
        }
        if (CompatMods.isCreateLoaded) {
            CreateItems.ITEMS.register(modbus);
        }
        if (CompatMods.isTofuCraftLoaded) {
            TofuCraftItems.ITEMS.register(modbus);
            // TofuCraftEvents reads TofuEffects.SOY_HEALTHY when a soy latiao is eaten, so it goes
            // on the bus only under this flag.
            MinecraftForge.EVENT_BUS.register(new TofuCraftEvents());
        }
        if (CompatMods.isDungeonsDelightLoaded) {
            DungeonsDelightItems.ITEMS.register(modbus);
            // The effects from this branch go into a holder of their own, separate from
            // LTCEffects, and are added only when the flag is set.
            DungeonsDelightEffects.EFFECTS.register(modbus);
            // Registered by class, like the Twilight Forest handler, so only its static subscribed
            // methods are called.
            MinecraftForge.EVENT_BUS.register(MonsterEffectScarletDirge.ScarletDirgeEvents.class);
        }
        if (CompatMods.isMyNethersDelightLoaded) {
            MyNethersDelightItems.ITEMS.register(modbus);
        }
        if (CompatMods.isAvaritiaLoaded) {
            AvaritiaItems.ITEMS.register(modbus);
        }
        if (CompatMods.isKaleidoscopeNetherLoaded) {
            // Items and blocks use separate holders, and both are given the bus inside this same
            // branch.
            KaleidoscopeNetherItems.ITEMS.register(modbus);
            KaleidoscopeNetherBlocks.BLOCKS.register(modbus);
        }
    }
}
