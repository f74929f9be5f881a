// Stand-in for net.minecraft.world.level.block.ComposterBlock (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.block;

import it.unimi.dsi.fastutil.objects.Object2FloatMap;
import it.unimi.dsi.fastutil.objects.Object2FloatOpenHashMap;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.BlockHitResult;

public class ComposterBlock extends Block {
    public static final int f_153088_ = 7;
    public static final int f_153089_ = 8;
    public static final IntegerProperty f_51913_ = BlockStateProperties.f_61418_;
    public static final Object2FloatMap<ItemLike> f_51914_ = new Object2FloatOpenHashMap<>();

    public ComposterBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(f_51913_, 0));
    }

    /**
     * The game's bootstrap gives compost chances to many items, but this one registers only one.
     * Every other item gets the default of -1 and is refused.
     */
    public static void m_51988_() {
        f_51914_.defaultReturnValue(-1.0F);
        m_51920_(0.65F, Items.f_42405_);
    }

    private static void m_51920_(float chance, ItemLike item) {
        f_51914_.put(item.m_5456_(), chance);
    }

    private static float chanceOf(ItemStack stack) {
        return f_51914_.getFloat(stack.m_41720_());
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        int fill = state.m_61143_(f_51913_);
        ItemStack stack = player.m_21120_(hand);
        if (fill < 8 && chanceOf(stack) > 0.0F) {
            if (fill < 7 && !level.f_46443_) {
                BlockState next = m_269590_(state, level, pos, stack);
                level.m_46796_(1500, pos, state != next ? 1 : 0);
                // Unlike the game, this stub awards no item-used statistic here.
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
            }
            return InteractionResult.m_19078_(level.f_46443_);
        } else if (fill == 8) {
            m_269331_(state, level, pos);
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    static BlockState m_269590_(BlockState state, Level level, BlockPos pos, ItemStack stack) {
        int fill = state.m_61143_(f_51913_);
        float chance = chanceOf(stack);
        if ((fill != 0 || chance <= 0.0F) && !(level.f_46441_.m_188500_() < chance)) {
            return state;
        }
        int next = fill + 1;
        BlockState nextState = state.m_61124_(f_51913_, next);
        level.m_7731_(pos, nextState, 3);
        if (next == 7) {
            level.m_186460_(pos, state.m_60734_(), 20);
        }
        return nextState;
    }

    public static BlockState m_269331_(BlockState state, Level level, BlockPos pos) {
        if (!level.f_46443_) {
            // The game spawns the bone meal as an item entity and plays an emptying sound, but
            // this stub pops it above the block with no sound.
            Block.m_49840_(level, pos.m_7494_(), new ItemStack(Items.f_42499_));
        }
        BlockState empty = state.m_61124_(f_51913_, 0);
        level.m_7731_(pos, empty, 3);
        return empty;
    }

    @Override
    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        if (state.m_61143_(f_51913_) == 7) {
            level.m_7731_(pos, state.m_61122_(f_51913_), 3);
        }
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_51913_);
    }
}
