/*
 * Declares the underground oil fluid type. A shared Properties sets its physical and sound
 * behaviour, and three texture locations name its still, flowing and overlay sprites.
 * initializeClient hands the client a rendering extension that returns those locations.
 */
package com.garvinia.chirencqr.ltc.server.block.fluid;

import java.util.function.Consumer;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.level.pathfinder.BlockPathTypes;
import net.minecraftforge.client.extensions.common.IClientFluidTypeExtensions;
import net.minecraftforge.common.SoundActions;
import net.minecraftforge.fluids.FluidType;

public class UndergroundOilFluidType extends FluidType {
    /**
     * Compared with Forge's water defaults of density 1000, viscosity 1000 and temperature 300,
     * oil is denser, far more viscous and warmer. The path types mark it and its neighbours as
     * damaging for mob pathfinding, and filling or emptying a bucket plays the given sounds.
     */
    public static Properties PROPERTIES = Properties.create()
            .density(1200)
            .viscosity(12000)
            .temperature(320)
            .fallDistanceModifier(0.2F)
            .pathType(BlockPathTypes.DAMAGE_OTHER)
            .adjacentPathType(BlockPathTypes.DAMAGE_OTHER)
            .sound(SoundActions.BUCKET_EMPTY, SoundEvents.f_11778_)
            .sound(SoundActions.BUCKET_FILL, SoundEvents.f_11781_);
    /**
     * These locations must match texture files with the same path in the ltc2 namespace.
     */
    public static final ResourceLocation STILL = new ResourceLocation("ltc2", "block/underground_oil_still");
    public static final ResourceLocation FLOWING = new ResourceLocation("ltc2", "block/underground_oil_flow");
    public static final ResourceLocation OVERLAY = new ResourceLocation("ltc2", "block/underground_oil_overlay");

    public UndergroundOilFluidType() {
        super(PROPERTIES);
    }

    @Override
    public void initializeClient(Consumer<IClientFluidTypeExtensions> consumer) {
        consumer.accept(new IClientFluidTypeExtensions() {
            @Override
            public ResourceLocation getStillTexture() {
                return STILL;
            }

            @Override
            public ResourceLocation getFlowingTexture() {
                return FLOWING;
            }

            @Override
            public ResourceLocation getRenderOverlayTexture(Minecraft mc) {
                return OVERLAY;
            }
        });
    }
}
