/*
 * Forge event handlers that apply the mod's status effects and damage rules during combat, death,
 * attacks, effect application, player ticks and container events. Damage handling reads effects on
 * the attacker and the victim and can heal the attacker, change the amount, strike back or cancel
 * the hit. A benediction death is cancelled, and on the server the player is reset and their UUID
 * goes into a shared set. The end-of-tick handler later sends one entity event for that player and
 * clears the entry. Other handlers drop experience or sauce items, block effects, swap the block
 * under lava walkers and fire advancement triggers.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.tags.DamageTypeTags;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobType;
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
public class LTCCommonEvents {
    @SubscribeEvent
    public void onLivingDamageEvent(LivingDamageEvent event) {
        // Every branch inside needs the source's m_7639_ result to be a living entity. Sources
        // without one go straight to the immunity check at the end.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            MobEffect bloodSucker = LTCEffects.BLOOD_SUCKER.get();
            // The heal amount comes from LTCMathHelper.suckingBlood, using the attacker's m_21223_
            // and m_21233_ values, the raw amplifier (0 at the first level) and the damage dealt.
            // Zero or negative damage heals nothing.
            if (event.getAmount() > 0 && attacker.m_21023_(bloodSucker)) {
                int effectLevel = attacker.m_21124_(bloodSucker).m_19564_();
                float attckerHealth = attacker.m_21223_();
                float attckerMaxHealth = attacker.m_21233_();
                attacker.m_5634_(LTCMathHelper.suckingBlood(attckerMaxHealth, attckerHealth, effectLevel, event.getAmount()));
            }

            MobEffect rage = LTCEffects.RAGE.get();
            if (event.getAmount() > 0 && attacker.m_21023_(rage)) {
                // Unlike the blood sucker amplifier, this level is one-based. Amplifier 1 gives
                // level 2, so m_20254_ receives 4 on the victim.
                int effectLevel = attacker.m_21124_(rage).m_19564_() + 1;
                event.getEntity().m_20254_(effectLevel * 2);
                // The doubling needs the attacker to also pass m_6060_ or have the HOT effect, so
                // 5 damage becomes 10. setAmount changes what later handlers and the victim
                // receive.
                if ((attacker.m_6060_() || attacker.m_21023_(LTCEffects.HOT.get()))) {
                    float damage = event.getAmount();
                    event.setAmount(damage * 2);
                }
            }

            MobEffect cryoshield = LTCEffects.CRYOSHIELD.get();
            // Cryoshield is read from the victim, but it still needs a living attacker, because
            // the effect is applied back onto that attacker.
            if (event.getEntity().m_21023_(cryoshield)) {
                int cryoshieldLevel = event.getEntity().m_21124_(cryoshield).m_19564_() + 1;
                // With cryoshield amplifier 1 the level is 2, which gives the attacker a 200-tick
                // effect at amplifier 2.
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100 * cryoshieldLevel, cryoshieldLevel));

                // The strike-back roll only happens for the HOT damage type or for the two vanilla
                // damage type tags checked here.
                if ((event.getSource().m_276093_(LTCDamageTypes.HOT))
                        || event.getSource().m_269533_(DamageTypeTags.f_268745_) || event.getSource().m_269533_(DamageTypeTags.f_268524_)) {
                    // The roll argument grows by 5 per level, so it is 60 at level 2. Returned
                    // damage for 10 incoming at level 2 is 10 * 0.3 + 0.04 = 3.04, sent through
                    // the same damage source.
                    if (LTCMathHelper.drawNumber(50 + cryoshieldLevel * 5)) {
                        event.getSource().m_7639_().m_6469_(event.getSource(), event.getAmount() * 0.3f + 0.02f * cryoshieldLevel);
                    }
                }
            }
        }

        // This runs whether or not there was a living attacker. Cancelling drops the whole HOT hit
        // for entity types tagged HOT_DAMAGE_IMMUNE, after any healing or strike-back above has
        // already happened.
        if (event.getEntity().m_6095_().m_204039_(LTCTags.HOT_DAMAGE_IMMUNE) && event.getSource().m_276093_(LTCDamageTypes.HOT)) {
            event.setCanceled(true);
        }
    }

    /**
     * The death handler adds to this set only on the server branch, and the tick handler removes
     * from it on the server too.
     */
    private static final Set<UUID> playersNeedParticles = new HashSet<>();

    @SubscribeEvent
    public void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // burning only changes the message and the extra advancement. The rebirth itself
            // happens for any damage source.
            boolean burning = false;
            MobEffect benedictio = LTCEffects.BENEDICTION.get();
            if (player.m_21023_(benedictio)) {
                if (event.getSource().m_276093_(LTCDamageTypes.HOT) || event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                    burning = true;
                }

                if (!player.m_9236_().f_46443_) {  // 只在服务器端执行
                    if (!burning) {
                        player.m_213846_(Component.m_237115_("message.ltc2.undying_benediction.rebirth"));
                    } else {
                        player.m_213846_(
                                Component.m_237115_("advancement.ltc2.undying_dust_burning.desc")
                                        .m_130940_(ChatFormatting.DARK_RED)
                        );
                    }

                    // Effects are gathered first and removed afterwards, so m_21195_ is not called
                    // while the loop walks the collection from m_21220_. Only effects that fail
                    // m_19486_ are removed, which is the same test the purifying handler uses to
                    // block new effects.
                    Set<MobEffect> effectsNeedRemove = new HashSet<>();

                    for (MobEffectInstance effectInstance : player.m_21220_()) {
                        MobEffect effect = effectInstance.m_19544_();
                        if (!effect.m_19486_()) {
                            effectsNeedRemove.add(effect);
                        }
                    }
                    effectsNeedRemove.forEach(player::m_21195_);

                    // Benediction is consumed, so one application covers one death. Health is then
                    // set through m_21153_ to the m_21233_ value.
                    player.m_21195_(benedictio);
                    player.m_21153_(player.m_21233_());
                    // The casts to ServerPlayer rely on being inside the server branch.
                    LTCTriggers.UNDYING_DUST.trigger((ServerPlayer) player);
                    if (burning) {
                        LTCTriggers.UNDYING_DUST_BURNING.trigger((ServerPlayer) player);
                    }

                    // The entity event is put off until the player's next end-of-tick, where
                    // onPlayerTick consumes this entry.
                    playersNeedParticles.add(player.m_20148_());
                }

                // 取消死亡事件
                event.setCanceled(true);
            }
        }
    }


    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Entries are only removed here, so a UUID stays in the set until that player ticks on the
        // server again. Event byte 35 is sent through m_7605_ once per entry.
        if (event.phase == TickEvent.Phase.END && !player.m_9236_().f_46443_ && playersNeedParticles.contains(player.m_20148_())) {
            // 生成粒子效果
            player.m_9236_().m_7605_(player, (byte) 35);
            playersNeedParticles.remove(player.m_20148_());
        }
    }

    @SubscribeEvent
    public void onLivingDeath(LivingDeathEvent event) {
        LivingEntity living = event.getEntity();

        // Experience is only added when the killer from m_7639_ is a player with EXP_PLUNDERER.
        // The orb total comes from LTCMathHelper.expPlunderer with base 2 and the raw amplifier.
        if (event.getSource().m_7639_() instanceof Player player) {
            MobEffect exp_plunderer = LTCEffects.EXP_PLUNDERER.get();
            if (player.m_21023_(exp_plunderer)) {
                int amplifier = player.m_21124_(exp_plunderer).m_19564_();
                ExperienceOrb.m_147082_((ServerLevel) living.m_9236_(),
                        living.m_20182_(), LTCMathHelper.expPlunderer(2, amplifier));
            }
        }

        // This needs the UNDEAD_DROP config, mob type f_21641_ from m_6336_ and a HOT damage kill.
        // It does not depend on who the killer was.
        if (CommonConfig.UNDEAD_DROP.get() && living.m_6336_() == MobType.f_21641_ && event.getSource().m_276093_(LTCDamageTypes.HOT)) {
            boolean dropSauce = true;
            ItemStack sauce = new ItemStack(LTCItems.YUMMY_SAUCE.get(), 1);
            ItemStack legendarySauce = new ItemStack(LTCItems.LEGENDARY_YUMMY_SAUCE.get(), 1);
            // The legendary roll is taken first. If it succeeds the plain sauce roll is skipped,
            // so one death drops at most one sauce.
            if (LTCMathHelper.drawNumber(5)) {
                living.m_19983_(legendarySauce);
                dropSauce = false;
            }

            if (dropSauce && LTCMathHelper.drawNumber(20)) {
                living.m_19983_(sauce);
            }
        }
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        MobEffect curse = LTCEffects.CURSE.get();
        // m_21153_ gets a fixed 2.0f each time a cursed player attacks, whatever the target is.
        if (event.getEntity().m_21023_(curse)) {
            event.getEntity().m_21153_(2.0f);
        }

        if (event.getTarget() instanceof LivingEntity target) {
            // The main-hand stack from m_21205_ must be in HOTAURUM_ITEMS. On a successful
            // drawNumber(20) roll the target gets HOT for 100 ticks at the default amplifier 0.
            if ((event.getEntity().m_21205_().m_204117_(LTCTags.HOTAURUM_ITEMS))) {
                if (LTCMathHelper.drawNumber(20)) {
                    target.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 100));
                }
            }
        }
    }

    // 禁止给予净化状态玩家新的负面状态
    @SubscribeEvent
    public static void onPotionApply(MobEffectEvent.Applicable event) {
        // Only non-null effect instances on the server are judged. For other cases the event
        // result is left untouched.
        if (event.getEffectInstance() != null && !event.getEntity().m_9236_().f_46443_) {
            if (event.getEntity() instanceof Player player) {
                if (player.m_21023_(LTCEffects.PURIFYING.get()) &&
                        !event.getEffectInstance().m_19544_().m_19486_()) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTicks(TickEvent.PlayerTickEvent event) {
        // Neither the tick phase nor the side is checked here. After one pass replaces the block,
        // later passes in the same tick no longer find f_49991_ and do nothing.
        Player player = event.player;

        // 检查玩家是否有熔岩行者状态
        if (player.m_21023_(LTCEffects.LAVA_WALKER.get())) {
            // 获取玩家脚下的位置
            BlockPos belowPlayer = player.m_20183_().m_7495_();

            // 检查玩家脚下的方块是否为熔岩
            BlockState blockState = player.m_9236_().m_8055_(belowPlayer);

            // Only a state that passes m_60713_ against f_49991_ is replaced, and it becomes the
            // m_49966_ state of f_50730_. The 0.5 offsets place the particle at the block's x and
            // z centre.
            if (blockState.m_60713_(Blocks.f_49991_)) {
                // 替换脚下的熔岩
                player.m_9236_().m_46597_(belowPlayer, Blocks.f_50730_.m_49966_());

                // 播放粒子效果（可选）
                player.m_9236_().m_7106_(
                        ParticleTypes.f_123756_,
                        belowPlayer.m_123341_() + 0.5F,
                        belowPlayer.m_123342_(),
                        belowPlayer.m_123343_() + 0.5F,
                        1, 1, 1
                );
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerContainerChanged(PlayerContainerEvent event) {
        if (!event.getEntity().m_9236_().f_46443_) {
            // Every stack from m_38927_ is scanned, and stacks without a tag are skipped before
            // m_41783_ is read. The trigger fires once per matching stack, so two matching stacks
            // fire it twice.
            for (ItemStack latiao : event.getContainer().m_38927_()) {
                if (latiao.m_41720_() instanceof ItemLatiaoBase && latiao.m_41782_()) {
                    CompoundTag tag = latiao.m_41783_();
                    // The stored ex_spice string must exactly equal the m_5524_ key of
                    // Items.f_42735_.
                    String spice = tag.m_128461_("ltc2.ex_spice");
                    if (spice.equals(Items.f_42735_.m_5524_())) {
                        LTCTriggers.WELOONG.trigger((ServerPlayer) event.getEntity());
                    }
                }
            }
        }
    }
}
