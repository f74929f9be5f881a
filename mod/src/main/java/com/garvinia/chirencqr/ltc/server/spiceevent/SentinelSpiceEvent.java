/*
 * Spawns iron golems beside a player, on the server only. The count comes from the modifier tag or
 * defaults to 1, and it does not depend on grade; getDescription shows that count. Each golem is
 * flagged with m_28887_(true) before it is added to the level.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Summons an iron golem beside the eater as a sentinel; it counts as player-made, so it never
 * turns on the player.
 * 哨卫: 在食用者身边召唤铁傀儡
 */
public class SentinelSpiceEvent extends AbstractSpiceEvent {
    public SentinelSpiceEvent(String namespace) {
        super(namespace, "sentinel");
    }

    /**
     * Number of golems, 1 unless "count" is set.
     */
    private int getCount() {
        if (!getModifierTag().m_128441_("count")) return 1;
        else return getModifierTag().m_128451_("count");
    }

    @Override
    public Component getDescription(int latiaoGrade) {
        return Component.m_237110_(getTranslateKey() + ".desc", Component.m_237113_(String.valueOf(getCount())).m_130938_(COLOR_HIGHLIGHT));
    }

    @Override
    public void drive(ItemStack stack, Level level, LivingEntity entity, List<MobEffect> effects, int latiaoGrade, int afterFlavouringEffectLevel) {
        if (!level.f_46443_ && entity instanceof Player player) {
            BlockPos blockPos = player.m_20183_();
            // getCount is read on every iteration. Every golem goes to the same spot: 2 blocks
            // along x and z from the player's block corner, and half a block up.
            for (int i = 0; i < getCount(); i++) {
                IronGolem ironGolem = EntityType.f_20460_.m_20615_(level);
                // If a golem can't be created it is skipped, so fewer than count may spawn.
                if (ironGolem != null) {
                    ironGolem.m_7678_(blockPos.m_123341_() + 2.0D, blockPos.m_123342_() + 0.5F, blockPos.m_123343_() + 2.0D, 0.0F, 0.0F);
                    ironGolem.m_28887_(true);
                    level.m_7967_(ironGolem);
                }
            }
        }
    }
}
