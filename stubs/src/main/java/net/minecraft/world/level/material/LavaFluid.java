// Stand-in for net.minecraft.world.level.material.LavaFluid (Minecraft 1.20.1): only what the mod uses (no flow simulation).
package net.minecraft.world.level.material;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraftforge.fluids.FluidType;

public abstract class LavaFluid extends FlowingFluid {
    @Override
    public Fluid m_5615_() {
        return Fluids.FLOWING_LAVA;
    }

    @Override
    public Fluid m_5613_() {
        return Fluids.LAVA;
    }

    @Override
    public Item m_6859_() {
        return Items.f_42448_;
    }

    @Override
    protected BlockState legacyBlockDefault() {
        return Blocks.f_49991_.m_49966_();
    }

    /**
     * Forge returns its registered lava FluidType here; this stub returns the fixed constant
     * FluidType.STANDIN_LAVA instead.
     */
    @Override
    public FluidType getFluidType() {
        return FluidType.STANDIN_LAVA;
    }

    public static class Source extends LavaFluid {
        @Override
        public boolean m_7444_(FluidState state) {
            return true;
        }

        @Override
        public int m_7430_(FluidState state) {
            return 8;
        }
    }

    public static class Flowing extends LavaFluid {
        @Override
        protected void m_7180_(StateDefinition.Builder<Fluid, FluidState> builder) {
            super.m_7180_(builder);
            builder.m_61104_(f_75948_);
        }

        @Override
        public boolean m_7444_(FluidState state) {
            return false;
        }

        @Override
        public int m_7430_(FluidState state) {
            return state.m_61143_(f_75948_);
        }
    }
}
