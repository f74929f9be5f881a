/*
 * Forge game-bus handlers that give this mod's effects, items and rewards their behaviour: damage
 * changes for blood sucker, rage, cryoshield and hot-damage immunity, a benediction that cancels a
 * player's death, chewy latiao refunds, experience orbs on kills, wither-triggered pepper
 * conversion, curse and hotaurum attack effects, purifying, lava walking, container-based
 * advancement triggers and a yearly login gift. Most handlers act alone, reading effects and tags
 * on the entities in the event. The one shared state is playersNeedParticles: onPlayerDeath adds a
 * player's UUID on the server, and the next server-side END tick in onPlayerTick plays the effect
 * and removes that UUID.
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
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;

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
 * Registers the class on the Forge bus for mod id ltc2; with class-level registration only static
 * methods are subscribed, so each handler here stays static.
 */
@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LTCCommonEvents
{
    /**
     * Attacker-based effects run only when the source's m_7639_ is a LivingEntity, and they apply
     * in a fixed order: blood sucker heals from the amount before rage can double it, while
     * cryoshield's reflection uses the amount after doubling. Example: 5 damage from a burning
     * rage attacker heals by suckingBlood(..., 5) but reflects 10 * 0.3 plus the level term.
     */
    @SubscribeEvent
    public static void onLivingDamageEvent(LivingDamageEvent event)
    {
        //likestealing
        if (event.getSource().m_7639_() instanceof LivingEntity attacker)
        {
            MobEffect bloodSucker = LTCEffects.BLOOD_SUCKER.get();
            if (event.getAmount() > 0 && attacker.m_21023_(bloodSucker))
            {
                //偷取血液属性
                int effectLevel = attacker.m_21124_(bloodSucker).m_19564_();
                float attckerHealth = attacker.m_21223_();
                float attckerMaxHealth = attacker.m_21233_();
                // m_5634_ receives the result of suckingBlood, computed from max health, current
                // health, level and the damage amount.
                attacker.m_5634_(
                        LTCMathHelper.suckingBlood(
                                attckerMaxHealth,
                                attckerHealth,
                                effectLevel,
                                event.getAmount())
                );
            }

            //RAGE属性
            MobEffect rage = LTCEffects.RAGE.get();

            if (event.getAmount() > 0 && attacker.m_21023_(rage))
            {
                // Adding one makes the first level 1; the damaged entity's m_20254_ then gets 2,
                // and gets 4 at level value 1.
                int effectLevel = attacker.m_21124_(rage).m_19564_() + 1;
                event.getEntity().m_20254_(effectLevel * 2);
                // Doubling needs m_6060_ on the attacker or the HOT effect; 6 damage becomes 12.
                if (attacker.m_6060_() || attacker.m_21023_(LTCEffects.HOT.get()))
                {
                    float damage = event.getAmount();
                    event.setAmount(damage * 2F);
                }
            }

            MobEffect cryoshield = LTCEffects.CRYOSHIELD.get();
            if (event.getEntity().m_21023_(cryoshield))
            {
                //寒冰护盾：减速攻击者，受到特定伤害时有几率反弹部分伤害
                int cryoshieldLevel = event.getEntity().m_21124_(cryoshield).m_19564_() + 1;
                // Duration is 100 ticks per level and the amplifier equals cryoshieldLevel: level
                // value 0 gives 100 ticks at amplifier 1, and level value 1 gives 200 ticks at
                // amplifier 2.
                attacker.m_7292_(new MobEffectInstance(MobEffects.f_19597_, 100 * cryoshieldLevel, cryoshieldLevel));

                // Reflection needs one of the three damage kinds and a passing drawNumber, whose
                // argument grows by 5 per level: 55 at cryoshieldLevel 1.
                if ((event.getSource().m_276093_(LTCDamageTypes.HOT) ||
                        event.getSource().m_269533_(DamageTypeTags.f_268745_) ||
                        event.getSource().m_269533_(DamageTypeTags.f_268524_)) &&
                        LTCMathHelper.drawNumber(50 + cryoshieldLevel * 5))
                {
                    // The reflected hit reuses the incoming source; 10 damage at cryoshieldLevel 1
                    // sends 10 * 0.3 + 0.02 = 3.02 back.
                    event.getSource().m_7639_().m_6469_(event.getSource(), event.getAmount() * 0.3F + 0.02F * cryoshieldLevel);
                }
            }
        }

        // Runs for any source, with or without an attacker, and after the blocks above, so their
        // side effects have already happened when the event is canceled.
        if (event.getEntity().m_6095_().m_204039_(LTCTags.HOT_DAMAGE_IMMUNE)
                && event.getSource().m_276093_(LTCDamageTypes.HOT))
        {
            event.setCanceled(true);
        }
    }

    /**
     * UUIDs of players whose benediction fired on the server and whose particle effect is still
     * owed. The set is static, shared by every level, and emptied entry by entry in onPlayerTick.
     */
    private static final Set<UUID> playersNeedParticles = new HashSet<>();

    /**
     * Only players holding BENEDICTION are affected. The server side sends a message, strips
     * effects, refills health and fires triggers; the cancel at the end happens on both sides, so
     * the death does not go through.
     */
    @SubscribeEvent
    public static void onPlayerDeath(LivingDeathEvent event) {
        if (event.getEntity() instanceof Player player) {
            // Set when the source is HOT damage or is in tag f_268745_; it picks the message and
            // the extra UNDYING_DUST_BURNING trigger.
            boolean dustBurning = false;
            MobEffect benedictio = LTCEffects.BENEDICTION.get();
            if (player.m_21023_(benedictio)) {
                if (event.getSource().m_276093_(LTCDamageTypes.HOT) || event.getSource().m_269533_(DamageTypeTags.f_268745_)) {
                    dustBurning = true; // 检测是否是自焚尘之死
                }

                if (!player.m_9236_().f_46443_) {
                    if (!dustBurning) {
                        // 普通不死图腾重生消息
                        player.m_213846_(Component.m_237115_("message.ltc2.undying_benediction.rebirth"));
                    } else {
                        // 自焚死亡消息
                        player.m_213846_(Component.m_237115_("advancement.ltc2.undying_dust_burning.desc").m_130940_(ChatFormatting.DARK_RED));
                    }

                    // Effects to drop are gathered first, because removing them inside the loop
                    // would change the collection from m_21220_ while it is being iterated. Each
                    // effect whose m_19486_ is false is dropped.
                    Set<MobEffect> effectsNeedRemove = new HashSet<>();
                    for (MobEffectInstance effectInstance : player.m_21220_()) {
                        MobEffect effect = effectInstance.m_19544_();
                        if (!effect.m_19486_()) {
                            effectsNeedRemove.add(effect);
                        }
                    }
                    effectsNeedRemove.forEach(player::m_21195_);
                    // Benediction is removed separately, whatever m_19486_ returned for it, so one
                    // benediction saves one death.
                    player.m_21195_(benedictio);
                    // Health is set to the value of m_21233_, the same getter the damage handler
                    // reads as max health.
                    player.m_21153_(player.m_21233_());
                    // The ServerPlayer casts rely on being inside the server-side branch.
                    LTCTriggers.UNDYING_DUST.trigger((ServerPlayer) player);
                    if (dustBurning) {
                        LTCTriggers.UNDYING_DUST_BURNING.trigger((ServerPlayer) player);
                    }
                    // The effect is deferred to the next server END tick rather than sent here.
                    playersNeedParticles.add(player.m_20148_());
                }
                // 取消死亡事件
                event.setCanceled(true);
            }
        }
    }

    @SubscribeEvent
    public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
        Player player = event.player;
        // Only the END phase on the server, where the set is filled, sends the effect, so it plays
        // once per tick.
        if (event.phase == TickEvent.Phase.END && !player.m_9236_().f_46443_) {
            if (playersNeedParticles.contains(player.m_20148_())) {
                // Sends entity event byte 35 for this player, then drops the UUID so the effect
                // plays once per saved death.
                player.m_9236_().m_7605_(player, (byte) 35);
                playersNeedParticles.remove(player.m_20148_());
            }
        }
    }

    /**
     * On a finished use on the server, a latiao whose CHEWY flavour is alive and which is not an
     * ILatiaoWeapon has a chance of returning one copy of itself.
     */
    @SubscribeEvent
    public static void onPlayerEaten(LivingEntityUseItemEvent.Finish event) {
        ItemStack stack = event.getItem();
        if (event.getEntity() instanceof Player player && !player.m_9236_().f_46443_) {
            RandomSource random = player.m_9236_().m_213780_();
            if (stack.m_41720_() instanceof ItemLatiaoBase latiao) {
                if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.CHEWY)) {
                    if (!(latiao instanceof ILatiaoWeapon)) {
                        // Passes when m_188501_ returns a value below 0.2.
                        if (random.m_188501_() < 0.2F) {
                            // The copy keeps the eaten stack's data, and m_41764_(1) makes the
                            // refund a single item however large the stack was.
                            ItemStack copyStack = stack.m_41777_();
                            copyStack.m_41764_(1);
                            // Nothing is given when the m_150110_ flag f_35937_ is set; otherwise,
                            // if m_36356_ returns false, the copy goes to m_36176_ instead.
                            if (!player.m_150110_().f_35937_ && !player.m_36356_(copyStack)) {
                                player.m_36176_(copyStack, false);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Handles kills by a player holding EXP_PLUNDERER and the death of a WitherBoss.
     */
    @SubscribeEvent
    public static void onLivingDeath(LivingDeathEvent event) {
        LivingEntity living = event.getEntity();

        // 获取击杀者
        if (event.getSource().m_7639_() instanceof Player player) {
            MobEffect exp_plunderer = LTCEffects.EXP_PLUNDERER.get();

            // 检查玩家是否有经验掠夺效果
            if (player.m_21023_(exp_plunderer)) {
                int amplifier = player.m_21124_(exp_plunderer).m_19564_();  // 获取药水等级

                // The raw level goes to expPlunderer with base 2, and orbs spawn only in a
                // ServerLevel, at the dying entity's position.
                if (living.m_9236_() instanceof ServerLevel) {
                    ExperienceOrb.m_147082_((ServerLevel) living.m_9236_(), living.m_20182_(), LTCMathHelper.expPlunderer(2, amplifier));
                }
            }
        }

        // 凋灵死亡时将附近的野生花椒替换为凋零花椒
        if (event.getEntity() instanceof WitherBoss wither) {
            // Range 10 scans a 21 by 21 by 21 cube around the wither, 9261 positions in all.
            checkMobNearby(wither, 10, LTCBlocks.WILD_PEPPER_WITHER.get());
        }
    }

    /**
     * Walks every position from pos - range to pos + range on each axis, inclusive, and turns each
     * WILD_PEPPERS-tagged block that is not already toReplace into its default state, with 12
     * particles per converted block. Changes happen only in a ServerLevel; elsewhere the loop
     * reads the blocks and does nothing.
     */
    private static void checkMobNearby(LivingEntity entity, int range, Block toReplace) {
        Level level = entity.m_9236_();
        RandomSource random = level.m_213780_();
        BlockPos pos = entity.m_20183_();

        BlockPos minPos = new BlockPos(pos.m_123341_() - range, pos.m_123342_() - range, pos.m_123343_() - range);
        BlockPos maxPos = new BlockPos(pos.m_123341_() + range, pos.m_123342_() + range, pos.m_123343_() + range);

        for (BlockPos checkPos : BlockPos.m_121940_(minPos, maxPos)) {
            BlockState block = level.m_8055_(checkPos);

            if (block.m_204336_(LTCTags.WILD_PEPPERS)) {
                // Skipping blocks that are already converted avoids setting them again and
                // repeating the particles.
                if (!block.m_60713_(toReplace)) {
                    if (level instanceof ServerLevel serverLevel) {
                        // 替换指定方块
                        level.m_7731_(checkPos, toReplace.m_49966_(), 3);
                        
                        // 播放粒子效果
                        serverLevel.m_8767_(
                            ParticleTypes.f_123762_, 
                            checkPos.m_123341_() + random.m_188500_() / 5D, 
                            checkPos.m_123342_() + 0.55D, 
                            checkPos.m_123343_() + random.m_188500_() / 5D, 
                            12, 0.5D, 0.5D, 0.5D, 0.01D
                        );
                    }
                }
            }
        }
    }

    /**
     * Runs on each attack attempt, with no side check. Curse sets the attacker's health to 2.0
     * whatever it was before, and it does so ahead of any target check, so attacks on non-living
     * targets trigger it too.
     */
    @SubscribeEvent
    public static void onPlayerAttack(AttackEntityEvent event) {

        // 处理诅咒效果
        MobEffect curse = LTCEffects.CURSE.get();
        if (event.getEntity().m_21023_(curse)) {
            event.getEntity().m_21153_(2.0F);  // 玩家设置为一颗心
        }

        // 处理热奥伦物品效果
        if (event.getTarget() instanceof LivingEntity target) {
            // The item from m_21205_ must be in HOTAURUM_ITEMS and drawNumber(20) must pass; only
            // LivingEntity targets get HOT.
            if (event.getEntity().m_21205_().m_204117_(LTCTags.HOTAURUM_ITEMS) && LTCMathHelper.drawNumber(20)) {
                // 增加 Hot 效果，持续 5 秒（20 tick = 1 秒）
                target.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 5 * 20));
            }
        }
    }


    /**
     * For a player with PURIFYING, DENY blocks any incoming HARMFUL effect not tagged
     * CANNOT_PURIFY; other effects, and all non-players, keep the event's existing result.
     */
    @SubscribeEvent
    public static void onPotionApply(MobEffectEvent.Applicable event) {
        if (event.getEntity() instanceof Player player) {
            if (player.m_21023_(LTCEffects.PURIFYING.get())) {
                MobEffect effect = event.getEffectInstance().m_19544_();
                if (!TagHelper.is(effect, LTCTags.CANNOT_PURIFY) && effect.m_19483_() == MobEffectCategory.HARMFUL) {
                    event.setResult(Event.Result.DENY);
                }
            }
        }

    }

    /**
     * A second tick handler with no phase or side check, so it runs in both phases on both sides.
     * Once the block below is replaced it no longer matches, so a later pass in the same tick
     * leaves it alone.
     */
    @SubscribeEvent
    public static void onPlayerTicks(TickEvent.PlayerTickEvent event) {
        Player player = event.player;

        if (player.m_21023_(LTCEffects.LAVA_WALKER.get())) {
            BlockPos belowPlayer = player.m_20183_().m_7495_();
            BlockState blockState = player.m_9236_().m_8055_(belowPlayer);

            // A Blocks.f_49991_ block below becomes the default state of Blocks.f_50730_, with a
            // particle centred on the block's x and z.
            if (blockState.m_60713_(Blocks.f_49991_)) {
                player.m_9236_().m_46597_(belowPlayer, Blocks.f_50730_.m_49966_());

                player.m_9236_().m_7106_(
                        ParticleTypes.f_123756_,
                        belowPlayer.m_123341_() + 0.5F,
                        belowPlayer.m_123342_(),
                        belowPlayer.m_123343_() + 0.5F,
                        1.0, 1.0, 1.0
                );
            }
        }
    }

    /**
     * Listening on the base PlayerContainerEvent also receives its subtypes. On the server, every
     * slot of the container is checked and a trigger fires once per matching stack, so one event
     * can fire the same trigger several times.
     */
    @SubscribeEvent
    public static void onPlayerContainerChanged(PlayerContainerEvent event) {
        if (!event.getEntity().m_9236_().f_46443_) {
            for (ItemStack stack : event.getContainer().m_38927_()) {
                if (stack.m_41720_() instanceof ItemLatiaoBase && stack.m_41782_()) {
                    CompoundTag tag = stack.m_41783_();
                    // A latiao with a tag whose ltc2.ex_spice string equals the m_5524_ value of
                    // Items.f_42735_ fires WELOONG.
                    String spice = tag.m_128461_("ltc2.ex_spice");
                    if (spice.equals(Items.f_42735_.m_5524_())) {
                        LTCTriggers.WELOONG.trigger((ServerPlayer) event.getEntity());
                    }
                }

                // Matches by class or by the LATIAO_CLUBS tag, so tagged items that are not
                // LatiaoClubItem count too.
                if (stack.m_41720_() instanceof LatiaoClubItem || stack.m_204117_(LTCTags.LATIAO_CLUBS)) {
                    LTCTriggers.LATIAO_CLUB_OBTAINED.trigger((ServerPlayer) event.getEntity());
                }
            }
        }
    }

    /**
     * Gives the four bonus bags once per calendar year on login, when the anniversary config is on
     * and DateHelper reports the birthday. The flag key embeds the year, so each year has its own
     * claim.
     */
    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            CompoundTag data = player.getPersistentData();
            // The same flag is kept in the root data and in the Player.PERSISTED_NBT_TAG sub-tag,
            // the part Forge carries over on respawn; either copy blocks a second gift.
            CompoundTag persisted = data.m_128469_(Player.PERSISTED_NBT_TAG);

            if (CommonConfig.MODS_ANNIVERSARY_ENABLE.get() && DateHelper.is(DateHelper.BIRTHDAY)) {
                int year = LocalDate.now().getYear();
                String key = "ltc2_birthday_reward_" + year;

                // The year must exceed 2024, and the message number is the year minus 2024, so the
                // first year that passes the check shows 1.
                if (!data.m_128471_(key) && !persisted.m_128471_(key) && year > 2024) {
                    data.m_128379_(key, true);
                    persisted.m_128379_(key, true);
                    // Puts persisted back into data, so the flag set on it is stored under
                    // Player.PERSISTED_NBT_TAG.
                    data.m_128365_(Player.PERSISTED_NBT_TAG, persisted);

                    ItemStack gift1 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_RELICACY.get(), 1);
                    ItemStack gift2 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_LEGEND.get(), 1);
                    ItemStack gift3 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_TREASURE.get(), 1);
                    ItemStack gift4 = new ItemStack(LTCItems.LATIAO_BONUS_BAG_CONTRIBUTOR.get(), 1);

                    // Each bag that m_36356_ does not accept goes to m_36176_, so a full inventory
                    // still receives all four.
                    if (!player.m_36356_(gift1)) player.m_36176_(gift1, false);
                    if (!player.m_36356_(gift2)) player.m_36176_(gift2, false);
                    if (!player.m_36356_(gift3)) player.m_36176_(gift3, false);
                    if (!player.m_36356_(gift4)) player.m_36176_(gift4, false);

                    player.m_213846_(
                            Component.m_237110_("message.ltc2.birthday_reward",
                                            Component.m_237113_(String.valueOf(year - 2024)).m_130940_(ChatFormatting.LIGHT_PURPLE))
                                    .m_130940_(ChatFormatting.YELLOW)
                    );
                }
            }
        }
    }
}
