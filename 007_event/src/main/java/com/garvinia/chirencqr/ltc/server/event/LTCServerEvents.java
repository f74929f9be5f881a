/*
 * Connects the mod's effects to Forge combat, death, tick, effect and container events. Each
 * handler reads what it needs from the registries on every call, and no state is shared between
 * handlers. Damage events let an attacker with BLOOD_SUCKER regain health through
 * LTCMathHelper.suckingBlood, and let RAGE affect the victim and sometimes double the damage. A
 * player who dies with BENEDICTION has the death cancelled, loses some effects, has health
 * restored and fires advancement triggers. Other handlers add experience for EXP_PLUNDERER kills,
 * act on attacks, filter effects under PURIFYING, swap blocks under a LAVA_WALKER player and fire
 * WELOONG for spiced latiao.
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

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LTCServerEvents {

    @SubscribeEvent
    public void onLivingDamageEvent(LivingDamageEvent event) {
        // Only damage whose source yields a LivingEntity from m_7639_ is handled; any other damage
        // passes through unchanged.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {

            MobEffect bloodSucker = LTCEffects.BLOOD_SUCKER.get();
            // The positive-amount guard keeps zero or negative damage out of suckingBlood.
            if (event.getAmount() > 0 && attacker.m_21023_(bloodSucker)) {
                // This level is passed to suckingBlood as m_19564_ returns it, while RAGE below
                // adds one to the same kind of value, so the two effects scale from different
                // bases.
                int effectLevel = attacker.m_21124_(bloodSucker).m_19564_();
                float attckerHealth = attacker.m_21223_();
                float attckerMaxHealth = attacker.m_21233_();
                // The amount from suckingBlood is computed from max health, current health, level
                // and damage, then applied to the attacker with m_5634_; the damage itself is not
                // changed here.
                attacker.m_5634_(LTCMathHelper.suckingBlood(attckerMaxHealth, attckerHealth, effectLevel, event.getAmount()));
            }

            MobEffect rage = LTCEffects.RAGE.get();
            if (event.getAmount() > 0 && attacker.m_21023_(rage)) {
                // Adding one maps a raw value of 0 to 1, so m_20254_ receives 2; a raw value of 2
                // gives 3 and then 6.
                int effectLevel = attacker.m_21124_(rage).m_19564_() + 1;
                event.getEntity().m_20254_(effectLevel*2);
                // Doubling needs m_6060_ or HOT on the attacker; for example, 5 damage becomes 10.
                // Blood sucking above already used the undoubled amount.
                if (attacker.m_6060_() || attacker.m_21023_(LTCEffects.HOT.get())) {
                    float damage = event.getAmount();
                    event.setAmount(damage*2);
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        // Only Player victims are considered, and without BENEDICTION the death proceeds
        // untouched.
        if (event.getEntity() instanceof Player player) {
            boolean isBurning = false;
            MobEffect benedictio = LTCEffects.BENEDICTION.get();
            if (player.m_21023_(benedictio)) {
                // Death by LTCDamageTypes.HOT or by either listed DamageTypes constant marks the
                // revival as burning, which changes the message and adds a second trigger.
                if (event.getSource().m_276093_(LTCDamageTypes.HOT) || event.getSource().m_276093_(DamageTypes.f_268468_) || event.getSource().m_276093_(DamageTypes.f_268546_)) {
                    isBurning = true;
                }

                // The f_46443_ side only plays particles and a sound with pitch from 0.8 up to
                // 1.8; the other side makes every state change below.
                if (player.m_9236_().f_46443_) {
                    // Particles
                    player.m_9236_().m_7106_(ParticleTypes.f_123767_,
                            player.m_20185_(), // 玩家 X 坐标
                            player.m_20186_() + 1.0, // 比玩家位置稍高
                            player.m_20189_(), // 玩家 Z 坐标
                            0.0, 0.0, 0.0); // 粒子的运动速度
                    player.m_9236_().m_7785_(
                            player.m_20185_(),
                            player.m_20186_(),
                            player.m_20189_(),
                            SoundEvents.f_12513_,
                            SoundSource.PLAYERS,
                            1.0F, // 音量
                            new Random().nextFloat() + 0.8F, // 音调
                            false // 是否按距离延迟播放
                    );
                }

                if (!player.m_9236_().f_46443_) {


                    // A burning revival sends the advancement description in dark red in place of
                    // the rebirth message.
                    if (!isBurning)
                        player.m_213846_(Component.m_237115_("message.ltc2.undying_benediction.rebirth"));
                    else
                        player.m_213846_(
                                Component.m_237115_("advancement.ltc2.undying_dust_burning.desc")
                                        .m_130940_(ChatFormatting.DARK_RED)
                        );

                    // 要筛选的药水源
                    Set<MobEffect> effectsNeedRemove = new HashSet<>();

                    // Effects are gathered into a set first, and removal waits until the loop over
                    // m_21220_ has finished.
                    for (MobEffectInstance effectInstance : player.m_21220_()) {
                        MobEffect effect = effectInstance.m_19544_();

                        // Effects for which m_19486_ is false are queued for removal; the rest
                        // stay.
                        if (!effect.m_19486_()) {
                            effectsNeedRemove.add(effect);
                        }
                    }

                    // 遍历每个药水源，依次移除
                    effectsNeedRemove.forEach(player::m_21195_);

                    // BENEDICTION is removed by name, so one revival spends it whatever m_19486_
                    // said for it, and health is then set to m_21233_.
                    player.m_21195_(benedictio);
                    player.m_21153_(player.m_21233_());

                    // A burning revival fires UNDYING_DUST and then UNDYING_DUST_BURNING.
                    LTCTriggers.UNDYING_DUST.trigger((ServerPlayer) player);
                    if (isBurning) {
                        LTCTriggers.UNDYING_DUST_BURNING.trigger((ServerPlayer) player);
                    }
                }

                // The cancel runs on both sides whenever BENEDICTION is present, and it is what
                // keeps the player alive.
                event.setCanceled(true);
            }

        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity living = event.getEntity();

        // The victim can be any LivingEntity, but the killer from m_7639_ must be a Player holding
        // EXP_PLUNDERER.
        if (event.getSource().m_7639_() instanceof Player player) {

            MobEffect exp_plunderer = LTCEffects.EXP_PLUNDERER.get();

            if (player.m_21023_(exp_plunderer)) {
                int amplifier = player.m_21124_(exp_plunderer).m_19564_();
                // Orbs worth LTCMathHelper.expPlunderer(2, amplifier) are placed at the victim's
                // position in its level.
                ExperienceOrb.m_147082_((ServerLevel) living.m_9236_(), living.m_20182_(), LTCMathHelper.expPlunderer(2, amplifier));
            }
        }
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        MobEffect curse = LTCEffects.CURSE.get();
        // Under CURSE, m_21153_ is called with 2 on every attack, before the target is checked, so
        // this happens even against non-living targets.
        if (event.getEntity().m_21023_(curse)) {
            event.getEntity().m_21153_(2f);
        }

        if (event.getTarget() instanceof LivingEntity target) {
            // An item from HOTAURUM_ITEMS from m_21205_ applies HOT for 100 ticks only when
            // drawNumber(20) succeeds.
            if (event.getEntity().m_21205_().m_204117_(LTCTags.HOTAURUM_ITEMS) && LTCMathHelper.drawNumber(20)) {
                target.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 100));
            }
        }
    }

    @SubscribeEvent
    public static void onPotionApply(MobEffectEvent.Applicable event) {
        // An absent effect instance returns early, so the m_19544_ call below always has an
        // instance.
        if (event.getEffectInstance() == null) {
            return;
        }
        // Filtering happens only off the f_46443_ side and only for players.
        if (!event.getEntity().m_9236_().f_46443_) {
            if ((event.getEntity() instanceof Player player)) {
                // The Applicable event reads the result, so DENY keeps the effect off.
                if (player.m_21023_(LTCEffects.PURIFYING.get()) && (!event.getEffectInstance().m_19544_().m_19486_())) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTicks(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (player.m_21023_(LTCEffects.LAVA_WALKER.get())) {
            // Each tick the block at m_7495_ of the player's position is read; a match with
            // f_49991_ becomes the m_49966_ state of f_50730_, and particles appear at the block's
            // horizontal centre.
            BlockPos belowPlayer = player.m_20183_().m_7495_();
            BlockState blockState = player.m_9236_().m_8055_(belowPlayer);

            if (blockState.m_60713_(Blocks.f_49991_)) {
                player.m_9236_().m_46597_(belowPlayer, Blocks.f_50730_.m_49966_());
                player.m_9236_().m_7106_(ParticleTypes.f_123756_, belowPlayer.m_123341_() + 0.5f, belowPlayer.m_123342_(), belowPlayer.m_123343_() + 0.5f, 1.0, 1.0, 1.0);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerContainerChanged(PlayerContainerEvent event) {
        if (!event.getEntity().m_9236_().f_46443_) {
            // Every stack in m_38927_ is checked each time the event fires, so several matching
            // stacks fire the trigger several times.
            for (ItemStack latiao : event.getContainer().m_38927_()) {
                if (latiao.m_41720_() instanceof ItemLatiaoBase && latiao.m_41782_()) {
                    CompoundTag tag = latiao.m_41783_();
                    // The spice is read as a string under "ltc2.ex_spice" and compared with
                    // m_5524_ of Items.f_42735_.
                    String spice = tag.m_128461_("ltc2.ex_spice");
                    if (spice.equals(Items.f_42735_.m_5524_())) {
                        LTCTriggers.WELOONG.trigger((ServerPlayer) event.getEntity());
                    }
                }
            }
        }
    }

}
