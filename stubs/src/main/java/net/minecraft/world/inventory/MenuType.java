// Stand-in for MenuType (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.flag.FeatureFlagSet;

public class MenuType<T extends AbstractContainerMenu> {
    /** FURNACE (registered as minecraft:furnace) */
    public static final MenuType<FurnaceMenu> f_39964_ = register("furnace", FurnaceMenu::new);

    private final MenuSupplier<T> constructor;
    private final FeatureFlagSet requiredFeatures;

    public MenuType(MenuSupplier<T> constructor, FeatureFlagSet requiredFeatures) {
        this.constructor = constructor;
        this.requiredFeatures = requiredFeatures;
    }

    private static <T extends AbstractContainerMenu> MenuType<T> register(String id, MenuSupplier<T> supplier) {
        MenuType<T> type = new MenuType<>(supplier, FeatureFlags.f_244377_);
        ResourceLocation rl = new ResourceLocation(id);
        // Minecraft always registers the type under its id; this stub registers only when the id
        // is absent, and otherwise still returns the new type, which is then not the one held in
        // the registry.
        if (!BuiltInRegistries.MENU.keySet().contains(rl)) BuiltInRegistries.MENU.register(rl, type);
        return type;
    }

    /** create: the client-side menu for a container id. */
    public T m_39985_(int containerId, Inventory inventory) {
        return constructor.m_39994_(containerId, inventory);
    }

    /** requiredFeatures */
    public FeatureFlagSet m_245183_() {
        return requiredFeatures;
    }

    @FunctionalInterface
    public interface MenuSupplier<T extends AbstractContainerMenu> {
        /** create */
        T m_39994_(int containerId, Inventory inventory);
    }
}
