/*
 * Defines the base item for latiao foods and weapons. Constructors and chained setters configure
 * per-item settings: grade, effect timing, eternal cooldown, burn time, experience, and the
 * legendary and weapon lists. The overrides turn stack NBT into tooltips, display names and the
 * effects applied by m_5922_. Flavour data lives on each stack's tag: ltc2.sweet lengthens
 * durations, ltc2.salted raises amplifiers, and ltc2.secondary_flavour selects modifiers such as
 * SOUR, UMAMI, ROTTEN and WEIRD. ltc2.ex_spice and ltc2.ex_spice2 name extra spices, matched by
 * description id against the level's extra-spice recipes. The shift tooltip repeats the duration,
 * flavour and grade rules of m_5922_, and getLatiaoGradeValue lets a tag value or legendary flag
 * override the item's EnumLatiaoGrade.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoGrade;
import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.misc.DateHelper;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;
import com.garvinia.chirencqr.ltc.server.misc.RottenFlavorEffectConversion;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.spiceevent.AbstractSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventInstance;
import com.google.common.collect.Lists;
import com.mojang.blaze3d.platform.InputConstants;
import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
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
import net.minecraft.util.StringUtil;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

/**
 * One instance exists per item, so every non-static field here is shared by all stacks of that
 * item. The builder-style methods return this so they can be chained while the item is set up.
 */
public class ItemLatiaoBase extends Item implements ILatiaoGrade {
    /**
     * Base duration and amplifier for ltEffects, before grade and flavour adjustments. Both stay 0
     * unless the five-argument constructor or setEffectTime sets them.
     */
    private int effectTime = 0;
    private int effectLevel = 0;
    /**
     * Amplifier after salted flavouring, recorded by m_5922_ just before spice events run and
     * passed to AbstractSpiceEvent.drive. It keeps the value from the latest consumption of any
     * stack of this item.
     */
    private int afterFlavouringEffectLevel = 0;
    private boolean isNetheriteLatiao = false;
    private boolean canLegendary = false;
    private boolean isEnchanted = false;
    private boolean isWeapon = false;
    private boolean isTooltipInvisible = false;
    private boolean isBasicLatiao = false;
    private boolean ignoresLatiaoGrade = false;
    private boolean isEternal = false;
    /**
     * Holds the isEternal argument times 20; 0 means no cooldown is set after eating.
     */
    private int edibleCooldowns = 0;
    private int burningTime = 0;
    private int exp = 0;
    /**
     * Static lists filled as items are built: canUpgradeLegendary adds treasure items, and the
     * protected constructor adds ILatiaoWeapon items. Callers only receive unmodifiable views.
     */
    private static final List<Item> CAN_LEGENDARY_LIST = new ArrayList<>();
    private static final List<Item> WEAPON_LIST = new ArrayList<>();
    /**
     * Effects given on consumption with the computed duration and amplifier, and also listed in
     * the shift tooltip with probability 1.
     */
    private List<MobEffect> ltEffects = Lists.newArrayList();
    protected EnumLatiaoGrade grade;

    /**
     * Player persistent-data keys that putLatiaoData overwrites with the nutrition and saturation
     * of the latest latiao eaten.
     */
    protected final String DATA_NUTRITION = "ltc2_last_consumed_hunger_value";
    protected final String DATA_SATURATION = "ltc2_last_consumed_saturation";
    /**
     * Style transition used to colour the moderate flavour text when sweet and salted levels are
     * equal.
     */
    private UnaryOperator<Style> COLOR_MODERATE = LTCColorHelper.createColorTransition(16767673, 14329120, 1800);
    /**
     * Last recipe picked by addRandomSpiceEvent for a WEIRD stack; null until a pick happens, and
     * read through getRandomExtraSpiceRecipe.
     */
    private ExtraSpiceCustomRecipe randomExtraSpiceRecipe;

