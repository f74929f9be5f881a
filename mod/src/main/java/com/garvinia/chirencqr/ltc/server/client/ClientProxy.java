/*
 * Client-only mod-bus setup. On client setup it queues menu screen factories and item property
 * overrides that read keys from stack tags. It also registers color handlers for tinted item
 * layers and the recipe book categories. Annotated methods are picked up through the class's
 * event-bus annotation, but registerParticles is added only by init, so init must be called during
 * mod loading or the evil flame particle gets no provider. The two setPropertyOverride overloads
 * let one override target either a single item or a whole list.
 */
package com.garvinia.chirencqr.ltc.server.client;

import com.garvinia.chirencqr.ltc.server.client.particle.LTCParticles;
import com.garvinia.chirencqr.ltc.server.client.screen.FlavouringTableScreen;
import com.garvinia.chirencqr.ltc.server.client.screen.LatiaoOvenScreen;
import com.garvinia.chirencqr.ltc.server.client.screen.MillScreen;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.LatiaoOvenMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.MillMenu;
import com.garvinia.chirencqr.ltc.server.item.EvilSwordItem;
import com.garvinia.chirencqr.ltc.server.item.FourOSevenLatiaoClub;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;
import com.garvinia.chirencqr.ltc.server.item.TimeTravelerWatchItem;
import com.garvinia.chirencqr.ltc.server.misc.DateHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipeBookTypes;

