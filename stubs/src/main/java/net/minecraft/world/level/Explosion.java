// Stand-in for net.minecraft.world.level.Explosion (Minecraft 1.20.1): only what the mod uses (explosions are recorded, not simulated).
package net.minecraft.world.level;

import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Explosion {
    private final Level level;
    @Nullable
    private final Entity source;
    private final double x;
    private final double y;
    private final double z;
    private final float radius;
    private final boolean fire;

    public Explosion(Level level, @Nullable Entity source, double x, double y, double z, float radius, boolean fire) {
        this.level = level;
        this.source = source;
        this.x = x;
        this.y = y;
        this.z = z;
        this.radius = radius;
        this.fire = fire;
    }

    @Nullable
    public Entity m_252906_() {
        return source;
    }

    public Vec3 getPosition() {
        return new Vec3(x, y, z);
    }

    public float radius() {
        return radius;
    }

    public boolean fire() {
        return fire;
    }

    public Level level() {
        return level;
    }

    public enum BlockInteraction {
        KEEP, DESTROY, DESTROY_WITH_DECAY
    }
}
