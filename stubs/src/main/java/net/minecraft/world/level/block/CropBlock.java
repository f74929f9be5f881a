// Stand-in for net.minecraft.world.level.block.CropBlock (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public class CropBlock extends BushBlock implements BonemealableBlock {
    public static final int f_153107_ = 7;
    public static final IntegerProperty f_52244_ = BlockStateProperties.f_61409_;
    private static final VoxelShape[] SHAPE_BY_AGE = new VoxelShape[]{
            Block.m_49796_(0, 0, 0, 16, 2, 16), Block.m_49796_(0, 0, 0, 16, 4, 16), Block.m_49796_(0, 0, 0, 16, 6, 16),
            Block.m_49796_(0, 0, 0, 16, 8, 16), Block.m_49796_(0, 0, 0, 16, 10, 16), Block.m_49796_(0, 0, 0, 16, 12, 16),
            Block.m_49796_(0, 0, 0, 16, 14, 16), Block.m_49796_(0, 0, 0, 16, 16, 16)};

    public CropBlock(Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_().m_61124_(this.m_7959_(), 0));
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return SHAPE_BY_AGE[Math.min(this.m_52305_(state), 7)];
    }

    @Override
    protected boolean m_6266_(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_);
    }

    public IntegerProperty m_7959_() {
        return f_52244_;
    }

    public int m_7419_() {
        return 7;
    }

    public int m_52305_(BlockState state) {
        return state.m_61143_(this.m_7959_());
    }

    public BlockState m_52289_(int age) {
        return this.m_49966_().m_61124_(this.m_7959_(), age);
    }

    public final boolean m_52307_(BlockState state) {
        return this.m_52305_(state) >= this.m_7419_();
    }

    @Override
    public boolean m_6724_(BlockState state) {
        return !this.m_52307_(state);
    }

    @Override
    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        // Unlike the Forge class, this stub skips the loaded-area check and never fires the
        // crop-grow events, so listeners cannot cancel or observe growth here.
        if (level.m_45524_(pos, 0) >= 9) {
            int age = this.m_52305_(state);
            if (age < this.m_7419_()) {
                float speed = m_52272_(this, level, pos);
                if (random.m_188503_((int) (25.0F / speed) + 1) == 0) {
                    level.m_7731_(pos, this.m_52289_(age + 1), 2);
                }
            }
        }
    }

    public void m_52263_(Level level, BlockPos pos, BlockState state) {
        int age = Math.min(this.m_52305_(state) + this.m_7125_(level), this.m_7419_());
        level.m_7731_(pos, this.m_52289_(age), 2);
    }

    protected int m_7125_(Level level) {
        return 2 + level.f_46441_.m_188503_(4);
    }

    protected static float m_52272_(Block block, BlockGetter level, BlockPos pos) {
        float f = 1.0F;
        BlockPos below = pos.m_7495_();
        for (int i = -1; i <= 1; ++i) {
            for (int j = -1; j <= 1; ++j) {
                float f1 = 0.0F;
                BlockPos p = below.m_7918_(i, 0, j);
                BlockState soil = level.m_8055_(p);
                if (block instanceof IPlantable plantable && soil.canSustainPlant(level, p, Direction.UP, plantable)) {
                    f1 = 1.0F;
                    if (soil.m_60734_().isFertile(soil, level, p)) {
                        f1 = 3.0F;
                    }
                }
                if (i != 0 || j != 0) {
                    f1 /= 4.0F;
                }
                f += f1;
            }
        }
        BlockPos n = pos.m_122012_();
        BlockPos s = pos.m_122019_();
        BlockPos w = pos.m_122024_();
        BlockPos e = pos.m_122029_();
        boolean rowX = level.m_8055_(w).m_60713_(block) || level.m_8055_(e).m_60713_(block);
        boolean rowZ = level.m_8055_(n).m_60713_(block) || level.m_8055_(s).m_60713_(block);
        if (rowX && rowZ) {
            f /= 2.0F;
        } else {
            boolean diag = level.m_8055_(w.m_122012_()).m_60713_(block) || level.m_8055_(e.m_122012_()).m_60713_(block)
                    || level.m_8055_(e.m_122019_()).m_60713_(block) || level.m_8055_(w.m_122019_()).m_60713_(block);
            if (diag) {
                f /= 2.0F;
            }
        }
        return f;
    }

    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return (level.m_45524_(pos, 0) >= 8 || level.m_45527_(pos)) && super.m_7898_(state, level, pos);
    }

    @Override
    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
        // The game's crop lets a ravager destroy it on contact when mob griefing allows, but this
        // stub only defers to the parent.
        super.m_7892_(state, level, pos, entity);
    }

    protected ItemLike m_6404_() {
        return Items.f_42404_;
    }

    @Override
    public boolean m_7370_(LevelReader level, BlockPos pos, BlockState state, boolean isClient) {
        return !this.m_52307_(state);
    }

    @Override
    public boolean m_214167_(Level level, RandomSource random, BlockPos pos, BlockState state) {
        return true;
    }

    @Override
    public void m_214148_(ServerLevel level, RandomSource random, BlockPos pos, BlockState state) {
        this.m_52263_(level, pos, state);
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(f_52244_);
    }
}
