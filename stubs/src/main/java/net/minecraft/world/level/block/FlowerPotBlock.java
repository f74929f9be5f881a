// Stand-in for net.minecraft.world.level.block.FlowerPotBlock (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

public class FlowerPotBlock extends Block {
    protected static final VoxelShape f_53525_ = Block.m_49796_(5.0, 0.0, 5.0, 11.0, 6.0, 11.0);
    private final Map<ResourceLocation, Supplier<? extends Block>> fullPots;
    @Nullable
    private final Supplier<FlowerPotBlock> emptyPot;
    private final Supplier<? extends Block> content;

    public FlowerPotBlock(Block content, Properties properties) {
        this(content == Blocks.f_50016_ ? null : () -> (FlowerPotBlock) Blocks.f_50276_, () -> content, properties);
        if (content != Blocks.f_50016_) {
            ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(content);
            if (id != null) {
                ((FlowerPotBlock) Blocks.f_50276_).addPlant(id, () -> this);
            }
        }
    }

    public FlowerPotBlock(@Nullable Supplier<FlowerPotBlock> emptyPot, Supplier<? extends Block> content, Properties properties) {
        super(properties);
        this.content = content;
        this.emptyPot = emptyPot;
        this.fullPots = emptyPot == null ? new HashMap<>() : null;
    }

    /**
     * Gives only the fixed pot shape; vanilla also overrides updateShape so a pot turns to air
     * when the block beneath can no longer hold it, and this stub never does that.
     */
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return f_53525_;
    }

    @Override
    public RenderShape m_7514_(BlockState state) {
        return RenderShape.MODEL;
    }

    public Block m_53560_() {
        return content.get();
    }

    public FlowerPotBlock getEmptyPot() {
        return emptyPot == null ? this : emptyPot.get();
    }

    public void addPlant(ResourceLocation flower, Supplier<? extends Block> fullPot) {
        if (getEmptyPot() != this) {
            throw new IllegalArgumentException("Cannot add plant to non-empty pot: " + this);
        }
        fullPots.put(flower, fullPot);
    }

    private boolean isEmpty() {
        return this.m_53560_() == Blocks.f_50016_;
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        ItemStack stack = player.m_21120_(hand);
        BlockState potted = Blocks.f_50016_.m_49966_();
        if (stack.m_41720_() instanceof BlockItem bi) {
            ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(bi.m_40614_());
            Supplier<? extends Block> full = id == null ? null : getEmptyPot().fullPots.get(id);
            if (full != null) {
                potted = full.get().m_49966_();
            }
        }
        boolean nothingToPlant = potted.m_60713_(Blocks.f_50016_);
        if (nothingToPlant == this.isEmpty()) {
            return InteractionResult.CONSUME;
        }
        // Planting and emptying change only the block and the held or given stack here, whereas
        // vanilla also awards the potted-flower statistic and emits a block-change game event.
        if (this.isEmpty()) {
            level.m_7731_(pos, potted, 3);
            if (!player.m_150110_().f_35937_) {
                stack.m_41774_(1);
            }
        } else {
            ItemStack plant = new ItemStack(this.m_53560_());
            if (stack.m_41619_()) {
                player.m_21008_(hand, plant);
            } else if (!player.m_150109_().m_36054_(plant)) {
                player.m_36176_(plant, false);
            }
            level.m_7731_(pos, getEmptyPot().m_49966_(), 3);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }
}
