/*
 * Strikes the nearest living hostile mobs around a player with lightning. drive gathers enemies in
 * the player's bounding box grown by the radius, sorts them by squared distance, and places a bolt
 * at each of the first count targets. The radius and count come from the modifier tag when set;
 * otherwise the radius is 8 and the count equals the grade. getDescription shows both values, with
 * the count written as a formula at the display grade.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.Enemy;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.AABB;

/**
 * Calls lightning down on the nearest hostile mobs around the eater, one bolt per grade.
 * 雷霆: 对附近的敌对生物降下闪电
 */
public class LightningSpiceEvent extends AbstractSpiceEvent {
    public LightningSpiceEvent(String namespace) {
        super(namespace, "lightning");
    }

    /**
     * Search radius in blocks, 8 unless "radius" is set.
     */
    private double getRadius() {
        if (!getModifierTag().m_128441_("radius")) return 8.0D;
        else return getModifierTag().m_128457_("radius");
    }

    /**
     * Number of bolts: one per grade unless "count" is set.
     */
    private int getCount(int latiaoGrade) {
        // Example: grade 3 without "count" gives 3 bolts.
        if (!getModifierTag().m_128441_("count")) return latiaoGrade;
        else return getModifierTag().m_128451_("count");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        Component countComponent = Component.m_237113_(String.valueOf(getCount(latiaoGrade))).m_130938_(COLOR_HIGHLIGHT);
        // At the display grade, and with no fixed count, the tooltip shows "1 × grade" instead of
        // a number.
        if (!getModifierTag().m_128441_("count") && latiaoGrade == LATIAO_GRADE_DISPLAY_VALUE) {
            countComponent = Component.m_237113_(String.valueOf(1)).m_7220_(MULTIPLY_LATIAO_GRADE).m_130938_(COLOR_HIGHLIGHT);
        }
        Component radiusComponent = Component.m_237113_(String.valueOf(getRadius())).m_130938_(COLOR_HIGHLIGHT);
        return Component.m_237110_(getTranslateKey() + ".desc", countComponent, radiusComponent);
    }

    /**
     * Squared distance is enough for ordering and skips the square root.
     */
    private static double distanceSqr(LivingEntity a, LivingEntity b) {
        double dx = a.m_20185_() - b.m_20185_();
        double dy = a.m_20186_() - b.m_20186_();
        double dz = a.m_20189_() - b.m_20189_();
        return dx * dx + dy * dy + dz * dz;
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (!level.f_46443_ && entity instanceof Player player) {
            // The search area is a box, not a sphere, so mobs near its corners can be farther away
            // than the radius.
            AABB area = player.m_20191_().m_82400_(getRadius());
            List<LivingEntity> targets = level.m_6443_(LivingEntity.class, area, e -> e instanceof Enemy && e.m_6084_());
            // Nearest first
            targets.sort((a, b) -> Double.compare(distanceSqr(a, player), distanceSqr(b, player)));
            // Capping by the list size keeps the index in range. Example: count 4 with 2 enemies
            // gives 2 bolts; with no enemies, none.
            int count = Math.min(getCount(latiaoGrade), targets.size());
            for (int i = 0; i < count; i++) {
                LightningBolt bolt = EntityType.f_20465_.m_20615_(level);
                // If a bolt can't be created, its target goes unstruck; the loop does not move on
                // to an extra target.
                if (bolt != null) {
                    LivingEntity target = targets.get(i);
                    bolt.m_7678_(target.m_20185_(), target.m_20186_(), target.m_20189_(), 0.0F, 0.0F);
                    level.m_7967_(bolt);
                }
            }
        }
    }
}
