/*
 * Carves an underground pocket filled with oil below config.fluidLevel() and with AIR above it,
 * then lines the pocket with oil ore or mud. m_142674_ builds a boolean mask of several random
 * ellipsoids inside a width×height×depth box and then makes three passes over that box. The first
 * pass only reads border blocks and may refuse placement, the second writes oil or AIR into masked
 * cells, and the third replaces border blocks. Because the first pass writes nothing, a refusal
 * leaves the world unchanged. isBorder supplies the border test for the first and third passes,
 * and getUndergroundOilOre picks the ore variant by height.
 */
package com.garvinia.chirencqr.ltc.server.worldgen.feature;

import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCFluids;
import com.garvinia.chirencqr.ltc.server.worldgen.feature.config.UndergroundOilLakeFeatureConfig;
import com.mojang.serialization.Codec;

import net.minecraft.core.BlockPos;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;

public class UndergroundOilLakeFeature extends Feature<UndergroundOilLakeFeatureConfig> {
    private static final BlockState AIR = Blocks.f_50627_.m_49966_();

    public UndergroundOilLakeFeature(Codec<UndergroundOilLakeFeatureConfig> codec) {super(codec);}

    @Override
    public boolean m_142674_(FeaturePlaceContext<UndergroundOilLakeFeatureConfig> context) {
        BlockPos origin = context.m_159777_();
        WorldGenLevel level = context.m_159774_();
        RandomSource random = context.m_225041_();
        UndergroundOilLakeFeatureConfig config = context.m_159778_();
        // W, D and H are the box extents in x, z and y. Each mask access below needs config.index
        // to give a slot under config.volume() for every coordinate inside that box.
        int W = config.width(), D = config.depth(), H = config.height();

        // 确保在地下生成
        if (origin.m_123342_() <= level.m_141937_() + 4) return false;

        // 调整起始位置（向下移动一些）
        origin = origin.m_6625_(4);

        // 创建用于标记哪些位置是空气/液体的布尔数组
        boolean[] lakeMask = new boolean[config.volume()];

        // 生成椭球体
        final int blobCount = random.m_188503_(4) + 4;
        // rX, rY and rZ are full diameters, because the test below divides by half of each. With W
        // = 16 and a random.m_188500_() result of 0.5, rX = 0.5·16/3 + 16/6 ≈ 5.33, giving an x
        // semi-axis of about 2.67.
        for (int blob = 0; blob < blobCount; ++blob) {
            double rX = random.m_188500_() * (W / 3.0) + W / 6.0;
            double rY = random.m_188500_() * (H / 3.0) + H / 6.0;
            double rZ = random.m_188500_() * (D / 3.0) + D / 6.0;
            // Each centre sits at least 1 + r/2 from the low face. With W = 16, rX = 6 and a
            // factor of 0.5, centerX = 0.5·8 + 1 + 3 = 8.
            double centerX = random.m_188500_() * (W - rX - 2) + 1 + rX / 2;
            double centerY = random.m_188500_() * (H - rY - 2) + 1 + rY / 2;
            double centerZ = random.m_188500_() * (D - rZ - 2) + 1 + rZ / 2;

            // These loops stop one short of each face, so no mask cell on the outermost layer is
            // ever set. Border cells can therefore sit on that layer.
            for (int x = 1; x < W - 1; x++) {
                for (int z = 1; z < D - 1; z++) {
                    for (int y = 1; y < H - 1; y++) {
                        double dx = (x - centerX) / (rX / 2.0);
                        double dy = (y - centerY) / (rY / 2.0);
                        double dz = (z - centerZ) / (rZ / 2.0);
                        if (dx * dx + dy * dy + dz * dz < 1.0) {
                            lakeMask[config.index(x, y, z)] = true;
                        }
                    }
                }
            }
        }

        // 遍历所有可能的边界点，检查是否可以生成
        for (int x = 0; x < W; x++) {
            // This pass only reads blocks; returning false here, before any write, means a refused
            // placement never leaves a partly built lake.
            for (int z = 0; z < D; z++) {
                for (int y = 0; y < H; y++) {
                    if (isBorder(lakeMask, config, x, y, z)) {
                        BlockPos borderPos = origin.m_7918_(x, y, z);
                        BlockState borderState = level.m_8055_(borderPos);

                        // 如果是液面以上的边界，不能有地下石油
                        if (y >= config.fluidLevel()) {
                            // Above the fluid line, any border block whose fluid state matches
                            // SOURCE_UNDERGROUND_OIL refuses the whole placement.
                            if (borderState.m_60819_().m_192917_(LTCFluids.SOURCE_UNDERGROUND_OIL.get())) {
                                return false; // 上方已有地下石油，不能生成
                            }
                        }
                        // 如果是液面以下的边界，只能生成在实心方块上
                        else {
                            // Below the fluid line, a border block refuses placement when its
                            // m_60812_ shape reports m_83281_(), unless it already holds
                            // SOURCE_UNDERGROUND_OIL, so existing oil may bound the new oil.
                            if (borderState.m_60812_(level, borderPos).m_83281_() && !borderState.m_60819_().m_192917_(LTCFluids.SOURCE_UNDERGROUND_OIL.get())) {
                                return false; // 下方不是实心方块，不能生成
                            }
                        }
                    }
                }
            }
        }

        // 生成液体和空气
        BlockState oilState = LTCBlocks.LIQUID_UNDERGROUND_OIL.get().m_49966_();
        for (int x = 0; x < W; x++) {
            for (int z = 0; z < D; z++) {
                for (int y = 0; y < H; y++) {
                    if (lakeMask[config.index(x, y, z)]) {
                        BlockPos targetPos = origin.m_7918_(x, y, z);

                        // Masked cells in tag f_144287_ are skipped one at a time instead of
                        // refusing the whole lake.
                        if (canReplaceBlock(level.m_8055_(targetPos))) {
                            // The split uses box-relative y: with fluidLevel 3, rows 0 to 2 get
                            // oil and rows 3 and up get AIR.
                            boolean isAbove = y >= config.fluidLevel();
                            level.m_7731_(targetPos, isAbove ? AIR : oilState, 2);

                            // 如果是空气，尝试更新附近的液体
                            if (isAbove) {
                                // Only AIR cells get the m_186460_ call with AIR's block and 0,
                                // followed by m_159739_. Oil cells are written without either
                                // call.
                                level.m_186460_(targetPos, AIR.m_60734_(), 0);
                                m_159739_(level, targetPos); // 确保后处理
                            }
                        }
                    }
                }
            }
        }

        // 生成边界（矿石和泥巴）
        BlockState mudState = Blocks.f_220864_.m_49966_();
        BlockState luminrotiaState = LTCBlocks.LUMINROTIA.get().m_49966_();
        for (int x = 0; x < W; x++) {
            for (int z = 0; z < D; z++) {
                for (int y = 0; y < H; y++) {
                    // 液面以上的边界点只有 1/2 概率生成
                    if (isBorder(lakeMask, config, x, y, z) && (y < config.fluidLevel() || random.m_188503_(2) != 0)) {
                        BlockPos borderPos = origin.m_7918_(x, y, z);
                        // The state is read again here because the fill pass has changed the
                        // world. The cell is replaced only if its shape does not report m_83281_()
                        // and it is not in tag f_144288_.
                        BlockState borderState = level.m_8055_(borderPos);

                        // 只要有碰撞箱且不在不可替换的标签中，就继续
                        if (!borderState.m_60812_(level, borderPos).m_83281_() && !borderState.m_204336_(BlockTags.f_144288_)) {
                            // A roll below config.oreGenProb() chooses ore and anything else
                            // chooses mud; with oreGenProb 0.3, a roll of 0.2 gives ore.
                            BlockState barrierState = (random.m_188501_() < config.oreGenProb())
                                    ? getUndergroundOilOre(borderPos, random)
                                    : mudState;
                            level.m_7731_(borderPos, barrierState, 2);
                            // Luminrotia only goes on top of mud, never on ore, and only where the
                            // block above passes m_60795_(), with chance
                            // config.luminrotiaGenProb().
                            if (barrierState.equals(mudState) && level.m_8055_(borderPos.m_7494_()).m_60795_() && random.m_188501_() < config.luminrotiaGenProb()) {
                                level.m_7731_(borderPos.m_7494_(), luminrotiaState, 2);
                            }
                            // 确保边界方块的后处理
                            m_159739_(level, borderPos);
                        }
                    }
                }
            }
        }

        // Returns true once the border check has passed, even if canReplaceBlock skipped every
        // masked cell.
        return true;
    }

