/*
 * A food item whose grade sets its rarity, eating time, spicy degree and tooltip, and whose stack
 * tags tune what eating it does. When a server player finishes eating, it fires advancement
 * triggers, gives the item's own effect list with a duration and amplifier raised by the stack's
 * sweet and salted counts, and then runs the actions named by each ExtraSpiceCustomRecipe whose
 * item matches the stack's extra-spice tag. The chained setters and several read paths change
 * fields on the item instance, which every stack of the item shares. The amplifier stored while
 * eating is read later when the cloud action builds its effects, so that field must be set before
 * the spice actions run.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.api.ILatiaoGrade;
import com.garvinia.chirencqr.ltc.server.base.ItemSpicyFoodBase;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.datafixers.util.Pair;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ItemLatiaoBase extends ItemSpicyFoodBase implements ILatiaoGrade {
    /**
     * Base duration and amplifier for each entry in ltEffects; both stay 0 when one of the other
     * two constructors is used.
     */
    private int effctTime = 0;
    private int effectLevel = 0;
    /**
     * Holds the salted-boosted amplifier from the most recent eating by any player, so the cloud
     * action uses the same amplifier the eater just received.
     */
    private int afterFlavouringEffectLevel = 0;
    private boolean isNetheriteLatiao = false;
    private boolean isEnchanted = false;
    /**
     * Once true it stays true for the item instance and hides the effect lines on every stack; the
     * tooltip also sets it when the food has no effects.
     */
    private boolean isTooltipInvisible = false;
    private List<MobEffect> ltEffects = Lists.newArrayList();
    private EnumLatiaoGrade grade;
    private Map<Integer, Integer> mapEffectDuration = new HashMap<>();

    /**
     * The stack limit is 64, and the food is built from nutrition and saturation plus the
     * builder's fixed flags, with no food effects.
     */
    public ItemLatiaoBase(int nutrition, float saturation, int effctTime, int effectLevel, EnumLatiaoGrade grade) {
        super(new Item.Properties().m_41487_(64).m_41489_((
                new FoodProperties.Builder()).m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_()
        .m_38767_()));
        this.effctTime = effctTime;
        this.effectLevel = effectLevel;
        this.grade = grade;
    }

    /**
     * Same food build as the other constructor, but effctTime and effectLevel stay 0.
     */
    public ItemLatiaoBase(int nutrition, float saturation, EnumLatiaoGrade grade) {
        super(new Item.Properties().m_41487_(64).m_41489_((
                new FoodProperties.Builder()).m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_()
        .m_38767_()));
        this.grade = grade;
    }

    /**
     * grade is left null here, and every grade-reading method dereferences it, so setGrade must
     * run before any of them, as ItemValuableLatiao does.
     */
    public ItemLatiaoBase(FoodProperties foodProperties){
        super(new Item.Properties().m_41487_(64).m_41489_(foodProperties));
    }

    //附魔配料
    @Override
    public boolean m_5812_(ItemStack stack) {
        // With an extra-spice tag on a non-treasure grade, the result depends only on whether the
        // spice equals the description id of Items.f_42612_; the isEnchanted flag is ignored in
        // that case.
        CompoundTag tag = stack.m_41783_();
        if(tag != null && tag.m_128441_("ltc2.ex_spice") && !grade.isTreasure())
        {
            String spice = tag.m_128461_("ltc2.ex_spice");
            if(spice.equals(Items.f_42612_.m_5524_()))
                return true;
            else
                return false;
        }
        else {
            // This writes item-wide state, so after one call on a treasure grade the flag stays
            // true even if the grade is changed later.
            if (grade.isTreasure())
                isEnchanted = true;
            return isEnchanted;
        }
    }

    //设置为附魔
    public ItemLatiaoBase isEnchanted(){
        isEnchanted = true;
        return this;
    }

    //设置为下界合金
    public ItemLatiaoBase isNetheriteLatiao(){
        isNetheriteLatiao = true;
        return this;
    }

    //下界合金
    @Override
    public boolean m_41475_() {
        if(isNetheriteLatiao){
            return true;
        }else {
            return false;
        }
    }

    //设置效果
    public ItemLatiaoBase addLTEffect(MobEffect effect){
        ltEffects.add(effect);
        return this;
    }

    public ItemLatiaoBase isTooltipInvisible(){
        isTooltipInvisible = true;
        return this;
    }

    //设置品阶
    @Override
    public void setGrade(EnumLatiaoGrade grade) {
        this.grade = grade;
    }

    @Override
    public EnumLatiaoGrade getGrade() {
        return grade;
    }

    //品阶颜色
    @Override
    public Rarity m_41460_(ItemStack pStack) {
        // Maps grade value to rarity: 2 to 4 give the vanilla tiers, 5 and 6 give the mod's own
        // rarities, and 1 or any other value gives COMMON.
        switch (grade.getLatiaoGradeValue()){
            case 2:
                return Rarity.UNCOMMON;
            case 3:
                return Rarity.RARE;
            case 4:
                return Rarity.EPIC;
            case 5:
                return LatiaoCraft.LTC_TREASURE;
            case 6:
                return LatiaoCraft.LTC_RELICACY;
            default: return Rarity.COMMON;
        }
    }

    //进食时间
    @Override
    public int m_8105_(ItemStack pStack) {
        // Grade 4 gives 24 and grade 5 gives 16; every other grade, including 6, falls through to
        // 32.
        int grade = this.grade.getLatiaoGradeValue();
        if(grade == 4){
            return 24;
        }
        if(grade == 5){
            return 16;
        }
        else {
            return 32;
        }
    }

    //辣度
    @Override
    public void setSpicyDegree(int spicyDegree) {
        // The argument is ignored and the degree is derived from grade g as ceil(50 / 2^(g-1)) for
        // g up to 3: g=1 gives 50, g=2 gives 25, and g=3 gives ceil(12.5) = 13, while any grade
        // above 3 gives 0.
        super.setSpicyDegree(grade.getLatiaoGradeValue() > 3 ? 0 : (int) Math.ceil(50 / Math.pow(2, grade.getLatiaoGradeValue() - 1)));
    }

    //提示工具
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        //Tooltip on Shift Pressed (340 = left shift, 344 = right shift)
        boolean l_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340);
        // The key state is read from the client window at tooltip time, so the shift hints appear
        // or disappear as the key is pressed.
        boolean r_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 344);
        //grade info
        components.add(Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY)
                .m_7220_(Component.m_237115_("tooltip.ltc2.latiao_grade_"+ getGrade().getLatiaoGradeValue())
                        .m_130940_(getGrade().getColor())));

        //effects info
        FoodProperties foodStats = stack.m_41720_().m_41473_();
        // The food's effect pairs are stripped of their chances so that only the instances are
        // listed under the grade line.
        List<Pair<MobEffectInstance, Float>> elist = foodStats.m_38749_();
        List<MobEffectInstance> mobEffectInstanceList = Lists.newArrayList();
        for(Pair<MobEffectInstance, Float> ePair:elist){
            mobEffectInstanceList.add(ePair.getFirst());
        }
        // The food properties belong to the item rather than the stack, so an empty list here
        // means the item has no effects for any stack, and caching that in the flag is consistent.
        if(elist.isEmpty()){
            isTooltipInvisible = true;
        }
        if (!isTooltipInvisible) {
            PotionUtils.m_257410_(mobEffectInstanceList, components, 1f);
        }
        // Only stacks in the F_LATIAO tag show flavour details; all other stacks show only the
        // unflavourable hint while shift is held.
        if (stack.m_204117_(LTCTags.F_LATIAO)) {
            //can be flavoured
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                // Missing keys read as 0, so an untagged flavour counts as none. For example,
                // sweet 1 with salted 0 gives the sweet line, and sweet 3 with salted 1 gives
                // sugary_salted.
                int sweet = tag.m_128451_("ltc2.sweet");
                int salted = tag.m_128451_("ltc2.salted");
                if(sweet > 0 && (salted <= 0 || !tag.m_128441_("ltc2.salted"))){
                    components.add(Component.m_237115_("tooltip.ltc2.flavour").m_130940_(ChatFormatting.LIGHT_PURPLE)
                            .m_7220_(Component.m_237115_(sweet < 2 ? "tooltip.ltc2.flavour.sweet":"tooltip.ltc2.flavour.sugary")
                                    .m_130940_(ChatFormatting.WHITE)));
                }
                else if(sweet > 1 && salted == 1){
                    components.add(Component.m_237115_("tooltip.ltc2.flavour").m_130940_(ChatFormatting.LIGHT_PURPLE)
                            .m_7220_(Component.m_237115_("tooltip.ltc2.flavour.sugary_salted")
                                    .m_130940_(ChatFormatting.WHITE)));
                }

                if(salted > 0 && (sweet <= 0 || !tag.m_128441_("ltc2.sweet"))){
                    components.add(Component.m_237115_("tooltip.ltc2.flavour").m_130940_(ChatFormatting.LIGHT_PURPLE)
                            .m_7220_(Component.m_237115_(salted < 2 ? "tooltip.ltc2.flavour.salted":"tooltip.ltc2.flavour.salty")
                                    .m_130940_(ChatFormatting.WHITE)));
                }
                else if(salted > 1 && sweet == 1){
                    components.add(Component.m_237115_("tooltip.ltc2.flavour").m_130940_(ChatFormatting.LIGHT_PURPLE)
                            .m_7220_(Component.m_237115_("tooltip.ltc2.flavour.salty_sweet")
                                    .m_130940_(ChatFormatting.WHITE)));
                }

                // Equal counts add a line keyed by the shared count, for example moderate_2. With
                // sweet 1 and salted 1, neither single-flavour branch matches and only moderate_1
                // is shown.
                if(salted > 0 && sweet > 0 && salted == sweet){//moderate flavour
                    components.add(Component.m_237115_("tooltip.ltc2.flavour").m_130940_(ChatFormatting.LIGHT_PURPLE)
                            .m_7220_(Component.m_237115_("tooltip.ltc2.flavour.moderate_"+salted)
                                    .m_130940_(ChatFormatting.WHITE)));
                }

                // The stored spice string is used directly as a translation key for the
                // extra-ingredient line, and a missing key reads as an empty string, which skips
                // the line.
                String ingredients = tag.m_128461_("ltc2.ex_spice");
                if(!ingredients.isEmpty()){
                    components.add(Component.m_237115_("tooltip.ltc2.extra").m_130940_(ChatFormatting.BLUE)
                            .m_7220_(Component.m_237115_(ingredients).m_130940_(ChatFormatting.WHITE)));
                }
            }
            //flavourable
            else if(l_shift || r_shift){
                // An untagged flaverable stack shows its hint only while either shift key is held.
                components.add(Component.m_237115_("tooltip.ltc2.flavour.flavourable").m_130940_(ChatFormatting.GRAY)
                        .m_130940_(ChatFormatting.UNDERLINE));
            }
        }
        //not able to be flavoured
        else if(l_shift || r_shift){
            components.add(Component.m_237115_("tooltip.ltc2.flavour.unflavourable").m_130940_(ChatFormatting.GRAY)
                    .m_130940_(ChatFormatting.UNDERLINE));
        }
    }

    //品牌物品
    @Override
    public Component m_7626_(ItemStack stack) {
        // A spice equal to the description id of Items.f_42735_ or Items.f_42593_ prefixes a brand
        // key and a space. Any other spice still bypasses the super name and uses m_5671_(stack).
        CompoundTag tag = stack.m_41783_();
        if(tag != null && tag.m_128441_("ltc2.ex_spice")){
            String spice = tag.m_128461_("ltc2.ex_spice");
            if(spice.equals(Items.f_42735_.m_5524_()))
                return Component.m_237115_("tooltip.ltc2.brand.weloong").m_130946_(" ").m_7220_(Component.m_237115_(m_5671_(stack)));
            else if(spice.equals(Items.f_42593_.m_5524_())){
                return Component.m_237115_("tooltip.ltc2.brand.yufong").m_130946_(" ").m_7220_(Component.m_237115_(m_5671_(stack)));
            }
            return Component.m_237115_(m_5671_(stack));
        }
        return super.m_7626_(stack);
    }

    private void mapEffectDurationSet(){
        mapEffectDuration.put(1, 1800);
        mapEffectDuration.put(2, 3600);
        mapEffectDuration.put(3, 7200);
        mapEffectDuration.put(4, 12000);
        mapEffectDuration.put(5, 18000);
        mapEffectDuration.put(6, 24000);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {

        mapEffectDurationSet();
        // Only server players get triggers, effects and spice actions; any other entity goes
        // straight to the super call.
        if (living instanceof ServerPlayer) {
            ServerPlayer player = (ServerPlayer) living;
            LTCTriggers.LATIAO.trigger(player);
            if(grade.getLatiaoGradeValue() == 4)
                LTCTriggers.DELICACY_LATIAO.trigger(player);
            CompoundTag tag = stack.m_41783_();
            // Local copies let each eating add its flavour bonus without changing the item-wide
            // base values.
            int EffectTime = effctTime;
            int EffectLevel = effectLevel;
            if (stack.m_41782_()) {
                int sweet = tag.m_128451_("ltc2.sweet");
                if (sweet > 0) {
                    // The duration bonus is 600 × grade × sweet: grade 3 with effctTime 1200 and
                    // sweet 2 gives 1200 + 1800 × 2 = 4800.
                    EffectTime += 600 * getGrade().getLatiaoGradeValue() * sweet;
                }
                int salted = tag.m_128451_("ltc2.salted");
                if (salted > 0) {
                    // Each salted point adds one amplifier level, so effectLevel 0 with salted 2
                    // gives 2.
                    EffectLevel += 1 * salted;
                }

                // The flavour trigger fires only for exactly two of each, not for higher counts.
                if (sweet == 2
                        && salted ==2){
                    LTCTriggers.FLAVOURED_LATIAO.trigger(player);
                }
                List<MobEffect> list = ltEffects;
                effectsAddition(player, list, EffectTime, EffectLevel);
                ///speical event
                String spice = tag.m_128461_("ltc2.ex_spice");
                boolean flag = true;
                // This is assigned before spiceEventAttach because the cloud action reads the
                // field while the events run.
                afterFlavouringEffectLevel = EffectLevel;
                spiceEventAttach(spice, level, living, flag);
            } else {
                List<MobEffect> list = ltEffects;
                effectsAddition(player, list, EffectTime, EffectLevel);
            }
            // For unflavoured stacks this is the only assignment, and it leaves the base
            // amplifier.
            afterFlavouringEffectLevel = EffectLevel;
        }
        // The super call's return value is discarded, and the same stack object passed in is
        // returned.
        super.m_5922_(stack, level, living);
        return stack;
    }

    /**
     * Every ExtraSpiceCustomRecipe whose item's description id equals the spice runs each event
     * name it lists. Unknown names do nothing, and if several recipes match, their events all run
     * in turn.
     */
    private void spiceEventAttach(String spice, Level level, LivingEntity living, boolean flag){

        flag = false;
        // The cast holds because the only caller passes a ServerPlayer.
        Player player = (Player) living;
        int grd = grade.getLatiaoGradeValue();
        Random random = new Random();
        RecipeManager recipeManager = level.m_7465_();
        Collection<Recipe<?>> recipes = recipeManager.m_44051_();
        recipes.stream()
                .filter(recipe -> recipe instanceof ExtraSpiceCustomRecipe)
                .map(recipe -> (ExtraSpiceCustomRecipe) recipe)
                .forEach(extraSpiceRecipe -> {
                    if (spice.equals(extraSpiceRecipe.getItem().m_41778_())) {
                        for (String events : extraSpiceRecipe.getEvents()) {
                            switch (events) {
                                case "event.ltc2.weloong": {
                                    //event.weloong
                                    weloongEffectCloud(level, player);
                                    break;
                                }
                                case "event.ltc2.cure": {
                                    //event.cure
                                    player.m_5634_(4f * grd);
                                    break;
                                }
                                case "event.ltc2.cleanse": {
                                    //event.cleanse
                                    purifying(level, living);
                                    break;
                                }
                                case "event.ltc2.echo": {
                                    //event.echo
                                    playerTPbyEchoShard(player, level);
                                    break;
                                }
                                case "event.ltc2.ignite": {
                                    //event.ignite
                                    player.m_7311_(1200 * grd);
                                    break;
                                }
                                case "event.ltc2.exp": {
                                    //event.exp
                                    ExperienceOrb.m_147082_((ServerLevel) level, player.m_20182_(), random.nextInt(5) + 10);
                                    break;
                                }
                            }
                        }
                    }
                });
    }

    /**
     * One instance is built per effect, all sharing the same duration and amplifier, so an empty
     * list adds nothing.
     */
    private void effectsAddition(Player player, List<MobEffect> list, int EffectTime, int EffectLevel){
        for (MobEffect effect : list) {
            MobEffectInstance effectInstance = new MobEffectInstance(effect, EffectTime, EffectLevel);
            player.m_7292_(effectInstance);
        }
    }

    private void playerTPbyEchoShard(Player player, Level level){
        // With no recorded death location, the player is moved to the block coordinates from
        // level.m_220360_() in the current level.
        if(!player.m_219759_().isPresent()){
            BlockPos spawnPoint = level.m_220360_();
            player.m_6021_(spawnPoint.m_123341_(), spawnPoint.m_123342_(), spawnPoint.m_123343_());
        }
        else{
            BlockPos pos = player.m_219759_().get().m_122646_();
            // The death location's dimension key is resolved through the server. If no level is
            // found, the player is moved to the same coordinates in the current level instead.
            ServerLevel deathLevel = ((ServerPlayer) player).m_20194_().m_129880_(player.m_219759_().get().m_122640_());
            level.m_8055_(pos);
            if (deathLevel != null)
                ((ServerPlayer) player).m_8999_(deathLevel, pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), player.m_146908_(), player.m_146909_());
            else
                player.m_6021_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_());
        }
        // Fifty particles are spawned at mid-height, spread by a quarter of the player's width and
        // height, and the sound pitch is random between 0.3 and 1.3.
        if (player.m_9236_() instanceof ServerLevel serverLevel)
            serverLevel.m_8767_(ParticleTypes.f_123760_, player.m_20185_(), player.m_20186_() + player.m_20206_() / 2.0, player.m_20189_(),
                    50, player.m_20205_() / 4.0, player.m_20206_() / 4.0, player.m_20205_() / 4.0, 0.0);
        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11852_, SoundSource.PLAYERS, 0.5F, new Random().nextFloat() + 0.3F);
    }

    private void weloongEffectCloud(Level level, Player player){
        if(!level.f_46443_){
            Vec3 position = player.m_20182_();
            AreaEffectCloud areaEffectCloud = new AreaEffectCloud(level, position.f_82479_, position.f_82480_, position.f_82481_);
            //event.weloong
            int duration = 600 * grade.getLatiaoGradeValue();
            areaEffectCloud.m_19734_(duration);// effect duration
            areaEffectCloud.m_19712_(5.0F);// radius size
            areaEffectCloud.m_19732_(-0.5F);// radius size when use
            areaEffectCloud.m_19740_(10);// time before first effect occurs
            areaEffectCloud.m_19738_(-5.0F / duration);// radius change per tick, shrinks over the duration
            for(MobEffect effect : ltEffects){
                // The cloud's effects last 200 × grade, and their amplifier comes from the most
                // recent eating of this item.
                areaEffectCloud.m_19716_(new MobEffectInstance(effect, 200 * grade.getLatiaoGradeValue(), afterFlavouringEffectLevel));
            }
            level.m_7967_(areaEffectCloud);
        }
    }

    protected void purifying(Level level, LivingEntity entity) {
        int debuff = 0;
        if (!level.f_46443_) {
            // Effects are gathered into a set first and removed afterwards, so the active-effect
            // collection is not changed while it is being iterated.
            Set<MobEffect> effectsNeedRemove = new HashSet<>();

            for (MobEffectInstance effectInstance : entity.m_21220_()) {
                MobEffect effect = effectInstance.m_19544_();
                if (!effect.m_19486_()) {
                    effectsNeedRemove.add(effect);
                    debuff++;
                }
            }
            effectsNeedRemove.forEach(entity::m_21195_);
            // Only one trigger fires: 10 or more removed effects give PURIFYING_10, 5 to 9 give
            // PURIFYING, and fewer give none. The cast assumes the entity is a ServerPlayer, as it
            // is on the eating path.
            if(debuff >= 10){
                LTCTriggers.PURIFYING_10.trigger((ServerPlayer) entity);
            }else if(debuff >= 5){
                LTCTriggers.PURIFYING.trigger((ServerPlayer) entity);
            }
        }
    }
}
