/*
 * Crop block for the sweet pepper, keyed on the integer property from m_7959_. The shape lookup
 * uses that value as an index into SHAPE_BY_AGE, and isHarvest counts 7 or more as ripe. A
 * right-click on a ripe crop runs Block.m_49950_ and writes back the state with the property set
 * to 1, but only on the branch where level.f_46443_ is false. The plant state and the crop's item
 * come from the LTCCrops and LTCItems registry entries.
 */
package com.garvinia.chirencqr.ltc.server.block.crops;

import com.garvinia.chirencqr.ltc.server.api.IPepperCrop;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.CropBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Common overworld pepper crop on farmland. Ripe at age 7; right-click harvests and resets to age 1.
 */
public class CropSweetPepper extends CropBlock implements IPepperCrop {
    /**
     * One shape per age 0 to 7.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 6.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 10.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 12.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 13.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 14.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0)};

    public CropSweetPepper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState getPlant(BlockGetter blockGetter, BlockPos pos) {
        // The position is ignored: the result is always m_49966_ of the registered sweet pepper
        // crop block.
        return LTCCrops.PEPPER_SWEET_CROP.get().m_49966_();
    }

    @Override
    protected ItemLike m_6404_() {
        return LTCItems.PEPPER_SWEET.get();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        // The property value is used directly as the index, so it must stay within 0 to 7, the
        // array's length. For example, 3 picks the box 10 units high.
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Values below 7 skip the whole branch and return PASS, so the interaction goes on to
        // other handlers.
        if (isHarvest(state)) {
            // 成熟时右键收获，并退回到第 1 阶段
            if (!level.f_46443_) {
                Block.m_49950_(state, level, pos);
                // Only the branch where f_46443_ is false changes the world: m_49950_ runs with
                // the ripe state, then the property is set to 1 with flag 2. For example, 7
                // becomes 1 and must climb back to 7 before the next harvest, while both sides
                // still return the same m_19078_ result.
                level.m_7731_(pos, state.m_61124_(this.m_7959_(), 1), 2);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean isHarvest(BlockState state) {
        return state.m_61143_(this.m_7959_()) >= 7;
    }
}
