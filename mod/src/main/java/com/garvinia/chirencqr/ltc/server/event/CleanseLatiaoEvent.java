/*
 * Converts a ZombieVillager, ZombifiedPiglin, Zoglin or ZombieHorse into a Villager, Piglin,
 * Hoglin or Horse when a player uses any item from LTCItemHelper.CLEANSE_LATIAO_LIST on it.
 * onInteract calls m_41774_(1) on the stack unless f_35937_ is set, and on a ServerLevel converts
 * the target via m_21406_, copying selected data onto the result. afterConvert then fires the
 * PURIFYING_ZOMBIE trigger, level event 1027, twenty particles and
 * ForgeEventFactory.onLivingConvert.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.misc.LTCItemHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.entity.animal.horse.Horse;
import net.minecraft.world.entity.animal.horse.ZombieHorse;
import net.minecraft.world.entity.monster.Zoglin;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.monster.ZombifiedPiglin;
import net.minecraft.world.entity.monster.hoglin.Hoglin;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.ForgeEventFactory;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class CleanseLatiaoEvent {

    @SubscribeEvent
    public static void onInteract(PlayerInteractEvent.EntityInteractSpecific event) {
        Entity entity = event.getTarget();
        Player player = event.getEntity();
        ItemStack stack = event.getItemStack();


        // Only the first list item that the stack matches is handled, because the body always
        // returns.
        for (Item cleanseLatiao : LTCItemHelper.CLEANSE_LATIAO_LIST) {
            if (stack.m_150930_(cleanseLatiao)) {
                // The item is used only on a convertible target, and not when f_35937_ is set.
                if (!player.m_150110_().f_35937_ && (entity instanceof ZombieVillager || entity instanceof ZombifiedPiglin
                        || entity instanceof Zoglin || entity instanceof ZombieHorse)) {
                    stack.m_41774_(1);
                }
                if (player.m_9236_() instanceof ServerLevel serverLevel) {
                    if (entity instanceof ZombieVillager zombieVillager) {
                        instantConvertZombieVillager(zombieVillager, serverLevel, player);
                    } else if (entity instanceof ZombifiedPiglin zombifiedPiglin) {
                        Piglin piglin = zombifiedPiglin.m_21406_(EntityType.f_20511_, false);
                        if (piglin != null) {
                            // m_34670_(true) on the new Piglin and m_34564_(true) on the new
                            // Hoglin run before afterConvert. A null conversion result skips both
                            // that call and afterConvert, so no trigger, level event or particles
                            // follow.
                            piglin.m_34670_(true);
                            afterConvert(zombifiedPiglin, piglin, serverLevel, player);
                        }
                    } else if (entity instanceof Zoglin zoglin) {
                        Hoglin hoglin = zoglin.m_21406_(EntityType.f_20456_, false);
                        if (hoglin != null) {
                            hoglin.m_34564_(true);
                            afterConvert(zoglin, hoglin, serverLevel, player);
                        }
                    } else if (entity instanceof ZombieHorse zombieHorse) {
                        Horse horse = zombieHorse.m_21406_(EntityType.f_20457_, false);
                        if (horse != null) {
                            // m_7770_ and m_20151_ are copied only when m_8077_() is true.
                            // m_30614_ and m_146764_ are copied for every converted horse,
                            // followed by m_21530_.
                            if (zombieHorse.m_8077_()) {
                                horse.m_6593_(zombieHorse.m_7770_());
                                horse.m_20340_(zombieHorse.m_20151_());
                            }

                            horse.m_30651_(zombieHorse.m_30614_());
                            horse.m_146762_(zombieHorse.m_146764_());
                            horse.m_21530_();
                            afterConvert(zombieHorse, horse, serverLevel, player);
                        }
                    }
                }

                // This is reached for any matching stack, even on a target that cannot convert or
                // when the level is not a ServerLevel, so the interaction is always cancelled with
                // SUCCESS.
                event.setCancellationResult(InteractionResult.SUCCESS);
                event.setCanceled(true);
                return;
            }
        }
    }

    private static void instantConvertZombieVillager(ZombieVillager zombie, ServerLevel level, Player player) {
        Villager villager = zombie.m_21406_(EntityType.f_20492_, false);
        if (villager == null) {
            return;
        }
        // The zombie's m_7141_ and m_149889_ are copied onto the villager, and the f_26985_
        // reputation event is sent only when the player is a ServerPlayer.
        villager.m_34375_(zombie.m_7141_());
        villager.m_35546_(zombie.m_149889_());
        if (player instanceof ServerPlayer) {
            level.m_8670_(ReputationEventType.f_26985_, player, villager);
        }
        afterConvert(zombie, villager, level, player);
    }

    private static void afterConvert(LivingEntity entity, LivingEntity outcome, ServerLevel level, Player player) {
        if (outcome == null) {
            return;
        }

        if (player instanceof ServerPlayer sp) {
            LTCAdvancementTriggers.PURIFYING_ZOMBIE.trigger(sp);
        }

        // Level event 1027 and the particles use the old entity's position. onLivingConvert comes
        // last, after the outcome is fully set up.
        level.m_5898_(null, 1027, entity.m_20183_(), 0);
        for(int i = 0; i < 20; ++i) {
            double dx = entity.m_217043_().m_188583_() * 0.02D;
            double dy = entity.m_217043_().m_188583_() * 0.02D;
            double dz = entity.m_217043_().m_188583_() * 0.02D;
            // Each particle sits at m_20185_ and m_20189_ shifted by (r - 0.5) times m_20205_(),
            // and at m_20186_ plus r times m_20206_(), with a fresh r from m_188500_(). For r =
            // 0.75 and m_20205_() = 0.6, the x shift is 0.15. The velocity parts are m_188583_()
            // times 0.02.
            level.m_8767_(ParticleTypes.f_123748_, entity.m_20185_() + (entity.m_217043_().m_188500_() - 0.5D) * entity.m_20205_(), entity.m_20186_() + entity.m_217043_().m_188500_() * entity.m_20206_(), entity.m_20189_() + (entity.m_217043_().m_188500_() - 0.5D) * entity.m_20205_(), 1, dx, dy, dz, 1.0D);
        }
        ForgeEventFactory.onLivingConvert(entity, outcome);
    }
}
