/*
 * Spawns snow golems around a player, on the server only. The count comes from the modifier tag,
 * or else equals the grade. getDescription shows it, using a formula at the display grade. Each
 * golem gets its own random position on x and z around the centre of the player's block, at the
 * player's block height.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Summons snow golems around the eater, one per grade.
 * 雪人: 在食用者周围召唤雪傀儡
 */
public class SnowmanSpiceEvent extends AbstractSpiceEvent {
    public SnowmanSpiceEvent(String namespace) {
        super(namespace, "snowman");
    }

    /**
     * Number of snow golems: one per grade unless "count" is set.
     */
    private int getCount(int latiaoGrade) {
        // Example: grade 4 without "count" gives 4 snow golems.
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
        return Component.m_237110_(getTranslateKey() + ".desc", countComponent);
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (!level.f_46443_ && entity instanceof Player player) {
            BlockPos blockPos = player.m_20183_();
            RandomSource random = level.m_213780_();
            // getCount is read on every iteration. Positions are rolled separately for each golem,
            // so two golems can land on the same spot.
            for (int i = 0; i < getCount(latiaoGrade); i++) {
                SnowGolem snowGolem = EntityType.f_20528_.m_20615_(level);
                // If a golem can't be created it is skipped, and no replacement is spawned.
                if (snowGolem != null) {
                    // Within 2 blocks of the eater
                    snowGolem.m_7678_(blockPos.m_123341_() + 0.5D + random.m_188503_(5) - 2, blockPos.m_123342_(), blockPos.m_123343_() + 0.5D + random.m_188503_(5) - 2, 0.0F, 0.0F);
                    level.m_7967_(snowGolem);
                }
            }
        }
    }
}
