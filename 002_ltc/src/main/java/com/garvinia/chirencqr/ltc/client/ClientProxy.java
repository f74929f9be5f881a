/*
 * Connects the mod's client-only pieces to Forge during startup. Static handlers on the mod event
 * bus bind three menu types to their screens, add 0/1 item properties read from named stack tags,
 * register tint colours that cycle over time, and pass recipe book registration on to
 * LTCRecipeBookTypes. The particle provider is the exception: it has no @SubscribeEvent and
 * reaches the mod bus only through init, which LatiaoCraft calls on the client. Both tint handlers
 * share the HSB colour helpers, which hold no state and derive each colour from the current clock
 * value.
 */
package com.garvinia.chirencqr.ltc.client;

import com.garvinia.chirencqr.ltc.client.particle.LTCParticles;
import com.garvinia.chirencqr.ltc.client.screen.FlavouringTableScreen;
import com.garvinia.chirencqr.ltc.client.screen.LatiaoOvenScreen;
import com.garvinia.chirencqr.ltc.client.screen.MillScreen;
import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.LatiaoOvenMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.MillMenu;
import com.garvinia.chirencqr.ltc.server.item.EvilSwordItem;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.TimeTravelerWatchItem;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipeBookTypes;

import java.awt.Color;
import java.util.List;

