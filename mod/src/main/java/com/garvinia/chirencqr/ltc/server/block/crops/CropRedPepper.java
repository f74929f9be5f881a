/*
 * Red pepper crop: a crop block whose item is the red pepper, with age-based shapes and a
 * right-click handler that has two paths. Clicking a ripe plant while holding gunpowder, with
 * Shift held if the config asks for it, runs ignite. ignite rolls a configured chance for a
 * configured number of Jalapeno, resets the plant to age 0 on success and fires the JALAPENO
 * advancement trigger. Any other click on a ripe plant harvests it and resets it to age 1. Unripe
 * plants pass the click on.
 */
package com.garvinia.chirencqr.ltc.server.block.crops;

import com.garvinia.chirencqr.ltc.server.api.IPepperCrop;
import com.garvinia.chirencqr.ltc.server.config.PepperConfig;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCCrops;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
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
 * Red pepper crop on farmland (vanilla AGE_7). Ripe at age 7; right-click harvests and resets to age 1. A ripe plant ignited with gunpowder may give Jalapeno instead.
 */
public class CropRedPepper extends CropBlock implements IPepperCrop {
    /**
     * One shape per age 0 to 7.
     */
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{Block.m_49796_(0.0, 0.0, 0.0, 16.0, 4.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 6.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 8.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 10.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 12.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 13.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 14.0, 16.0), Block.m_49796_(0.0, 0.0, 0.0, 16.0, 15.0, 16.0)};

    /**
     * Only the superclass is set up; the behaviour lives in the overrides below.
     */
    public CropRedPepper(BlockBehaviour.Properties properties) {
        super(properties);
    }

    @Override
    public BlockState getPlant(BlockGetter blockGetter, BlockPos pos) {
        // The registry holder is resolved at call time, so this needs the crop to be registered
        // first.
        return LTCCrops.PEPPER_RED_CROP.get().m_49966_();
    }

    @Override
    protected ItemLike m_6404_() {
        return LTCItems.PEPPER_RED.get();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter blockGetter, BlockPos pos, CollisionContext context) {
        // An age of 5 picks the sixth entry, 13 of 16 units tall; the array only covers ages 0 to
        // 7.
        return SHAPE_BY_AGE[state.m_61143_(this.m_7959_())];
    }

    /**
     * Same rules as the gunpowder dispenser: chance clamped to 1..100 percent, count between the
     * configured min and max. On success the plant drops Jalapeno and goes back to age 0.
     */
    private void ignite(BlockState state, Level level, BlockPos pos, Player player) {
        // The config fraction is scaled to whole percent and clamped. For example, 0.25 gives 25,
        // 0.004 truncates to 0 and becomes 1, and 1.5 gives 150 and is cut to 100.
        int chance = (int) (PepperConfig.JALAPENO_OBTAINED_CHANCE.get() * 100.0D);
        if (chance < 1) chance = 1;
        else if (chance > 100) chance = 100;
        if (LTCMathHelper.drawNumber(chance)) {
            int count = 1;
            int minCount = PepperConfig.MIN_COUNT_JALAPENO_OBTAINED.get();
            int maxCount = PepperConfig.MAX_COUNT_JALAPENO_OBTAINED.get();
            // If the configured minimum exceeds the maximum, the count stays at 1 instead of using
            // the range.
            if (minCount <= maxCount) {
                // The random call receives max - min + 1, and min is added to its result. With min
                // 2 and max 4 it receives 3, so the count lands between 2 and 4.
                count = level.m_213780_().m_188503_(maxCount - minCount + 1) + minCount;
            }
            Block.m_49840_(level, pos, new ItemStack(LTCItems.PEPPER_JALAPENO.get(), count));
            // A successful ignition resets the plant to age 0, one stage below a normal harvest.
            level.m_7731_(pos, state.m_61124_(this.m_7959_(), 0), 2);
            level.m_5594_(null, pos, SoundEvents.f_12512_, SoundSource.BLOCKS, 1.5F, 1.0F);
            // The trigger takes a ServerPlayer, so other Player types get the Jalapeno without
            // advancement progress.
            if (player instanceof ServerPlayer serverPlayer)
                LTCAdvancementTriggers.JALAPENO.trigger(serverPlayer);
        } else {
            // On a failed roll only a sound plays. The plant stays ripe and no items drop.
            level.m_5594_(null, pos, SoundEvents.f_11913_, SoundSource.BLOCKS, 1.5F, 1.0F);
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        // Igniting a ripe plant with gunpowder may give Jalapeno (needs Shift when so configured)
        ItemStack held = player.m_21120_(hand);
        // When the gunpowder or Shift condition fails on a ripe plant, the click falls through to
        // the normal harvest below, so the gunpowder is not used.
        if (held.m_150930_(Items.f_42403_) && isHarvest(state)
                && (!PepperConfig.HARVEST_JALAPENO_WITH_SHIFT_KEY.get() || player.m_6144_())) {
            if (!level.f_46443_) {
                ignite(state, level, pos, player);
                // One gunpowder is used whether the roll succeeded or not, unless the player's
                // f_35937_ ability flag is set.
                if (!player.m_150110_().f_35937_) held.m_41774_(1);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        // Only non-ignition clicks reach this point. A ripe plant is harvested here, and an unripe
        // one passes.
        if (isHarvest(state)) {
            // 成熟时右键收获，并退回到第 1 阶段
            if (!level.f_46443_) {
                // The call on state runs before the age drops to 1, while state is still ripe.
                Block.m_49950_(state, level, pos);
                level.m_7731_(pos, state.m_61124_(this.m_7959_(), 1), 2);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    @Override
    public boolean isHarvest(BlockState state) {
        // Every age of 7 or more counts as ripe. Both the ignition path and the harvest path
        // depend on this test.
        return state.m_61143_(this.m_7959_()) >= 7;
    }
}
