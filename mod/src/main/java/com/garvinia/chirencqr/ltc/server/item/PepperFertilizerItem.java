package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;

/**
 * Pepper fertilizer, the bone meal of peppers: grows the crops in the pepper_fertilizer_crops tag,
 * and on bare soil scatters wild peppers that can grow there.
 * 辣椒催生粉: 催熟辣椒作物, 或在土壤上生成野生辣椒
 */
public class PepperFertilizerItem extends Item {
    public PepperFertilizerItem() {
        super(new Item.Properties().m_41487_(64));
    }

    @Override
    public InteractionResult m_6225_(UseOnContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        ItemStack stack = context.m_43722_();
        if (growPepperCrop(level, pos, stack)) {
            if (!level.f_46443_) {
                Player player = context.m_43723_();
                if (player == null || !player.m_7500_())
                    stack.m_41774_(1);
            } else {
                addGrowthParticles(level, pos, 15);
                level.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), SoundEvents.f_144074_, SoundSource.PLAYERS, 1.0F, 1.0F, false);
            }
            return InteractionResult.m_19078_(level.f_46443_);
        }
        return InteractionResult.PASS;
    }

    /**
     * Returns true when the block can be fertilized; the change itself happens on the server only.
     * The stack is not shrunk here, callers do that.
     */
    public static boolean growPepperCrop(Level level, BlockPos pos, ItemStack stack) {
        BlockState state = level.m_8055_(pos);
        RandomSource random = level.m_213780_();
        if (state.m_204336_(LTCTags.PEPPER_FERTILIZER_CROPS)) {
            int age = state.m_61143_(BlockStateProperties.f_61409_);
            if (age >= 7) return false;
            if (!level.f_46443_) {
                // Like bone meal: 2 to 5 stages at once
                int newAge = Math.min(7, age + random.m_188503_(4) + 2);
                level.m_7731_(pos, state.m_61124_(BlockStateProperties.f_61409_, newAge), 2);
            }
            return true;
        }

        BlockPos above = pos.m_7494_();
        if (!level.m_8055_(above).m_60795_() || wildPeppersFor(level, above).isEmpty()) return false;
        if (!level.f_46443_) {
            scatterWildPeppers(level, pos, random);
        }
        return true;
    }

    /**
     * Count between min and max; each of the (max - min) extra peppers is kept with the configured
     * chance, so a higher chance lands closer to the maximum.
     */
    private static void scatterWildPeppers(Level level, BlockPos pos, RandomSource random) {
        int min = CommonConfig.MIN_COUNT_FERTILIZER_PEPPER_GEN.get();
        int max = CommonConfig.MAX_COUNT_FERTILIZER_PEPPER_GEN.get();
        double chance = CommonConfig.FERTILIZER_PEPPER_GEN_CHANCE.get();
        int low = Math.min(min, max);
        int high = Math.max(min, max);
        int count = low;
        for (int i = 0; i < high - low; i++) {
            if (random.m_188500_() < chance) count++;
        }

        int placed = 0;
        // The clicked block itself first, then random spots around it (7x3x7)
        for (int tries = 0; placed < count && tries < count * 8 + 1; tries++) {
            BlockPos target = tries == 0 ? pos.m_7494_() : pos.m_7918_(random.m_188503_(7) - 3, random.m_188503_(3), random.m_188503_(7) - 3);
            if (!level.m_8055_(target).m_60795_()) continue;
            List<Block> peppers = wildPeppersFor(level, target);
            if (peppers.isEmpty()) continue;
            Block pepper = peppers.get(random.m_188503_(peppers.size()));
            level.m_7731_(target, pepper.m_49966_(), 3);
            placed++;
        }
    }

    /**
     * Wild peppers (the Wither pepper excluded) that can stand at this position.
     */
    private static List<Block> wildPeppersFor(Level level, BlockPos pos) {
        List<Block> peppers = new ArrayList<>();
        for (Block block : new Block[]{LTCBlocks.WILD_PEPPER_RED.get(), LTCBlocks.WILD_PEPPER_SWEET.get(), LTCBlocks.WILD_PEPPER_WHITE.get(),
                LTCBlocks.WILD_PEPPER_GREEN.get(), LTCBlocks.WILD_PEPPER_FROST.get(), LTCBlocks.WILD_PEPPER_SAHARA.get(),
                LTCBlocks.WILD_PEPPER_JOLOKIA.get(), LTCBlocks.WILD_PEPPER_BLOODY.get(), LTCBlocks.WILD_PEPPER_COMPLAINED.get(),
                LTCBlocks.WILD_PEPPER_UMBRVOL.get(), LTCBlocks.WILD_PEPPER_ENDBOND.get()}) {
            if (block.m_7898_(block.m_49966_(), level, pos))
                peppers.add(block);
        }
        return peppers;
    }

    public static void addGrowthParticles(Level level, BlockPos pos, int count) {
        RandomSource random = level.m_213780_();
        for (int i = 0; i < count; i++) {
            double dx = (random.m_188500_() - 0.5D) * 0.04D;
            double dy = (random.m_188500_() - 0.5D) * 0.04D;
            double dz = (random.m_188500_() - 0.5D) * 0.04D;
            level.m_7106_(ParticleTypes.f_123748_, pos.m_123341_() + random.m_188500_(), pos.m_123342_() + random.m_188500_() + 0.5D, pos.m_123343_() + random.m_188500_(), dx, dy, dz);
        }
    }
}
