// Stand-in for net.minecraft.world.level.block.LiquidBlock (Minecraft 1.20.1 / Forge): only what the mod uses (no flow simulation).
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FlowingFluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.fluids.FluidInteractionRegistry;

public class LiquidBlock extends Block {
    public static final IntegerProperty f_54688_ = BlockStateProperties.f_61422_;
    private final Supplier<? extends FlowingFluid> supplier;
    private List<FluidState> stateCache;

    public LiquidBlock(Supplier<? extends FlowingFluid> fluid, Properties properties) {
        super(properties);
        this.supplier = fluid;
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_54688_, 0));
    }

    @Deprecated
    public LiquidBlock(FlowingFluid fluid, Properties properties) {
        this(() -> fluid, properties);
    }

    public FlowingFluid getFluid() {
        return supplier.get();
    }

    private void initFluidStateCache() {
        if (stateCache == null) {
            List<FluidState> cache = new ArrayList<>();
            FlowingFluid fluid = getFluid();
            cache.add(fluid.m_76068_(false));
            for (int i = 1; i < 8; ++i) {
                cache.add(fluid.m_75953_(8 - i, false));
            }
            cache.add(fluid.m_75953_(8, true));
            stateCache = cache;
        }
    }

    @Override
    public FluidState m_5888_(BlockState state) {
        initFluidStateCache();
        int level = state.m_61143_(f_54688_);
        return stateCache.get(Math.min(level, 8));
    }

    /**
     * Always empty here; vanilla returns a stable top shape at a source block for contexts that
     * can stand on the fluid above.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83040_();
    }

    /**
     * Fixed to false, whereas vanilla allows pathfinding through any fluid not tagged as lava.
     */
    @Override
    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return false;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.INVISIBLE;
    }

    @Override
    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
        if (this.shouldSpreadLiquid(level, pos, state)) {
            // Uses a fixed delay of 5 ticks, while vanilla takes the delay from the fluid, so lava
            // ticks sooner here than in the game.
            level.m_186469_(pos, state.m_60819_().m_76152_(), 5);
        }
    }

    @Override
    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
        if (this.shouldSpreadLiquid(level, pos, state)) {
            // Same fixed 5-tick delay as in the placement hook.
            level.m_186469_(pos, state.m_60819_().m_76152_(), 5);
        }
    }

    private boolean shouldSpreadLiquid(Level level, BlockPos pos, BlockState state) {
        return !FluidInteractionRegistry.canInteract(level, pos);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_54688_);
    }
}
