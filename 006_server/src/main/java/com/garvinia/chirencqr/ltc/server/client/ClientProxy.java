/*
 * Wires the mod's client-only visuals into Forge loading: the annotated static handlers on the mod
 * event bus bind menus to screens, add item model properties and item tint handlers, and register
 * recipe book categories. Particle providers work differently, since registerParticles has no
 * subscription annotation and is only hooked up when init is called, so init must run during mod
 * construction for the evil flame particle to render. Each model property reads a boolean flag
 * from the stack's tag, and the item groups come from lists held by ItemLatiaoBase.
 */
package com.garvinia.chirencqr.ltc.server.client;

import com.garvinia.chirencqr.ltc.server.client.particle.LTCParticles;
import com.garvinia.chirencqr.ltc.server.client.screen.FlavouringTableScreen;
import com.garvinia.chirencqr.ltc.server.client.screen.LatiaoOvenScreen;
import com.garvinia.chirencqr.ltc.server.client.screen.MillScreen;
import com.garvinia.chirencqr.ltc.server.item.EvilSwordItem;
import com.garvinia.chirencqr.ltc.server.item.FourOSevenLatiaoClub;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;
import com.garvinia.chirencqr.ltc.server.item.TimeTravelerWatchItem;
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
    public static void setup(FMLClientSetupEvent event) {
        // Screen binding and property registration are queued to run on the main thread after the
        // parallel setup phase, so each block touches the shared client registries in turn.
        event.enqueueWork(() -> {
            // Each menu type from LTCContainers gets a factory that builds its screen from the
            // menu, the player inventory and the title.
            MenuScreens.m_96206_(LTCContainers.LATIAO_OVEN_MENU.get(), (menu, inventory, title) -> new LatiaoOvenScreen(menu, inventory, title));
            MenuScreens.m_96206_(LTCContainers.MILL_MENU.get(), (menu, inventory, title) -> new MillScreen(menu, inventory, title));
            MenuScreens.m_96206_(LTCContainers.FLAVOURING_TABLE_MENU.get(), (menu, inventory, title) -> new FlavouringTableScreen(menu, inventory, title));
        });
        // The "destroy" property reads 1 when the stack's "destroy" tag flag is true and 0
        // otherwise, so the model can switch appearance; a stack of any other item reads 0.
        event.enqueueWork(() -> setPropertyOverride(LTCItems.EVIL_SWORD.get(), new ResourceLocation("ltc2", "destroy"),
                (itemStack, world, livingEntity, i) -> {
                    if (itemStack.m_41720_() instanceof EvilSwordItem) {
                        return itemStack.m_41784_().m_128471_("destroy") ? 1.0f : 0.0f;
                    }
                    return 0.0f;
                }));
        // Same pattern for the watch, keyed by the "time" flag.
        event.enqueueWork(() -> setPropertyOverride(LTCItems.TIME_WATCH.get(), new ResourceLocation("ltc2", "time"),
                (itemStack, world, livingEntity, i) -> {
                    if (itemStack.m_41720_() instanceof TimeTravelerWatchItem) {
                        return itemStack.m_41784_().m_128471_("time") ? 1.0f : 0.0f;
                    }
                    return 0.0f;
                }));
        // Every item in the legendary-capable list gets the "legendary" property, which is 1 only
        // for ItemLatiaoBase stacks whose flag is set.
        event.enqueueWork(() -> setPropertyOverride(legendaryLatiaoList(), new ResourceLocation("ltc2", "legendary"),
                (itemStack, world, livingEntity, i) -> {
                    if (itemStack.m_41720_() instanceof ItemLatiaoBase) {
                        return itemStack.m_41784_().m_128471_("legendary") ? 1.0f : 0.0f;
                    }
                    return 0.0f;
                }));
        // The "edible" property packs two conditions into four values: edibility gives 0 or 1, and
        // the 407 club in its special look adds 2. Example: a 407 club not in violent mode that
        // has eaten 5 varieties and is edible reads 3, while one that has eaten 4 varieties and is
        // not edible reads 0.
        event.enqueueWork(() -> setPropertyOverride(latiaoClubList(), new ResourceLocation("ltc2", "edible"),
                (itemStack, world, livingEntity, i) -> {
                    Item item = itemStack.m_41720_();
                    if (item instanceof LatiaoClubItem club) {
                        // 仅 407 辣条棍在狂暴模式或已食用至少 5 种辣条时使用特殊外观
                        if (club instanceof FourOSevenLatiaoClub fouroseven && (itemStack.m_41784_().m_128471_("isViolentMode")
                                || fouroseven.getVarietiesCountOfLatiaoConsumed(itemStack) >= 5))
                            return club.isClubEdible(itemStack) ? 3f : 2f;
                        return club.isClubEdible(itemStack) ? 1f : 0f;
                    }
                    return 0.0f;
                }));
    }

    @SubscribeEvent
    // 物品着色
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // 注册动态彩虹色（传说）
        event.register((stack, layer) -> {
            if (stack.m_41720_() instanceof ItemLatiaoBase) {
                // The tag presence check comes first, so stacks without a tag are skipped before
                // the legendary flag is read.
                if (layer == 0 && stack.m_41782_() && stack.m_41783_().m_128471_("legendary")) {
                    return LTCColorHelper.getDynamicRainbowColor(3000);
                }
            }
            // -1 has all bits set and acts as a white multiplier, so other stacks and other layers
            // keep their texture colours.
            return -1;
        }, legendaryLatiaoList().toArray(Item[]::new));

        // 注册亮彩虹色
        event.register((stack, layer) -> {
            // These two items tint only layer 1, whatever their tag holds, so the brighter rainbow
            // always shows there.
            if (layer == 1) {
                return LTCColorHelper.getBrightDynamicRainbowColor(3000);
            }
            return -1;
        }, LTCItems.LEGENDARY_YUMMY_SAUCE.get(), LTCItems.LATIAO_BONUS_BAG_LEGEND.get());

        // 注册黄色渐变色
        event.register((stack, layer) -> {
            if (layer == 0) {
                // Layer 0 of the star latiao shifts smoothly between pure yellow 0xFFFF00 and the
                // pale 0xD4F2E7.
                return LTCColorHelper.getSmoothGradientColor(0xFFFF00, 0xD4F2E7, 2000);
            }
            return -1;
        }, LTCItems.SHINY_STAR_HUAJI_LATIAO.get());
    }

    /**
     * Must run while the mod event bus is available, before the particle provider event fires.
     */
    public static void init() {
        IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        modbus.addListener(ClientProxy::registerParticles);
    }

    /**
     * Registers under the item form returned by the item itself; the list overload below applies
     * the same getter to every entry, so one function serves many items.
     */
    public static void setPropertyOverride(Item item, ResourceLocation override, ItemPropertyFunction propertyGetter) {
        ItemProperties.register(item.m_5456_(), override, propertyGetter);
    }

    public static void setPropertyOverride(List<Item> items, ResourceLocation override, ItemPropertyFunction propertyGetter) {
        for (Item item : items) {
            ItemProperties.register(item.m_5456_(), override, propertyGetter);
        }
    }

    /**
     * Hands the whole event to LTCRecipeBookTypes, which does the registration.
     */
    @SubscribeEvent
    public static void onRegisterRecipeBookTypes(RegisterRecipeBookCategoriesEvent event) {
        LTCRecipeBookTypes.register(event);
    }

    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // The evil flame reuses the vanilla small flame particle behaviour with its own sprite
        // set.
        event.registerSpriteSet(LTCParticles.EVIL_FLAME.get(), FlameParticle.SmallFlameProvider::new);
    }

    /**
     * Both helpers read the lists from ItemLatiaoBase at call time, so the legendary list is
     * fetched once for the model property and again for the colour handler.
     */
    private static List<Item> legendaryLatiaoList() {
        return ItemLatiaoBase.getCanLegendaryList();
    }

    private static List<Item> latiaoClubList() {
        return ItemLatiaoBase.getWeaponList();
    }

}