import java.util.List;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientProxy {

    @SubscribeEvent
    public static void setup(final FMLClientSetupEvent event) {
        // MenuScreens keeps its factories in a plain map, so they are registered on the main
        // thread too.
        event.enqueueWork(() -> {
            // Each of the three menu types is paired with the screen class whose constructor takes
            // the same menu, inventory and title.
            MenuScreens.m_96206_(LTCContainers.LATIAO_OVEN_MENU.get(), (MenuScreens.ScreenConstructor<LatiaoOvenMenu, LatiaoOvenScreen>) (menu, inventory, title) -> {
                return new LatiaoOvenScreen(menu, inventory, title);
            });
            MenuScreens.m_96206_(LTCContainers.MILL_MENU.get(), (MenuScreens.ScreenConstructor<MillMenu, MillScreen>) (menu, inventory, title) -> {
                return new MillScreen(menu, inventory, title);
            });
            MenuScreens.m_96206_(LTCContainers.FLAVOURING_TABLE_MENU.get(), (MenuScreens.ScreenConstructor<FlavouringTableMenu, FlavouringTableScreen>) (menu, inventory, title) -> {
                return new FlavouringTableScreen(menu, inventory, title);
            });
        });

        // Each override yields 1 when the named key on the stack's tag reads true and 0 otherwise.
        // The instanceof guard returns 0 for any other item, and the item model can switch
        // textures on that value.
        event.enqueueWork(() -> setPropertyOverride(LTCItems.EVIL_SWORD.get(), new ResourceLocation("ltc2", "destroy"), (itemStack, world, livingEntity, seed) -> {
            if (itemStack.m_41720_() instanceof EvilSwordItem)
                return itemStack.m_41784_().m_128471_("destroy") ? 1 : 0;
            else
                return 0;
        }));
        event.enqueueWork(() -> setPropertyOverride(LTCItems.TIME_WATCH.get(), new ResourceLocation("ltc2", "time"), (itemStack, world, livingEntity, seed) -> {
            if (itemStack.m_41720_() instanceof TimeTravelerWatchItem)
                return itemStack.m_41784_().m_128471_("time") ? 1 : 0;
            else
                return 0;
        }));
        // One getter is registered on every item in the legendary list, and all of them use the
        // "legendary" key.
        event.enqueueWork(() -> setPropertyOverride(legendaryLatiaoList(), new ResourceLocation("ltc2", "legendary"), (itemStack, world, livingEntity, seed) -> {
            if (itemStack.m_41720_() instanceof ItemLatiaoBase)
                return itemStack.m_41784_().m_128471_("legendary") ? 1 : 0;
            else
                return 0;
        }));
        // 0/1: normal club (not edible/edible), 2/3: violent 407 club (not edible/edible)
        event.enqueueWork(() -> setPropertyOverride(latiaoClubList(), new ResourceLocation("ltc2", "edible"), (itemStack, world, livingEntity, seed) -> {
            Item item = itemStack.m_41720_();
            // A stack that is not a club reports 0, the same value as an inedible normal club.
            if (!(item instanceof LatiaoClubItem)) return 0;
            LatiaoClubItem club = (LatiaoClubItem) item;
            if (club instanceof FourOSevenLatiaoClub) {
                FourOSevenLatiaoClub fouroseven = (FourOSevenLatiaoClub) club;
                // Either the isViolentMode key or at least 100 consumed varieties selects the
                // violent pair. For example, a 407 club that is not in violent mode but has
                // consumed 100 varieties yields 3 if edible; at 99 varieties it yields 1.
                if (itemStack.m_41784_().m_128471_("isViolentMode") || fouroseven.getVarietiesCountOfLatiaoConsumed(itemStack) >= 100)
                    return fouroseven.isClubEdible(itemStack) ? 3 : 2;
                else
                    return fouroseven.isClubEdible(itemStack) ? 1 : 0;
            } else
                return club.isClubEdible(itemStack) ? 1 : 0;
        }));
    }
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Returning -1 leaves a layer untinted. Only layer 0 of a legendary latiao is colored, and
        // only when the m_41782_ check passes before the m_41783_ read.
        event.register((stack, layer) -> {
            if (stack.m_41720_() instanceof ItemLatiaoBase) {
                if (layer == 0) {
                    if (stack.m_41782_()) if (stack.m_41783_().m_128471_("legendary")) {
                        // The fixed pink 0xFF69B4 replaces the rainbow only when the Valentine's
                        // option is on and DateHelper reports that day.
                        if (CommonConfig.VALENTINES_DAY_ENABLE.get() && DateHelper.is(DateHelper.VALENTINES_DAY)) {
                            return 0xFF69B4;
                        }
                        return LTCColorHelper.getSmoothGradientColor(LTCColorHelper.BRIGHT_RAINBOW_COLORS, 2000);
                    }
                }
            }
            return -1;
        }, legendaryLatiaoList().toArray(new Item[0]));
        event.register((stack, layer) -> {
            // Only layer 1 of the sauce and the legend bonus bag is tinted, so their base layer
            // keeps its own texture colors.
            if (layer == 1) return LTCColorHelper.getBrightDynamicRainbowColor(3000.0);
            return -1;
        }, LTCItems.LEGENDARY_YUMMY_SAUCE.get(), LTCItems.LATIAO_BONUS_BAG_LEGEND.get());
        event.register((stack, layer) -> {
            if (layer == 0) {
                // The star latiao's base layer is tinted by a gradient between yellow 0xFFFF00 and
                // 0xD4F2E7.
                return LTCColorHelper.getSmoothGradientColor(0xFFFF00, 0xD4F2E7, 2000);
            }
            return -1;
        }, LTCItems.SHINY_STAR_HUAJI_LATIAO.get());
    }

    public static void init() {
        // Adds registerParticles by hand, because it carries no subscriber annotation and would
        // otherwise never be called.
        IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        modbus.addListener(ClientProxy::registerParticles);
    }
    public static void setPropertyOverride(Item item, ResourceLocation override, ItemPropertyFunction propertyGetter) {
        ItemProperties.register(item.m_5456_(), override, propertyGetter);
    }
    /**
     * Registers the same getter and key on each item in the list, so an empty list registers
     * nothing.
     */
    public static void setPropertyOverride(List<Item> items, ResourceLocation override, ItemPropertyFunction propertyGetter) {
        items.forEach(item -> setPropertyOverride(item, override, propertyGetter));
    }
    @SubscribeEvent
    public static void onRegisterRecipeBookTypes(RegisterRecipeBookCategoriesEvent event) {
        // Category setup is handed to LTCRecipeBookTypes, which receives the event unchanged.
        LTCRecipeBookTypes.register(event);
    }
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // Evil flame particles reuse the vanilla small flame provider, so they behave like it but
        // draw from their own sprite set.
        event.registerSpriteSet(LTCParticles.EVIL_FLAME.get(), FlameParticle.SmallFlameProvider::new);
    }
    /**
     * Both helpers only forward to ItemLatiaoBase, which decides the items each override or color
     * handler covers.
     */
    private static List<Item> legendaryLatiaoList() {
        return ItemLatiaoBase.getCanLegendaryList();
    }
    private static List<Item> latiaoClubList() {
        return ItemLatiaoBase.getWeaponList();
    }
}
