/*
 * Fiery-tier latiao club that adds to the base hit. When the base hit returns true, the target
 * level's m_5776_ is false and the target's m_5825_ is false, it calls m_20254_(15) on the target.
 * In every other case it spawns 20 particles around the target.
 */
package com.garvinia.chirencqr.ltc.server.compat.twilightforest;

import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class FieryLatiaoClub extends LatiaoClubItem {
    public FieryLatiaoClub() {
        // Only this club also passes its properties through m_41486_.
        super(TwilightForestLatiaoWeaponTiers.FIERY, 10.0f, 10, new Item.Properties().m_41486_());
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        boolean result = super.m_7579_(stack, target, attacker);
        if (result && !target.m_9236_().m_5776_() && !target.m_5825_()) {
            target.m_20254_(15);
        } else {
            for (int i = 0; i < 20; ++i) {
                // With r from m_188501_ and width w, the offset r*2w − w runs from −w at r 0 to +w
                // at r 1. A width of 0.6 gives offsets from −0.6 to 0.6.
                double x = target.m_20185_() + target.m_9236_().m_213780_().m_188501_() * target.m_20205_() * 2.0f - target.m_20205_();
                double y = target.m_20186_() + target.m_9236_().m_213780_().m_188501_() * target.m_20206_();
                double z = target.m_20189_() + target.m_9236_().m_213780_().m_188501_() * target.m_20205_() * 2.0f - target.m_20205_();
                target.m_9236_().m_7106_(ParticleTypes.f_123744_, x, y, z, 0.02, 0.02, 0.02);
            }
        }
        // The base result is returned unchanged on both paths.
        return result;
    }
}
