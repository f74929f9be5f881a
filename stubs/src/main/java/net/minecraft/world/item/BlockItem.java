// Stand-in for BlockItem (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item;

import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Item.Properties properties) {
        super(properties);
        this.block = block;
        // Vanilla's constructor does not add the block-to-item mapping; that happens when the item
        // is registered.
        m_6192_(Item.f_41373_, this);
    }

    public Block m_40614_() {
        return block;
    }

    public void m_6192_(Map<Block, Item> map, Item item) {
        map.put(m_40614_(), item);
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        InteractionResult result = m_40576_(new BlockPlaceContext(context));
        return result;
    }

    public InteractionResult m_40576_(BlockPlaceContext context) {
        if (!context.m_7059_()) {
            return InteractionResult.FAIL;
        }
        BlockState state = m_5965_(context);
        Level level = context.m_43725_();
        if (state == null || !state.m_60710_(level, context.m_8083_())) {
            return InteractionResult.FAIL;
        }
        if (!level.m_7731_(context.m_8083_(), state, 11)) {
            return InteractionResult.FAIL;
        }
        // Vanilla also copies the item's block-entity tag, plays the place sound and emits a game
        // event here; this stub does none of these.
        Player player = context.m_43723_();
        block.m_6402_(level, context.m_8083_(), state, player, context.m_43722_());
        if (player == null || !player.m_150110_().f_35937_) {
            context.m_43722_().m_41774_(1);
        }
        return InteractionResult.m_19078_(level.f_46443_);
    }

    @Nullable
    protected BlockState m_5965_(BlockPlaceContext context) {
        return m_40614_().m_5573_(context);
    }

    @Override
    public String m_5524_() {
        return m_40614_().m_7705_();
    }
}
