// Stand-in for net.minecraft.world.level.EntityGetter (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level;

import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;
import javax.annotation.Nullable;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.AABB;

public interface EntityGetter {
    List<Entity> m_6249_(@Nullable Entity except, AABB box, Predicate<? super Entity> filter);

    <T extends Entity> List<T> m_6443_(Class<T> clazz, AABB box, Predicate<? super T> filter);

    default <T extends Entity> List<T> m_45976_(Class<T> clazz, AABB box) {
        return this.m_6443_(clazz, box, e -> !e.m_5833_());
    }

    default List<Entity> m_45933_(@Nullable Entity except, AABB box) {
        return this.m_6249_(except, box, e -> !e.m_5833_());
    }

    List<? extends Player> m_6907_();

    @Nullable
    default Player m_45924_(double x, double y, double z, double maxDistance, boolean includeCreativeAndSpectator) {
        Player best = null;
        double bestDist = -1.0;
        for (Player p : this.m_6907_()) {
            if (!includeCreativeAndSpectator && (p.m_7500_() || p.m_5833_())) {
                continue;
            }
            double d = p.m_20275_(x, y, z);
            if ((maxDistance < 0.0 || d < maxDistance * maxDistance) && (bestDist == -1.0 || d < bestDist)) {
                bestDist = d;
                best = p;
            }
        }
        return best;
    }

    @Nullable
    default Player m_45930_(Entity entity, double maxDistance) {
        return this.m_45924_(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), maxDistance, false);
    }

    @Nullable
    default Player m_46003_(UUID uuid) {
        for (Player p : this.m_6907_()) {
            if (uuid.equals(p.m_20148_())) {
                return p;
            }
        }
        return null;
    }
}
