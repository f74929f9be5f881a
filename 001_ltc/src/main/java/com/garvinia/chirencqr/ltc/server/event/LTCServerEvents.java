/*
 * Forge event handlers that carry out the custom effects from LTCEffects and fire LTCTriggers
 * criteria. The damage handler scales healing and damage from the attacker's BLOOD_SUCKER and RAGE
 * levels. The death handlers let BENEDICTION cancel a player's death and let EXP_PLUNDERER drop
 * experience orbs. The attack handler applies CURSE and a chance of HOT from Hotaurum items, and
 * further handlers cover LAVA_WALKER, PURIFYING and a spice check on latiao stacks. The handlers
 * share no state, and each reads only its own event.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageTypes;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "ltc2",
        bus = Mod.EventBusSubscriber.Bus.FORGE
)

public class LTCServerEvents {
    
    @SubscribeEvent
    public void onLivingDamageEvent(LivingDamageEvent event) {
        // The source's m_7639_ must be a LivingEntity; any other result, null included, ends the
        // handler, so both effects below apply only to living attackers.
        if (!(event.getSource().m_7639_() instanceof LivingEntity)) {
            return;
        }

        LivingEntity attacker = (LivingEntity) event.getSource().m_7639_();
        final MobEffect bloodSucker = (MobEffect) LTCEffects.BLOOD_SUCKER.get();
        // LTCMathHelper.suckingBlood derives the heal from max health, current health, amplifier
        // and damage dealt, and damage of zero or less skips it.
        if (event.getAmount() > 0F && attacker.m_21023_(bloodSucker)) {
            int effectLevel = attacker.m_21124_(bloodSucker).m_19564_();
            float attckerHealth = attacker.m_21223_();
            float attckerMaxHealth = attacker.m_21233_();

            attacker.m_5634_(LTCMathHelper.suckingBlood(attckerMaxHealth,attckerHealth,effectLevel,event.getAmount()));
        }

        final MobEffect rage = (MobEffect) LTCEffects.RAGE.get();
        if (event.getAmount() > 0F && attacker.m_21023_(rage)) {
            int effectLevel = attacker.m_21124_(rage).m_19564_();
            // The victim burns for (amplifier + 1) * 2, so amplifier 0 gives 2 and amplifier 2
            // gives 6, whether or not the doubling below applies.
            event.getEntity().m_20254_((effectLevel + 1)*2);

            // Damage doubles only when the attacker itself passes m_6060_ or has HOT, so 5 becomes
            // 10.
            if (attacker.m_6060_() || attacker.m_21023_((MobEffect) LTCEffects.HOT.get())) {
                float damage = event.getAmount();
                event.setAmount(damage * 2);
            }
        }

    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player) {
            Player player = (Player) event.getEntity();
            boolean serverSide = false;
            boolean burningDeath = false;
            final MobEffect benedictio = (MobEffect) LTCEffects.BENEDICTION.get();
            if (!player.m_9236_().f_46443_) {
                serverSide = true;
            }
            if (player.m_21023_(benedictio)) {
                // Any of these three damage types counts as a burning death, which changes only
                // the message and adds the second trigger.
                if (event.getSource().m_276093_(LTCDamageTypes.HOT) || event.getSource().m_276093_(DamageTypes.f_268468_) ||
                        event.getSource().m_276093_(DamageTypes.f_268546_)) {
                    burningDeath = true;
                }
                // Particles and sound run where f_46443_ is true, while healing, messages and
                // triggers run in the branch below where it is false.
                if (player.m_9236_().f_46443_) {
                    player.m_9236_().m_7106_(ParticleTypes.f_123767_,
                            player.m_20185_(), player.m_20186_() + 1.0D, player.m_20189_(),
                            0.0D, 0.0D, 0.0D);
                    player.m_9236_().m_7785_(player.m_20185_(), player.m_20186_(), player.m_20189_(),
                            SoundEvents.f_12513_, SoundSource.PLAYERS, 1.0F, new Random().nextFloat() + 0.8F,
                            false);
                }
                if (!player.m_9236_().f_46443_) {
                    if (!burningDeath) {
                        player.m_213846_(Component.m_237115_("message.ltc2.undying_benediction.rebirth"));
                    } else {
                        player.m_213846_(Component.m_237115_("advancement.ltc2.undying_dust_burning.desc").m_130940_(ChatFormatting.DARK_RED));
                    }
                    // Effects are collected first and removed afterwards, so the active-effect
                    // collection is not changed while it is being iterated.
                    Set<MobEffect> effectsNeedRemove = new HashSet<>();
                    for (MobEffectInstance effectInstance : player.m_21220_()) {
                        MobEffect effect = effectInstance.m_19544_();
                        // Only effects that fail m_19486_ are removed, and the others carry over
                        // past the rebirth.
                        if (!effect.m_19486_()) {
                            effectsNeedRemove.add(effect);
                        }
                    }
                    effectsNeedRemove.forEach(player::m_21195_);
                    // Benediction is removed explicitly whatever the loop did, so one instance
                    // saves the player once.
                    player.m_21195_(benedictio);
                    player.m_21153_(player.m_21233_());
                    LTCTriggers.UNDYING_DUST.trigger((ServerPlayer) player);
                    if (burningDeath) {
                        LTCTriggers.UNDYING_DUST_BURNING.trigger((ServerPlayer) player);
                    }
                }
                // The death is cancelled on both sides whenever the player has benediction, not
                // only in the server branch.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity living = event.getEntity();
        // Orbs drop only for player kills, with their value from LTCMathHelper.expPlunderer(2,
        // amplifier); the ServerLevel cast relies on the event arriving where the level is a
        // ServerLevel.
        if (event.getSource().m_7639_() instanceof Player player) {
            final MobEffect exp_plunderer = (MobEffect) LTCEffects.EXP_PLUNDERER.get();
            if (player.m_21023_(exp_plunderer)) {
                int amplifier = player.m_21124_(exp_plunderer).m_19564_();
                ExperienceOrb.m_147082_((ServerLevel) living.m_9236_(), living.m_20182_(), LTCMathHelper.expPlunderer(2, amplifier));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event){
        final MobEffect curse = (MobEffect) LTCEffects.CURSE.get();
        // A cursed attacker has its health set to 2.0 on every attack, whatever it was before.
        if (event.getEntity().m_21023_(curse)){
            event.getEntity().m_21153_(2.0F);
        }

        if (event.getTarget() instanceof LivingEntity){
            LivingEntity target = (LivingEntity)event.getTarget();
            // The HOT effect lasts 100 ticks and needs both a held item in HOTAURUM_ITEMS and a
            // true result from drawNumber(20).
            if (event.getEntity().m_21205_().m_204117_(LTCTags.HOTAURUM_ITEMS)&&LTCMathHelper.drawNumber(20)){
                target.m_7292_(new MobEffectInstance((MobEffect) LTCEffects.HOT.get(), 100));
            }
        }
    }

    @SubscribeEvent
    public static void onPotionApply(MobEffectEvent.Applicable event){
        // A null effect instance, or a level whose f_46443_ is true, leaves the event's result
        // unchanged.
        if (event.getEffectInstance() != null && !event.getEntity().m_9236_().f_46443_) {
            if (event.getEntity() instanceof Player){
                Player player = (Player)event.getEntity();
                if (player.m_21023_((MobEffect) LTCEffects.PURIFYING.get())){
                    // While PURIFYING is active, any incoming effect that fails m_19486_ is
                    // denied, and the rest still apply.
                    if (!event.getEffectInstance().m_19544_().m_19486_()) {
                        event.setResult(Event.Result.DENY);
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTicks(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        if (player.m_21023_((MobEffect) LTCEffects.LAVA_WALKER.get())) {
            // Only the single block under the player's position is checked: on a match with
            // Blocks.f_49991_ it becomes the default state of Blocks.f_50730_, with one particle
            // at its centre.
            BlockPos belowPlayer = player.m_20183_().m_7495_();

            BlockState blockState = player.m_9236_().m_8055_(belowPlayer);

            if (blockState.m_60713_(Blocks.f_49991_)) {
                player.m_9236_().m_46597_(belowPlayer, Blocks.f_50730_.m_49966_());

                player.m_9236_().m_7106_(ParticleTypes.f_123756_,
                        (float)belowPlayer.m_123341_() + 0.5f,
                        (float)belowPlayer.m_123342_(),
                        (float)belowPlayer.m_123343_() + 0.5f,
                        1.0d,1.0d,1.0d);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerContainerChanged(PlayerContainerEvent event){
        if (!event.getEntity().m_9236_().f_46443_){
            // The trigger fires once per matching stack, so two matching stacks in one container
            // fire it twice in the same event.
            for (ItemStack latiao : event.getContainer().m_38927_()) {
                if (latiao.m_41720_() instanceof ItemLatiaoBase && latiao.m_41782_()){
                    CompoundTag tag = latiao.m_41783_();
                    // The stored string under "ltc2.ex_spice" is compared with the m_5524_ value
                    // of Items.f_42735_.
                    String spice = tag.m_128461_("ltc2.ex_spice");
                    if (spice.equals(Items.f_42735_.m_5524_())) {
                        LTCTriggers.WELOONG.trigger((ServerPlayer) event.getEntity());
                    }
                }
            }
        }
    }
}
