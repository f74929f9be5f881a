// Stand-in for net.minecraft.world.level.block.DispenserBlock (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

import java.util.IdentityHashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.BlockSource;
import net.minecraft.core.BlockSourceImpl;
import net.minecraft.core.Direction;
import net.minecraft.core.Position;
import net.minecraft.core.dispenser.DefaultDispenseItemBehavior;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class DispenserBlock extends BaseEntityBlock {
    public static final DirectionProperty f_52659_ = BlockStateProperties.f_61372_;
    public static final BooleanProperty f_52660_ = BlockStateProperties.f_61360_;
    public static final Map<Item, DispenseItemBehavior> f_52661_ = new IdentityHashMap<>();
    private static final DispenseItemBehavior DEFAULT = new DefaultDispenseItemBehavior();

    public DispenserBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_52659_, Direction.NORTH).m_61124_(f_52660_, false));
    }

    public static void m_52672_(ItemLike item, DispenseItemBehavior behavior) {
        f_52661_.put(item.m_5456_(), behavior);
    }

    protected DispenseItemBehavior m_7216_(ItemStack stack) {
        return f_52661_.getOrDefault(stack.m_41720_(), DEFAULT);
    }

    protected void m_5824_(ServerLevel level, BlockPos pos) {
        BlockSourceImpl source = new BlockSourceImpl(level, pos);
        DispenserBlockEntity dispenser = source.m_8118_();
        int slot = dispenser.m_222761_(level.f_46441_);
        if (slot < 0) {
            // The game also sends a block-activate game event when nothing can be dispensed, but
            // this stub only fires the level event.
            level.m_46796_(1001, pos, 0);
            return;
        }
        ItemStack stack = dispenser.m_8020_(slot);
        DispenseItemBehavior behavior = this.m_7216_(stack);
        if (behavior != DispenseItemBehavior.f_123393_) {
            dispenser.m_6836_(slot, behavior.m_6115_(source, stack));
        }
    }

    /** Host helper: dispense once from the dispenser at pos (what a redstone pulse does). */
    public void standinDispense(ServerLevel level, BlockPos pos) {
        this.m_5824_(level, pos);
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_5824_(level, pos);
    }

    public static Position m_52720_(BlockSource source) {
        Direction d = source.m_6414_().m_61143_(f_52659_);
        double x = source.m_7096_() + 0.7 * d.m_122429_();
        double y = source.m_7098_() + 0.7 * d.m_122430_();
        double z = source.m_7094_() + 0.7 * d.m_122431_();
        return new Position() {
            @Override
            public double m_7096_() {
                return x;
            }

            @Override
            public double m_7098_() {
                return y;
            }

            @Override
            public double m_7094_() {
                return z;
            }
        };
    }

    @Override
    public BlockEntity m_142194_(BlockPos pos, BlockState state) {
        return new DispenserBlockEntity(pos, state);
    }

    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_().m_61124_(f_52659_, context.m_7820_().m_122424_());
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52659_, f_52660_);
    }
}
