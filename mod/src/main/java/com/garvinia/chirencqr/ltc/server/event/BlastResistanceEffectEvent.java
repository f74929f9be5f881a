/*
 * Cuts hurt damage from sources tagged DamageTypeTags.f_268415_ for entities with
 * BLAST_RESISTANCE, by 40 percent per level.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import net.minecraft.tags.DamageTypeTags;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "ltc2",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)
public class BlastResistanceEffectEvent {
    @SubscribeEvent
    public static void onLivingHurt(LivingHurtEvent event) {
        if(event.getSource().m_269533_(DamageTypeTags.f_268415_) && event.getEntity().m_21023_(LTCEffects.BLAST_RESISTANCE.get()))
        {
            // The level is amplifier plus one: level 1 turns 10 into 6, level 2 turns 10 into 2,
            // and level 3 or higher sets damage to 0.
            int effectLevel = event.getEntity().m_21124_(LTCEffects.BLAST_RESISTANCE.get()).m_19564_()+1;

            if (effectLevel > 0 && effectLevel < 3) {
                event.setAmount(event.getAmount() - event.getAmount()*0.4f*effectLevel );
            } else if (effectLevel >= 3) {
                event.setAmount(0);
            }
        }
    }
}
