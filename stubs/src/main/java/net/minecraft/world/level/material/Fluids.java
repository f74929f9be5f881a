// Stand-in for net.minecraft.world.level.material.Fluids (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Fluids {
    public static final Fluid f_76191_ = register("empty", new EmptyFluid());
    public static final FlowingFluid f_76192_ = register("flowing_water", new WaterFluid.Flowing());
    public static final FlowingFluid f_76193_ = register("water", new WaterFluid.Source());
    public static final FlowingFluid f_76194_ = register("flowing_lava", new LavaFluid.Flowing());
    public static final FlowingFluid f_76195_ = register("lava", new LavaFluid.Source());
    public static final Fluid EMPTY = f_76191_;
    public static final FlowingFluid FLOWING_WATER = f_76192_;
    public static final FlowingFluid WATER = f_76193_;
    public static final FlowingFluid FLOWING_LAVA = f_76194_;
    public static final FlowingFluid LAVA = f_76195_;

    /**
     * Unlike the game, registering here does not add each fluid's states to the fluid state id
     * registry.
     */
    private static <T extends Fluid> T register(String name, T fluid) {
        BuiltInRegistries.FLUID.register(new ResourceLocation(name), fluid);
        return fluid;
    }

    /** Host: loading this class registers the vanilla fluids. */
    public static void standinBootstrap() {
    }
}
