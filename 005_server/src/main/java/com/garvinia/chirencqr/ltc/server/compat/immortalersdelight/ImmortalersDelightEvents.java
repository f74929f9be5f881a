/*
 * When a player interacts with a PiglinBrute while holding a stack that passes m_150930_ for
 * HOTAURUM_KWAT_TOAST, the player gets ESTEEMED_GUEST through m_7292_. A new toast stack goes to
 * piglin.m_8061_ for EquipmentSlot.OFFHAND, a tick timestamp is stored in the brute's persistent
 * data, and the interaction is cancelled as handled. The static Forge-bus handler does nothing
 * unless CompatMods.isImmortalersDelightLoaded is set.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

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

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ImmortalersDelightEvents {
    @SubscribeEvent
    public static void onPlayerFeed(PlayerInteractEvent.EntityInteractSpecific event) {
        if (CompatMods.isImmortalersDelightLoaded) {
            Player player = event.getEntity();

            if (player != null && event.getTarget() instanceof LivingEntity target) {
                ItemStack stack = event.getItemStack();

                if (target instanceof PiglinBrute piglin && stack.m_150930_(ImmortalersDelightItems.HOTAURUM_KWAT_TOAST.get())) {
                    // 48000 ticks is 40 minutes at 20 ticks a second; amplifier 2 is level III.
                    player.m_7292_(new MobEffectInstance(ImmortalersDelightMobEffect.ESTEEMED_GUEST.get(), 48000, 2));
                    piglin.m_8061_(EquipmentSlot.OFFHAND, new ItemStack(ImmortalersDelightItems.HOTAURUM_KWAT_TOAST.get()));
                    CompoundTag tag = piglin.getPersistentData();
                    // The value from TimekeepingTask.getImmortalTickTime() is written only when
                    // the key is absent, so feeding the same brute again keeps the first
                    // timestamp.
                    if (tag.m_128423_("immortalers_delight_delete_piglin") == null) {
                        tag.m_128356_("immortalers_delight_delete_piglin", TimekeepingTask.getImmortalTickTime());
                    }
                    // m_41774_(1) is skipped while the player's f_35937_ flag is set, leaving the
                    // held stack untouched in that case.
                    if (!player.m_150110_().f_35937_) {
                        stack.m_41774_(1);
                    }
                    // The result is set before cancelling; Forge returns it as the outcome of the
                    // cancelled interaction, so the vanilla handling of this click does not go
                    // ahead.
                    event.setCancellationResult(InteractionResult.SUCCESS);
                    event.setCanceled(true);
                }
            }
        }
    }
}
