/*
 * Forge event handlers for the "ltc2" mod that add gameplay rules for its custom effects, flavours
 * and items. The damage handler changes hit damage for the attacker's and victim's effects, and
 * the attack handler reads the same entity persistent-data key (MARK_NEXT_ATTACK). The Benediction
 * death handler cancels a player's death and records the player's UUID, and the END-phase player
 * tick handler sends the follow-up entity event and clears that entry. Other handlers grant
 * advancements, drop experience, convert pepper blocks around a dead Wither, refund eaten items,
 * turn lava into blocks, deny harmful effects and hand out a once-a-year login gift.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;
import com.garvinia.chirencqr.ltc.server.misc.DateHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.TagHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.time.LocalDate;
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
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.boss.wither.WitherBoss;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDamageEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.living.MobEffectEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Every handler is static because the annotation registers the class itself on the Forge bus, not
 * an instance.
 */
@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LTCCommonEvents {

    /**
     * Int key in entity persistent data. The damage handler writes it on a Cream Counter victim,
     * and clears it when that entity next deals damage. The attack handler only reads it.
     */
    private static final String MARK_NEXT_ATTACK = "ltc2_cream_counter_next_attack";

    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent event) {
        // Every effect step below needs a living source entity; only the hot-immunity check at the
        // end runs for any source.
        if (event.getSource().m_7639_() instanceof LivingEntity attacker) {
            // Blood Sucker Effect Logic
            // Increase life when damage occurred
            MobEffect bloodSucker = LTCEffects.BLOOD_SUCKER.get();
            // Blood Sucker heals using the amount before Rage doubling or Cream Counter reduction
            // later in this method, so those steps never change the heal.
            if (event.getAmount() > 0.0F && attacker.m_21023_(bloodSucker)) {
                int effectLevel = attacker.m_21124_(bloodSucker).m_19564_();
                float attckerHealth = attacker.m_21223_();
                float attckerMaxHealth = attacker.m_21233_();
                attacker.m_5634_(LTCMathHelper.suckingBlood(attckerMaxHealth, attckerHealth, effectLevel, event.getAmount()));
            }

            // Rage Effect Logic
            // The target is set on fire; damage doubles if the attacker is burning or hot
            MobEffect rage = LTCEffects.RAGE.get();
            if (event.getAmount() > 0.0F && attacker.m_21023_(rage)) {
                // The level is the amplifier plus one, so amplifier 0 sets the target on fire for
                // 2 and amplifier 2 for 6.
                int effectLevel = attacker.m_21124_(rage).m_19564_() + 1;
                event.getEntity().m_20254_(effectLevel * 2);
                if (attacker.m_6060_() || attacker.m_21023_(LTCEffects.HOT.get())) {
                    float damage = event.getAmount();
                    event.setAmount(damage * 2f);
                }
            }

            // Cryoshield Effect Logic
            // Extra Effects:
            //   - Slowness on attacker will be certainly applied
            //   - Chance to hit the attacker back when damaged by hot or fire damage
            MobEffect cryoshield = LTCEffects.CRYOSHIELD.get();
            if (event.getEntity().m_21023_(cryoshield)) {
                // Level is the amplifier plus one. At level 2 the slowness lasts 200 ticks, and
                // the chance value passed to drawNumber is 60.
                int cryoshieldLevel = event.getEntity().m_21124_(cryoshield).m_19564_() + 1;
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100 * cryoshieldLevel, cryoshieldLevel));
                if ((event.getSource().m_276093_(LTCDamageTypes.HOT) || event.getSource().m_269533_(DamageTypeTags.f_268745_) || event.getSource().m_269533_(DamageTypeTags.f_268524_)) && LTCMathHelper.drawNumber(50 + cryoshieldLevel * 5)) {
                    // The reflected hit reuses this event's source against the attacker. With 10
                    // damage at level 2 it is 10*0.3 + 0.04 = 3.04.
                    event.getSource().m_7639_().m_6469_(event.getSource(), event.getAmount() * 0.3f + 0.02f * cryoshieldLevel);
                }
            }

            // Cream Counter Effect Logic
            // Decrease damage; the victim's next attack deals (level + 1) times the damage.
            MobEffect creamCounter = LTCEffects.CREAM_COUNTER.get();
            if (event.getEntity().m_21023_(creamCounter)) {
                // Damage is scaled by 0.75^level. With amplifier 1 (level 2), a hit of 8 becomes
                // 8*0.5625 = 4.5, and the stored mark becomes 2. Each new hit overwrites the mark
                // with the current level.
                int level = event.getEntity().m_21124_(creamCounter).m_19564_() + 1;
                float damage = event.getAmount() * (float) Math.pow(0.75, level);
                event.setAmount(damage);
                CompoundTag data = event.getEntity().getPersistentData();
                data.m_128405_(MARK_NEXT_ATTACK, level);
            }

            // Cream Counter Next Attack Logic
            CompoundTag data = attacker.getPersistentData();
            // The attacker's own mark is checked after the victim's mark is written, so a hit on a
            // Cream Counter entity never consumes that entity's new mark unless it hurt itself.
            // With mark 2, a 4 damage hit becomes 4*(2+1) = 12, and the mark is then removed so
            // only one hit is boosted.
            if (data.m_128441_(MARK_NEXT_ATTACK)) {
                float newDamage = event.getAmount() * (data.m_128451_(MARK_NEXT_ATTACK) + 1);
                event.setAmount(newDamage);
                data.m_128473_(MARK_NEXT_ATTACK);
            }
        }
        // HOT Damage Immune for some entity
        if (event.getEntity().m_6095_().m_204039_(LTCTags.HOT_DAMAGE_IMMUNE) && event.getSource().m_276093_(LTCDamageTypes.HOT)) {
            // The cancel comes after all the effect steps above, so heals, fire, slowness and
            // marks from this hit are already applied even when a tagged entity takes no hot
            // damage.
            event.setCanceled(true);
        }
    }

    /**
     * UUIDs are added and removed only where f_46443_ is false. An entry stays until a matching
     * tick sees that player.
     */
    private static final Set<UUID> playersNeedParticles = new HashSet<>();

    /**
     * This and onLivingDeath both listen to LivingDeathEvent and neither asks to receive canceled
     * events, so if this handler cancels first, the other is skipped for that death.
     */
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            boolean burning = false;
            MobEffect benediction = LTCEffects.BENEDICTION.get();
            if (player.m_21023_(benediction)) {
                int effectLevel = player.m_21124_(benediction).m_19564_();
                int duration = player.m_21124_(benediction).m_19557_();
                // Burning is set by the mod's hot damage type or by the f_268745_ tag. It only
                // changes the message and the extra advancement.
                if (event.getSource().m_276093_(LTCDamageTypes.HOT) || event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                    burning = true;
                }
                if (!player.m_9236_().f_46443_) {
                    if (!burning) {
                        player.m_213846_(Component.m_237115_("message.ltc2.undying_benediction.rebirth"));
                    } else {
                        player.m_213846_(Component.m_237115_("advancement.ltc2.undying_dust_burning.desc")
                            .m_130940_(ChatFormatting.DARK_RED));
                    }
                    // Effects are gathered into a set first and removed afterwards, so the
                    // collection being looped over is not changed during the loop.
                    Set<MobEffect> effectsNeedRemove = new HashSet<>();
                    for (MobEffectInstance effectInstance : player.m_21220_()) {
                        MobEffect effect = effectInstance.m_19544_();
                        if (!effect.m_19486_()) {
                            effectsNeedRemove.add(effect);
                        }
                    }
                    effectsNeedRemove.forEach(player::m_21195_);
                    player.m_21153_(player.m_21233_());
                    // Benediction is removed outright and then re-added one amplifier lower with
                    // the same remaining duration. Amplifier 2 comes back as 1, while amplifier 0
                    // is not re-added, so that rebirth is the last.
                    player.m_21195_(benediction);
                    if (effectLevel > 0 && duration > 0) {
                        player.m_7292_(new MobEffectInstance(benediction, duration, effectLevel - 1));
                    }
                    LTCAdvancementTriggers.UNDYING_DUST.trigger((ServerPlayer) player);
                    if (burning) {
                        LTCAdvancementTriggers.UNDYING_DUST_BURNING.trigger((ServerPlayer) player);
                    }
                    // The particle event is not sent here. The UUID waits in the set for
                    // onPlayerTick's next END phase on this side.
                    playersNeedParticles.add(player.m_20148_());
                }
                // The death is canceled on both sides whenever Benediction is present, even though
                // healing and messages only happen where f_46443_ is false.
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // This only runs at END and where f_46443_ is false, the same side where the set is
        // filled.
        if (event.phase == TickEvent.Phase.END && !player.m_9236_().f_46443_) {
            if (playersNeedParticles.contains(player.m_20148_())) {
                // Entity event 35 is broadcast once. The entry is then removed, so a single death
                // produces a single event.
                player.m_9236_().m_7605_(player, (byte) 35);
                playersNeedParticles.remove(player.m_20148_());
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerEaten(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        RandomSource random = event.getEntity().m_9236_().m_213780_();
        // The refund is drawn on the server only, so the client makes no draw of its own.
        if (stack.m_41720_() instanceof ItemLatiaoBase latiao && !event.getEntity().m_9236_().f_46443_) {
            if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.CHEWY)) {
                // Weapon latiao items are excluded. Other chewy latiao items pass when the draw is
                // below 0.2, about one in five. The copy of the finished stack is handed to
                // m_5584_ as the refund.
                if (!(latiao instanceof ILatiaoWeapon) && random.m_188501_() < 0.2f) {
                    event.getEntity().m_5584_(event.getEntity().m_9236_(), stack.m_41777_());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity living = event.getEntity();
        if (event.getSource().m_7639_() instanceof Player player) {
            MobEffect exp_plunderer = LTCEffects.EXP_PLUNDERER.get();
            if (player.m_21023_(exp_plunderer)) {
                int amplifier = player.m_21124_(exp_plunderer).m_19564_();
                // Orbs are only spawned in a ServerLevel. Their total comes from
                // LTCMathHelper.expPlunderer with a base of 2 and the killer's amplifier.
                if (living.m_9236_() instanceof ServerLevel) {
                    ExperienceOrb.m_147082_((ServerLevel) living.m_9236_(), living.m_20182_(), LTCMathHelper.expPlunderer(2, amplifier));
                }
            }
        }
        // Wither: replace all nearby wild pepper blocks into pepper wither
        if (event.getEntity() instanceof WitherBoss wither){
            checkMobNearby(wither, 10, LTCBlocks.WILD_PEPPER_WITHER.get());
        }
    }

    /**
     * Scans a cube reaching range blocks in every direction from the entity, with both corners
     * inclusive. Range 10 covers 21*21*21 = 9261 positions. Each WILD_PEPPERS block that isn't
     * already toReplace becomes toReplace's default state.
     */
    private static void checkMobNearby(LivingEntity entity, int range, Block toReplace){
        Level level = entity.m_9236_();
        RandomSource random = level.m_213780_();
        BlockPos pos = entity.m_20183_();
        BlockPos minPos = new BlockPos(pos.m_123341_() - range, pos.m_123342_() - range, pos.m_123343_() - range);
        BlockPos maxPos = new BlockPos(pos.m_123341_() + range, pos.m_123342_() + range, pos.m_123343_() + range);
        for (BlockPos check : BlockPos.m_121940_(minPos, maxPos)) {
            BlockState block = level.m_8055_(check);
            // Blocks already equal to toReplace are skipped, so a tagged toReplace is not set
            // again and does not spawn more particles.
            if (block.m_204336_(LTCTags.WILD_PEPPERS) && !block.m_60713_(toReplace)) {
                if (level instanceof ServerLevel serverLevel) {
                    level.m_7731_(check, toReplace.m_49966_(), 3);
                    // Twelve particles are spawned near the block. The x and z offsets come from a
                    // random double divided by 5, so they lie within 0.2 of the block corner, and
                    // y sits 0.55 above the block's base.
                    serverLevel.m_8767_(ParticleTypes.f_123762_,
                            check.m_123341_() + random.m_188500_() / 5D, check.m_123342_() + 0.55D, check.m_123343_() + random.m_188500_() / 5D,
                            12, 0.5D, 0.5D, 0.5D, 0.01D);
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {
        // Curse Effect Logic
        // Attacking while cursed sets the player's health to 2
        MobEffect curse = LTCEffects.CURSE.get();
        // The health change happens on every attack attempt while cursed, before any damage is
        // dealt.
        if (event.getEntity().m_21023_(curse)) {
            event.getEntity().m_21153_(2f);
        }
        // Try to set enemy to HOT
        if (event.getTarget() instanceof LivingEntity target) {
            // The held item must carry the HOTAURUM_ITEMS tag and pass drawNumber(20). HOT then
            // lasts 100 ticks at amplifier 0.
            if (event.getEntity().m_21205_().m_204117_(LTCTags.HOTAURUM_ITEMS) && LTCMathHelper.drawNumber(20)) {
                target.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 100));
            }
        }
        // Cream Counter Advancement Trigger
        if (event.getEntity() instanceof ServerPlayer serverPlayer) {
            CompoundTag data = event.getEntity().getPersistentData();
            // The mark is only read here. The damage handler is what removes it when the boosted
            // hit lands.
            if (data.m_128441_(MARK_NEXT_ATTACK)) {
                LTCAdvancementTriggers.CREAM_COUNTER_ATTACK.trigger(serverPlayer);
            }
        }
    }

    @SubscribeEvent
    public static void onPotionApply(MobEffectEvent.Applicable event) {
        // Purifying Effect Logic
        // Deny harmful effects on the player unless they are tagged as unpurifiable
        if (event.getEntity() instanceof Player player) {
            if (player.m_21023_(LTCEffects.PURIFYING.get())) {
                MobEffect effect = event.getEffectInstance().m_19544_();
                // Effects tagged CANNOT_PURIFY always pass. Other effects are denied only when
                // their category is HARMFUL, so beneficial and neutral effects still apply.
                if (!TagHelper.is(effect, LTCTags.CANNOT_PURIFY)) {
                    if (effect.m_19483_() == MobEffectCategory.HARMFUL) {
                        event.setResult(Event.Result.DENY);
                    }
                }
            }
        }
    }

    /**
     * There is no phase or f_46443_ check, so this runs at both START and END on every side. After
     * the first pass converts the block, the second finds no match and does nothing.
     */
    @SubscribeEvent
    public static void onPlayerTicks(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Lava Walker Effect Logic
        // Turn lava below the player into a solid block
        if (player.m_21023_(LTCEffects.LAVA_WALKER.get())) {
            BlockPos belowPlayer = player.m_20183_().m_7495_();
            BlockState blockState = player.m_9236_().m_8055_(belowPlayer);
            if (blockState.m_60713_(Blocks.f_49991_)) {
                player.m_9236_().m_46597_(belowPlayer, Blocks.f_50730_.m_49966_());
                // The particle is centred on the block in x and z and placed at the block's lower
                // y.
                player.m_9236_().m_7106_(
                        ParticleTypes.f_123756_,
                        belowPlayer.m_123341_() + 0.5f, belowPlayer.m_123342_(), belowPlayer.m_123343_() + 0.5f,
                        1.0D, 1.0D, 1.0D
                );
            }
        }
    }

    /**
     * Subscribing to the base PlayerContainerEvent means open and close events both arrive here.
     * Every stack in the container is checked, so several matching stacks trigger the same
     * advancement several times.
     */
    @SubscribeEvent
    public static void onPlayerContainerChanged(PlayerContainerEvent event) {
        if (!event.getEntity().m_9236_().f_46443_) {
            for (ItemStack stack : event.getContainer().m_38927_()) {
                if (stack.m_41720_() instanceof ItemLatiaoBase && stack.m_41782_()) {
                    CompoundTag tag = stack.m_41783_();
                    String spice = tag.m_128461_("ltc2.ex_spice");
                    // Only latiao stacks with a tag are read. The WELOONG trigger fires when the
                    // "ltc2.ex_spice" string equals m_5524_ of Items.f_42735_.
                    if (spice.equals(Items.f_42735_.m_5524_())) {
                        LTCAdvancementTriggers.WELOONG.trigger((ServerPlayer) event.getEntity());
                    }
                }
                // The club check is separate from the tag check, so untagged club stacks also
                // count.
                if (stack.m_41720_() instanceof LatiaoClubItem || stack.m_204117_(LTCTags.LATIAO_CLUBS)){
                    // Trigger advancement
                    LTCAdvancementTriggers.LATIAO_CLUB_OBTAINED.trigger((ServerPlayer) event.getEntity());
                }
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            // Only this sub-tag is carried over when the player respawns.
            CompoundTag persisted = data.m_128469_(Player.PERSISTED_NBT_TAG);
            if (CommonConfig.MODS_ANNIVERSARY_ENABLE.get()) {
                if (DateHelper.is(DateHelper.BIRTHDAY)) {
                    int year = LocalDate.now().getYear();
                    String key = "ltc2_birthday_reward_" + year;
                    // Rewards are keyed by year and checked in both the root data and the
                    // persisted sub-tag, so each player gets at most one reward per year, even
                    // after respawning. Years up to 2024 are skipped.
                    if (!data.m_128471_(key) && !persisted.m_128471_(key) && year > 2024) {
                        data.m_128379_(key, true);
                        persisted.m_128379_(key, true);
                        data.m_128365_(Player.PERSISTED_NBT_TAG, persisted);
                        ItemStack gift1 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_RELICACY.get(), 1);
                        ItemStack gift2 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_LEGEND.get(), 1);
                        ItemStack gift3 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_TREASURE.get(), 1);
                        ItemStack gift4 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_CONTRIBUTOR.get(), 1);
                        // Each gift that m_36356_ fails to place is passed to m_36176_ instead, so
                        // a full inventory still gets every bag.
                        if (!player.m_36356_(gift1)){
                            player.m_36176_(gift1, false);
                        }
                        if (!player.m_36356_(gift2)){
                            player.m_36176_(gift2, false);
                        }
                        if (!player.m_36356_(gift3)){
                            player.m_36176_(gift3, false);
                        }
                        if (!player.m_36356_(gift4)){
                            player.m_36176_(gift4, false);
                        }
                        // The highlighted number is year - 2024, so a login in the year after 2024
                        // shows 1.
                        player.m_213846_(Component.m_237110_("message.ltc2.birthday_reward", Component.m_237113_(String.valueOf(year - 2024)).m_130940_(ChatFormatting.LIGHT_PURPLE)).m_130940_(ChatFormatting.YELLOW));
                    }
                }
            }
        }
    }
}
