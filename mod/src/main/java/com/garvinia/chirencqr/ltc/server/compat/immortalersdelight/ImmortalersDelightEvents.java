/*
 * Handles a player right-clicking a specific entity. Only when the compat flag is set, the held
 * stack is HOTAURUM_KWAT_TOAST and the target is a PiglinBrute does anything happen. The player
 * then gets ESTEEMED_GUEST, the brute gets a fresh toast stack through m_8061_, and a timestamp
 * key is written into the brute's persistent data if it is missing. One toast is used up unless
 * f_35937_ is set, and the event is cancelled with SUCCESS so the interaction stops there.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.renyigesai.immortalers_delight.init.ImmortalersDelightMobEffect;
import com.renyigesai.immortalers_delight.util.task.TimekeepingTask;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.monster.piglin.PiglinBrute;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = LatiaoCraft.MODID, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ImmortalersDelightEvents {

    @SubscribeEvent
    public static void onPlayerFeed(PlayerInteractEvent.EntityInteractSpecific event) {
        // Checked again here because the EventBusSubscriber annotation can attach this static
        // handler whether or not the compat branch in LatiaoCraft ran.
        if (CompatMods.isImmortalersDelightLoaded) {
            Player player = event.getEntity();
            if (player !=null) {
                // The pattern match both filters out non-living targets and binds target for the
                // PiglinBrute check below.
                if (event.getTarget() instanceof LivingEntity target) {
                    ItemStack stack = event.getItemStack();
                    if (stack.m_41720_() == ImmortalersDelightItems.HOTAURUM_KWAT_TOAST.get()) {
                        if (target instanceof PiglinBrute piglin) {
                            // The duration is 20 * 2400 = 48000 ticks, which at 20 ticks per
                            // second is 2400 seconds, or 40 minutes. Amplifier 2 means level III.
                            player.m_7292_(new MobEffectInstance(ImmortalersDelightMobEffect.ESTEEMED_GUEST.get(), 20 * 2400, 2));
                            piglin.m_8061_(EquipmentSlot.OFFHAND,new ItemStack(ImmortalersDelightItems.HOTAURUM_KWAT_TOAST.get()));
                            //去除猪灵不消失的效果
                            CompoundTag tag = piglin.getPersistentData();
                            // The key is written with TimekeepingTask.getImmortalTickTime() only
                            // while m_128423_ returns null for it, so later feedings of the same
                            // brute keep the value stored the first time.
                            if (tag.m_128423_("immortalers_delight_delete_piglin") == null) {
                                tag.m_128356_("immortalers_delight_delete_piglin", TimekeepingTask.getImmortalTickTime());
                            }
                            // The stack is reduced by one only when f_35937_ is false, and
                            // otherwise it stays as it is.
                            if (!player.m_150110_().f_35937_){
                                stack.m_41774_(1);
                            }
                            // The result is set before cancelling, so the cancelled interaction
                            // reports SUCCESS instead of falling through to other handling.
                            event.setCancellationResult(InteractionResult.SUCCESS);
                            event.setCanceled(true);
                        }
                    }
                }
            }

        }
    }


}
