// Stand-in for net.minecraft.world.level.block.state.BlockBehaviour (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.level.block.state;

import java.util.function.Function;
import java.util.function.ToIntFunction;
import javax.annotation.Nullable;
import com.google.common.collect.ImmutableMap;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlag;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.DyeColor;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.properties.NoteBlockInstrument;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.material.PushReaction;
import net.minecraft.world.level.pathfinder.PathComputationType;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;
import net.minecraftforge.common.IPlantable;

public abstract class BlockBehaviour {
    protected final boolean f_60443_;
    protected final boolean f_60445_;
    protected final BlockBehaviour.Properties f_60439_;
    @Nullable
    protected ResourceLocation f_60440_;

    public BlockBehaviour(BlockBehaviour.Properties properties) {
        this.f_60443_ = properties.hasCollision;
        this.f_60445_ = properties.isRandomlyTicking;
        this.f_60439_ = properties;
        this.f_60440_ = properties.drops;
    }

    // --- overridable behaviour (defaults as in Minecraft, simplified) ---

    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return InteractionResult.PASS;
    }

    public void m_7892_(BlockState state, Level level, BlockPos pos, Entity entity) {
    }

    public void m_213898_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
        this.m_213897_(state, level, pos, random);
    }

    public void m_213897_(BlockState state, ServerLevel level, BlockPos pos, RandomSource random) {
    }

    public boolean m_6724_(BlockState state) {
        return this.f_60445_;
    }

    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        return Shapes.m_83144_();
    }

    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Passes the caller's context on to the shape lookup; Minecraft calls the context-free
        // getShape here, so its collision shape never depends on the entity asking.
        return this.f_60443_ ? state.m_60651_(level, pos, context) : Shapes.m_83040_();
    }

    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        return true;
    }

    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        return state;
    }

    public void m_6807_(BlockState state, Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
    }

    public void m_6810_(BlockState state, Level level, BlockPos pos, BlockState newState, boolean isMoving) {
        if (state.m_155947_() && !state.m_60713_(newState.m_60734_())) {
            level.m_46747_(pos);
        }
    }

    public void m_6861_(BlockState state, Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
    }

    public boolean m_7357_(BlockState state, BlockGetter level, BlockPos pos, PathComputationType type) {
        return switch (type) {
            case LAND -> !state.m_60838_(level, pos);
            case WATER -> level.m_6425_(pos).m_76152_().m_6212_(Fluids.f_76193_);
            case AIR -> !state.m_60838_(level, pos);
        };
    }

    @Nullable
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return null;
    }

    public net.minecraft.world.level.block.RenderShape m_7514_(BlockState state) {
        return net.minecraft.world.level.block.RenderShape.MODEL;
    }

    public FluidState m_5888_(BlockState state) {
        return Fluids.f_76191_.m_76145_();
    }

    public boolean m_6864_(BlockState state, net.minecraft.world.item.context.BlockPlaceContext context) {
        return state.m_247087_() && (context.m_43722_().m_41619_() || !context.m_43722_().m_150930_(this.m_5456_()));
    }

    public void m_213646_(BlockState state, ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
    }

    public abstract net.minecraft.world.item.Item m_5456_();

    protected abstract Block m_7374_();

    public final ResourceLocation m_60589_() {
        if (this.f_60440_ == null) {
            ResourceLocation id = net.minecraft.core.registries.BuiltInRegistries.f_256975_.m_7981_(this.m_7374_());
            // An unregistered block yields the empty loot table and nothing is cached; Minecraft's
            // block registry is defaulted, so its lookup never gives null and falls back to the
            // default key.
            if (id == null) {
                return new ResourceLocation("empty");
            }
            this.f_60440_ = new ResourceLocation(id.m_135827_(), "blocks/" + id.m_135815_());
        }
        return this.f_60440_;
    }

    // --- nested types ---

    @FunctionalInterface
    public interface StateArgumentPredicate<A> {
        boolean m_61030_(BlockState state, BlockGetter level, BlockPos pos, A value);
    }

    /**
     * Carries only part of Minecraft's block settings; friction, speed factor and jump factor, for
     * example, are not kept here.
     */
    public static class Properties {
        Function<BlockState, MapColor> mapColor = s -> MapColor.f_283808_;
        boolean hasCollision = true;
        SoundType soundType = SoundType.f_56742_;
        ToIntFunction<BlockState> lightEmission = s -> 0;
        float explosionResistance;
        float destroyTime;
        boolean requiresCorrectToolForDrops;
        boolean isRandomlyTicking;
        @Nullable
        ResourceLocation drops;
        boolean canOcclude = true;
        boolean isAir;
        boolean ignitedByLava;
        boolean liquid;
        boolean forceSolidOff;
        boolean forceSolidOn;
        PushReaction pushReaction = PushReaction.NORMAL;
        NoteBlockInstrument instrument = NoteBlockInstrument.HARP;
        boolean replaceable;
        StateArgumentPredicate<EntityType<?>> isValidSpawn = (state, level, pos, type) -> state.m_60783_(level, pos, Direction.UP) && state.m_60791_() < 14;
        FeatureFlagSet requiredFeatures = FeatureFlagSet.m_246902_(FeatureFlags.f_244571_);

        private Properties() {
        }

        public static Properties m_284310_() {
            return new Properties();
        }

        public static Properties m_60926_(BlockBehaviour block) {
            Properties src = block.f_60439_;
            Properties p = new Properties();
            p.mapColor = src.mapColor;
            p.hasCollision = src.hasCollision;
            p.soundType = src.soundType;
            p.lightEmission = src.lightEmission;
            p.explosionResistance = src.explosionResistance;
            p.destroyTime = src.destroyTime;
            p.requiresCorrectToolForDrops = src.requiresCorrectToolForDrops;
            p.isRandomlyTicking = src.isRandomlyTicking;
            p.canOcclude = src.canOcclude;
            p.isAir = src.isAir;
            p.ignitedByLava = src.ignitedByLava;
            p.liquid = src.liquid;
            p.forceSolidOff = src.forceSolidOff;
            p.forceSolidOn = src.forceSolidOn;
            p.pushReaction = src.pushReaction;
            p.instrument = src.instrument;
            p.replaceable = src.replaceable;
            p.isValidSpawn = src.isValidSpawn;
            p.requiredFeatures = src.requiredFeatures;
            return p;
        }

        public Properties m_284180_(MapColor color) {
            this.mapColor = s -> color;
            return this;
        }

        public Properties m_284268_(DyeColor color) {
            MapColor c = MapColor.forDye(color);
            this.mapColor = s -> c;
            return this;
        }

        public Properties m_60910_() {
            this.hasCollision = false;
            this.canOcclude = false;
            return this;
        }

        public Properties m_60955_() {
            this.canOcclude = false;
            return this;
        }

        public Properties m_60918_(SoundType soundType) {
            this.soundType = soundType;
            return this;
        }

        public Properties m_60953_(ToIntFunction<BlockState> lightEmission) {
            this.lightEmission = lightEmission;
            return this;
        }

        public Properties m_60913_(float destroyTime, float explosionResistance) {
            return this.m_155954_(destroyTime).m_155956_(explosionResistance);
        }

        public Properties m_60966_() {
            return this.m_60978_(0.0F);
        }

        public Properties m_60978_(float strength) {
            this.m_60913_(strength, strength);
            return this;
        }

        public Properties m_155954_(float destroyTime) {
            this.destroyTime = destroyTime;
            return this;
        }

        public Properties m_155956_(float explosionResistance) {
            this.explosionResistance = Math.max(0.0F, explosionResistance);
            return this;
        }

        public Properties m_60977_() {
            this.isRandomlyTicking = true;
            return this;
        }

        public Properties m_222994_() {
            this.drops = new ResourceLocation("empty");
            return this;
        }

        public Properties m_278183_() {
            this.ignitedByLava = true;
            return this;
        }

        public Properties m_278788_() {
            this.liquid = true;
            return this;
        }

        public Properties m_280574_() {
            this.forceSolidOn = true;
            return this;
        }

        public Properties m_278166_(PushReaction pushReaction) {
            this.pushReaction = pushReaction;
            return this;
        }

        public Properties m_60996_() {
            this.isAir = true;
            return this;
        }

        public Properties m_60922_(StateArgumentPredicate<EntityType<?>> isValidSpawn) {
            this.isValidSpawn = isValidSpawn;
            return this;
        }

        public Properties m_60999_() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }

        public Properties m_280658_(NoteBlockInstrument instrument) {
            this.instrument = instrument;
            return this;
        }

        public Properties m_280170_() {
            this.replaceable = true;
            return this;
        }

        public Properties m_246843_(FeatureFlag... flags) {
            this.requiredFeatures = FeatureFlagSet.m_246902_(flags);
            return this;
        }
    }

    public abstract static class BlockStateBase extends StateHolder<Block, BlockState> {
        protected BlockStateBase(Block owner, ImmutableMap<Property<?>, Comparable<?>> values) {
            super(owner, values);
        }

        protected abstract BlockState m_7160_();

        public Block m_60734_() {
            return this.f_61112_;
        }

        public boolean m_60713_(Block block) {
            return this.f_61112_ == block;
        }

        public boolean m_204336_(TagKey<Block> tag) {
            return net.minecraft.core.registries.BuiltInRegistries.f_256975_.isInTag(tag, this.f_61112_);
        }

        public boolean m_60795_() {
            return this.f_61112_.f_60439_.isAir;
        }

        public boolean m_60834_() {
            return this.f_61112_.f_60439_.requiresCorrectToolForDrops;
        }

        public boolean m_247087_() {
            return this.f_61112_.f_60439_.replaceable;
        }

        public boolean m_60629_(net.minecraft.world.item.context.BlockPlaceContext context) {
            return this.f_61112_.m_6864_(this.m_7160_(), context);
        }

        public boolean m_280555_() {
            Properties p = this.f_61112_.f_60439_;
            // Minecraft decides solidity from the bounding box of the cached collision shape, so a
            // thin shape such as a carpet is not solid there; this stub treats any colliding block
            // as solid unless it is forced off, air or liquid.
            if (p.forceSolidOn) return true;
            if (p.forceSolidOff || p.isAir || p.liquid) return false;
            return p.hasCollision;
        }

        public boolean m_60815_() {
            return this.f_61112_.f_60439_.canOcclude;
        }

        public boolean m_60838_(BlockGetter level, BlockPos pos) {
            for (net.minecraft.world.phys.AABB box : this.m_60812_(level, pos).m_83299_()) {
                // Counts the shape as full when any one box covers the unit cube, even if the
                // shape reaches beyond it; Minecraft requires the whole collision shape to equal a
                // full block, so a single box 1.5 tall is full here but not there.
                if (box.f_82288_ <= 0 && box.f_82289_ <= 0 && box.f_82290_ <= 0 && box.f_82291_ >= 1 && box.f_82292_ >= 1 && box.f_82293_ >= 1) {
                    return true;
                }
            }
            return false;
        }

        public boolean m_60783_(BlockGetter level, BlockPos pos, Direction direction) {
            // Ignores the face asked about and reuses the full-block test; Minecraft checks the
            // block's support shape on that one face, so a bottom slab's lower face is sturdy
            // there but fails here.
            return this.m_60838_(level, pos);
        }

        public boolean isFertile(BlockGetter level, BlockPos pos) {
            return this.f_61112_.isFertile(this.m_7160_(), level, pos);
        }

        public boolean m_155947_() {
            return this.f_61112_ instanceof EntityBlock;
        }

        public FluidState m_60819_() {
            return this.f_61112_.m_5888_(this.m_7160_());
        }

        public boolean m_60823_() {
            return this.f_61112_.m_6724_(this.m_7160_());
        }

        public int m_60791_() {
            return this.f_61112_.f_60439_.lightEmission.applyAsInt(this.m_7160_());
        }

        public float m_60800_(BlockGetter level, BlockPos pos) {
            return this.f_61112_.f_60439_.destroyTime;
        }

        public boolean m_60710_(LevelReader level, BlockPos pos) {
            return this.f_61112_.m_7898_(this.m_7160_(), level, pos);
        }

        public VoxelShape m_60651_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return this.f_61112_.m_5940_(this.m_7160_(), level, pos, context);
        }

        public VoxelShape m_60812_(BlockGetter level, BlockPos pos) {
            return this.m_60742_(level, pos, CollisionContext.m_82749_());
        }

        public VoxelShape m_60742_(BlockGetter level, BlockPos pos, CollisionContext context) {
            return this.f_61112_.m_5939_(this.m_7160_(), level, pos, context);
        }

        public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) {
            return this.f_61112_.m_6227_(this.m_7160_(), level, hit.m_82425_(), player, hand, hit);
        }

        public void m_60682_(Level level, BlockPos pos, Entity entity) {
            this.f_61112_.m_7892_(this.m_7160_(), level, pos, entity);
        }

        public void m_222972_(ServerLevel level, BlockPos pos, RandomSource random) {
            this.f_61112_.m_213898_(this.m_7160_(), level, pos, random);
        }

        public void m_222963_(ServerLevel level, BlockPos pos, RandomSource random) {
            this.f_61112_.m_213897_(this.m_7160_(), level, pos, random);
        }

        public void m_60696_(Level level, BlockPos pos, BlockState oldState, boolean isMoving) {
            this.f_61112_.m_6807_(this.m_7160_(), level, pos, oldState, isMoving);
        }

        public void m_60753_(Level level, BlockPos pos, BlockState newState, boolean isMoving) {
            this.f_61112_.m_6810_(this.m_7160_(), level, pos, newState, isMoving);
        }

        public void m_60690_(Level level, BlockPos pos, Block neighborBlock, BlockPos neighborPos, boolean isMoving) {
            this.f_61112_.m_6861_(this.m_7160_(), level, pos, neighborBlock, neighborPos, isMoving);
        }

        public BlockState m_60728_(Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
            return this.f_61112_.m_7417_(this.m_7160_(), direction, neighborState, level, pos, neighborPos);
        }

        @Nullable
        public MenuProvider m_60750_(Level level, BlockPos pos) {
            return this.f_61112_.m_7246_(this.m_7160_(), level, pos);
        }

        public void m_222967_(ServerLevel level, BlockPos pos, ItemStack tool, boolean dropExperience) {
            this.f_61112_.m_213646_(this.m_7160_(), level, pos, tool, dropExperience);
        }

        @Nullable
        public <T extends BlockEntity> BlockEntityTicker<T> m_155944_(Level level, BlockEntityType<T> type) {
            return this.f_61112_ instanceof EntityBlock eb ? eb.m_142354_(level, this.m_7160_(), type) : null;
        }

        public boolean canSustainPlant(BlockGetter level, BlockPos pos, Direction facing, IPlantable plantable) {
            return this.f_61112_.canSustainPlant(this.m_7160_(), level, pos, facing, plantable);
        }
    }
}
