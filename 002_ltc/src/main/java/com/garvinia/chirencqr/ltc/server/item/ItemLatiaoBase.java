/*
 * Defines a latiao food item whose behaviour depends on a grade and on per-stack tag data: sweet
 * and salted counts, a secondary flavour and up to two extra spices. Builder-style setters are
 * called after construction; they flip item-wide flags and fill the effect list and burn time. On
 * eating, the grade sets a base effect duration, and flavours either lengthen it or raise the
 * amplifier. The effects are then applied to a server player, and each spice runs the spice events
 * named by matching ExtraSpiceCustomRecipe entries. The same tag data drives the tooltip, the name
 * prefix, the rarity and the legendary grade check.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.api.ILatiaoClub;
import com.garvinia.chirencqr.ltc.server.api.ILatiaoGrade;
import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;
import com.garvinia.chirencqr.ltc.server.spiceevent.AbstractSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventRegistry;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.UnaryOperator;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.resources.language.I18n;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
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
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.NotNull;

public class ItemLatiaoBase extends Item implements ILatiaoGrade {
    /**
     * Base effect duration in ticks, handed to each MobEffectInstance; the grade and the sweetness
     * add to it when the item is eaten.
     */
    private int effectTime = 0;
    /**
     * Base amplifier; each salted level adds one to it when the item is eaten.
     */
    private int effectLevel = 0;
    /**
     * Amplifier from the most recent eat, read by spiceEventAttach and passed on to every spice
     * event.
     */
    private int afterFlavouringEffectLevel = 0;
    private boolean isNetheriteLatiao = false;
    private boolean canLegendary = false;
    private boolean isEnchanted = false;
    private boolean isWeapon = false;
    private boolean isTooltipInvisible = false;

    /**
     * Chooses the linear grade formula over the mapEffectDuration table when the item is eaten.
     */
    private boolean isBasicLatiao = false;

    /**
     * Returned by getBurnTime; it stays 0 unless canBurning sets it.
     */
    private int burningTime = 0;
    /**
     * Static, so it is shared by all instances: every treasure-grade item that calls
     * canUpgradeLegendary is appended here.
     */
    private static final List<Item> CAN_LEGENDARY_LIST = new ArrayList<>();

    /**
     * Effects applied on eating and also passed to spice events; filled through addLTEffect.
     */
    private List<MobEffect> ltEffects = Lists.newArrayList();
    protected EnumLatiaoGrade grade;

    /**
     * Maps a grade value to the bonus duration for non-basic latiao; filled by
     * mapEffectDurationSet.
     */
    private Map<Integer, Integer> mapEffectDuration = new HashMap<>();
    /**
     * Colour style used only for the flavour text shown when sweet and salted counts are equal.
     */
    private UnaryOperator<Style> COLOR_MODERATE =
            LTCColorHelper.createColorTransition(0xFFDAB9,0xDAA520,1800);

    public ItemLatiaoBase(int nutrition, float saturation, int effectTime, int effectLevel, EnumLatiaoGrade grade) {
        super(new Properties()
                .m_41487_(64)
                .m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.effectTime = effectTime;
        this.effectLevel = effectLevel;
        this.grade = grade;
    }

    public ItemLatiaoBase(int nutrition, float saturation, EnumLatiaoGrade grade) {
        super(new Properties()
                .m_41487_(64)
                .m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.grade = grade;
    }

    public ItemLatiaoBase(int nutrition, float saturation, EnumLatiaoGrade grade, boolean isBasicLatiao) {
        super(new Properties()
                .m_41487_(64)
                .m_41489_(new FoodProperties.Builder().m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.grade = grade;
        this.isBasicLatiao = isBasicLatiao;
    }

    /**
     * Leaves grade null, so callers must call setGrade before the rarity, tooltip or eating code
     * reads it.
     */
    public ItemLatiaoBase(FoodProperties foodProperties) {
        super(new Properties()
                .m_41487_(64)
                .m_41489_(foodProperties));
    }

    protected ItemLatiaoBase(Item.Properties pProperties, EnumLatiaoGrade grade) {
        super(pProperties);
        this.grade = grade;
        // Sets the weapon flag when the class implements ILatiaoClub; that flag makes the tooltip
        // skip the food-effect list.
        this.isWeapon();
    }

    //The item has enchanted texture and is set to enchanted latiao
    public boolean m_5812_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Stacks with a spice key and a non-treasure grade decide per stack: the result is true
        // when either spice string equals the one taken from Items.f_42612_.
        if (tag != null && (tag.m_128441_("ltc2.ex_spice") || tag.m_128441_("ltc2.ex_spice2")) && !grade.isTreasure()) {
            String spice = tag.m_128461_("ltc2.ex_spice");
            String spice2 = tag.m_128461_("ltc2.ex_spice2");
            return spice.equals(Items.f_42612_.m_5524_()) || spice2.equals(Items.f_42612_.m_5524_());
        } else {
            // Treasure grade sets the item-wide flag, so from the first query on, every stack of
            // this item returns true. Other grades keep whatever isEnchanted() set.
            if (grade.isTreasure())
                this.isEnchanted = true;
        }
        return this.isEnchanted;
    }

    /**
     * Returns 11 only when both sweet and salted exceed 1 (for example 2 and 2) and 0 otherwise.
     * The stack must carry a tag, because the tag is read without a null check.
     */
    public int m_142158_(@NotNull ItemStack stack) {
        int width = 0;
        CompoundTag compoundTag = stack.m_41783_();
        int sweet = compoundTag.m_128451_("ltc2.sweet");
        int salted = compoundTag.m_128451_("ltc2.salted");
        if (sweet > 1 && salted > 1) {
            width = 11;
        }
        return width;
    }

    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return this.burningTime;
    }

    /**
     * Builder-style setter: marks every stack as enchanted and returns this for chaining.
     */
    public ItemLatiaoBase isEnchanted() {
        this.isEnchanted = true;
        return this;
    }

    /**
     * Has an effect only for TREASURE grade; other grades return unchanged. Each call appends to
     * the shared list again.
     */
    public ItemLatiaoBase canUpgradeLegendary() {
        if (this.getGrade() == EnumLatiaoGrade.TREASURE) {
            CAN_LEGENDARY_LIST.add(this);
            this.canLegendary = true;
        }
        return this;
    }

    /**
     * Read-only view over the shared list, so items registered later still show through.
     */
    public static List<Item> getCanLegendaryList() {
        return Collections.unmodifiableList(CAN_LEGENDARY_LIST);
    }

    public boolean hasLegendaryGrade() { return this.canLegendary; }

    public ItemLatiaoBase isNetheriteLatiao() {
        this.isNetheriteLatiao = true;
        return this;
    }

    public void isWeapon() { if (this instanceof ILatiaoClub) { this.isWeapon = true; } }

    public ItemLatiaoBase canBurning(int burningTime) {
        this.burningTime = burningTime;
        return this;
    }

    @Override
    public boolean m_41475_() { return isNetheriteLatiao; }

    /**
     * Effects accumulate in call order; adding the same effect twice creates two instances on
     * eating.
     */
    public ItemLatiaoBase addLTEffect(MobEffect effect) {
        ltEffects.add(effect);
        return this;
    }

    /**
     * Hides the food-effect lines in the tooltip for every stack of this item.
     */
    public ItemLatiaoBase isTooltipInvisible() {
        this.isTooltipInvisible = true;
        return this;
    }

    public int getEffectTime() {
        return this.effectTime;
    }

    public void setEffectTime(int effectTime) {
        this.effectTime = effectTime;
    }

    @Override
    public void setGrade(EnumLatiaoGrade grade) {
        this.grade = grade;
    }

    @Override
    public EnumLatiaoGrade getGrade() {
        return this.grade;
    }

    /**
     * Maps grade values 2 to 6 to rarities; any other value, including 1, falls back to COMMON.
     */
    public Rarity m_41460_(ItemStack stack) {
        switch (this.grade.getLatiaoGradeValue()) {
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
        }
        return Rarity.COMMON;
    }

    /**
     * Grade value 4 gives 24, grade value 5 gives 16, and every other value gives 32.
     */
    public int m_8105_(ItemStack stack) {
        int grade = this.grade.getLatiaoGradeValue();
        if (grade == 4) {
            return 24;
        } else {
            return grade == 5 ? 16 : 32;
        }
    }

    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag tooltipflag) {
        // Reads the two key states stored as l_shift and r_shift; holding either one shows the
        // flavourability hints at the end.
        boolean l_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340);
        boolean r_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 344);
        // The legendary line appears when the item is a legendary feast or the stack carries the
        // legendary flag. Otherwise the grade key and its style come from getLatiaoGradeValue, so
        // tag overrides show up here.
        if (this instanceof ILegendaryFeastLatiao || this.isLegendaryGrade(stack)) {
            components.add(Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(LTCColorHelper.makeColorFont(I18n.m_118938_("tooltip.ltc2.latiao_grade_legendary_feast")))));
        } else
            components.add(Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237115_("tooltip.ltc2.latiao_grade_" + getLatiaoGradeValue(stack))
                            .m_130938_(EnumLatiaoGrade.getStyleByLatiaoGrade(this.getLatiaoGradeValue(stack)))));

        // Weapons skip this block. The effect list is built from the item's FoodProperties pairs,
        // dropping the probability half of each pair.
        if (!isWeapon) {
            FoodProperties foodStats = stack.m_41720_().m_41473_();
            List<Pair<MobEffectInstance, Float>> elist = foodStats.m_38749_();
            List<MobEffectInstance> mobEffectInstanceList = Lists.newArrayList();
            for (Pair<MobEffectInstance, Float> ePair : elist) {
                mobEffectInstanceList.add(ePair.getFirst());
            }

            // An empty list sets the item-wide flag, so later tooltips for any stack of this item
            // also skip the effect lines.
            if (elist.isEmpty()) {
                isTooltipInvisible = true;
            }

            if (!isTooltipInvisible) {
                PotionUtils.m_257410_(mobEffectInstanceList,components, 1.0f);
            }
        }

        // Flavour and spice lines need both the F_LATIAO tag and stack NBT. A tagged stack without
        // NBT only gets the flavourable hint, and only while shift is held.
        if (stack.m_204117_(LTCTags.F_LATIAO)) {
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                int sweet = tag.m_128451_("ltc2.sweet");
                int salted = tag.m_128451_("ltc2.salted");
                String f2 = tag.m_128461_("ltc2.secondary_flavour");

                MutableComponent flavourComponent = null;
                MutableComponent flavourText;

                // The flavour header is added whenever any flavour is present, even when none of
                // the branches below produces text.
                if (sweet > 0 || salted > 0 || !f2.isEmpty()) {
                    flavourComponent = Component.m_237115_("tooltip.ltc2.flavour").m_130940_(ChatFormatting.LIGHT_PURPLE);

                    flavourText = null;
                    // Equal counts pick a numbered moderate key: 2 and 2 gives moderate_2.
                    // One-sided counts pick the weak key at 1 and the strong key at 2 or more. A
                    // mix such as 3 sweet and 2 salted matches no branch and leaves flavourText
                    // null.
                    if (sweet > 0 && (salted == sweet)) {
                        flavourText = Component.m_237113_(I18n.m_118938_("tooltip.ltc2.flavour.moderate_" + salted)).m_130938_(COLOR_MODERATE);
                    } else if (sweet > 0 && salted == 0) {
                        flavourText = Component.m_237115_(sweet < 2 ? "tooltip.ltc2.flavour.sweet" : "tooltip.ltc2.flavour.sugary").m_130940_(ChatFormatting.WHITE);
                    } else if (salted > 0 && sweet == 0) {
                        flavourText = Component.m_237115_(salted < 2 ? "tooltip.ltc2.flavour.salted" : "tooltip.ltc2.flavour.salty").m_130940_(ChatFormatting.WHITE);
                    } else if (sweet > 1 && salted == 1) {
                        flavourText = Component.m_237115_("tooltip.ltc2.flavour.sugary_salted").m_130940_(ChatFormatting.WHITE);
                    } else if (salted > 1 && sweet == 1) {
                        flavourText = Component.m_237115_("tooltip.ltc2.flavour.salty_sweet").m_130940_(ChatFormatting.WHITE);
                    }

                    if (flavourText != null) {
                        flavourComponent = flavourComponent.m_7220_(flavourText);
                    }

                    // Searches the registry for the stored name and stops at the first match. The
                    // gray separator is added only when a primary flavour text comes before it.
                    if (!f2.isEmpty()) {
                        for (SecondaryFlavour f2f : SecondaryFlavourRegistry.getREGISTRIES()) {
                            if (f2f.getRegistryName().equals(f2)) {
                                Component f2Component = Component.m_237115_("tooltip.ltc2.flavour." + f2f.getRegistryName())
                                        .m_130938_(f2f.getStyleModifier());
                                if (flavourText == null) {
                                    flavourComponent = flavourComponent.m_7220_(f2Component);
                                } else {
                                    flavourComponent = flavourComponent.m_7220_(Component.m_237113_(" | ").m_130940_(ChatFormatting.GRAY))
                                            .m_7220_(f2Component);
                                }
                                break;
                            }
                        }
                    }

                    components.add(flavourComponent);
                }

                String spice1 = tag.m_128461_("ltc2.ex_spice");
                String spice2 = tag.m_128461_("ltc2.ex_spice2");

                // A lone first spice prints by itself. The second branch runs whenever spice2 is
                // set and prints both spices with the comma key between them.
                if (!spice1.isEmpty() && spice2.isEmpty()) {
                    components.add(Component.m_237115_("tooltip.ltc2.extra").m_130940_(ChatFormatting.BLUE)
                            .m_7220_(Component.m_237115_(spice1).m_130940_(ChatFormatting.WHITE)));
                } else if (!spice1.isEmpty() || !spice2.isEmpty()) {
                    components.add(Component.m_237115_("tooltip.ltc2.extra").m_130940_(ChatFormatting.BLUE)
                            .m_7220_(Component.m_237115_(spice1).m_130940_(ChatFormatting.WHITE))
                            .m_7220_(Component.m_237115_("gui.ltc2.extra_spice.comma").m_130940_(ChatFormatting.WHITE))
                            .m_7220_(Component.m_237115_(spice2).m_130940_(ChatFormatting.WHITE)));
                }
            } else if (l_shift || r_shift) {
                components.add(Component.m_237115_("tooltip.ltc2.flavour.flavourable").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.UNDERLINE));
            }

        } else if (l_shift || r_shift) {
            // Items outside the F_LATIAO tag show the unflavourable hint while shift is held.
            components.add(Component.m_237115_("tooltip.ltc2.flavour.unflavourable").m_130940_(ChatFormatting.GRAY).m_130940_(ChatFormatting.UNDERLINE));
        }
    }

    @Override
    public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        // Spiced stacks get a brand prefix chosen by which item either spice matches, and the
        // first check wins if both match. Spiced stacks with no brand match return the bare
        // translated id instead of calling super.
        if (tag != null && (tag.m_128441_("ltc2.ex_spice") || tag.m_128441_("ltc2.ex_spice2"))) {
            String spice = tag.m_128461_("ltc2.ex_spice");
            String spice2 = tag.m_128461_("ltc2.ex_spice2");
            if (spice.equals(Items.f_42735_.m_5524_()) || spice2.equals(Items.f_42735_.m_5524_())) {
                return Component.m_237115_("tooltip.ltc2.brand.weloong").m_130946_(" ").m_7220_(Component.m_237115_(m_5671_(stack)));
            }

            if (spice.equals(LTCItems.VOLCANIC_MUSTARD.get().m_5524_()) || spice2.equals(LTCItems.VOLCANIC_MUSTARD.get().m_5524_())) {
                return Component.m_237115_("tooltip.ltc2.brand.yufong").m_130946_(" ").m_7220_(Component.m_237115_(m_5671_(stack)));
            }
            return Component.m_237115_(m_5671_(stack));
        }
        return super.m_7626_(stack);
    }

    /**
     * Rebuilt on every eat; put overwrites the same seven keys, so the values for grades 1 to 7
     * never change.
     */
    private void mapEffectDurationSet() {
        this.mapEffectDuration.put(1, 1800);
        this.mapEffectDuration.put(2, 3600);
        this.mapEffectDuration.put(3, 7200);
        this.mapEffectDuration.put(4, 12000);
        this.mapEffectDuration.put(5, 18000);
        this.mapEffectDuration.put(6, 24000);
        this.mapEffectDuration.put(7, 36000);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        mapEffectDurationSet();
        int EffectTime = this.effectTime;
        int EffectLevel = this.effectLevel;

        // Basic latiao add 6000 ticks per grade above 3: grade 5 adds 12000 and grade 2 subtracts
        // 6000. Other latiao use the table, so grade 4 adds 12000.
        if (this.isBasicLatiao) {
            EffectTime += 6000 * (this.getLatiaoGradeValue(stack) - 3);
        } else {
            EffectTime += this.mapEffectDuration.get(this.getLatiaoGradeValue(stack));
        }

        // Triggers, effects and spice events run only for a server player. Other entities, and the
        // client, only get the base consumption at the end.
        if (living instanceof ServerPlayer player) {
            LTCTriggers.LATIAO.trigger(player);
            if (this.getLatiaoGradeValue(stack) == 4) {
                LTCTriggers.DELICACY_LATIAO.trigger(player);
            }

            if (this.isLegendaryGrade(stack) || (stack.m_41720_() instanceof ILegendaryFeastLatiao)) {
                LTCTriggers.LEGENDARY_LATIAO.trigger(player);
            }

            CompoundTag tag = stack.m_41783_();
            if (stack.m_41782_()) {
                int sweet = tag.m_128451_("ltc2.sweet");
                if (sweet > 0) {
                    // Sweetness adds 600 ticks times grade times sweet; grade 3 with sweet 2 adds
                    // 3600.
                    EffectTime += 600 * getLatiaoGradeValue(stack) * sweet;
                }
                int salted = tag.m_128451_("ltc2.salted");
                if (salted > 0) {
                    // Each salted level raises the amplifier by one, so base 0 with salted 2 gives
                    // amplifier 2.
                    EffectLevel += 1 * salted;
                }

                // The flavoured trigger fires only for exactly two of each.
                if (sweet == 2 && salted == 2) {
                    LTCTriggers.FLAVOURED_LATIAO.trigger(player);
                }

                List<MobEffect> list = this.ltEffects;
                effectsAddition(player, list,EffectTime,EffectLevel);

                String spice = tag.m_128461_("ltc2.ex_spice");
                String spice2 = tag.m_128461_("ltc2.ex_spice2");
                boolean flag = true;
                // Must be set before the spice events run, because spiceEventAttach passes this
                // field, not the local value, to each event.
                this.afterFlavouringEffectLevel = EffectLevel;

                // Both spice slots are processed in order, first then second, and each one runs
                // its own scan of the recipes.
                spiceEventAttach(stack, spice, level, living, flag);
                flag = true;
                spiceEventAttach(stack, spice2, level, living, flag);

            } else {
                List<MobEffect> list = this.ltEffects;
                effectsAddition(player,list,EffectTime,EffectLevel);
            }
            // The last computed amplifier is stored on the shared item, so stacks and players
            // share this value.
            this.afterFlavouringEffectLevel = EffectLevel;
        }

        // Base consumption runs last, after effects and spice events, and the same stack is
        // returned.
        super.m_5922_(stack, level, living);
        return stack;
    }

    private void spiceEventAttach(ItemStack stack, String spice, Level level, LivingEntity living, boolean flag) {
        flag = false;
        // The cast needs a Player; this method is only called from inside the ServerPlayer branch.
        Player player = (Player) living;

        stack.m_41784_();
        int grade = this.getLatiaoGradeValue(stack);
        // A live LIME secondary flavour raises the grade passed to events by one, so 4 becomes 5.
        int grd = SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.LIME) ? grade + 1 : grade;


        RecipeManager recipeManager = level.m_7465_();
        // Every recipe is scanned on each call. Only ExtraSpiceCustomRecipe entries whose item
        // string equals the stored spice fire their events.
        Collection<Recipe<?>> recipes = recipeManager.m_44051_();

        recipes.stream().filter(recipe -> recipe instanceof ExtraSpiceCustomRecipe)
                .map(recipe -> (ExtraSpiceCustomRecipe) recipe)
                .forEach(extraSpiceRecipe -> {
                    if (spice.equals(extraSpiceRecipe.getItem().m_41778_())) {
                        System.out.println("触发 Spice: " + spice);
                        for (String eventKey : extraSpiceRecipe.getEvents()) {
                            // Unknown event keys are logged and skipped. Known ones receive the
                            // stack, the shared ltEffects list, the adjusted grade and the last
                            // amplifier.
                            AbstractSpiceEvent event = SpiceEventRegistry.get(eventKey);
                            if (event != null) {
                                event.drive(stack, level, player, this.ltEffects, grd,this.afterFlavouringEffectLevel);
                            } else {
                                System.out.println("Not found SpiceEvent: " + eventKey);
                            }
                        }
                    }
                });
    }

    private void effectsAddition(Player player, List<MobEffect> list, int EffectTime, int EffectLevel) {
        for (MobEffect effect : list) {
            // Each effect gets its own instance, all with the same duration and amplifier.
            MobEffectInstance effectInstance = new MobEffectInstance(effect,EffectTime,EffectLevel);
            player.m_7292_(effectInstance);
        }
    }

    /**
     * Precedence: a legendary feast item always gives 6, then an explicit LatiaoGradeValue tag,
     * then the legendary flag as 6, then the item's grade. A stack with LatiaoGradeValue 3 and
     * legendary set to true therefore reports 3.
     */
    public int getLatiaoGradeValue(ItemStack stack) {
        if (stack.m_41720_() instanceof ILegendaryFeastLatiao)
            return 6;
        if (stack.m_41782_()) {
            if (stack.m_41783_().m_128441_("LatiaoGradeValue")) {
                return stack.m_41783_().m_128451_("LatiaoGradeValue");
            } else {
                return stack.m_41783_().m_128471_("legendary") ? 6 : this.getGrade().getLatiaoGradeValue();
            }
        } else {
            return this.getGrade().getLatiaoGradeValue();
        }
    }

    public static void setLegendary(ItemStack stack) {
        // getLatiaoGradeValue honours this flag only when no LatiaoGradeValue key is present, but
        // isLegendaryGrade reports true either way.
        stack.m_41784_().m_128379_("legendary", true);
    }

    public boolean isLegendaryGrade(ItemStack stack) {
        // Reads only the flag, so legendary feast items without it return false here; the callers
        // check ILegendaryFeastLatiao separately.
        return stack.m_41782_() && stack.m_41783_().m_128471_("legendary");
    }
}
