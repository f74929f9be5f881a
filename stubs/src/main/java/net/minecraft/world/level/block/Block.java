// Stand-in for net.minecraft.world.level.block.Block (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.block;

import java.util.ArrayList;
import java.util.List;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.common.PlantType;

public class Block extends BlockBehaviour implements ItemLike {
    public static final int f_152388_ = 3;
    public static final int f_152393_ = 1;
    public static final int f_152394_ = 2;

    protected final StateDefinition<Block, BlockState> f_49792_;
    private BlockState defaultBlockState;
    @Nullable
    private String descriptionId;

    public Block(BlockBehaviour.Properties properties) {
        super(properties);
        StateDefinition.Builder<Block, BlockState> builder = new StateDefinition.Builder<>(this);
        this.m_7926_(builder);
        this.f_49792_ = builder.create(BlockState::new);
        this.m_49959_(this.f_49792_.m_61090_());
    }

    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
    }

    public StateDefinition<Block, BlockState> m_49965_() {
        return f_49792_;
    }

    protected final void m_49959_(BlockState state) {
        this.defaultBlockState = state;
    }

    public final BlockState m_49966_() {
        return defaultBlockState;
    }

    @Nullable
    public BlockState m_5573_(BlockPlaceContext context) {
        return this.m_49966_();
    }

    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
    }

    /**
     * Empty in this stub; vanilla spawns break particles, angers piglins near guarded blocks and
     * emits a block-destroy game event.
     */
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
    }

    @Override
    public Item m_5456_() {
        return Item.m_41439_(this);
    }

    @Override
    protected Block m_7374_() {
        return this;
    }

    public String m_7705_() {
        if (descriptionId == null) {
            ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(this);
            if (id == null) {
                return "block.unregistered";
            }
            descriptionId = "block." + id.m_135827_() + "." + id.m_135815_().replace('/', '.');
        }
        return descriptionId;
    }

    public static VoxelShape m_49796_(double x1, double y1, double z1, double x2, double y2, double z2) {
        return Shapes.m_83048_(x1 / 16.0, y1 / 16.0, z1 / 16.0, x2 / 16.0, y2 / 16.0, z2 / 16.0);
    }

    public static void m_49908_(BlockState oldState, BlockState newState, LevelAccessor level, BlockPos pos, int flags, int recursionLeft) {
        if (newState != oldState) {
            if (newState.m_60795_()) {
                if (!level.m_5776_()) {
                    level.m_7740_(pos, (flags & 32) == 0, null, recursionLeft);
                }
            } else {
                level.m_6933_(pos, newState, flags & ~32, recursionLeft);
            }
        }
    }

    // --- drops (loot table "<ns>:blocks/<path>") ---

    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        ResourceLocation id = this.m_60589_();
        if (id.equals(new ResourceLocation("empty"))) {
            return new ArrayList<>();
        }
        LootParams params = builder.m_287286_(LootContextParams.f_81461_, state).m_287235_(LootContextParamSets.f_81421_);
        LootTable table = params.m_287258_().m_7654_().m_278653_().m_278676_(id);
        return new ArrayList<>(table.m_287195_(params));
    }

    public static List<ItemStack> m_49869_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity) {
        return m_49874_(state, level, pos, blockEntity, null, ItemStack.f_41583_);
    }

    public static List<ItemStack> m_49874_(BlockState state, ServerLevel level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        LootParams.Builder builder = new LootParams.Builder(level)
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(pos))
                .m_287286_(LootContextParams.f_81463_, tool);
        if (blockEntity != null) {
            builder.m_287286_(LootContextParams.f_81462_, blockEntity);
        }
        if (entity != null) {
            builder.m_287286_(LootContextParams.f_81455_, entity);
        }
        return state.m_60734_().m_49635_(state, builder);
    }

    public static void m_49950_(BlockState state, Level level, BlockPos pos) {
        if (level instanceof ServerLevel serverLevel) {
            for (ItemStack stack : m_49869_(state, serverLevel, pos, null)) {
                m_49840_(level, pos, stack);
            }
            state.m_222967_(serverLevel, pos, ItemStack.f_41583_, true);
        }
    }

    public static void m_49881_(BlockState state, Level level, BlockPos pos, @Nullable BlockEntity blockEntity, @Nullable Entity entity, ItemStack tool) {
        if (level instanceof ServerLevel serverLevel) {
            for (ItemStack stack : m_49874_(state, serverLevel, pos, blockEntity, entity, tool)) {
                m_49840_(level, pos, stack);
            }
            state.m_222967_(serverLevel, pos, tool, true);
        }
    }

    public static void m_49840_(Level level, BlockPos pos, ItemStack stack) {
        // Unlike vanilla, drops here ignore the doTileDrops game rule.
        if (level.f_46443_ || stack.m_41619_()) {
            return;
        }
        double x = pos.m_123341_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        double y = pos.m_123342_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5 - 0.125;
        double z = pos.m_123343_() + 0.5 + (level.f_46441_.m_188500_() - 0.5) * 0.5;
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        item.m_32010_(10);
        level.m_7967_(item);
    }

    protected void m_49805_(ServerLevel level, BlockPos pos, int amount) {
        // Vanilla also skips orbs when the doTileDrops game rule is off; this stub checks only the
        // amount.
        if (amount > 0) {
            ExperienceOrb.m_147082_(level, Vec3.m_82512_(pos), amount);
        }
    }

    // --- Forge IForgeBlock ---

    public boolean canSustainPlant(BlockState state, BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
        // Fixed block lists replace Forge's sand and dirt tags, so podzol, coarse dirt and mud
        // fail PLAINS and glazed terracotta fails DESERT. BEACH skips Forge's check for adjacent
        // water. Sugar cane gets no special case. WATER plants get false unless the bush check
        // passes.
        BlockState plant = plantable.getPlant(level, pos.m_121945_(facing));
        PlantType type = plantable.getPlantType(level, pos.m_121945_(facing));
        if (plant.m_60734_() == Blocks.f_50128_) {
            return state.m_60713_(Blocks.f_50128_) || state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_);
        }
        if (plantable instanceof BushBlock bush && bush.m_6266_(state, level, pos)) {
            return true;
        }
        if (PlantType.DESERT.equals(type)) {
            return state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_50352_) || state.m_60713_(Blocks.f_49993_);
        } else if (PlantType.NETHER.equals(type)) {
            return state.m_60713_(Blocks.f_50135_);
        } else if (PlantType.CROP.equals(type)) {
            return state.m_60713_(Blocks.f_50093_);
        } else if (PlantType.CAVE.equals(type)) {
            return state.m_60783_(level, pos, Direction.UP);
        } else if (PlantType.PLAINS.equals(type)) {
            return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_50093_);
        } else if (PlantType.BEACH.equals(type)) {
            return state.m_60713_(Blocks.f_50440_) || state.m_60713_(Blocks.f_50493_) || state.m_60713_(Blocks.f_49992_) || state.m_60713_(Blocks.f_49993_);
        }
        return false;
    }

    public boolean isFertile(BlockState state, BlockGetter level, BlockPos pos) {
        return state.m_60713_(Blocks.f_50093_) && state.m_61143_(FarmBlock.f_53243_) > 0;
    }

    @Override
    public String toString() {
        ResourceLocation id = BuiltInRegistries.BLOCK.m_7981_(this);
        return "Block{" + (id == null ? getClass().getSimpleName() : id) + "}";
    }
}
