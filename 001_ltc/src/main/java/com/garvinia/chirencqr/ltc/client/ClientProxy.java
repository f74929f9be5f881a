/*
 * Client-side setup hooks on the mod event bus, for the "ltc2" mod id and only on the client dist.
 * During client setup they bind each of three mod menu types to the screen class that shows it.
 * They also give two items a model property read from a boolean tag value on the stack. A separate
 * handler passes recipe book category registration to LTCRecipeBookTypes. Registry work in the
 * setup handlers is wrapped in enqueueWork, so it runs on the main thread rather than during
 * parallel mod setup.
 */
package com.garvinia.chirencqr.ltc.client;

import com.garvinia.chirencqr.ltc.client.screen.FlavouringTableScreen;
import com.garvinia.chirencqr.ltc.client.screen.LatiaoOvenScreen;
import com.garvinia.chirencqr.ltc.client.screen.MillScreen;
import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.LatiaoOvenMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.MillMenu;
import com.garvinia.chirencqr.ltc.server.item.EvilSwordItem;
import com.garvinia.chirencqr.ltc.server.item.TimeTravelerWatchItem;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipeBookTypes;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(value = Dist.CLIENT, modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.MOD)
public class ClientProxy {
    /**
     * Both this and init listen for FMLClientSetupEvent, so both run during client setup; the
     * shown code sets no order between them.
     */
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent event) {
        // Each menu type gets a factory that builds its screen when the server opens that menu;
        // the cast pins the lambda to the right menu and screen generic pair. They are queued to
        // the main thread, because MenuScreens keeps them in a plain map.
        event.enqueueWork(() -> {
            MenuScreens.m_96206_(LTCContainers.LATIAO_OVEN_MENU.get(), (MenuScreens.ScreenConstructor<LatiaoOvenMenu, LatiaoOvenScreen>) (screenMenu, inv, title) -> new LatiaoOvenScreen(screenMenu, inv, title));
            MenuScreens.m_96206_(LTCContainers.MILL_MENU.get(), (MenuScreens.ScreenConstructor<MillMenu, MillScreen>) (screenMenu, inv, title) -> new MillScreen(screenMenu, inv, title));
            MenuScreens.m_96206_(LTCContainers.FLAVOURING_TABLE_MENU.get(), (MenuScreens.ScreenConstructor<FlavouringTableMenu, FlavouringTableScreen>) (screenMenu, inv, title) -> new FlavouringTableScreen(screenMenu, inv, title));
        });
    }

    @SubscribeEvent
    public static void init(FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
            // The property id is "ltc2:destroy", which item model overrides can match on. The
            // function returns 1.0F only when m_128471_("destroy") on the stack's m_41784_()
            // result is true, and 0.0F otherwise.
            setPropertyOverride(LTCItems.EVIL_SWORD.get(), new ResourceLocation("ltc2", "destroy"), (stack, level, living, seed) -> {
                // The instanceof guard keeps the result at 0.0F for a stack of any other item,
                // even though the function is registered for EVIL_SWORD alone.
                if (stack.m_41720_() instanceof EvilSwordItem) {
                    return stack.m_41784_().m_128471_("destroy") ? 1.0F : 0.0F;
                }
                return 0.0F;
            });
        });
        event.enqueueWork(() -> {
            // Same shape as the sword property, under id "ltc2:time" with tag key "time", for
            // TIME_WATCH.
            setPropertyOverride(LTCItems.TIME_WATCH.get(), new ResourceLocation("ltc2", "time"), (stack, level, living, seed) -> {
                if (stack.m_41720_() instanceof TimeTravelerWatchItem) {
                    return stack.m_41784_().m_128471_("time") ? 1.0F : 0.0F;
                }
                return 0.0F;
            });
        });
    }

    /**
     * Thin wrapper around ItemProperties.register that keys the property on item.m_5456_() rather
     * than on the Item passed in.
     */
    public static void setPropertyOverride(Item item, ResourceLocation override, ItemPropertyFunction propertyGetter) {
        ItemProperties.register(item.m_5456_(), override, propertyGetter);
    }

    /**
     * Recipe book categories are registered through their own event rather than during client
     * setup; this method only forwards the event to LTCRecipeBookTypes.register.
     */
    @SubscribeEvent
    public static void onRegisterRecipeBookTypes(RegisterRecipeBookCategoriesEvent event) {
        LTCRecipeBookTypes.register(event);
    }
}
