// Stand-in for DamageSource (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.core.Holder;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
    private final Holder<DamageType> type;
    @Nullable
    private final Entity causingEntity;
    @Nullable
    private final Entity directEntity;
    @Nullable
    private final Vec3 damageSourcePosition;

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity,
            @Nullable Vec3 position) {
        this.type = type;
        this.causingEntity = causingEntity;
        this.directEntity = directEntity;
        this.damageSourcePosition = position;
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
        this(type, directEntity, causingEntity, null);
    }

    public DamageSource(Holder<DamageType> type, Vec3 position) {
        this(type, null, null, position);
    }

    public DamageSource(Holder<DamageType> type, @Nullable Entity entity) {
        this(type, entity, entity);
    }

    public DamageSource(Holder<DamageType> type) {
        this(type, null, null, null);
    }

    public boolean m_269014_() {
        return causingEntity != directEntity;
    }

    public String m_19385_() {
        return type().f_268677_();
    }

    public float m_19377_() {
        return type().f_268656_();
    }

    @Nullable
    public Entity m_7640_() {
        return directEntity;
    }

    @Nullable
    public Entity m_7639_() {
        return causingEntity;
    }

    public Component m_6157_(LivingEntity victim) {
        String key = "death.attack." + m_19385_();
        if (causingEntity == null && directEntity == null) {
            return Component.m_237110_(key, victim.m_5446_());
        }
        Component killer = causingEntity == null ? directEntity.m_5446_() : causingEntity.m_5446_();
        return Component.m_237110_(key, victim.m_5446_(), killer);
    }

    public boolean m_7986_() {
        return switch (type().f_268672_()) {
            case NEVER -> false;
            case WHEN_CAUSED_BY_LIVING_NON_PLAYER -> causingEntity instanceof LivingEntity && !(causingEntity instanceof Player);
            case ALWAYS -> true;
        };
    }

    public boolean m_269533_(TagKey<DamageType> tag) {
        return type.m_203656_(tag);
    }

    public boolean m_276093_(ResourceKey<DamageType> key) {
        return type.m_203565_(key);
    }

    public boolean m_271745_() {
        return causingEntity instanceof Player player && player.m_150110_().f_35937_;
    }

    @Nullable
    public Vec3 m_7270_() {
        if (damageSourcePosition != null) {
            return damageSourcePosition;
        }
        return directEntity != null ? directEntity.m_20182_() : null;
    }

    @Nullable
    public Vec3 m_269181_() {
        return damageSourcePosition;
    }

    public DamageType m_269415_() {
        return type.m_203334_();
    }

    private DamageType type() {
        return type.m_203334_();
    }

    public Holder<DamageType> m_269150_() {
        return type;
    }

    @Override
    public String toString() {
        return "DamageSource (" + m_19385_() + ")";
    }
}
