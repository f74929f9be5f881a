/*
 * Makes the three tiers of an edible funny latiao item and runs a random event for the eater when
 * a tier is finished. The finish-eating method works out the tier by comparing this instance with
 * the registered items. It rolls 0 to 10 and passes that roll and the same RandomSource to the
 * tier's event method, which can then draw its own random amounts. The three event methods share
 * no state. Each one sends a message, applies timed effects, drops items or spawns a mob, and then
 * the base upgradable latiao logic runs. The upgrade chain uses the same instance checks to link
 * each tier to the next.
 */
package com.garvinia.chirencqr.ltc.server.compat.huajiage;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCItemHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.util.RandomSource;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

/**
 * One class serves all three tiers, so every branch here picks its behaviour by identity against
 * the registry entries, never by a field on the item.
 */
public class HuajiLatiaoItem extends UpgradableLatiaoItem {
    /**
     * Food values for the lowest tier. The integer goes 12, 16, 20 across the three constants and
     * the float goes 0.75, 0.75, 0.8, and the registry picks the constant for each tier.
     */
    public static final FoodProperties HUAJI_LATIAO = new FoodProperties.Builder().m_38760_(12).m_38758_(0.75F).m_38767_();
    public static final FoodProperties STAR_HUAJI_LATIAO = new FoodProperties.Builder().m_38760_(16).m_38758_(0.75F).m_38767_();
    public static final FoodProperties SHINY_STAR_HUAJI_LATIAO = new FoodProperties.Builder().m_38760_(20).m_38758_(0.8F).m_38767_();
    /**
     * Grade for the funny latiao, rank 5 in the treasure group, marked special and shown in a
     * fixed gold text colour.
     */
    public static final EnumLatiaoGrade FUNNY = EnumLatiaoGrade.create("huajiage.funny",
            "huajiage.funny", 5, LatiaoCraft.LTC_TREASURE, ChatFormatting.GOLD).markSpecial();
    /**
     * Grade one rank above FUNNY. Its text colour comes from LTCColorHelper.textColor with the
     * three values given, not a fixed ChatFormatting colour.
     */
    public static final EnumLatiaoGrade FUNNY_FEAST = EnumLatiaoGrade.create("huajiage.funny_feast",
            "huajiage.funny_feast", 6, LatiaoCraft.LTC_TREASURE,
            LTCColorHelper.textColor(16777184, 16776960, 2000)).markSpecial();
    
    public HuajiLatiaoItem(FoodProperties properties, EnumLatiaoGrade grade) {
        super(properties, grade);
    }
    
    /**
     * Runs the tier's random event first and then the parent's eating logic. It returns the
     * incoming stack itself, whatever the parent call returns.
     */
    @Override
    public ItemStack m_5922_(ItemStack itemstack, Level level, LivingEntity entityLiving) {
        // Taken from the level, so the same source drives both the 0 to 10 roll and any amounts
        // drawn inside the events.
        RandomSource r = level.m_213780_();
        // Compared by reference with the registry objects; an instance that matches none of the
        // three tiers gets no event but still runs the parent logic.
        if (this == LTCItems.HUAJI_LATIAO.get()) {
            // A bound of 11 gives rolls 0 to 10, one for each switch case, so each event has a 1
            // in 11 chance.
            this.specialEvents(r.m_188503_(11), level, entityLiving, r);
        } else if (this == LTCItems.STAR_HUAJI_LATIAO.get()) {
            this.specialEventsStar(r.m_188503_(11), level, entityLiving, r);
        }else if (this == LTCItems.SHINY_STAR_HUAJI_LATIAO.get()) {
            this.specialEventsShinyStar(r.m_188503_(11), level, entityLiving, r);
        }
        super.m_5922_(itemstack, level, entityLiving);
        return itemstack;
    }
    
