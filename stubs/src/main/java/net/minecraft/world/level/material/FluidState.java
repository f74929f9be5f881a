// Stand-in for net.minecraft.world.level.material.FluidState (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.material;

import com.google.common.collect.ImmutableMap;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateHolder;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraftforge.fluids.FluidType;

public final class FluidState extends StateHolder<Fluid, FluidState> {
    /**
     * Unlike the game's constructor, this one takes no MapCodec for the state.
     */
    public FluidState(Fluid owner, ImmutableMap<Property<?>, Comparable<?>> values) {
        super(owner, values);
    }

    public Fluid m_76152_() {
        return this.f_61112_;
    }

    public boolean m_76170_() {
        return this.m_76152_().m_7444_(this);
    }

    public boolean m_76178_() {
        return this.m_76152_() == Fluids.f_76191_;
    }

    public int m_76186_() {
        return this.m_76152_().m_7430_(this);
    }

    public BlockState m_76188_() {
        return this.m_76152_().m_5804_(this);
    }

    public boolean m_192917_(Fluid fluid) {
        return this.f_61112_ == fluid;
    }

    public FluidType getFluidType() {
        return this.f_61112_.getFluidType();
    }
}
