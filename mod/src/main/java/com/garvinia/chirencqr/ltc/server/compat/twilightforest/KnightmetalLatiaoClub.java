/*
 * Knightmetal-tier latiao club with a static LivingHurtEvent handler. The handler raises the
 * damage when the attacker's m_21205_ stack is KNIGHTMETAL_LATIAO_CLUB and the target's m_21230_
 * is above 0. It then sends an animate packet with action 5 for the target through the level's
 * chunk source. The handler is a static @SubscribeEvent method, so it runs only once its class is
 * registered on an event bus.
 */
package com.garvinia.chirencqr.ltc.server.compat.twilightforest;

import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;

import net.minecraft.network.protocol.game.ClientboundAnimatePacket;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class KnightmetalLatiaoClub extends LatiaoClubItem {
    public KnightmetalLatiaoClub() {
        super(TwilightForestLatiaoWeaponTiers.KNIGHTMETAL,  9.0f, 10, new Item.Properties());
    }

    public static class KnightmetalLatiaoClubEvent {
        private static final int DAMAGE_BONUS = 3;
        @SubscribeEvent
        public static void onLivingHurt(LivingHurtEvent event) {
            LivingEntity target = event.getEntity();
            // A damage source whose m_7640_ is not a LivingEntity leaves the amount untouched.
            if (!target.m_9236_().m_5776_() && event.getSource().m_7640_() instanceof LivingEntity attacker) {
                ItemStack weapon = attacker.m_21205_();
                if (!weapon.m_41619_() && target.m_21230_() > 0) {
                    if (weapon.m_150930_(TwilightForestItems.KNIGHTMETAL_LATIAO_CLUB.get())) {
                        if (target.m_21207_() > 0) {
                            // The scaled bonus is cut to an int, so 0.5 gives 1 and 2.0 gives 6.
                            // Values above 0 but below one third give 0, and the flat 3 applies
                            // only when m_21207_ is 0 or less.
                            int moreBonus =  (int) (DAMAGE_BONUS * target.m_21207_());

                            event.setAmount(event.getAmount() +  moreBonus);
                        } else {
                            event.setAmount(event.getAmount() + DAMAGE_BONUS);
                        }

                        ((ServerLevel)target.m_9236_()).m_7726_().m_8394_(target, new ClientboundAnimatePacket(target, 5));
                    }
                }
            }

        }
    }
}