    /**
     * Events for the base tier. Effect durations are in game ticks, 20 per second, so 2400 is two
     * minutes; an amplifier of 1 means level II.
     */
    private void specialEvents(int r, Level level, LivingEntity entityLiving, RandomSource rand) {
        // Events happen only when the level is not client side and the eater is a player, so mobs
        // eating the item, or the client copy of the world, trigger nothing.
        if (!level.f_46443_ && entityLiving instanceof Player playerEntity) {
            switch (r) {
                case 0:
                    playerEntity.m_213846_(Component.m_237110_("message.ltc2.huaji_latiao.text1",
                            playerEntity.m_7755_()).m_130940_(ChatFormatting.YELLOW));
                    break;
                
                case 1:
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 2400, 1));
                    break;
                
                case 2:
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 1200));
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 1200));
                    break;
                
                case 3:
                    // nextInt(9) gives 0 to 8, so the amount passed to the player runs from 2 to
                    // 10.
                    playerEntity.m_6756_(rand.m_188503_(9) + 2);
                    break;
                
                case 4:
                    playerEntity.m_36176_(new ItemStack(Items.f_42436_, 2), false);
                    break;
                
                case 5:
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 1200));
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 1200));
                    break;
                
                case 6:
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 2400));
                    break;
                
                case 7:
                    playerEntity.m_36176_(new ItemStack(Items.f_42415_, 2), false);
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 400));
                    break;
                
                case 8:
                    playerEntity.m_36176_(new ItemStack(LTCItems.UNPROCESSED_LATIAO.get(), 64), false);
                    playerEntity.m_213846_(Component.m_237115_("message.ltc2.huaji_latiao.text2")
                            .m_130940_(ChatFormatting.YELLOW));
                    break;
                
                case 9:
                    playerEntity.m_7292_(new MobEffectInstance(LTCEffects.PURIFYING.get(), 2400));
                    // The creature may be null if creation fails; the block below is skipped in
                    // that case, so the player still keeps the effect above.
                    Creeper creeper = EntityType.f_20558_.m_20615_(level);
                    BlockPos blockPos = playerEntity.m_20097_();
                    if (creeper != null) {
                        // Placed two blocks along both horizontal axes and half a block up from
                        // the player's block position. For a player at (10, 64, -3) it appears at
                        // (12, 64.5, -1), facing yaw 0 and pitch 0.
                        creeper.m_7678_(blockPos.m_123341_() + 2.0D, blockPos.m_123342_() + 0.5F, blockPos.m_123343_() + 2.0D, 0.0F, 0.0F);
                        level.m_7967_(creeper);
                        // Marked persistent after being added, so the spawned mob does not despawn
                        // like a normal one.
                        creeper.m_21530_();
                    }
                    
                    break;
                
                case 10:
                    // The index runs from 0 to size minus 1, so it is always valid, but DELICACY
                    // must be non-empty because its size is used as the bound.
                    int index = rand.m_188503_(LTCItemHelper.DELICACY.size());
                    playerEntity.m_36176_(new ItemStack(LTCItemHelper.DELICACY.get(index), 2), false);
                    break;
            }
            
        }
        
    }
    
    /**
     * Star tier: the same 11 slots as the base tier, with longer durations, higher amplifiers and
     * larger rewards.
     */
    private void specialEventsStar(int r, Level level, LivingEntity entityLiving, RandomSource rand) {
        if (!level.f_46443_ && entityLiving instanceof Player playerEntity) {
            switch (r) {
                case 0: {
                    playerEntity.m_213846_(Component.m_237110_("message.ltc2.huaji_latiao.text1",
                            playerEntity.m_7755_()).m_130940_(ChatFormatting.YELLOW));
                    break;
                }
                case 1: {
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 6000, 2));
                    break;
                }
                case 2: {
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 3600, 1));
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 3600, 1));
                    break;
                }
                case 3: {
                    // nextInt(81) gives 0 to 80, so the amount runs from 20 to 100.
                    playerEntity.m_6756_(rand.m_188503_(81) + 20);
                    break;
                }
                case 4: {
                    playerEntity.m_36176_(new ItemStack(Items.f_42437_, 2), false);
                    break;
                }
                case 5: {
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 3600));
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 2400, 1));
                    break;
                }
                case 6: {
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 3600, 1));
                    break;
                }
                case 7: {
                    playerEntity.m_36176_(new ItemStack(Items.f_41959_, 2), false);
                    playerEntity.m_36176_(new ItemStack(Items.f_42791_, 2), false);
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19604_, 2400));
                    break;
                }
                case 8: {
                    playerEntity.m_36176_(new ItemStack(LTCBlockItems.UNPROCESSED_LATIAO_BLOCK.get(), 64), false);
                    playerEntity.m_213846_(Component.m_237115_("message.ltc2.huaji_latiao.text2")
                            .m_130940_(ChatFormatting.YELLOW));
                    break;
                }
                case 9: {
                    playerEntity.m_7292_(new MobEffectInstance(LTCEffects.PURIFYING.get(), 2400));
                    Creeper creeper = EntityType.f_20558_.m_20615_(level);
                    BlockPos blockPos = playerEntity.m_20097_();
                    if (creeper != null) {
                        creeper.m_7678_(blockPos.m_123341_() + 2.0D, blockPos.m_123342_() + 0.5F, blockPos.m_123343_() + 2.0D, 0.0F, 0.0F);
                        // The tag holds only the powered flag, and feeding it through the
                        // creeper's saved-data reader sets that state. This is done before the
                        // creeper is added so it enters the level already powered.
                        CompoundTag nbt = new CompoundTag();
                        nbt.m_128379_("powered", true);
                        creeper.m_7378_(nbt);
                        creeper.m_21530_();
                        level.m_7967_(creeper);
                    }
                    break;
                }
                case 10: {
                    // Gives one bag of each kind, as single-item stacks.
                    playerEntity.m_36176_(new ItemStack(LTCItems.LATIAO_BONUS_BAG_LEGEND.get()), false);
                    playerEntity.m_36176_(new ItemStack(LTCItems.LATIAO_BONUS_BAG_CONTRIBUTOR.get()), false);
                    break;
                }
            }
        }
    }
    
    /**
     * Shiny star tier: the same slots again, with effects lasting up to 18000 ticks (15 minutes),
     * full 64-item stacks, and a player-made iron golem in slot 9 instead of a creeper.
     */
    private void specialEventsShinyStar(int r, Level level, LivingEntity entityLiving, RandomSource rand) {
        if (!level.f_46443_ && entityLiving instanceof Player playerEntity) {
            switch (r) {
                case 0: {
                    playerEntity.m_213846_(Component.m_237110_("message.ltc2.huaji_latiao.text1",
                            playerEntity.m_7755_()).m_130940_(ChatFormatting.YELLOW));
                    break;
                }
                case 1: {
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 18000, 3));
                    break;
                }
                case 2: {
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19621_, 12000, 2));
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 12000, 2));
                    break;
                }
                case 3: {
                    // nextInt(3001) gives 0 to 3000, so the amount runs from 5000 to 8000.
                    playerEntity.m_6756_(rand.m_188503_(3001) + 5000);
                    break;
                }
                case 4: {
                    playerEntity.m_36176_(new ItemStack(Items.f_42436_, 64), false);
                    playerEntity.m_36176_(new ItemStack(Items.f_42437_, 64), false);
                    break;
                }
                case 5: {
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19609_, 18000));
                    playerEntity.m_7292_(new MobEffectInstance(MobEffects.f_19606_, 12000, 2));
                    break;
                }
                case 6: {
                    playerEntity.m_7292_(new MobEffectInstance(LTCEffects.BENEDICTION.get(), 18000));
                    break;
                }
                case 7: {
                    playerEntity.m_36176_(new ItemStack(Items.f_41959_, 64), false);
                    playerEntity.m_36176_(new ItemStack(Items.f_42791_, 64), false);
                    playerEntity.m_7292_(new MobEffectInstance(LTCEffects.LOOT_ECHO.get(), 12000, 1));
                    break;
                }
                case 8: {
                    playerEntity.m_36176_(new ItemStack(LTCBlockItems.HOTAURUM_LATIAO_BLOCK.get(), 64), false);
                    playerEntity.m_213846_(Component.m_237115_("message.ltc2.huaji_latiao.text2")
                            .m_130940_(ChatFormatting.YELLOW));
                    break;
                }
                case 9: {
                    playerEntity.m_7292_(new MobEffectInstance(LTCEffects.PURIFYING.get(), 12000));
                    BlockPos blockPos = playerEntity.m_20097_();
                    // Uses the same spawn offset as the creeper events: two blocks out on x and z
                    // and half a block up.
                    IronGolem ironGolem = EntityType.f_20460_.m_20615_(level);
                    if (ironGolem != null) {
                        ironGolem.m_7678_(blockPos.m_123341_() + 2.0D, blockPos.m_123342_() + 0.5F, blockPos.m_123343_() + 2.0D, 0.0F, 0.0F);
                        // Passing true marks the golem as made by a player before it is made
                        // persistent and added to the level.
                        ironGolem.m_28887_(true);
                        ironGolem.m_21530_();
                        level.m_7967_(ironGolem);
                    }
                    break;
                }
                case 10: {
                    // Five of each bag kind, in one stack per kind.
                    playerEntity.m_36176_(new ItemStack(LTCItems.LATIAO_BONUS_BAG_LEGEND.get(), 5), false);
                    playerEntity.m_36176_(new ItemStack(LTCItems.LATIAO_BONUS_BAG_CONTRIBUTOR.get(), 5), false);
                    break;
                }
            }
        }
    }
    
    /**
     * Upgrade chain: base leads to star, star leads to shiny star. Shiny star, and any other
     * instance, falls through to the parent's rule.
     */
    @Override
    public Item findNextGrade() {
        if (this == LTCItems.HUAJI_LATIAO.get()) {
            return LTCItems.STAR_HUAJI_LATIAO.get();
        } else if (this == LTCItems.STAR_HUAJI_LATIAO.get()) {
            return LTCItems.SHINY_STAR_HUAJI_LATIAO.get();
        }
        return super.findNextGrade();
    }
}
