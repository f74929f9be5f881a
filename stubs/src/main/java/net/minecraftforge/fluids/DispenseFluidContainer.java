// Stand-in for net.minecraftforge.fluids.DispenseFluidContainer (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fluids;

import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.Direction;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;

public class DispenseFluidContainer extends DefaultDispenseItemBehavior {
    private static final DispenseFluidContainer INSTANCE = new DispenseFluidContainer();
    private final DefaultDispenseItemBehavior dispenseBehavior = new DefaultDispenseItemBehavior();

    public static DispenseFluidContainer getInstance() {
        return INSTANCE;
    }

    private DispenseFluidContainer() {
    }

    @Override
    public ItemStack m_7498_(BlockSource source, ItemStack stack) {
        // Forge picks emptying when the stack's fluid-handler capability reports contained fluid,
        // so any fluid container is handled; this stub only recognises BucketItem, and every other
        // stack goes to fillContainer.
        if (stack.m_41720_() instanceof BucketItem bucket && bucket.getFluid() != null && bucket.getFluid() != net.minecraft.world.level.material.Fluids.f_76191_) {
            return dumpContainer(source, stack, bucket.getFluid());
        }
        return fillContainer(source, stack);
    }

    private ItemStack fillContainer(BlockSource source, ItemStack stack) {
        Level level = source.m_7727_();
        Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        BlockPos pos = source.m_7961_().m_121945_(facing);
        FluidState fluid = level.m_6425_(pos);
        if (!stack.m_150930_(Items.f_42446_) || !fluid.m_76170_()) {
            return dispenseBehavior.m_6115_(source, stack);
        }
        ItemStack filled = new ItemStack(fluid.m_76152_().m_6859_());
        if (filled.m_41619_()) {
            return dispenseBehavior.m_6115_(source, stack);
        }
        level.m_7731_(pos, net.minecraft.world.level.block.Blocks.f_50016_.m_49966_(), 11);
        if (stack.m_41613_() == 1) {
            return filled;
        }
        stack.m_41774_(1);
        source.standinAddOrDispense(filled, dispenseBehavior);
        return stack;
    }

    private ItemStack dumpContainer(BlockSource source, ItemStack stack, Fluid fluid) {
        Level level = source.m_7727_();
        Direction facing = source.m_6414_().m_61143_(DispenserBlock.f_52659_);
        BlockPos pos = source.m_7961_().m_121945_(facing);
        BlockState target = level.m_8055_(pos);
        if (!target.m_60795_() && !target.m_247087_()) {
            return dispenseBehavior.m_6115_(source, stack);
        }
        BlockState fluidBlock = fluid.m_76145_().m_76188_();
        // Forge places through FluidUtil.tryPlaceFluid, which also covers fluids that vaporise in
        // ultrawarm dimensions; this stub sets the fluid's block directly.
        level.m_7731_(pos, fluidBlock, 11);
        ItemStack empty = new ItemStack(Items.f_42446_);
        if (stack.m_41613_() == 1) {
            return empty;
        }
        stack.m_41774_(1);
        source.standinAddOrDispense(empty, dispenseBehavior);
        return stack;
    }
}
