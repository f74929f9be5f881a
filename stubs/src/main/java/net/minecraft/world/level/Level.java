// Stand-in for net.minecraft.world.level.Level (Minecraft 1.20.1 / Forge): only what the mod uses, plus a plain tick().
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Difficulty;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.material.Fluid;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.phys.AABB;

public class Level implements LevelAccessor, AutoCloseable {
    public static final ResourceKey<Level> f_46428_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("overworld"));
    public static final ResourceKey<Level> f_46429_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_nether"));
    public static final ResourceKey<Level> f_46430_ = ResourceKey.m_135785_(Registries.DIMENSION, new ResourceLocation("the_end"));

    public final boolean f_46443_;
    public final RandomSource f_46441_;
    @Nullable
    private final MinecraftServer server;
    private final ResourceKey<Level> dimension;
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final List<ScheduledTick> scheduledTicks = new ArrayList<>();
    private long gameTime;
    private long dayTime;
    private int randomTickSpeed;
    private BlockPos spawnPos = new BlockPos(0, 64, 0);
    private Difficulty difficulty = Difficulty.NORMAL;
    @Nullable
    private DamageSources damageSources;
    @Nullable
    private RecipeManager ownRecipes;

    // Calls recorded for tests (nothing is rendered or played).
    public final List<SoundCall> recordedSounds = new ArrayList<>();
    public final List<ParticleCall> recordedParticles = new ArrayList<>();
    public final List<ExplosionCall> recordedExplosions = new ArrayList<>();
    public final List<LevelEventCall> recordedLevelEvents = new ArrayList<>();
    public final List<EntityEventCall> recordedEntityEvents = new ArrayList<>();

    public record SoundCall(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
    }

    public record ParticleCall(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz, int count, double speed) {
    }

    public record ExplosionCall(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
    }

    public record LevelEventCall(@Nullable Player player, int type, BlockPos pos, int data) {
    }

    public record EntityEventCall(Entity entity, byte event) {
    }

    private record ScheduledTick(BlockPos pos, Block block, long due) {
    }

    public enum ExplosionInteraction {
        NONE, BLOCK, MOB, TNT
    }

    public Level(@Nullable MinecraftServer server, ResourceKey<Level> dimension, long seed, boolean clientSide) {
        this.server = server;
        this.dimension = dimension;
        // Seeded from the seed argument, so equal seeds give equal random sequences; Minecraft
        // creates a level's random without a seed.
        this.f_46441_ = RandomSource.m_216335_(seed);
        this.f_46443_ = clientSide;
    }

    protected Level(@Nullable MinecraftServer server, ResourceKey<Level> dimension, boolean clientSide, long seed) {
        this(server, dimension, seed, clientSide);
    }

    // --- blocks ---

    @Override
    public BlockState m_8055_(BlockPos pos) {
        BlockState s = blocks.get(pos);
        if (s != null) {
            return s;
        }
        return this.m_151570_(pos) ? Blocks.f_50626_.m_49966_() : Blocks.f_50016_.m_49966_();
    }

    @Override
    public FluidState m_6425_(BlockPos pos) {
        return this.m_8055_(pos).m_60819_();
    }

    @Override
    public boolean m_6933_(BlockPos pos, BlockState state, int flags, int recursionLeft) {
        if (this.m_151570_(pos)) {
            return false;
        }
        pos = pos.m_7949_();
        BlockState old = this.m_8055_(pos);
        if (old == state) {
            return false;
        }
        if (state == Blocks.f_50016_.m_49966_()) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        boolean moving = (flags & 64) != 0;
        if (!this.f_46443_) {
            old.m_60753_(this, pos, state, moving);
        } else if (!old.m_60713_(state.m_60734_()) && old.m_155947_()) {
            this.m_46747_(pos);
        }
        if (this.m_8055_(pos) != state) {
            return true;
        }
        if (!this.f_46443_ && (flags & 1024) == 0) {
            state.m_60696_(this, pos, old, moving);
            if (this.m_8055_(pos) != state) {
                return true;
            }
        }
        if (state.m_155947_()) {
            BlockEntity be = blockEntities.get(pos);
            if (be == null || !be.m_58903_().m_155262_(state)) {
                BlockEntity created = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
                if (created != null) {
                    this.m_151523_(created);
                }
            } else {
                be.m_155250_(state);
            }
        }
        if ((flags & 1) != 0) {
            this.m_46672_(pos, old.m_60734_());
        }
        // Shape updates go to the six neighbours in Direction order and no indirect updates
        // follow; Minecraft uses the order west, east, north, south, down, up and also runs the
        // indirect neighbour shape updates of the old and new states.
        if ((flags & 16) == 0 && recursionLeft > 0) {
            int nflags = flags & ~(1 | 32);
            for (Direction dir : Direction.values()) {
                BlockPos npos = pos.m_121945_(dir);
                BlockState neighbor = this.m_8055_(npos);
                BlockState updated = neighbor.m_60728_(dir.m_122424_(), state, this, npos, pos);
                Block.m_49908_(neighbor, updated, this, npos, nflags, recursionLeft - 1);
            }
        }
        return true;
    }

    public boolean m_46597_(BlockPos pos, BlockState state) {
        return this.m_7731_(pos, state, 3);
    }

    @Override
    public boolean m_7471_(BlockPos pos, boolean isMoving) {
        FluidState fluid = this.m_6425_(pos);
        return this.m_7731_(pos, fluid.m_76188_(), 3 | (isMoving ? 64 : 0));
    }

    @Override
    public boolean m_7740_(BlockPos pos, boolean dropBlock, @Nullable Entity entity, int recursionLeft) {
        BlockState state = this.m_8055_(pos);
        if (state.m_60795_()) {
            return false;
        }
        FluidState fluid = this.m_6425_(pos);
        // The event data is always 0 here and fire blocks send the event too; Minecraft passes the
        // broken state's id and sends no event for fire blocks.
        this.m_46796_(2001, pos, 0);
        if (dropBlock) {
            BlockEntity be = state.m_155947_() ? this.m_7702_(pos) : null;
            Block.m_49881_(state, this, pos, be, entity, ItemStack.f_41583_);
        }
        return this.m_6933_(pos, fluid.m_76188_(), 3, recursionLeft);
    }

    public void m_46672_(BlockPos pos, Block block) {
        // Neighbours are told in Direction order: down, up, north, south, west, east; Minecraft
        // notifies west, east, down, up, north, south.
        for (Direction dir : Direction.values()) {
            BlockPos npos = pos.m_121945_(dir);
            this.m_8055_(npos).m_60690_(this, npos, block, pos, false);
        }
    }

    public void m_46717_(BlockPos pos, Block block) {
        // Minecraft tells neighbouring comparators here; the stand-in has none.
    }

    /** Host helper: every block position set in this level to something other than plain air. */
    public Map<BlockPos, BlockState> standinBlocks() {
        return Collections.unmodifiableMap(blocks);
    }

    // --- block entities ---

    @Nullable
    @Override
    public BlockEntity m_7702_(BlockPos pos) {
        return blockEntities.get(pos);
    }

    public void m_151523_(BlockEntity blockEntity) {
        BlockPos pos = blockEntity.m_58899_().m_7949_();
        if (!this.m_8055_(pos).m_155947_()) {
            return;
        }
        blockEntity.m_142339_(this);
        blockEntity.m_6339_();
        BlockEntity old = blockEntities.put(pos, blockEntity);
        if (old != null && old != blockEntity) {
            old.m_7651_();
        }
    }

    public void m_46747_(BlockPos pos) {
        BlockEntity be = blockEntities.remove(pos);
        if (be != null) {
            be.m_7651_();
        }
    }

    // --- entities ---

    @Override
    public boolean m_7967_(Entity entity) {
        // An entity already in the list is not added twice, yet the call still returns true;
        // Minecraft's server level returns false for an entity whose UUID it already holds.
        if (!entities.contains(entity)) {
            entities.add(entity);
        }
        return true;
    }

    /** Host helper: all entities in this level, in the order they were added. */
    public List<Entity> standinEntities() {
        return new ArrayList<>(entities);
    }

    private boolean isLive(Entity e) {
        return !e.m_213877_() && e.m_9236_() == this;
    }

    @Override
    public List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter) {
        List<Entity> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (e != except && isLive(e) && e.m_20191_().m_82381_(box) && filter.test(e)) {
                out.add(e);
            }
        }
        return out;
    }

    @Override
    public <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter) {
        List<T> out = new ArrayList<>();
        for (Entity e : new ArrayList<>(entities)) {
            if (clazz.isInstance(e) && isLive(e) && e.m_20191_().m_82381_(box)) {
                T t = clazz.cast(e);
                if (filter.test(t)) {
                    out.add(t);
                }
            }
        }
        return out;
    }

    @Override
    public List<? extends Player> m_6907_() {
        List<Player> out = new ArrayList<>();
        for (Entity e : entities) {
            if (e instanceof Player p && isLive(p)) {
                out.add(p);
            }
        }
        return out;
    }

    // --- world state ---

    @Override
    public RandomSource m_213780_() {
        return f_46441_;
    }

    @Nullable
    @Override
    public MinecraftServer m_7654_() {
        return server;
    }

    @Override
    public boolean m_5776_() {
        return f_46443_;
    }

    public BlockPos m_220360_() {
        return spawnPos;
    }

    public ResourceKey<Level> m_46472_() {
        return dimension;
    }

    @Override
    public Difficulty m_46791_() {
        return difficulty;
    }

    public void setDifficulty(Difficulty difficulty) {
        this.difficulty = difficulty;
    }

    public long m_46467_() {
        return gameTime;
    }

    public long m_46468_() {
        return dayTime;
    }

    @Override
    public long m_8044_() {
        return dayTime;
    }

    public void setDayTime(long time) {
        this.dayTime = time;
    }

    private boolean hasFixedTime() {
        // Any dimension but the overworld counts as fixed time here, so it is never day or night
        // and builds from 0 with height 256; Minecraft reads both from the dimension type, so a
        // custom dimension can differ.
        return dimension != f_46428_ && !dimension.equals(f_46428_);
    }

    public boolean m_46461_() {
        if (hasFixedTime()) {
            return false;
        }
        double frac = dayTime / 24000.0 - 0.25;
        frac -= Math.floor(frac);
        double timeOfDay = (frac * 2.0 + (0.5 - Math.cos(frac * Math.PI) / 2.0)) / 3.0;
        double light = 0.5 + 2.0 * Math.max(-0.25, Math.min(0.25, Math.cos(timeOfDay * Math.PI * 2.0)));
        // Rain and thunder do not darken the sky here; Minecraft scales this light by both before
        // comparing with 4.
        return (int) ((1.0 - light) * 11.0) < 4;
    }

    public boolean m_46462_() {
        return !hasFixedTime() && !m_46461_();
    }

    @Override
    public int m_141928_() {
        return hasFixedTime() ? 256 : 384;
    }

    @Override
    public int m_141937_() {
        return hasFixedTime() ? 0 : -64;
    }

    @Override
    public RegistryAccess m_9598_() {
        return RegistryAccess.STANDIN;
    }

    @Override
    public FeatureFlagSet m_246046_() {
        return FeatureFlagSet.m_246902_(FeatureFlags.f_244571_);
    }

    public DamageSources m_269111_() {
        if (damageSources == null) {
            damageSources = new DamageSources(this.m_9598_());
        }
        return damageSources;
    }

    public RecipeManager m_7465_() {
        if (server != null) {
            return server.m_129894_();
        }
        if (ownRecipes == null) {
            ownRecipes = new RecipeManager();
        }
        return ownRecipes;
    }

    // --- sounds, particles, events, explosions (recorded) ---

    @Override
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        this.m_6263_(player, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, sound, source, volume, pitch);
    }

    public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        recordedSounds.add(new SoundCall(player, x, y, z, sound, source, volume, pitch));
    }

    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean distanceDelay) {
        recordedSounds.add(new SoundCall(null, x, y, z, sound, source, volume, pitch));
    }

    @Override
    public void m_7106_(ParticleOptions particle, double x, double y, double z, double dx, double dy, double dz) {
        recordedParticles.add(new ParticleCall(particle, x, y, z, dx, dy, dz, 1, 0.0));
    }

    @Override
    public void m_5898_(@Nullable Player player, int type, BlockPos pos, int data) {
        recordedLevelEvents.add(new LevelEventCall(player, type, pos.m_7949_(), data));
    }

    /** broadcastEntityEvent */
    public void m_7605_(Entity entity, byte event) {
        recordedEntityEvents.add(new EntityEventCall(entity, event));
    }

    public Explosion m_254849_(@Nullable Entity source, double x, double y, double z, float radius, ExplosionInteraction interaction) {
        return this.m_255391_(source, x, y, z, radius, false, interaction);
    }

    public Explosion m_255391_(@Nullable Entity source, double x, double y, double z, float radius, boolean fire, ExplosionInteraction interaction) {
        recordedExplosions.add(new ExplosionCall(source, x, y, z, radius, fire, interaction));
        return new Explosion();
    }

    // --- ticking ---

    @Override
    public void m_186460_(BlockPos pos, Block block, int delay) {
        // A second tick for the same position and block is queued again, and ticks have no
        // priority; Minecraft keeps one pending tick per position and block.
        scheduledTicks.add(new ScheduledTick(pos.m_7949_(), block, gameTime + delay));
    }

    @Override
    public void m_186469_(BlockPos pos, Fluid fluid, int delay) {
    }

    /** Plain host tick: time, scheduled block ticks, random ticks, block entity tickers, entities. */
    public void tick() {
        gameTime++;
        // Day time advances on every tick here; Minecraft advances it only while the
        // doDaylightCycle game rule is on.
        dayTime++;
        runScheduledTicks();
        if (randomTickSpeed > 0) {
            for (BlockPos pos : new ArrayList<>(blocks.keySet())) {
                // Each stored position is tried with chance randomTickSpeed in 4096, close to
                // Minecraft's randomTickSpeed picks per 16×16×16 section; at Minecraft's default
                // of 3 that is 3/4096, but the speed here is never set and stays 0, so this branch
                // does not run.
                if (f_46441_.m_188503_(4096) < randomTickSpeed) {
                    this.standinRandomTick(pos);
                }
            }
        }
        tickBlockEntities();
        for (Entity e : new ArrayList<>(entities)) {
            if (isLive(e)) {
                e.m_8119_();
                if (isLive(e)) {
                    standinEntityInside(e);
                }
            }
        }
        entities.removeIf(e -> !isLive(e));
    }

    protected void runScheduledTicks() {
    }

    protected void runDueBlockTicks(java.util.function.BiConsumer<BlockPos, BlockState> runner) {
        List<ScheduledTick> due = new ArrayList<>();
        for (Iterator<ScheduledTick> it = scheduledTicks.iterator(); it.hasNext(); ) {
            ScheduledTick t = it.next();
            if (t.due() <= gameTime) {
                due.add(t);
                it.remove();
            }
        }
        // Due ticks run in the order they were scheduled, with no limit per tick; Minecraft orders
        // them by due time, priority and scheduling order and caps how many run each tick.
        for (ScheduledTick t : due) {
            BlockState s = this.m_8055_(t.pos());
            if (s.m_60713_(t.block())) {
                runner.accept(t.pos(), s);
            }
        }
    }

    /** Random-ticks the block at pos if it ticks randomly (crops grow this way). Server levels only. */
    public void standinRandomTick(BlockPos pos) {
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public void tickBlockEntities() {
        for (BlockEntity be : new ArrayList<>(blockEntities.values())) {
            if (be.m_58901_() || blockEntities.get(be.m_58899_()) != be) {
                continue;
            }
            BlockState state = this.m_8055_(be.m_58899_());
            BlockEntityTicker ticker = state.m_155944_(this, be.m_58903_());
            if (ticker != null) {
                ticker.m_155252_(this, be.m_58899_(), state, be);
            }
        }
    }

    /** Calls entityInside for every block the entity's box touches (Minecraft does this as entities move). */
    public void standinEntityInside(Entity entity) {
        AABB box = entity.m_20191_();
        int x0 = (int) Math.floor(box.f_82288_ + 1.0E-7), x1 = (int) Math.floor(box.f_82291_ - 1.0E-7);
        int y0 = (int) Math.floor(box.f_82289_ + 1.0E-7), y1 = (int) Math.floor(box.f_82292_ - 1.0E-7);
        int z0 = (int) Math.floor(box.f_82290_ + 1.0E-7), z1 = (int) Math.floor(box.f_82293_ - 1.0E-7);
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    BlockPos p = new BlockPos(x, y, z);
                    BlockState s = this.m_8055_(p);
                    if (!s.m_60795_()) {
                        s.m_60682_(this, p, entity);
                    }
                }
            }
        }
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[" + dimension.m_135782_() + (f_46443_ ? ", client" : "") + "]";
    }
}
