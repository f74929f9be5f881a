/*
 * Turns blocks in a cube around the player into ores, using the oreify recipes. drive loads every
 * recipe of the oreify type and visits each position in a cube of side 2·radius+1 around the
 * player's block. The first recipe whose base block matches gets one chance roll, and on success
 * pickOre chooses an ore by weight. getDescription shows the radius and the chance as a whole
 * percentage.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import com.garvinia.chirencqr.ltc.server.crafting.OreifyRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

/**
 * Turns base blocks around the eater into ores, following the oreify recipes (base block and
 * weighted ores).
 * 矿化: 按矿化配方把周围的基础方块变成矿石
 */
public class OreifySpiceEvent extends AbstractSpiceEvent {
    public OreifySpiceEvent(String namespace) {
        super(namespace, "oreify");
    }

    /**
     * Half size of the cube around the eater, 2 unless "radius" is set.
     */
    private int getRadius() {
        if (!getModifierTag().m_128441_("radius")) return 2;
        else return getModifierTag().m_128451_("radius");
    }

    /**
     * Chance for each base block to turn: 5% per grade unless "chance" is set.
     */
    private float getChance(int latiaoGrade) {
        // Example: grade 4 without "chance" gives 0.2, a 20% roll per matching block.
        if (!getModifierTag().m_128441_("chance")) return 0.05F * latiaoGrade;
        else return getModifierTag().m_128457_("chance");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        // Shows chance × 100 with no decimals. Example: grade 3 gives 0.15, displayed as "15%".
        Component chanceComponent = Component.m_237113_(String.format("%.0f", getChance(latiaoGrade) * 100) + "%").m_130938_(COLOR_HIGHLIGHT);
        if (!getModifierTag().m_128441_("chance") && latiaoGrade == LATIAO_GRADE_DISPLAY_VALUE) {
            chanceComponent = Component.m_237113_("5%").m_7220_(MULTIPLY_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        }
        Component radiusComponent = Component.m_237113_(String.valueOf(getRadius())).m_130938_(COLOR_HIGHLIGHT);
        return Component.m_237110_(getTranslateKey() + ".desc", radiusComponent, chanceComponent);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (level.f_46443_ || !(entity instanceof Player player)) return;
        List<OreifyRecipe> recipes = level.m_7465_().m_44013_(LTCRecipes.OREIFY_TYPE.get());
        // With no recipes no block can match, so the scan is skipped.
        if (recipes.isEmpty()) return;
        RandomSource random = level.m_213780_();
        int radius = getRadius();
        float chance = getChance(latiaoGrade);
        BlockPos center = player.m_20183_();
        // Radius 2 gives a 5×5×5 cube, so 125 positions are read.
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    BlockPos pos = center.m_7918_(dx, dy, dz);
                    BlockState state = level.m_8055_(pos);
                    for (OreifyRecipe recipe : recipes) {
                        if (state.m_60713_(recipe.getBaseBlock())) {
                            if (random.m_188501_() < chance) {
                                Block ore = pickOre(recipe.getOreMap(), random);
                                if (ore != null) level.m_7731_(pos, ore.m_49966_(), 3);
                            }
                            // Stops after the first matching recipe whether or not its roll
                            // passed, so a block gets at most one roll even when several recipes
                            // share a base block.
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Weighted pick; ores of weight 0 are never picked. Null when all weights are 0.
     */
    private static Block pickOre(Map<Block, Integer> oreMap, RandomSource random) {
        // Example: weights A=3, B=1 give a total of 4. A roll of 0 to 2 drops below zero at A; a
        // roll of 3 reaches 0 after A and −1 after B, so B is picked. The pick depends on the
        // map's iteration order.
        int total = 0;
        for (int weight : oreMap.values()) total += weight;
        // An empty map or all-zero weights yields null, and drive then leaves that block
        // unchanged.
        if (total <= 0) return null;
        int roll = random.m_188503_(total);
        for (Map.Entry<Block, Integer> entry : oreMap.entrySet()) {
            roll -= entry.getValue();
            if (roll < 0) return entry.getKey();
        }
        return null;
    }
}
