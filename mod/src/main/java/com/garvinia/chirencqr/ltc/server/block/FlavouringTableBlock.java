/*
 * Horizontally facing table block that, when used, opens a FlavouringTableMenu bound to its level
 * and position. Placement stores in FACING the m_122424_ of the context's m_8125_ direction.
 * FACING is added to the state definition so both the constructor and placement can set it.
 */
package com.garvinia.chirencqr.ltc.server.block;

import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;

import javax.annotation.Nullable;
import javax.annotation.ParametersAreNonnullByDefault;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

public class FlavouringTableBlock extends HorizontalDirectionalBlock {
    private static final Component CONTAINER_TITLE = Component.m_237115_("container.flavouring_table");
    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    public FlavouringTableBlock(){
        super(Properties.m_60926_(Blocks.f_50091_));
        // The default state starts facing NORTH until placement chooses a facing.
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @ParametersAreNonnullByDefault
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand usedHand, BlockHitResult blockHitResult) {
        // When f_46443_ is set the call returns SUCCESS at once, so the menu is opened only on the
        // other side.
        if (level.f_46443_) {
            return InteractionResult.SUCCESS;
        }

        player.m_5893_(state.m_60750_(level, pos));

        return InteractionResult.CONSUME;
    }

    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // A new FlavouringTableMenu is built per window id; ContainerLevelAccess carries the level
        // and position into it, and the title comes from the container.flavouring_table key.
        return new SimpleMenuProvider((windowId, playerInventory, player) ->
                new FlavouringTableMenu(windowId, playerInventory, ContainerLevelAccess.m_39289_(level, pos)),
                CONTAINER_TITLE);
    }

    @Override
    @Nullable
    public BlockState m_5573_(BlockPlaceContext pContext) {
        return this.m_49966_().m_61124_(FACING, pContext.m_8125_().m_122424_());
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> stateBuilder) {
        // Without this, FACING would not be part of the state and the calls setting it would have
        // no such property.
        stateBuilder.m_61104_(FACING);
    }
}