    /**
     * The food constructors build identical food properties from nutrition and saturation. This
     * one also sets the base effect time and level, which the others leave at 0.
     */
    public ItemLatiaoBase(int nutrition, float saturation, int effectTime, int effectLevel, EnumLatiaoGrade grade) {
        super(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder()
        .m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.effectTime = effectTime;
        this.effectLevel = effectLevel;
        this.grade = grade;
    }

    public ItemLatiaoBase(int nutrition, float saturation, EnumLatiaoGrade grade) {
        super(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder()
        .m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.grade = grade;
    }

    /**
     * isBasicLatiao switches effect duration to the rule of 6000 per grade step from grade 3, used
     * both when eating and in the tooltip.
     */
    public ItemLatiaoBase(int nutrition, float saturation, EnumLatiaoGrade grade, boolean isBasicLatiao) {
        super(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder()
        .m_38760_(nutrition).m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.grade = grade;
        this.isBasicLatiao = isBasicLatiao;
    }

    /**
     * Sets no grade, so grade stays null until setGrade is called; the grade-reading methods such
     * as the tooltip, rarity and m_5812_ need it set.
     */
    public ItemLatiaoBase(FoodProperties foodProperties) {
        super(new Item.Properties().m_41487_(64).m_41489_(foodProperties));
    }

    /**
     * Non-food constructor. isWeapon() must run before addWeaponList() because the list only takes
     * the item once the weapon flag is set, and only this constructor registers weapons.
     */
    protected ItemLatiaoBase(Item.Properties properties, EnumLatiaoGrade grade) {
        super(properties);
        this.grade = grade;
        isWeapon();
        addWeaponList();
    }

    /**
     * For a non-treasure stack whose tag holds a spice key, returns whether either spice equals
     * the description id of Items.f_42612_. Otherwise it returns isEnchanted, which this method
     * itself sets for treasure grades that are not special, so the flag then stays true for the
     * item.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && (tag.m_128441_("ltc2.ex_spice") || tag.m_128441_("ltc2.ex_spice2")) && !grade.isTreasure()) {
            String spice = tag.m_128461_("ltc2.ex_spice");
            String spice2 = tag.m_128461_("ltc2.ex_spice2");
            return spice.equals(Items.f_42612_.m_5524_()) || spice2.equals(Items.f_42612_.m_5524_());
        }
        if (grade.isTreasure() && !grade.isSpecial())
            isEnchanted = true;
        return isEnchanted;
    }

    /**
     * Returns the value given to canBurning, or 0 for items that never called it.
     */
    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return burningTime;
    }

    public ItemLatiaoBase isEnchanted() {
        isEnchanted = true;
        return this;
    }

    /**
     * Only a TREASURE-grade item is added, so grade must already be set. Calling again on a
     * treasure item appends it a second time.
     */
    public ItemLatiaoBase canUpgradeLegendary() {
        if (getGrade() == EnumLatiaoGrade.TREASURE) {
            CAN_LEGENDARY_LIST.add(this);
            canLegendary = true;
        }
        return this;
    }

    /**
     * Private and called only from the protected constructor.
     */
    private ItemLatiaoBase addWeaponList() {
        if (isWeapon) WEAPON_LIST.add(this);
        return this;
    }

    public static List<Item> getCanLegendaryList() {
        return Collections.unmodifiableList(CAN_LEGENDARY_LIST);
    }

    public static List<Item> getWeaponList() {
        return Collections.unmodifiableList(WEAPON_LIST);
    }

    public boolean hasLegendaryGrade() {
        return canLegendary;
    }

    public ItemLatiaoBase isNetheriteLatiao() {
        isNetheriteLatiao = true;
        return this;
    }

    /**
     * Example: isEternal(3) stores 60, and the shift tooltip divides by 20 to show 3 again.
     */
    public ItemLatiaoBase isEternal(int cooldowns) {
        isEternal = true;
        edibleCooldowns = cooldowns*20;
        return this;
    }

    /**
     * Sets the weapon flag when this object implements ILatiaoWeapon; nothing clears it.
     */
    public void isWeapon() {
        if (this instanceof ILatiaoWeapon)
            isWeapon = true;
    }

    public ItemLatiaoBase canBurning(int burningTime) {
        this.burningTime = burningTime;
        return this;
    }

    /**
     * Reports the flag set by isNetheriteLatiao().
     */
    @Override
    public boolean m_41475_() {
        return isNetheriteLatiao;
    }

    public ItemLatiaoBase addLTEffect(MobEffect effect) {
        ltEffects.add(effect);
        return this;
    }

    public ItemLatiaoBase awardExperience(int value) {
        exp = value;
        return this;
    }

    /**
     * Makes effect duration equal effectTime exactly, skipping both grade-based rules and only
     * leaving the sweet multiplier.
     */
    public ItemLatiaoBase ignoresLatiaoGrade(){
        ignoresLatiaoGrade = true;
        return this;
    }

    public ItemLatiaoBase isTooltipInvisible() {
        isTooltipInvisible = true;
        return this;
    }

    public int getEffectTime() {
        return effectTime;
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
     * Rarity follows the item's grade enum, not the stack, so a tag-raised grade does not change
     * it.
     */
    @Override
    public Rarity m_41460_(ItemStack stack) {
        return grade.getItemRarity();
    }

    /**
     * Uses the item's own grade value, not getLatiaoGradeValue(stack): 4 gives 24, 5 gives 16, and
     * every other value gives 32.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        int grade;
        grade = this.grade.getLatiaoGradeValue();
        if (grade == 4)
            return 24;
        else if (grade == 5)
            return 16;
        else
            return 32;
    }

    /**
     * Builds the tooltip in order: the grade line, the food effects, flavour and extra-spice lines
     * for flavourable stacks, and finally the shift-held details.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // With the fools-day config on and DateHelper reporting that day, grade names are replaced
        // by LTCStringHelper text.
        boolean isFoolsDay = CommonConfig.FOOLS_DAY_ENABLE.get() && DateHelper.is(DateHelper.FOOLS_DAY);
        // A subclass overriding hasCustomLatiaoGradeText takes priority over both legendary and
        // normal grade text.
        if (hasCustomLatiaoGradeText())
            components.add(Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY).m_7220_(getCustomLatiaoGradeText()));
        else if (this instanceof ILegendaryFeastLatiao || isLegendaryGrade(stack)) {
            String legendaryText = I18n.m_118938_("latiao_grade.ltc2.legendary_feast");
            if (isFoolsDay) legendaryText = LTCStringHelper.getFoolsDayText();
            components.add(Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY).m_7220_(Component.m_237113_(
                    LTCColorHelper.makeColorFont(legendaryText))));
        } else {
            MutableComponent component = Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY);
            Component gradeText = Component.m_237115_(getGrade().getTranslateKey()).m_130938_(getGrade().getStyle());
            if (isFoolsDay)
                gradeText = Component.m_237113_(LTCStringHelper.getFoolsDayText()).m_130938_(getGrade().getStyle());
            component.m_7220_(gradeText);
            // When the stack's effective grade differs from the item's base grade, an amplifier
            // suffix is appended. For example, base 3 with a LatiaoGradeValue tag of 4 gets the
            // suffix.
            component = getGrade().getLatiaoGradeValue() == getLatiaoGradeValue(stack) ? component : component.m_7220_(
                    Component.m_237115_("tooltip.ltc2.latiao_grade.amplifier"));
            components.add(component);
        }
        // Weapons skip the food-effect list. Food properties with no effects set
        // isTooltipInvisible, and because it is a field, the list stays hidden for that item from
        // then on.
        if (!this.isWeapon) {
            FoodProperties foodStats = stack.m_41720_().m_41473_();
            List<Pair<MobEffectInstance, Float>> elist = foodStats.m_38749_();
            List<MobEffectInstance> mobEffectInstanceList = Lists.newArrayList();
            for (Pair<MobEffectInstance, Float> ePair : elist)
                mobEffectInstanceList.add(ePair.getFirst());
            if (elist.isEmpty())
                isTooltipInvisible = true;
            if (!isTooltipInvisible)
                PotionUtils.m_257410_(mobEffectInstanceList, components, 1.0F);
        }

        // Flavour and spice lines apply only to F_LATIAO-tagged stacks, LatiaoClubItem stacks and
        // unprocessed latiao that have a tag.
        if (stack.m_204117_(LTCTags.F_LATIAO) || stack.m_41720_() instanceof LatiaoClubItem || stack.m_150930_(LTCItems.UNPROCESSED_LATIAO.get())) {
            if (stack.m_41782_()) {
                CompoundTag tag = stack.m_41783_();
                int sweet = tag.m_128451_("ltc2.sweet");
                int salted = tag.m_128451_("ltc2.salted");
                String f2 = tag.m_128461_("ltc2.secondary_flavour");
                MutableComponent flavourComponent = null;
                if (sweet > 0 || salted > 0 || !f2.isEmpty()) {
                    flavourComponent = Component.m_237115_("tooltip.ltc2.flavour").m_130940_(ChatFormatting.LIGHT_PURPLE);
                    MutableComponent flavourText = null;
                    // Equal sweet and salted above 0 picks moderate_N, so 2 and 2 gives
                    // moderate_2. A single flavour picks the light word at 1 and the strong one at
                    // 2 or more, and a 2-or-more against 1 mix picks a combined key. Mixes such as
                    // 3 sweet with 2 salted match no case and leave flavourText null.
                    if (sweet > 0 && salted == sweet)
                        flavourText = Component.m_237113_(I18n.m_118938_("tooltip.ltc2.flavour.moderate_" + salted)).m_130938_(COLOR_MODERATE);
                    else if (sweet > 0 && salted == 0)
                        flavourText = Component.m_237115_(sweet < 2 ? "tooltip.ltc2.flavour.sweet" : "tooltip.ltc2.flavour.sugary").m_130940_(ChatFormatting.WHITE);
                    else if (salted > 0 && sweet == 0)
                        flavourText = Component.m_237115_(salted < 2 ? "tooltip.ltc2.flavour.salted" : "tooltip.ltc2.flavour.salty").m_130940_(ChatFormatting.WHITE);
                    else if (sweet > 1 && salted == 1)
                        flavourText = Component.m_237115_("tooltip.ltc2.flavour.sugary_salted").m_130940_(ChatFormatting.WHITE);
                    else if (salted > 1 && sweet == 1)
                        flavourText = Component.m_237115_("tooltip.ltc2.flavour.salty_sweet").m_130940_(ChatFormatting.WHITE);
                    if (flavourText != null) {
                        flavourComponent = flavourComponent.m_7220_(flavourText);
                    }
                    // The secondary flavour is looked up by registry name, and only the first
                    // match is appended, after a gray separator when main flavour text exists. An
                    // unknown name appends nothing.
                    if (!f2.isEmpty()) {
                        for (SecondaryFlavour f2f : SecondaryFlavourRegistry.getAllSecondaryFlavours()) {
                            if (f2f.getRegistryName().equals(f2)) {
                                Component f2Component = Component.m_237115_("tooltip.ltc2.flavour." + f2f.getRegistryName()).m_130938_(f2f.getStyleModifier());
                                if (flavourText == null)
                                    flavourComponent = flavourComponent.m_7220_(f2Component);
                                else
                                    flavourComponent = flavourComponent.m_7220_(Component.m_237113_(" | ").m_130940_(ChatFormatting.GRAY)).m_7220_(f2Component);
                                break;
                            }
                        }
                    }
                    components.add(flavourComponent);
                }

                String spice1 = tag.m_128461_("ltc2.ex_spice");
                String spice2 = tag.m_128461_("ltc2.ex_spice2");
                // A lone first spice gets a single entry. Otherwise both slots are shown joined by
                // a comma, even when only the second is set.
                if (!spice1.isEmpty() && spice2.isEmpty())
                    components.add(Component.m_237115_("tooltip.ltc2.extra").m_130940_(ChatFormatting.BLUE).m_7220_(
                            Component.m_237115_(spice1).m_130940_(ChatFormatting.WHITE)));
                else if (!spice1.isEmpty() || !spice2.isEmpty())
                    components.add(Component.m_237115_("tooltip.ltc2.extra").m_130940_(ChatFormatting.BLUE).m_7220_(
                            Component.m_237115_(spice1).m_130940_(ChatFormatting.WHITE)).m_7220_(
                            Component.m_237115_("gui.ltc2.extra_spice.comma").m_130940_(ChatFormatting.WHITE)).m_7220_(
                            Component.m_237115_(spice2).m_130940_(ChatFormatting.WHITE)));
            }
        }
        // Shift-held lines always come last.
        components.addAll(holdingShiftTooltips(stack, level));
    }

    /**
     * Reads the keyboard state through the Minecraft client and returns an empty list unless a
     * shift key is down.
     */
    private List<Component> holdingShiftTooltips(ItemStack stack, @Nullable Level level) {
        List<Component> components = new ArrayList<>();
        // GLFW key codes of left shift (340) and right shift (344)
        boolean l_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 340);
        boolean r_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), 344);
        if (l_shift || r_shift) {
            if (stack.m_204117_(LTCTags.F_LATIAO) || isWeapon) {
                String type = isWeapon ? "weapon" : "flavourable";
                components.add(Component.m_237115_("tooltip.ltc2.latiao_type." + type).m_130938_(style ->
                        style.m_178520_(13593711)).m_130940_(ChatFormatting.UNDERLINE));
                if (stack.m_204117_(LTCTags.CNOT_SUGAR))
                    components.add(Component.m_237113_(" ").m_7220_(Component.m_237115_
                            ("tooltip.ltc2.cannot_flavour_with_sugar").m_130940_(ChatFormatting.YELLOW)));
                if (stack.m_204117_(LTCTags.CNOT_SALT))
                    components.add(Component.m_237113_(" ").m_7220_(Component.m_237115_
                            ("tooltip.ltc2.cannot_flavour_with_salt").m_130940_(ChatFormatting.YELLOW)));
                // The after-eat header appears when the item has direct effects or the stack holds
                // a first spice key.
                if (!ltEffects.isEmpty() || stack.m_41782_() && stack.m_41783_().m_128441_("ltc2.ex_spice"))
                    components.add(Component.m_237115_("tooltip.ltc2.after_eat").m_130940_(ChatFormatting.GRAY));
                // Same rule as m_5922_, so the tooltip matches what eating applies. Grade is
                // ignored when flagged. Basic latiao adds 6000 per grade step from 3, so grade 5
                // adds 12000 and grade 2 subtracts 6000. All others add the LTCMathHelper default
                // for the grade times 20.
                int EffectTime;
                int EffectLevel = effectLevel;
                if (ignoresLatiaoGrade)
                    EffectTime = effectTime;
                else if (isBasicLatiao)
                    EffectTime = effectTime + 6000 * (getLatiaoGradeValue(stack) - 3);
                else EffectTime = effectTime + LTCMathHelper.getDefaultEffectDurationOfLatiao(getLatiaoGradeValue(stack)) * 20;

                // Sweet adds half the duration per level: 1200 with sweet 2 becomes 2400, and
                // sweet 1 gives 1800. Salted adds its level to the amplifier.
                CompoundTag tag = stack.m_41784_();
                int sweet = tag.m_128451_("ltc2.sweet");
                if (sweet > 0)
                    EffectTime += (int)(EffectTime*0.5*sweet);

                int salted = tag.m_128451_("ltc2.salted");
                if (salted > 0)
                    EffectLevel += salted;
                // Direct effects all carry probability 1; effects from spice recipes, added below,
                // carry their recipe's probability.
                HashMap<MobEffectInstance, Float> effectMap = new HashMap<>();
                for(MobEffect effect : ltEffects) {
                    effectMap.put(new MobEffectInstance(effect, EffectTime, EffectLevel), 1.0F);
                }
                // Without a level there is no recipe manager, so an error line ends the list early
                // and the eternal lines below are skipped too.
                if (level == null) {
                    components.add(Component.m_237115_("tooltip.ltc2.error.level_null").m_130940_(ChatFormatting.RED));
                    return components;
                }
                // A WEIRD stack only shows a notice, because its spice is chosen at random when
                // eaten.
                if (!SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.WEIRD)) {
                    String spice = stack.m_41783_().m_128441_("ltc2.ex_spice") ? tag.m_128461_("ltc2.ex_spice") : "";
                    String spice2 = stack.m_41783_().m_128441_("ltc2.ex_spice2") ? tag.m_128461_("ltc2.ex_spice2") : "";
                    List<SpiceEventInstance> allEvents = new ArrayList<>();
                    // Each recipe is tested against both spice slots; a recipe matching either
                    // slot contributes its events once per recipe.
                    List<ExtraSpiceCustomRecipe> recipes = level.m_7465_().m_44013_(
                            LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
                    for (ExtraSpiceCustomRecipe recipe : recipes) {
                        extraSpiceEffectMap(stack, spice, recipe, effectMap);
                        extraSpiceEffectMap(stack, spice2, recipe, effectMap);
                        if (spice.equals(recipe.getItem().m_41778_()) || spice2.equals(recipe.getItem().m_41778_()))
                            allEvents.addAll(recipe.getEvents());
                    }
                    // keep only the strongest instance of each effect: highest amplifier, then longest duration
                    Map<MobEffect, MobEffectInstance> strongest = new HashMap<>();
                    // When amplifier and duration both tie, whichever instance the HashMap yields
                    // first is kept.
                    for (MobEffectInstance inst : effectMap.keySet()) {
                        MobEffect mobEffect = inst.m_19544_();
                        MobEffectInstance current = strongest.get(mobEffect);

                        if (current == null || inst.m_19564_() > current.m_19564_()) {
                            strongest.put(mobEffect, inst);
                        } else if (inst.m_19564_() == current.m_19564_() && inst.m_19557_() > current.m_19557_()) {
                            strongest.put(mobEffect, inst);
                        }
                    }
                    // Removal compares by reference against the kept instance, so exactly one
                    // instance per effect remains.
                    effectMap.entrySet().removeIf(entry -> {
                        MobEffectInstance inst = entry.getKey();
                        MobEffectInstance strongestInst = strongest.get(inst.m_19544_());
                        return inst != strongestInst;
                    });
                    for (Map.Entry<MobEffectInstance, Float> entry : effectMap.entrySet()) {
                        MobEffectInstance inst = entry.getKey();
                        float probability = entry.getValue();
                        MobEffect effect = inst.m_19544_();
                        int amplifier = inst.m_19564_();
                        int duration = inst.m_19557_();
                        addEffectTooltip(effect, amplifier, duration, probability, components);
                    }
                    addExtraSpiceEventTooltip(allEvents, components, stack);
                } else {
                    components.add(Component.m_237113_(" ").m_7220_(Component.m_237110_
                            ("tooltip.ltc2.extra_spice.weird.info", LTCSecondaryFlavours.WEIRD.getTranslateComponent()
                            ).m_130940_(ChatFormatting.YELLOW)));
                }
            } else
                components.add(Component.m_237115_("tooltip.ltc2.latiao_type.unflavourable")
                        .m_130938_(style -> style.m_178520_(13593711)).m_130940_(ChatFormatting.UNDERLINE));
            // Eternal lines appear only while shift is held, for flavourable and unflavourable
            // items alike.
            if (isEternal) {
                if (edibleCooldowns > 0)
                    components.add(Component.m_237110_("tooltip.ltc2.eternal_latiao.has_cooldown", edibleCooldowns/20).m_130940_(ChatFormatting.GRAY));
                else components.add(Component.m_237115_("tooltip.ltc2.eternal_latiao").m_130940_(ChatFormatting.GRAY));
            }
        }
        return components;
    }

