// Stand-in for net.minecraft.world.entity.Entity (Minecraft 1.20.1 / Forge): only what the mod uses.
package net.minecraft.world.entity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private final EntityType<?> type;
    private Level level;
    private final int id = NEXT_ID.incrementAndGet();
    protected UUID f_19820_;
    protected final RandomSource f_19796_ = RandomSource.m_216327_();
    public int f_19797_;
    public int f_19802_;
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private Vec3 deltaMovement = Vec3.f_82478_;
    private boolean onGround = true;
    private int remainingFireTicks;
    private int ticksFrozen;
    private boolean invulnerable;
    private Component customName;
    private boolean customNameVisible;
    private boolean shiftKeyDown;
    private RemovalReason removalReason;
    private CompoundTag persistentData;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.f_19820_ = UUID.randomUUID();
    }

    // ---- identity and type
    public EntityType<?> m_6095_() { return type; }
    public int m_19879_() { return id; }
    public UUID m_20148_() { return f_19820_; }
    public RandomSource m_217043_() { return f_19796_; }
    public Level m_9236_() { return level; }
    public void setLevel(Level level) { this.level = level; }
    public MinecraftServer m_20194_() { return level == null ? null : level.m_7654_(); }
    public boolean m_5833_() { return false; }
    public DamageSources m_269291_() { return level.m_269111_(); }
    public Direction m_6350_() { return Direction.m_122364_(yRot); }

    // ---- names
    public Component m_7755_() {
        return customName != null ? customName : m_5677_();
    }

    protected Component m_5677_() {
        return type.m_20676_();
    }

    public Component m_5446_() { return m_7755_(); }
    public boolean m_8077_() { return customName != null; }
    public Component m_7770_() { return customName; }
    public void m_6593_(Component name) { this.customName = name; }
    public boolean m_20151_() { return customNameVisible; }
    public void m_20340_(boolean visible) { this.customNameVisible = visible; }
    public void m_213846_(Component message) { }

    // ---- position
    public double m_20185_() { return x; }
    public double m_20186_() { return y; }
    public double m_20189_() { return z; }
    public Vec3 m_20182_() { return new Vec3(x, y, z); }
    public BlockPos m_20183_() { return new BlockPos(floor(x), floor(y), floor(z)); }
    public BlockPos m_20097_() { return new BlockPos(floor(x), floor(y - 0.2), floor(z)); }
    public double m_20188_() { return y + m_20192_(); }
    public float m_20192_() { return m_20206_() * 0.85F; }

    public void m_6034_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_146884_(Vec3 pos) { m_6034_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }

    public void m_7678_(double x, double y, double z, float yRot, float xRot) {
        m_6034_(x, y, z);
        this.yRot = yRot;
        this.xRot = xRot;
    }

    public void m_6021_(double x, double y, double z) { m_6034_(x, y, z); }

    /**
     * The broadcast flag is ignored in this stub, and only the target block and the one above it
     * are tested. Minecraft defines this on LivingEntity: it moves the entity there, checks
     * collision and liquid against its whole box, and moves it back on failure.
     */
    public boolean m_20984_(double x, double y, double z, boolean broadcast) {
        BlockPos pos = new BlockPos(floor(x), floor(y), floor(z));
        double ty = y;
        boolean ground = false;
        while (!ground && pos.m_123342_() > level.m_141937_()) {
            BlockPos below = pos.m_7495_();
            if (level.m_8055_(below).m_280555_()) {
                ground = true;
            } else {
                ty--;
                pos = below;
            }
        }
        if (!ground || level.m_8055_(pos).m_280555_() || level.m_8055_(pos.m_7494_()).m_280555_()) {
            return false;
        }
        m_6021_(x, ty, z);
        return true;
    }
    public float m_146908_() { return yRot; }
    public float m_146909_() { return xRot; }

    public Vec3 m_20184_() { return deltaMovement; }
    public void m_20334_(double x, double y, double z) { this.deltaMovement = new Vec3(x, y, z); }
    public boolean m_20096_() { return onGround; }
    /**
     * Always false in this stub, while Minecraft reports contact with lava.
     */
    public boolean m_20077_() { return false; }

    public float m_20205_() { return type.m_20678_(); }
    public float m_20206_() { return type.m_20679_(); }

    public AABB m_20191_() {
        double hw = m_20205_() / 2.0;
        return new AABB(x - hw, y, z - hw, x + hw, y + m_20206_(), z + hw);
    }

    public double m_20275_(double x, double y, double z) {
        double dx = this.x - x, dy = this.y - y, dz = this.z - z;
        return dx * dx + dy * dy + dz * dz;
    }

    public double m_20238_(Vec3 pos) { return m_20275_(pos.f_82479_, pos.f_82480_, pos.f_82481_); }
    public double m_20280_(Entity other) { return m_20275_(other.x, other.y, other.z); }

    public boolean m_6047_() { return shiftKeyDown; }
    public boolean m_6144_() { return shiftKeyDown; }
    public void m_20260_(boolean down) { this.shiftKeyDown = down; }

    // ---- passengers (none are simulated)
    public Entity m_6688_() { return null; }
    public Entity m_275832_() { return null; }

    // ---- fire and freezing
    public void m_20254_(int seconds) {
        // In this stub, living entities get no fire protection reduction here, unlike Minecraft.
        int ticks = seconds * 20;
        if (remainingFireTicks < ticks) {
            m_7311_(ticks);
        }
    }

    public void m_7311_(int ticks) { this.remainingFireTicks = ticks; }
    public int m_20094_() { return remainingFireTicks; }
    public void m_20095_() { m_7311_(0); }
    public boolean m_6060_() { return !m_5825_() && remainingFireTicks > 0; }
    public boolean m_5825_() { return type.m_20672_(); }
    public int m_146888_() { return ticksFrozen; }
    public void m_146917_(int ticks) { this.ticksFrozen = ticks; }
    public int m_146891_() { return 140; }
    public boolean m_146890_() { return ticksFrozen >= m_146891_(); }
    /**
     * Always true in this stub. Minecraft excludes entity types tagged freeze-immune, and for
     * living entities also checks the armor they wear.
     */
    public boolean m_142079_() { return true; }

    // ---- damage
    public boolean m_20147_() { return invulnerable; }
    public void m_20331_(boolean invulnerable) { this.invulnerable = invulnerable; }

    public boolean m_6673_(DamageSource source) {
        // The source is ignored in this stub, so an invulnerable entity blocks every source.
        // Minecraft lets sources tagged to bypass invulnerability, and creative players, through.
        return m_213877_() || invulnerable;
    }

    public boolean m_6469_(DamageSource source, float amount) {
        // Returns true for any source this entity is not invulnerable to, whereas Minecraft's base
        // Entity always returns false.
        return !m_6673_(source);
    }

    public void m_8038_(net.minecraft.server.level.ServerLevel level, LightningBolt bolt) {
        m_7311_(remainingFireTicks + 1);
        if (remainingFireTicks == 0) {
            m_20254_(8);
        }
        m_6469_(m_269291_().m_269548_(), 5.0F);
    }

    /**
     * LivingEntity does not override this in this stub, so a killed living entity is removed
     * without damage, death handling or loot. Minecraft's LivingEntity instead hurts it for
     * Float.MAX_VALUE.
     */
    public void m_6074_() {
        m_142687_(RemovalReason.KILLED);
    }

    // ---- removal
    public boolean m_6084_() { return !m_213877_(); }
    public boolean m_213877_() { return removalReason != null; }
    public void m_146870_() { m_142687_(RemovalReason.DISCARDED); }

    public void m_142687_(RemovalReason reason) {
        if (removalReason == null) {
            removalReason = reason;
        }
    }

    // ---- interaction
    public net.minecraft.world.InteractionResult m_6096_(net.minecraft.world.entity.player.Player player, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    public net.minecraft.world.InteractionResult m_7111_(net.minecraft.world.entity.player.Player player, Vec3 pos, net.minecraft.world.InteractionHand hand) {
        return net.minecraft.world.InteractionResult.PASS;
    }

    // ---- data
    public CompoundTag getPersistentData() {
        if (persistentData == null) {
            persistentData = new CompoundTag();
        }
        return persistentData;
    }

    /**
     * Empty in this stub, so no fields are saved or loaded; Minecraft declares both methods
     * abstract.
     */
    public void m_7378_(CompoundTag tag) { }
    public void m_7380_(CompoundTag tag) { }

    // ---- drops and sounds
    public ItemEntity m_19983_(ItemStack stack) { return m_20000_(stack, 0.0F); }

    public ItemEntity m_20000_(ItemStack stack, float yOffset) {
        if (stack.m_41619_() || level == null || level.f_46443_) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y + yOffset, z, stack);
        item.m_32060_();
        level.m_7967_(item);
        return item;
    }

    // ---- ticking
    /** Host entry point: called once per Level.tick(). */
    public void tick() {
        m_8119_();
    }

    public void m_8119_() {
        f_19797_++;
        if (remainingFireTicks > 0) {
            if (m_5825_()) {
                remainingFireTicks = Math.max(0, remainingFireTicks - 4);
            } else {
                if (remainingFireTicks % 20 == 0 && !m_20077_() && level != null && !level.f_46443_) {
                    m_6469_(m_269291_().m_269387_(), 1.0F);
                }
                remainingFireTicks--;
            }
        }
        if (f_19802_ > 0) {
            f_19802_--;
        }
    }

    private static int floor(double v) {
        return (int) Math.floor(v);
    }

    public enum RemovalReason {
        KILLED(true, false),
        DISCARDED(true, false),
        UNLOADED_TO_CHUNK(false, true),
        UNLOADED_WITH_PLAYER(false, false),
        CHANGED_DIMENSION(false, false);

        private final boolean destroy;
        private final boolean save;

        RemovalReason(boolean destroy, boolean save) {
            this.destroy = destroy;
            this.save = save;
        }
    }
}