    // 检查某个点是否是边界
    private boolean isBorder(boolean[] mask, UndergroundOilLakeFeatureConfig config, int x, int y, int z) {
        // A cell is a border when it lies outside the mask and at least one of its six face
        // neighbours is inside; diagonal neighbours are not counted. Each bound check comes before
        // its array read, so cells on the box faces never index past the box.
        int w = config.width(), d = config.depth(), h = config.height();

        // 只有不在湖内的点才可能是边界
        if (mask[config.index(x, y, z)]) return false;

        // 检查6个相邻位置
        return (x < w - 1 && mask[config.index(x + 1, y, z)]) ||
                (x > 0 && mask[config.index(x - 1, y, z)]) ||
                (z < d - 1 && mask[config.index(x, y, z + 1)]) ||
                (z > 0 && mask[config.index(x, y, z - 1)]) ||
                (y < h - 1 && mask[config.index(x, y + 1, z)]) ||
                (y > 0 && mask[config.index(x, y - 1, z)]);
    }

    private boolean canReplaceBlock(BlockState state) {
        return !state.m_204336_(BlockTags.f_144287_); // 只避免替换标签中不可被地物替换的方块
    }

    private BlockState getUndergroundOilOre(BlockPos pos, RandomSource random) {
        int y = pos.m_123342_();
        BlockState stoneOre = LTCBlocks.UNDERGROUND_OIL_ORE.get().m_49966_();
        BlockState deepslateOre = LTCBlocks.DEEPSLATE_UNDERGROUND_OIL_ORE.get().m_49966_();

        // Uses the y read from the border position, not the loop's box-relative y. At 8 and above
        // the result is always stone ore, and at 0 and below it is always deepslate ore.
        if (y >= 8) return stoneOre;
        if (y > 0) {
            // Between 1 and 7, deepslate becomes more likely the lower the block: y = 2 gives 1 −
            // 2/8 = 0.75, and y = 6 gives 0.25.
            float deepslateChance = 1.0f - (y / 8.0f);
            return random.m_188501_() < deepslateChance ? deepslateOre : stoneOre;
        }
        return deepslateOre;
    }
}