    /**
     * Adds recipe's effects to effectMap only when spice equals the recipe item's description id,
     * and returns the same map.
     */
    private HashMap<MobEffectInstance, Float> extraSpiceEffectMap(ItemStack stack, String spice,
                                                                  ExtraSpiceCustomRecipe recipe,
                                                                  HashMap<MobEffectInstance, Float> effectMap) {
        int grd = getLatiaoGradeValue(stack);
        // SOUR raises the grade by one for the grade-scaled duration rules.
        int latiaoGrade = SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.SOUR) ? grd + 1 : grd;
        int amplifierBonus = 0;
        // LIGHT_UMAMI adds 1 to every amplifier and takes precedence over UMAMI's 2 when both are
        // active.
        if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.LIGHT_UMAMI)) amplifierBonus = 1;
        else if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.UMAMI)) amplifierBonus = 2;

        if (spice.equals(recipe.getItem().m_41778_())) {
            for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
                MobEffectInstance effectInstance = exEffect.getEffectInstance();

                // With a base duration of 200 and grade 3: ALWAYS gives 200, ADDITION gives 600,
                // and POW2_MINUS1 gives 800. Any other rule string goes to LTCMathHelper.
                String durationBased = exEffect.getDurationRule();
                int durationValue = switch (durationBased) {
                    case "ALWAYS" -> effectInstance.m_19557_();
                    case "ADDITION" -> effectInstance.m_19557_() * latiaoGrade;
                    case "POW2_MINUS1" -> (int) (effectInstance.m_19557_() * Math.pow(2, (latiaoGrade - 1)));
                    default ->
                            LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), latiaoGrade);
                };

                int finalDuration = durationValue;
                int finalAmplifier = effectInstance.m_19564_() + amplifierBonus;
                MobEffect finalEffect = effectInstance.m_19544_();
                // ROTTEN swaps each effect through RottenFlavorEffectConversion, while the
                // amplifier bonus still applies.
                if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.ROTTEN))
                    finalEffect = RottenFlavorEffectConversion.convert(finalEffect);
                effectMap.put(new MobEffectInstance(finalEffect, finalDuration, finalAmplifier), exEffect.getProbability());
            }
        }
        return effectMap;
    }

    /**
     * Adds a header, green normally or a gray notice naming ROTTEN, then two lines per event: its
     * name with trigger chance, and its grade-based description.
     */
    private void addExtraSpiceEventTooltip(List<SpiceEventInstance> allEvents, List<Component> components, ItemStack stack) {
        if (!allEvents.isEmpty()) {
            SecondaryFlavour rotten = LTCSecondaryFlavours.ROTTEN;
            if (!SecondaryFlavour.isAlive(stack, rotten))
                components.add(Component.m_237113_(" ").m_7220_(Component.m_237115_("tooltip.ltc2." +
                                "extra_spice.event_trigger").m_130940_(ChatFormatting.DARK_GREEN)));
            else {
                Component rottenText = rotten.getTranslateComponent();
                components.add(Component.m_237113_(" ").m_7220_(Component.m_237110_("tooltip.ltc2" +
                                ".extra_spice.event.rotten_flavour", rottenText).m_130940_(ChatFormatting.GRAY)));
            }
            for (SpiceEventInstance eventInstance : allEvents) {
                AbstractSpiceEvent event = eventInstance.getEvent();
                // setModifierTag runs before getDescription for each instance, so each description
                // is built after that instance's modifier is applied to the event object.
                event.setModifierTag(eventInstance.getModifier());
                components.add(Component.m_237113_("  ").m_7220_(
                        Component.m_237115_(event.getTranslateKey()).m_130938_(style ->
                                style.m_178520_(16776960))
                ).m_7220_(triggerProbabilityTooltip(eventInstance.getTriggerProbability())));

                // Descriptions use the unadjusted grade, while eating passes the SOUR-adjusted
                // grade to drive.
                components.add(Component.m_237113_("   ").m_7220_(event.getDescription(getLatiaoGradeValue(stack))));
            }
        }
    }

    /**
     * Shows the chance with two decimals, so 0.25 becomes 25.00%. A probability of 1.0 or more
     * yields an empty component.
     */
    private Component triggerProbabilityTooltip(float probability) {
        Component probText = Component.m_237113_(String.format("%.2f", probability*100) + "%").m_130938_(style ->
                style.m_178520_(16776960));
        Component component = Component.m_237119_();
        if (probability < 1.0F)
            component = Component.m_237110_("tooltip.ltc2.extra_spice.event_trigger_probability",
                    probText).m_130938_(style -> style.m_178520_(16776960));
        return component;
    }

    /**
     * Builds a potion-style line with a potency suffix for amplifiers above 0 and the duration
     * unless it is 20 or less (-1 still shows). For chances under 1 it appends the probability
     * through the potion.withAmplifier key, so 0.5 shows 50.0%.
     */
    private List<Component> addEffectTooltip(MobEffect effect, int amplifier, int duration,
                                             float probability, List<Component> components) {
        MutableComponent mutablecomponent = Component.m_237115_(effect.m_19481_());
        if (amplifier > 0)
            mutablecomponent = Component.m_237110_("potion.withAmplifier", mutablecomponent, Component.m_237115_("potion.potency." + amplifier));
        Component durationText = Component.m_237113_(StringUtil.m_14404_(duration));
        boolean endsWithinASecond = duration != -1 && duration <= 20;
        if (!endsWithinASecond)
            mutablecomponent = Component.m_237110_("potion.withDuration", mutablecomponent, durationText);
        Component probabilityText = Component.m_237113_(probability*100 + "%");
        if (probability < 1.0F)
            mutablecomponent = Component.m_237110_("potion.withAmplifier", mutablecomponent, probabilityText);
        components.add(Component.m_237113_(" ").m_7220_(mutablecomponent.m_130940_(effect.m_19483_().m_19497_())));
        return components;
    }

    /**
     * Prefixes the name with a brand key when either spice slot holds Items.f_42735_,
     * VOLCANIC_MUSTARD or EntityType.f_20499_, checked in that order. Other spices give the plain
     * translated name, and stacks without spice keys use the inherited name.
     */
    @Override
    public Component m_7626_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && (tag.m_128441_("ltc2.ex_spice") || tag.m_128441_("ltc2.ex_spice2"))) {
            String spice = tag.m_128461_("ltc2.ex_spice");
            String spice2 = tag.m_128461_("ltc2.ex_spice2");
            if (spice.equals(Items.f_42735_.m_5524_()) || spice2.equals(Items.f_42735_.m_5524_()))
                return Component.m_237115_("tooltip.ltc2.brand.weloong").m_130946_(" ").m_7220_(Component.m_237115_(m_5671_(stack)));
            else if (spice.equals(LTCItems.VOLCANIC_MUSTARD.get().m_5524_()) || spice2.equals(LTCItems.VOLCANIC_MUSTARD.get().m_5524_()))
                return Component.m_237115_("tooltip.ltc2.brand.yufong").m_130946_(" ").m_7220_(Component.m_237115_(m_5671_(stack)));
            else if (spice.equals(EntityType.f_20499_.m_20675_()) || spice2.equals(EntityType.f_20499_.m_20675_()))
                return Component.m_237115_("tooltip.ltc2.brand.doggy").m_130946_(" ").m_7220_(Component.m_237115_(m_5671_(stack)));
            else
                return Component.m_237115_(m_5671_(stack));
        }
        return super.m_7626_(stack);
    }

    /**
     * Order matters: server players get effects and experience first. Spice events then read
     * afterFlavouringEffectLevel, set just before them. Food data is stored next, and the eternal
     * or inherited result is returned last.
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        stack.m_41777_();
        int EffectTime;
        int EffectLevel = effectLevel;
        // Keep this duration rule in step with holdingShiftTooltips so the tooltip matches what is
        // applied.
        if (ignoresLatiaoGrade)
            EffectTime = effectTime;
        else if (isBasicLatiao)
            EffectTime = effectTime + 6000 * (getLatiaoGradeValue(stack) - 3);
        else EffectTime = effectTime + LTCMathHelper.getDefaultEffectDurationOfLatiao(getLatiaoGradeValue(stack)) * 20;

        // Only server players receive experience, triggers, effects and spice events; other living
        // entities only reach putLatiaoData and the return path.
        if (living instanceof ServerPlayer player) {
            giveEXP(stack, level, player);
            LTCAdvancementTriggers.LATIAO.trigger(player);
            // An effective grade of 4 triggers DELICACY_LATIAO, and legendary stacks or feast
            // items trigger LEGENDARY_LATIAO.
            if (getLatiaoGradeValue(stack) == 4)
                LTCAdvancementTriggers.DELICACY_LATIAO.trigger(player);
            if (isLegendaryGrade(stack) || stack.m_41720_() instanceof ILegendaryFeastLatiao)
                LTCAdvancementTriggers.LEGENDARY_LATIAO.trigger(player);

            CompoundTag tag = stack.m_41783_();
            if (stack.m_41782_()) {
                int sweet = tag.m_128451_("ltc2.sweet");
                if (sweet > 0)
                    EffectTime += (int)(EffectTime*0.5*sweet);

                int salted = tag.m_128451_("ltc2.salted");
                if (salted > 0)
                    EffectLevel += salted;
                // Recorded before the spice events so AbstractSpiceEvent.drive receives the salted
                // amplifier.
                afterFlavouringEffectLevel = EffectLevel;
                if (sweet == 2 && salted == 2)
                    LTCAdvancementTriggers.FLAVOURED_LATIAO.trigger(player);
                List<MobEffect> list = ltEffects;
                effectsAddition(player, list, EffectTime, EffectLevel);

                // WEIRD replaces both stored spices with one random recipe and leaves the spice
                // keys untouched. Otherwise both slots fire, then consumable spices are stripped
                // from weapons.
                if (!SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.WEIRD)) {
                    String spice = tag.m_128461_("ltc2.ex_spice");
                    String spice2 = tag.m_128461_("ltc2.ex_spice2");
                    spiceEventAttach(stack, spice, level, living);
                    spiceEventAttach(stack, spice2, level, living);
                    removeConsumableSpice(level, stack);
                } else addRandomSpiceEvent(stack, level, living);
            } else {
                List<MobEffect> list = ltEffects;
                effectsAddition(player, list, EffectTime, EffectLevel);
            }
        }
        // Runs for every living entity but only stores data for players on the server side.
        putLatiaoData(stack, living);

        // Eternal latiao: m_5584_ runs on a copy, then a player gets the cooldown when one is
        // configured and the original stack is returned without calling super. Non-players still
        // fall through to super.
        if (isEternal) {
            living.m_5584_(level, stack.m_41777_());
            if (living instanceof Player player1) {
                if (edibleCooldowns > 0)
                    player1.m_36335_().m_41524_(stack.m_41720_(), edibleCooldowns);
                return stack;
            }
        }
        return super.m_5922_(stack, level, living);
    }

    /**
     * Each event of each recipe matching spice is rolled independently and fires when the random
     * float is below its trigger probability. ROTTEN or a non-player entity disables all events,
     * and SOUR passes grade plus one.
     */
    private void spiceEventAttach(ItemStack stack, String spice, Level level, LivingEntity living) {
        if (living instanceof Player player) {
            if (!SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.ROTTEN)) {
                int grade = getLatiaoGradeValue(stack);
                int grd = SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.SOUR) ? grade + 1 : grade;
                List<ExtraSpiceCustomRecipe> recipes = level.m_7465_().m_44013_(
                        LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
                for (ExtraSpiceCustomRecipe recipe : recipes) {
                    if (spice.equals(recipe.getItem().m_41778_())) {
                        for (SpiceEventInstance eventInstance : recipe.getEvents()) {
                            if (level.m_213780_().m_188501_() < eventInstance.getTriggerProbability()) {
                                AbstractSpiceEvent event = eventInstance.getEvent();
                                if (event != null) {
                                    event.setModifierTag(eventInstance.getModifier());
                                    event.drive(stack, level, player, ltEffects, grd, afterFlavouringEffectLevel);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing on client-side levels. Otherwise it picks one extra-spice recipe at random,
     * stores it in randomExtraSpiceRecipe and fires its events as if it were the stack's spice. It
     * then passes a weird.info2 component naming the recipe item to player.m_5661_.
     */
    private void addRandomSpiceEvent(ItemStack stack, Level level, LivingEntity living) {
        if (!level.m_5776_() && living instanceof Player player) {
            List<ExtraSpiceCustomRecipe> recipes = level.m_7465_().m_44013_(
                    LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
            int randomIndex = level.m_213780_().m_188503_(recipes.size());
            ExtraSpiceCustomRecipe recipe = recipes.get(randomIndex);
            randomExtraSpiceRecipe = recipe;
            spiceEventAttach(stack, recipe.getItem().m_41778_(), level, living);
            player.m_5661_(Component.m_237110_("tooltip.ltc2.extra_spice.weird.info2",
                    Component.m_237115_(recipe.getItem().m_41778_())), true);
        }
    }

    public ExtraSpiceCustomRecipe getRandomExtraSpiceRecipe() {
        return this.randomExtraSpiceRecipe;
    }

    /**
     * Only ILatiaoWeapon stacks lose spices. A spice counts as consumable when a consumable recipe
     * whose item passes the m_41619_ check has its description id.
     */
    private void removeConsumableSpice(Level level, ItemStack stack) {
        if (!(stack.m_41720_() instanceof ILatiaoWeapon))
            return;

        final String s1 = "ltc2.ex_spice";
        final String s2 = "ltc2.ex_spice2";
        CompoundTag tag = stack.m_41784_();

        boolean hasS1 = tag.m_128441_(s1);
        boolean hasS2 = tag.m_128441_(s2);

        if (!hasS1 && !hasS2)
            return;

        String s1Value = hasS1 ? tag.m_128461_(s1) : null;
        String s2Value = hasS2 ? tag.m_128461_(s2) : null;

        boolean s1Consumable = false;
        boolean s2Consumable = false;

        List<ExtraSpiceCustomRecipe> recipes = level.m_7465_()
                .m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());

        for (ExtraSpiceCustomRecipe recipe : recipes) {
            if (!recipe.isConsumable()) continue;

            ItemStack recipeItem = recipe.getItem();
            if (recipeItem.m_41619_()) continue;

            String descId = recipeItem.m_41778_();

            if (hasS1 && descId.equals(s1Value))
                s1Consumable = true;

            if (hasS2 && descId.equals(s2Value))
                s2Consumable = true;
        }

        // One consumable first spice is removed, and two consumable spices are both cleared. If
        // only the second is consumable it is removed, and if only the first is, the second moves
        // into the first slot. With only a second key, or nothing consumable, the tag is
        // unchanged.
        if (hasS1 && !hasS2) {
            if (s1Consumable)
                tag.m_128473_(s1);
            return;
        }

        if (hasS1 && hasS2) {
            if (s1Consumable && s2Consumable) {
                tag.m_128473_(s1);
                tag.m_128473_(s2);
                return;
            }

            if (!s1Consumable && s2Consumable) {
                tag.m_128473_(s2);
                return;
            }

            // the remaining second spice moves into the first slot
            if (s1Consumable && !s2Consumable) {
                tag.m_128359_(s1, s2Value);
                tag.m_128473_(s2);
            }
        }
    }

    /**
     * Total is exp plus the grade times 1.414213562, truncated; the award is the grade plus a
     * random int below totalEXP - grade + 1. Example with exp 0 and grade 3: total 4, award 3 or
     * 4.
     */
    protected void giveEXP(ItemStack latiao, Level level, LivingEntity living) {
        int totalEXP = exp;
        totalEXP += (int)(1.414213562 * getLatiaoGradeValue(latiao));
        if (!level.f_46443_ && living instanceof Player player)
            player.m_6756_(player.m_9236_().f_46441_.m_188503_(totalEXP - getLatiaoGradeValue(latiao) + 1) + getLatiaoGradeValue(latiao));
    }

    /**
     * Adds one instance per effect in list, all sharing the given duration and amplifier.
     */
    private void effectsAddition(Player player, List<MobEffect> list, int duration, int amplifier) {
        for (MobEffect effect : list) {
            MobEffectInstance effectInstance = new MobEffectInstance(effect, duration, amplifier);
            player.m_7292_(effectInstance);
        }
    }


    /**
     * Feast items report 6 first, then a LatiaoGradeValue tag wins, then the legendary flag gives
     * 6, and otherwise the item's grade value is used.
     */
    public int getLatiaoGradeValue(ItemStack stack) {
        if (stack.m_41720_() instanceof ILegendaryFeastLatiao)
            return 6;
        if (stack.m_41782_()) {
            if (stack.m_41783_().m_128441_("LatiaoGradeValue"))
                return stack.m_41783_().m_128451_("LatiaoGradeValue");
            else return stack.m_41783_().m_128471_("legendary") ? 6 : getGrade().getLatiaoGradeValue();
        } else
            return getGrade().getLatiaoGradeValue();
    }

    /**
     * Marks the stack legendary; getLatiaoGradeValue then reports 6 unless a LatiaoGradeValue tag
     * is present.
     */
    public static void setLegendary(ItemStack stack) {
        stack.m_41784_().m_128379_("legendary", true);
    }

    public boolean isLegendaryGrade(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_("legendary");
    }

    /**
     * Hook for subclasses: returning true makes the tooltip show getCustomLatiaoGradeText instead
     * of grade text.
     */
    protected boolean hasCustomLatiaoGradeText() {
        return false;
    }

    protected Component getCustomLatiaoGradeText() {
        return Component.m_237119_();
    }

    /**
     * Returns the item's resource location, with {Grade:LegendaryFeast} appended for legendary
     * stacks so they get a distinct id.
     */
    public String getLatiaoUID(ItemStack stack) {
        String id = LTCStringHelper.getItemResourceLocation(stack).toString();
        String legendaryMark = "{Grade:LegendaryFeast}";
        if (isLegendaryGrade(stack))
            id = id + legendaryMark;
        return id;
    }

    /**
     * Reads food values through getFoodProperties for this stack and entity; a null result stores
     * nothing.
     */
    private void putLatiaoData(ItemStack stack, LivingEntity entity) {
        FoodProperties foodProperties = this.getFoodProperties(stack, entity);
        if (foodProperties != null) {
            int nutrition = foodProperties.m_38744_();
            float saturation = foodProperties.m_38745_();

            if (entity instanceof Player player && !player.m_9236_().f_46443_) {
                CompoundTag data = player.getPersistentData();
                data.m_128405_(DATA_NUTRITION, nutrition);
                data.m_128350_(DATA_SATURATION, saturation);
            }
        }
    }
}
