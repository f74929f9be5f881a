// Stand-in for MenuScreens (Minecraft 1.20.1): only what the mod uses; records the screen constructor per menu type.
package net.minecraft.client.gui.screens;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new LinkedHashMap<>();

    public interface ScreenConstructor<T extends AbstractContainerMenu, U extends Screen & MenuAccess<T>> {
        U m_96214_(T menu, Inventory inventory, Component title);
    }

    public static <M extends AbstractContainerMenu, U extends Screen & MenuAccess<M>> void m_96206_(MenuType<? extends M> type, ScreenConstructor<M, U> constructor) {
        if (SCREENS.containsKey(type)) {
            throw new IllegalStateException("Duplicate attempt to register a screen for " + type);
        }
        SCREENS.put(type, constructor);
    }

    public static Map<MenuType<?>, ScreenConstructor<?, ?>> registered() {
        return SCREENS;
    }

    /** Builds the registered screen for a menu of the given type, or null if none is registered. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Screen create(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor constructor = SCREENS.get(type);
        return constructor == null ? null : (Screen) constructor.m_96214_(menu, inventory, title);
    }

    /** Builds the screen and initialises it at the given window size, as Minecraft does when it opens it. */
    public static Screen open(MenuType<?> type, AbstractContainerMenu menu, Inventory inventory, Component title, int width, int height) {
        Screen screen = create(type, menu, inventory, title);
        if (screen != null) {
            screen.m_6575_(Minecraft.m_91087_(), width, height);
        }
        return screen;
    }

    public static void clear() {
        SCREENS.clear();
    }
}