import net.minecraft.Util;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.FlameParticle;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.client.renderer.item.ItemPropertyFunction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterColorHandlersEvent;
import net.minecraftforge.client.event.RegisterParticleProvidersEvent;
import net.minecraftforge.client.event.RegisterRecipeBookCategoriesEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod.EventBusSubscriber(
        value = {Dist.CLIENT},
        modid = "ltc2",
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class ClientProxy {

    // Each registration is wrapped in enqueueWork so it runs on the main thread after parallel
    // setup instead of on the event's own thread; four separate tasks are queued.
    @SubscribeEvent
    public static void setup(final FMLClientSetupEvent event) {
        event.enqueueWork(() -> {
        // The casts to raw MenuType let each lambda take the menu value and downcast it to the
        // concrete menu its screen needs, so a menu type paired with the wrong screen would fail
        // that cast when opened.
        MenuScreens.m_96206_((MenuType) LTCContainers.LATIAO_OVEN_MENU.get(), (menu, inventory, title) -> {
            return new LatiaoOvenScreen((LatiaoOvenMenu) menu, inventory, title);
        });
        MenuScreens.m_96206_((MenuType)LTCContainers.MILL_MENU.get(), (menu,inventory,title) -> {
            return new MillScreen((MillMenu) menu,inventory,title);
        });
        MenuScreens.m_96206_((MenuType)LTCContainers.FLAVOURING_TABLE_MENU.get(),(menu,inventory,title) -> {
            return new FlavouringTableScreen((FlavouringTableMenu) menu,inventory,title);
        });
        });
        // Registers ltc2:destroy on the evil sword, returning 1.0F when m_128471_ reports the
        // destroy tag as true and 0.0F otherwise, so item models can switch between two looks.
        event.enqueueWork(() -> setPropertyOverride((Item) LTCItems.EVIL_SWORD.get(),
                new ResourceLocation("ltc2", "destroy"),
                (itemStack, world, livingEntity, seed) -> {
                    // The instanceof test makes the function return 0.0F for any stack whose
                    // m_41720_ is not an EvilSwordItem, without reading its tag.
                    if (itemStack.m_41720_() instanceof EvilSwordItem) {
                        return itemStack.m_41784_().m_128471_("destroy") ? 1.0F : 0.0F;
                    } else {
                        return 0.0F;
                    }
                }));
        // Same pattern for the watch, with the tag and property both named time.
        event.enqueueWork(() -> setPropertyOverride((Item) LTCItems.TIME_WATCH.get(),
                new ResourceLocation("ltc2", "time"),
                (itemStack, world, livingEntity, seed) -> {
                    if (itemStack.m_41720_() instanceof TimeTravelerWatchItem) {
                        return itemStack.m_41784_().m_128471_("time") ? 1.0F : 0.0F;
                    } else {
                        return 0.0F;
                    }
                }));
        // The list overload registers one shared function under ltc2:legendary for every item from
        // getCanLegendaryList, fetched when the queued task runs; an empty list registers nothing.
        event.enqueueWork(()->setPropertyOverride(legendaryLatiaoList(),
                new ResourceLocation("ltc2","legendary"),
                (itemStack, world, livingEntity, seed) -> {
                    if(itemStack.m_41720_() instanceof ItemLatiaoBase){
                        return itemStack.m_41784_().m_128471_("legendary") ? 1.0F : 0.0F;
                    }else{
                        return 0.0F;
                    }
                }));
    }

    // The first handler colours layer 0 of every legendary-capable latiao only while its legendary
    // tag is set. The second colours layer 1 of two fixed items with no tag check.
    @SubscribeEvent
    public static void registerItemColors(RegisterColorHandlersEvent.Item event) {
        event.getItemColors();
        // 注册传说辣条的动态颜色
        event.register((stack, tintIndex) -> {
            // 确保物品堆栈有NBT数据且包含legendary标签
            if (stack.m_41720_() instanceof ItemLatiaoBase && tintIndex == 0) {
                // m_41782_ is tested first, and && stops m_41783_ from being called when it is
                // false, so such a stack falls through to white.
                if (stack.m_41782_() && stack.m_41783_().m_128471_("legendary")) {
                    // 动态计算颜色
                    return getDynamicColor(3000);
                }
            }
            // 返回白色（无着色效果）
            return 0xFFFFFFFF;
        },  legendaryLatiaoList().toArray(Item[]::new));

        // 注册特殊物品第1层的动态颜色
        event.register((stack, tintIndex) -> {
            // Layer 0 and every other layer stay untinted here, so only layer 1 of these two items
            // shifts colour.
            if (tintIndex == 1) {
                return getBrightDynamicColor(3000);
            }
            return 0xFFFFFFFF; // 默认无着色
        },
        (ItemLike) LTCItems.LEGENDARY_YUMMY_SAUCE.get(),
        (ItemLike) LTCItems.LATIAO_BONUS_BAG_LEGEND.get());
    }

    // Needed because registerParticles carries no @SubscribeEvent; LatiaoCraft calls this through
    // DistExecutor only on the client, so the particle provider is attached to the mod bus there
    // alone.
    public static void init(){
        final IEventBus modbus = FMLJavaModLoadingContext.get().getModEventBus();
        modbus.addListener(ClientProxy::registerParticles);
    }

    public static void setPropertyOverride(Item item, ResourceLocation override, ItemPropertyFunction propertyGetter) {
        ItemProperties.register(item.m_5456_(), override, propertyGetter);
    }
    // Applies the same function and property name to each listed item in list order.
    public static void setPropertyOverride(List<Item> items, ResourceLocation override, ItemPropertyFunction propertyGetter) {
        for (Item item : items) {
            ItemProperties.register(item.m_5456_(), override, propertyGetter);
        }
    }
    @SubscribeEvent
    public static void onRegisterRecipeBookTypes(RegisterRecipeBookCategoriesEvent event) {
        LTCRecipeBookTypes.register(event);
    }

    // Evil flame particles reuse the vanilla small flame provider, so they behave like small
    // flames drawn with their own sprite set.
    public static void registerParticles(final RegisterParticleProvidersEvent event){
        event.registerSpriteSet(LTCParticles.EVIL_FLAME.get(), FlameParticle.SmallFlameProvider::new);
    }

    // 主要颜色动态计算方法
    public static int getDynamicColor(double value) {
        long millis = Util.m_137550_();
        // Hue is the clock position inside one period of value: with value 3000 and millis 4500,
        // 4500 % 3000 = 1500 and 1500 / 3000 = 0.5, so the hue runs through a full cycle every
        // 3000 and restarts at 0.
        float time = (float) ((double) (millis % value) / value);

        // 创建更复杂的色彩渐变
        float saturation = 0.6F + 0.4F * ((float) Math.sin((double) millis / 500.0) * 0.5F + 0.5F);
        // Sine and cosine are first mapped into 0..1 and then scaled, which keeps saturation
        // within 0.6..1.0 and brightness within 0.7..1.0; their periods of 500 and 777 differ from
        // each other and from the hue period.
        float brightness = 0.7F + 0.3F * ((float) Math.cos((double) millis / 777.0) * 0.5F + 0.5F);

        Color color = Color.getHSBColor(time, saturation, brightness);
        // getRGB includes an opaque alpha byte, and masking with 16777215 (0xFFFFFF) keeps only
        // red, green and blue.
        return color.getRGB() & 16777215; // 返回 RGB 格式的整数颜色
    }

    // 高亮度动态颜色方法
    public static int getBrightDynamicColor(double value) {
        long millis = Util.m_137550_();
        float time = (float) ((double) (millis % value) / value);

        // Narrower ranges than getDynamicColor keep this colour light: saturation stays within
        // 0.6..0.9 and brightness within 0.85..1.0, with a brightness period of 700 instead of
        // 777.
        float saturation = 0.6F + 0.3F * ((float) Math.sin((double) millis / 500.0) * 0.5F + 0.5F);
        float brightness = 0.85F + 0.15F * ((float) Math.cos((double) millis / 700.0) * 0.5F + 0.5F);

        Color color = Color.getHSBColor(time, saturation, brightness);
        return color.getRGB() & 16777215; // 返回 RGB 格式的整数颜色
    }

    //方便批量覆写
    private static List<Item> legendaryLatiaoList() {
        // Both the property registration and the tint handler call this, so they cover the same
        // items as long as getCanLegendaryList returns the same contents each time.
        return ItemLatiaoBase.getCanLegendaryList();
    }
}
