// Stand-in for net.minecraftforge.common.ForgeMod (Forge 1.20.1): the vanilla fluid types Forge registers (minecraft:empty/water/lava in forge:fluid_type).
package net.minecraftforge.common;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegisterEvent;
import net.minecraftforge.registries.RegistryObject;

public class ForgeMod {
    public static final RegistryObject<FluidType> EMPTY_TYPE = builtIn("empty", FluidType.STANDIN_EMPTY);
    public static final RegistryObject<FluidType> WATER_TYPE = builtIn("water", FluidType.STANDIN_WATER);
    public static final RegistryObject<FluidType> LAVA_TYPE = builtIn("lava", FluidType.STANDIN_LAVA);

    private static boolean attached;

    private static RegistryObject<FluidType> builtIn(String path, FluidType value) {
        return RegistryObject.standinPresent(new ResourceLocation("minecraft", path), ForgeRegistries.Keys.FLUID_TYPES, value);
    }

    /** Host: attaches Forge's own registrations to the "forge" mod bus (once). */
    public static synchronized void attach(IEventBus forgeModBus) {
        if (attached) return;
        attached = true;
        forgeModBus.addListener(EventPriority.NORMAL, false, RegisterEvent.class, event ->
                event.register(ForgeRegistries.Keys.FLUID_TYPES, helper -> {
                    for (RegistryObject<FluidType> ro : java.util.List.of(EMPTY_TYPE, WATER_TYPE, LAVA_TYPE)) {
                        helper.register(ro.getId(), ro.get());
                    }
                }));
    }
}
