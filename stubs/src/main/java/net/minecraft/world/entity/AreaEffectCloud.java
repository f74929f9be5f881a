// Stand-in for net.minecraft.world.entity.AreaEffectCloud (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.List;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.level.Level;

public class AreaEffectCloud extends Entity {
    private final List<MobEffectInstance> effects = new ArrayList<>();
    private int duration = 600;
    private int waitTime = 20;
    private float radius = 3.0F;
    private float radiusOnUse;
    private float radiusPerTick;
    private LivingEntity owner;
    private int reapplicationDelay = 20;
    private final Map<Entity, Integer> victims = new HashMap<>();

    public AreaEffectCloud(EntityType<? extends AreaEffectCloud> type, Level level) {
        super(type, level);
    }

    public AreaEffectCloud(Level level, double x, double y, double z) {
        this(EntityType.f_19827_, level);
        m_6034_(x, y, z);
    }

    public void m_19716_(MobEffectInstance effect) { effects.add(effect); }
    /**
     * This accessor exists only in this stub; Minecraft's class has no such method.
     */
    public List<MobEffectInstance> standinEffects() { return effects; }
    public void m_19734_(int duration) { this.duration = duration; }
    public float m_19743_() { return radius; }
    public void m_19712_(float radius) { this.radius = radius; }
    public void m_19732_(float radiusOnUse) { this.radiusOnUse = radiusOnUse; }
    public void m_19738_(float radiusPerTick) { this.radiusPerTick = radiusPerTick; }
    public void m_19740_(int waitTime) { this.waitTime = waitTime; }
    public void m_19718_(LivingEntity owner) { this.owner = owner; }

    @Override
    public float m_20205_() { return radius * 2.0F; }

    @Override
    public float m_20206_() { return 0.5F; }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (m_9236_().f_46443_) {
            return;
        }
        if (f_19797_ >= waitTime + duration) {
            m_146870_();
            return;
        }
        boolean waiting = f_19797_ < waitTime;
        if (waiting) {
            return;
        }
        if (radiusPerTick != 0.0F) {
            radius += radiusPerTick;
            if (radius < 0.5F) {
                m_146870_();
                return;
            }
        }
        if (f_19797_ % 5 != 0) {
            return;
        }
        victims.entrySet().removeIf(e -> f_19797_ >= e.getValue());
        if (effects.isEmpty()) {
            victims.clear();
            return;
        }
        for (LivingEntity living : m_9236_().m_6443_(LivingEntity.class, m_20191_(), LivingEntity::m_6084_)) {
            if (victims.containsKey(living)) {
                continue;
            }
            double dx = living.m_20185_() - m_20185_();
            double dz = living.m_20189_() - m_20189_();
            if (dx * dx + dz * dz > (double) (radius * radius)) {
                continue;
            }
            victims.put(living, f_19797_ + reapplicationDelay);
            for (MobEffectInstance effect : effects) {
                // Instant effects are added as ordinary timed effects in this stub, whereas
                // Minecraft applies instant effects at once rather than adding them.
                living.m_147207_(new MobEffectInstance(effect), owner != null ? owner : this);
            }
            if (radiusOnUse != 0.0F) {
                radius += radiusOnUse;
                if (radius < 0.5F) {
                    m_146870_();
                    return;
                }
            }
        }
    }
}
