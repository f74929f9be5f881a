// Stand-in for net.minecraft.world.level.material.Fluid (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.material;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.fluids.FluidType;

public abstract class Fluid {
    protected final StateDefinition<Fluid, FluidState> f_76108_;
    private FluidState defaultFluidState;

    protected Fluid() {
        StateDefinition.Builder<Fluid, FluidState> builder = new StateDefinition.Builder<>(this);
        this.m_7180_(builder);
        this.f_76108_ = builder.create(FluidState::new);
        this.m_76142_(this.f_76108_.m_61090_());
    }

    protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
    }

    protected final void m_76142_(FluidState state) {
        this.defaultFluidState = state;
    }

    public final FluidState m_76145_() {
        return defaultFluidState;
    }

    public abstract Item m_6859_();

    public abstract boolean m_7444_(FluidState state);

    public abstract int m_7430_(FluidState state);

    protected abstract BlockState m_5804_(FluidState state);

    public boolean m_6212_(Fluid fluid) {
        return fluid == this;
    }

    public FluidType getFluidType() {
        // Throws for any fluid that does not override this, while Forge resolves the vanilla
        // fluids' types and throws only for other fluids.
        throw new IllegalStateException("No fluid type for " + this);
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.FLUID.m_7981_(this);
        return "Fluid{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
