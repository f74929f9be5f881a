/*
 * Registers the underground oil fluid: one FluidType plus a source Fluid and a flowing Fluid. All
 * three are created through constructor references only when Forge runs the registry suppliers.
 * Both registers have to be attached to an event bus before their handles resolve.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.block.fluid.UndergroundOilFluid;
import com.garvinia.chirencqr.ltc.server.block.fluid.UndergroundOilFluidType;

import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.fluids.FluidType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCFluids {
    public static final DeferredRegister<Fluid> FLUIDS = DeferredRegister.create(ForgeRegistries.FLUIDS, "ltc2");
    public static final DeferredRegister<FluidType> FLUID_TYPES = DeferredRegister.create(ForgeRegistries.Keys.FLUID_TYPES, "ltc2");

    /**
     * The fluid type and the source fluid share the id "underground_oil" without a clash, because
     * they belong to different registries.
     */
    public static final RegistryObject<FluidType> TYPE_UNDERGROUND_OIL = FLUID_TYPES.register("underground_oil", UndergroundOilFluidType::new);

    public static final RegistryObject<FlowingFluid> SOURCE_UNDERGROUND_OIL = FLUIDS.register("underground_oil", UndergroundOilFluid.Source::new);
    public static final RegistryObject<FlowingFluid> FLOWING_UNDERGROUND_OIL = FLUIDS.register("flowing_underground_oil", UndergroundOilFluid.Flowing::new);
}
