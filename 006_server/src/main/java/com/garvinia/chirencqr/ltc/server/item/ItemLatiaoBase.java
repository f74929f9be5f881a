/*
 * Defines a stackable food item for latiao with a grade, configured by chained builder calls after
 * construction and then read by the tooltip, naming and eating code. Per-stack NBT holds the
 * flavouring counts (ltc2.sweet, ltc2.salted), a secondary flavour, up to two extra spices
 * (ltc2.ex_spice, ltc2.ex_spice2) and grade overrides, and getLatiaoGradeValue resolves the
 * effective grade from them. When a server player eats it, the item awards experience and
 * advancement triggers, applies its own effects scaled by grade and flavouring, drives the spice
 * events of matching ExtraSpiceCustomRecipe entries and may strip consumed spices. The shift
 * tooltip repeats the same duration and level arithmetic to preview effects, keeping only the
 * strongest instance per effect. Two static lists collect items marked for the legendary upgrade
 * and weapon items.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoGrade;
import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCSecondaryFlavours;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;
import com.garvinia.chirencqr.ltc.server.spiceevent.AbstractSpiceEvent;
import com.garvinia.chirencqr.ltc.server.spiceevent.SpiceEventRegistry;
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
import org.lwjgl.glfw.GLFW;

/**
 * Item fields belong to the item instance, so all stacks of the item share them; per-stack data
 * lives only in NBT.
 */
public class ItemLatiaoBase extends Item implements ILatiaoGrade {
    /**
     * Base effect duration in ticks before the grade and sweetness bonuses are added; zero unless
     * the five-argument constructor or setEffectTime sets it.
     */
    private int effectTime = 0;
    /**
     * Base amplifier for ltEffects; salted flavouring adds one per level on top of it.
     */
    private int effectLevel = 0;
    /**
     * Amplifier after flavouring from the latest eat, stored in m_5922_ before spice events run so
     * that drive() can read it; shared by all stacks of this item.
     */
    private int afterFlavouringEffectLevel = 0;
    /**
     * Returned by m_41475_ and set only through isNetheriteLatiao().
     */
    private boolean isNetheriteLatiao = false;
    private boolean canLegendary = false;
    /**
     * Set by isEnchanted() or lazily by m_5812_ for treasure grades that are not special; once
     * true it stays true.
     */
    private boolean isEnchanted = false;
    private boolean isWeapon = false;
    /**
     * When true the food effect list is left out of the normal tooltip; the tooltip also sets it
     * when the food has no effects.
     */
    private boolean isTooltipInvisible = false;
    /**
     * Selects the duration formula of 6000 ticks per grade above 3 instead of the LTCMathHelper
     * default.
     */
    private boolean isBasicLatiao = false;
    /**
     * Returned by getBurnTime for every stack and recipe type; zero unless canBurning sets it.
     */
    private int burningTime = 0;
    /**
     * Flat experience bonus added in giveEXP before the grade-based part.
     */
    private int exp = 0;
    /**
     * Static and shared by all instances, filled during item setup by canUpgradeLegendary and
     * exposed read-only through getCanLegendaryList.
     */
    private static final List<Item> CAN_LEGENDARY_LIST = new ArrayList<>();
    /**
     * Static list filled from the protected constructor for items that implement ILatiaoWeapon.
     */
    private static final List<Item> WEAPON_LIST = new ArrayList<>();
    /**
     * Effects applied on eating and listed in the shift preview; all of them get the same duration
     * and amplifier.
     */
    private List<MobEffect> ltEffects = Lists.newArrayList();

    /**
     * Can change after construction through setGrade; the FoodProperties constructor leaves it
     * null, and methods such as m_41460_ and getLatiaoGradeValue dereference it.
     */
    protected EnumLatiaoGrade grade;

    // 尝试实现渐变颜色
    private UnaryOperator<Style> COLOR_MODERATE = LTCColorHelper.createColorTransition(
            0xFFDAB9, // #FFDAB9
            0xDAA520, // #DAA520
            1800);// 渐变速度

    public ItemLatiaoBase(int nutrition, float saturation, int effectTime, int effectLevel, EnumLatiaoGrade grade) {
        // This constructor and the next two build the same stack size of 64 and the same food
        // builder chain, and differ only in which fields they set afterwards.
        super(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder().m_38760_(nutrition)
                .m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.effectTime = effectTime;
        this.effectLevel = effectLevel;
        this.grade = grade;
    }

    /**
     * Leaves effectTime and effectLevel at zero, so the eaten duration comes only from the
     * grade-based default.
     */
    public ItemLatiaoBase(int nutrition, float saturation, EnumLatiaoGrade grade) {
        super(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder().m_38760_(nutrition)
                .m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.grade = grade;
    }

    /**
     * 你可以在第四个构造参数中设置isBasicLatiao为true
     * 将使得该辣条按照等级提升效果时长，
     * 但该处理方式只适合常用的辣条
     */
    public ItemLatiaoBase(int nutrition, float saturation, EnumLatiaoGrade grade, boolean isBasicLatiao) {
        // With isBasicLatiao true, a grade 4 stack gains 6000 * (4 - 3) = 6000 ticks, grade 3
        // gains none and grade 2 gets -6000 added.
        super(new Item.Properties().m_41487_(64).m_41489_(new FoodProperties.Builder().m_38760_(nutrition)
                .m_38758_(saturation).m_38757_().m_38765_().m_38767_()));
        this.grade = grade;
        this.isBasicLatiao = isBasicLatiao;
    }

    public ItemLatiaoBase(FoodProperties foodProperties) {
        // No grade is set here and the effect fields stay zero.
        super(new Item.Properties().m_41487_(64).m_41489_(foodProperties));
    }

    /**
     * Used by subclasses; instanceof sees the runtime subclass, so a weapon subclass is detected
     * even inside this constructor.
     */
    protected ItemLatiaoBase(Item.Properties properties, EnumLatiaoGrade grade) {
        super(properties);
        this.grade = grade;
        // Must run before addWeaponList, which adds the item only once isWeapon is true.
        this.isWeapon();
        this.addWeaponList();
    }

    /**
     * Returns true for a non-treasure stack whose either spice key equals the translation key of
     * Items.f_42612_; otherwise it returns the shared isEnchanted flag, first setting it for
     * treasure grades that are not special.
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        if (tag != null && (tag.m_128441_("ltc2.ex_spice") || tag.m_128441_("ltc2.ex_spice2")) && !grade.isTreasure()) {
            String spice = tag.m_128461_("ltc2.ex_spice");
            String spice2 = tag.m_128461_("ltc2.ex_spice2");
            // A missing key reads as an empty string, so a stack with only ltc2.ex_spice2 still
            // compares without a null.
            return spice.equals(Items.f_42612_.m_5524_()) || spice2.equals(Items.f_42612_.m_5524_());
        } else if (this.grade.isTreasure() && !this.grade.isSpecial()) {
            this.isEnchanted = true;
        }
        return this.isEnchanted;
    }

    @Override
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return burningTime;
    }

    public ItemLatiaoBase isEnchanted() {
        this.isEnchanted = true;
        return this;
    }

    /**
     * Only TREASURE grade items are recorded, and other grades return unchanged; calling it twice
     * on the same item adds the item to the list twice.
     */
    public ItemLatiaoBase canUpgradeLegendary() {
        if (this.getGrade() == EnumLatiaoGrade.TREASURE) {
            CAN_LEGENDARY_LIST.add(this);
            this.canLegendary = true;
        }
        return this;
    }

    private ItemLatiaoBase addWeaponList() {
        if (this.isWeapon) {
            WEAPON_LIST.add(this);
        }
        return this;
    }

    /**
     * The wrapper is a read-only view, so later additions to the static list show through it.
     */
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
        this.isNetheriteLatiao = true;
        return this;
    }

    /**
     * Despite the name it returns nothing; it only sets the flag when the runtime class implements
     * ILatiaoWeapon.
     */
    public void isWeapon() {
        if (this instanceof ILatiaoWeapon) {
            this.isWeapon = true;
        }
    }

    public ItemLatiaoBase canBurning(int burningTime) {
        this.burningTime = burningTime;
        return this;
    }

    @Override
    public boolean m_41475_() {
        return isNetheriteLatiao;
    }

    public ItemLatiaoBase addLTEffect(MobEffect effect) {
        this.ltEffects.add(effect);
        return this;
    }

    public ItemLatiaoBase awardExperience(int value) {
        this.exp = value;
        return this;
    }

    public ItemLatiaoBase isTooltipInvisible() {
        this.isTooltipInvisible = true;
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

    // 设置稀有度
    @Override
    public Rarity m_41460_(ItemStack stack) {
        return this.grade.getItemRarity();
    }

    /**
     * Maps grade value 4 to 24 and 5 to 16; every other value, including legendary 6, gives 32. It
     * reads the item's grade, not the per-stack value.
     */
    @Override
    public int m_8105_(ItemStack stack) {
        int grade = this.grade.getLatiaoGradeValue();
        if (grade == 4) {
            return 24;
        }
        if (grade == 5) {
            return 16;
        }
        return 32;
    }

    /**
     * Builds the normal tooltip in order: the grade line, the food effect list for non-weapons,
     * the flavour and spice lines for flavourable stacks with NBT, then the shift-only lines.
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components,
                        TooltipFlag flag) {
        // Legendary stacks and ILegendaryFeastLatiao items show the feast grade in LTCColorHelper
        // colouring instead of the item's own grade.
        if (this instanceof ILegendaryFeastLatiao || isLegendaryGrade(stack)) {
            components.add(Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY)
                    .m_7220_(Component.m_237113_(LTCColorHelper.makeColorFont(I18n.m_118938_("latiao_grade.ltc2.legendary_feast")))));
        } else {
            MutableComponent component = Component.m_237115_("tooltip.ltc2.latiao_grade").m_130940_(ChatFormatting.GRAY);
            component.m_7220_(Component.m_237115_(this.getGrade().getTranslateKey())
                    .m_130938_(this.getGrade().getStyle()));
            // A suffix is appended when the stack's effective grade, for example from a
            // LatiaoGradeValue tag, differs from the item's grade value.
            component = this.getGrade().getLatiaoGradeValue() == getLatiaoGradeValue(stack) ? component
                    : component.m_7220_(Component.m_237115_("tooltip.ltc2.latiao_grade.amplifier"));
            components.add(component);
        }
        if (!isWeapon) {
            // Only the MobEffectInstance half of each pair from m_38749_ goes to PotionUtils; the
            // Float chance is dropped.
            FoodProperties foodStats = stack.m_41720_().m_41473_();
            List<Pair<MobEffectInstance, Float>> elist = foodStats.m_38749_();
            List<MobEffectInstance> mobEffectInstanceList = Lists.newArrayList();
            for (Pair<MobEffectInstance, Float> ePair : elist) {
                mobEffectInstanceList.add(ePair.getFirst());
            }
            // An empty list sets the shared isTooltipInvisible flag, which then hides the list for
            // this item on later calls as well.
            if (elist.isEmpty()) {
                this.isTooltipInvisible = true;
            }
            if (!this.isTooltipInvisible) {
                PotionUtils.m_257410_(mobEffectInstanceList, components, 1.0F);
            }
        }
        // The flavour and spice lines require the stack to be in LTCTags.F_LATIAO, a
        // LatiaoClubItem or UNPROCESSED_LATIAO, and to carry NBT; the NBT check keeps tag non-null
        // below.
        if ((stack.m_204117_(LTCTags.F_LATIAO) || stack.m_41720_() instanceof LatiaoClubItem || stack.m_150930_(LTCItems.UNPROCESSED_LATIAO.get())) &&
                stack.m_41782_()) {
            CompoundTag tag = stack.m_41783_();
            // Missing counts read as zero and a missing secondary flavour as an empty string, and
            // together these skip the flavour block.
            int sweet = tag.m_128451_("ltc2.sweet");
            int salted = tag.m_128451_("ltc2.salted");
            String f2 = tag.m_128461_("ltc2.secondary_flavour");
            MutableComponent flavourComponent = null;
            if (sweet > 0 || salted > 0 || !f2.isEmpty()) {
                // 调味提示文本
                flavourComponent = Component.m_237115_("tooltip.ltc2.flavour")
                        .m_130940_(ChatFormatting.LIGHT_PURPLE);
                // 添加基础调味
                MutableComponent flavourText = null;
                // Equal non-zero counts give moderate_N in the gradient style (sweet 2, salted 2
                // gives moderate_2); sweet alone gives sweet for 1 or sugary for 2 or more, and
                // salted alone works the same way; a 1 on one side with more on the other gives a
                // mixed key; pairs such as 2 and 3 match nothing and leave flavourText null.
                if (sweet > 0 && salted == sweet) {
                    // I18n resolves the text on the client, and the literal is then styled by
                    // COLOR_MODERATE, the transition between the two colours above.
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
                if (flavourText != null)
                    flavourComponent = flavourComponent.m_7220_(flavourText);
                // 添加副调味
                if (!f2.isEmpty()) for (SecondaryFlavour f2f : SecondaryFlavourRegistry.getAllSecondaryFlavours()) {
                    if (f2f.getRegistryName().equals(f2)) {
                        Component f2Component = Component.m_237115_("tooltip.ltc2.flavour." + f2f.getRegistryName())
                                .m_130938_(f2f.getStyleModifier());
                        if (flavourText == null) { // 如果没有基本调味，不添加“|”
                            flavourComponent = flavourComponent.m_7220_(f2Component);
                        } else {
                            flavourComponent = flavourComponent.m_7220_(Component.m_237113_(" | ").m_130940_(ChatFormatting.GRAY)).m_7220_(f2Component);
                        }
                        break;
                    }
                }
                // The line is added even when neither a basic nor a secondary flavour text was
                // found, showing only the label.
                components.add(flavourComponent);

            }
            String spice1 = tag.m_128461_("ltc2.ex_spice");
            String spice2 = tag.m_128461_("ltc2.ex_spice2");
            // 添加天材地宝文本
            if (!spice1.isEmpty() && spice2.isEmpty()) {
                components.add(Component.m_237115_("tooltip.ltc2.extra").m_130940_(ChatFormatting.BLUE)
                        .m_7220_(Component.m_237115_(spice1).m_130940_(ChatFormatting.WHITE)));
            } else if (!spice1.isEmpty() || !spice2.isEmpty()) {
                components.add(Component.m_237115_("tooltip.ltc2.extra").m_130940_(ChatFormatting.BLUE)
                        .m_7220_(Component.m_237115_(spice1).m_130940_(ChatFormatting.WHITE))
                        .m_7220_(Component.m_237115_("gui.ltc2.extra_spice.comma").m_130940_(ChatFormatting.WHITE))
                        .m_7220_(Component.m_237115_(spice2).m_130940_(ChatFormatting.WHITE)));
            }
        }
        // 添加按住shift的提示文本
        components.addAll(this.holdingShiftTooltips(stack, level));
    }

    // 按住shift的提示文本，包含了应用天材地宝后的效果预测规则
    private List<Component> holdingShiftTooltips(ItemStack stack, @Nullable Level level) {
        // Returns an empty list unless a shift key is held, read straight from GLFW through the
        // client window, so this path needs the client.
        List<Component> components = new ArrayList<>();
        boolean l_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), GLFW.GLFW_KEY_LEFT_SHIFT);
        boolean r_shift = InputConstants.m_84830_(Minecraft.m_91087_().m_91268_().m_85439_(), GLFW.GLFW_KEY_RIGHT_SHIFT);
        if (l_shift || r_shift) {
            // Stacks outside F_LATIAO that are not weapons get only the unflavourable label.
            if (!stack.m_204117_(LTCTags.F_LATIAO) && !isWeapon) {
                components.add(Component.m_237115_("tooltip.ltc2.latiao_type.unflavourable")
                        .m_130938_((style) -> style.m_178520_(0xCF6C6F)).m_130940_(ChatFormatting.UNDERLINE));
            } else {
                // 区分辣条和武器
                String type = "flavourable";
                if (isWeapon) type = "weapon";
                components.add(Component.m_237115_("tooltip.ltc2.latiao_type." + type)
                        .m_130938_((style) -> style.m_178520_(0xCF6C6F)).m_130940_(ChatFormatting.UNDERLINE));
                if (stack.m_204117_(LTCTags.CNOT_SUGAR))
                    components.add(Component.m_237113_(" ").m_7220_(Component.m_237115_("tooltip.ltc2.cannot_flavour_with_sugar")
                            .m_130940_(ChatFormatting.YELLOW)));
                if (stack.m_204117_(LTCTags.CNOT_SALT))
                    components.add(Component.m_237113_(" ").m_7220_(Component.m_237115_("tooltip.ltc2.cannot_flavour_with_salt")
                            .m_130940_(ChatFormatting.YELLOW)));
                // The after-eat header appears when the item has its own effects or the stack
                // stores a first spice; the ltc2.ex_spice2 key alone does not show it.
                if (!ltEffects.isEmpty() || (stack.m_41782_() && stack.m_41783_().m_128441_("ltc2.ex_spice")))
                    components.add(Component.m_237115_("tooltip.ltc2.after_eat").m_130940_(ChatFormatting.GRAY));
                // 效果预测文本
                int EffectTime = effectTime;
                int EffectLevel = effectLevel;
                // Non-basic items add 20 times the value
                // LTCMathHelper.getDefaultEffectDurationOfLatiao returns for the stack grade.
                if (isBasicLatiao) EffectTime += 6000 * (getLatiaoGradeValue(stack) - 3);
                else EffectTime += 20 * LTCMathHelper.getDefaultEffectDurationOfLatiao(getLatiaoGradeValue(stack));
                // Later m_41783_ calls in this method use the tag without a null check and depend
                // on this call having provided it.
                CompoundTag tag = stack.m_41784_();
                // 调味增加时间
                int sweet = tag.m_128451_("ltc2.sweet");
                // Each sweet level adds half the base time: 1200 ticks with sweet 2 become 1200 +
                // 1200 * 0.5 * 2 = 2400.
                if (sweet > 0) EffectTime = (int) (EffectTime + EffectTime * 0.5 * sweet);
                // 调味增加等级
                int salted = tag.m_128451_("ltc2.salted");
                // Each salted level raises the amplifier by one.
                if (salted > 0) EffectLevel = EffectLevel + salted;
                // 效果表
                HashMap<MobEffectInstance, Float> effectMap = new HashMap<>();
                // The item's own effects get probability 1, so addEffectTooltip never prints a
                // percentage for them.
                for (MobEffect effect : ltEffects) {
                    effectMap.put(new MobEffectInstance(effect, EffectTime, EffectLevel), 1F);
                }
                // 应用天材地宝
                String spice = stack.m_41783_().m_128441_("ltc2.ex_spice") ? tag.m_128461_("ltc2.ex_spice") : "";
                String spice2 = stack.m_41783_().m_128441_("ltc2.ex_spice2") ? tag.m_128461_("ltc2.ex_spice2") : "";
                List<String> allEvents = new ArrayList<>();
                // 调用自定义额外调味料配方
                if (level == null) {
                    components.add(Component.m_237115_("tooltip.ltc2.error.level_null").m_130940_(ChatFormatting.RED));
                    return components;
                }
                // Every ExtraSpiceCustomRecipe is checked against both spice slots; a recipe whose
                // item key matches either slot adds its effects and its event keys.
                List<ExtraSpiceCustomRecipe> recipes = level.m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
                for (ExtraSpiceCustomRecipe recipe : recipes) {
                    // 获取额外辣椒的效果
                    extraSpiceEffectMap(stack, spice, recipe, effectMap);
                    extraSpiceEffectMap(stack, spice2, recipe, effectMap);
                    // 收集额外辣椒的事件
                    if (!spice.equals(recipe.getItem().m_41778_()) && !spice2.equals(recipe.getItem().m_41778_())) {
                        continue;
                    }
                    allEvents.addAll(recipe.getEvents());
                }
                // 获取每个效果实例中等级最高且持续时间最长者
                Map<MobEffect, MobEffectInstance> strongest = new HashMap<>();
                for (MobEffectInstance inst : effectMap.keySet()) {
                    MobEffect mobEffect = inst.m_19544_();
                    MobEffectInstance current = strongest.get(mobEffect);
                    //  如果当前等级比其他的等级高，赋予最高当前等级，反之一样
                    boolean higherLevel = current == null || inst.m_19564_() > current.m_19564_();
                    // 如果当前等级和其他的等级一样，但持续时间比其他的长，就赋予最长当前持续时间
                    boolean longerSameLevel = current != null && inst.m_19564_() == current.m_19564_() && inst.m_19557_() > current.m_19557_();
                    if (higherLevel || longerSameLevel) strongest.put(mobEffect, inst);
                }
                // 删除map中每个键对应的其他效果实例
                effectMap.entrySet().removeIf(entry -> {
                    MobEffectInstance inst = entry.getKey();
                    MobEffectInstance strongestInst = strongest.get(inst.m_19544_());
                    return inst != strongestInst;
                });
                // 渲染
                for (Map.Entry<MobEffectInstance, Float> entry : effectMap.entrySet()) {
                    MobEffectInstance inst = entry.getKey();
                    float probability = entry.getValue();
                    MobEffect effect = inst.m_19544_();
                    int amplifier = inst.m_19564_();
                    int duration = inst.m_19557_();
                    addEffectTooltip(effect, amplifier, duration, probability, components);
                }
                // 渲染额外辣椒事件扳机
                extraSpiceEventTooltip(allEvents, components);
            }
        }
        return components;
    }

    /**
     * Adds the recipe's custom effects to effectMap only when spice equals the recipe item's key,
     * and returns the same map it was given. SOUR raises the grade used for scaling by one;
     * LIGHT_UMAMI adds 1 to every amplifier, or UMAMI adds 2 when LIGHT_UMAMI is absent.
     */
    private HashMap<MobEffectInstance, Float> extraSpiceEffectMap(ItemStack stack, String spice, ExtraSpiceCustomRecipe recipe, HashMap<MobEffectInstance, Float> effectMap) {
        int grd = getLatiaoGradeValue(stack);
        int latiaoGrade = SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.SOUR) ? grd + 1 : grd;
        // 如果包含鲜，那就等级增强
        int amplifierBonus = 0;
        if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.LIGHT_UMAMI)) amplifierBonus = 1;
        else if (SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.UMAMI)) amplifierBonus = 2;
        if (spice.equals(recipe.getItem().m_41778_())) {
            // 效果预测文本
            for (ExtraSpiceCustomRecipe.ExtraSpiceEffectInstance exEffect : recipe.getCustomEffects()) {
                MobEffectInstance effectInstance = exEffect.getEffectInstance();
                // With a base of 200 ticks and grade 3: ALWAYS keeps 200; ADDITION gives 200 * 3 =
                // 600 using the unraised grade; POW2_MINUS1 gives 200 * 2^(3 - 1) = 800 using the
                // SOUR-raised grade; any other rule goes to
                // LTCMathHelper.calculateDurationBasedOnLatiaoGrade.
                String durationBased = exEffect.getDurationRule();
                int duration;
                switch (durationBased) {
                    case "ALWAYS" ->
                            duration = effectInstance.m_19557_();
                    case "ADDITION" ->
                            duration = effectInstance.m_19557_() * getLatiaoGradeValue(stack);
                    case "POW2_MINUS1" ->
                            duration = (int) (effectInstance.m_19557_() * Math.pow(2, latiaoGrade - 1));
                    default ->
                            duration = LTCMathHelper.calculateDurationBasedOnLatiaoGrade(effectInstance.m_19557_(), latiaoGrade);
                }
                int finalDuration = duration;
                int finalAmplifier = effectInstance.m_19564_() + amplifierBonus;
                // Stored with the recipe's probability, which addEffectTooltip prints when it is
                // below 1.
                effectMap.put(new MobEffectInstance(effectInstance.m_19544_(), finalDuration, finalAmplifier), exEffect.getProbability());
            }
        }
        return effectMap;
    }

    /**
     * Under one header, lists each event key in yellow and then that key plus .desc on the line
     * after it.
     */
    private void extraSpiceEventTooltip(List<String> allEvents, List<Component> components) {
        // 渲染额外辣椒事件扳机
        if (!allEvents.isEmpty()) {
            components.add(Component.m_237113_(" ").m_7220_(Component.m_237115_("tooltip.ltc2.extra_spice.event_trigger")
                    .m_130940_(ChatFormatting.DARK_GREEN)));
            for (String event : allEvents) {
                components.add(Component.m_237113_("  ").m_7220_(Component.m_237115_(event)
                        .m_130938_((style) -> style.m_178520_(0xFFFF00))));
                components.add(Component.m_237113_("   ").m_7220_(Component.m_237115_(event + ".desc")));
            }
        }
    }

    /**
     * Formats one effect line in the potion tooltip style; an amplifier above 0 adds a potency
     * key, so amplifier 1 uses potion.potency.1.
     */
    private List<Component> addEffectTooltip(MobEffect effect, int amplifier, int duration, float probability, List<Component> components) {
        MutableComponent mutablecomponent = Component.m_237115_(effect.m_19481_());
        MobEffect mobeffect = effect;
        if (amplifier > 0) {
            mutablecomponent = Component.m_237110_("potion.withAmplifier", mutablecomponent,
                    Component.m_237115_("potion.potency." + amplifier));
        }
        Component durationText = Component.m_237113_(StringUtil.m_14404_(duration));
        // Durations of 20 ticks or less hide the time text, while -1 keeps it.
        boolean flag = duration != -1 && duration <= 20;
        if (!flag) {
            mutablecomponent = Component.m_237110_("potion.withDuration", mutablecomponent, durationText);
        }
        // A probability of 0.25 prints as 25.0% and is attached with the potion.withAmplifier
        // format key; a probability of 1 adds nothing.
        Component probabilityText = Component.m_237113_((probability * 100) + "%");
        if (probability < 1.0F) {
            mutablecomponent = Component.m_237110_("potion.withAmplifier", mutablecomponent, probabilityText);
        }
        // The line is styled with the ChatFormatting taken from mobeffect.m_19483_().
        components.add(Component.m_237113_(" ").m_7220_(mutablecomponent.m_130940_(mobeffect.m_19483_().m_19497_())));
        return components;
    }

    // 带有特定天材地宝时在名称前添加品牌前缀
    @Override
    public Component m_7626_(ItemStack stack) {
        // When either spice key exists, a matching spice puts a brand prefix before the translated
        // name. Checks run in order, so Items.f_42735_ wins over VOLCANIC_MUSTARD and the entity
        // type key. With spice keys but no match, the plain name from m_5671_ is returned instead
        // of the parent's.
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
            else return Component.m_237115_(this.m_5671_(stack));
        }
        // Stacks without spice keys use the parent's name.
        return super.m_7626_(stack);
    }

    /**
     * For a ServerPlayer, computes the effect time and level, gives experience and triggers,
     * applies ltEffects and spice events, and then calls the parent with the stack; other entities
     * only reach the parent call.
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity living) {
        int EffectTime = this.effectTime;
        int EffectLevel = this.effectLevel;
        // Same formula as the shift preview in holdingShiftTooltips.
        if (isBasicLatiao) EffectTime += 6000 * (getLatiaoGradeValue(stack) - 3);
        else EffectTime += 20 * LTCMathHelper.getDefaultEffectDurationOfLatiao(getLatiaoGradeValue(stack));
        if (living instanceof ServerPlayer player) {
            this.giveEXP(stack, level, player);
            LTCTriggers.LATIAO.trigger(player);
            // Grade value 4 fires DELICACY_LATIAO; legendary NBT or an ILegendaryFeastLatiao item
            // fires LEGENDARY_LATIAO.
            if (getLatiaoGradeValue(stack) == 4) LTCTriggers.DELICACY_LATIAO.trigger(player);
            if (this.isLegendaryGrade(stack) || stack.m_41720_() instanceof ILegendaryFeastLatiao)
                LTCTriggers.LEGENDARY_LATIAO.trigger(player);
            CompoundTag tag = stack.m_41783_();
            if (stack.m_41782_()) {
                // 甜辣
                int sweet = tag.m_128451_("ltc2.sweet");
                if (sweet > 0) EffectTime = (int) (EffectTime + EffectTime * 0.5 * sweet);
                int salted = tag.m_128451_("ltc2.salted");
                if (salted > 0) EffectLevel = EffectLevel + 1 * salted;
                // FLAVOURED_LATIAO fires only for exactly two sweet and two salted.
                if (sweet == 2 && salted == 2)
                    LTCTriggers.FLAVOURED_LATIAO.trigger(player);
                // 非天材地宝效果写这里
                List<MobEffect> list = this.ltEffects;
                this.effectsAddition(player, list, EffectTime, EffectLevel);
                // 应用天材地宝
                String spice = tag.m_128461_("ltc2.ex_spice");
                String spice2 = tag.m_128461_("ltc2.ex_spice2");
                // 触发额外辣椒的事件
                this.afterFlavouringEffectLevel = EffectLevel;
                // Each slot is driven separately, so the same spice in both slots drives its
                // events twice.
                this.spiceEventAttach(stack, spice, level, living);
                this.spiceEventAttach(stack, spice2, level, living);
                // 消耗天材地宝
                this.removeConsumableSpice(level, stack);
            } else { // 非天材地宝的效果写这里
                List<MobEffect> list = this.ltEffects;
                this.effectsAddition(player, list, EffectTime, EffectLevel);
            }
            this.afterFlavouringEffectLevel = EffectLevel;
        }
        // The parent call runs last, after effects, events and any spice removal.
        super.m_5922_(stack, level, living);
        return stack;
    }

    // 天材地宝的效果触发器
    private void spiceEventAttach(ItemStack stack, String spice, Level level, LivingEntity living) {
        // Only players drive events. Each event key of every recipe whose item key matches spice
        // is looked up in SpiceEventRegistry and passed the grade, raised by one for SOUR, and
        // afterFlavouringEffectLevel; unknown keys are printed to standard output and skipped.
        if (living instanceof Player player) {
            int grd = getLatiaoGradeValue(stack);
            int grade = SecondaryFlavour.isAlive(stack, LTCSecondaryFlavours.SOUR) ? grd + 1 : grd;
            List<ExtraSpiceCustomRecipe> recipes = level.m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
            for (ExtraSpiceCustomRecipe recipe : recipes) {
                if (spice.equals(recipe.getItem().m_41778_())) {
                    for (String eventKey : recipe.getEvents()) {
                        AbstractSpiceEvent event = SpiceEventRegistry.get(eventKey);
                        if (event != null) {
                            event.drive(stack, level, player, this.ltEffects, grade, this.afterFlavouringEffectLevel);
                        } else System.out.println("Not found SpiceEvent: " + eventKey);
                    }
                }
            }
        }
    }

    // 检查并消耗可消耗在配方中定义的天材地宝
    private void removeConsumableSpice(Level level, ItemStack stack) {
        // Returns at once unless the item implements ILatiaoWeapon, so other latiao keep their
        // spices after eating.
        if (!(stack.m_41720_() instanceof ILatiaoWeapon)) {
            return;
        }
        // 应用天材地宝
        String s1 = "ltc2.ex_spice";
        String s2 = "ltc2.ex_spice2";
        CompoundTag tag = stack.m_41784_();
        boolean hasS1 = tag.m_128441_(s1);
        boolean hasS2 = tag.m_128441_(s2);
        if (!hasS1 && !hasS2) return;
        String s1Value = hasS1 ? tag.m_128461_(s1) : null; // 判断是否存在Tag
        String s2Value = hasS2 ? tag.m_128461_(s2) : null;
        // A missing key leaves its value null rather than empty, so it never matches a recipe key.
        boolean s1Consumable = false;
        boolean s2Consumable = false;
        // 获取配方列表
        List<ExtraSpiceCustomRecipe> recipes = level.m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
        // Recipes that are not consumable, or whose item reports m_41619_ true, never mark a slot.
        for (ExtraSpiceCustomRecipe recipe : recipes) {
            if (!recipe.isConsumable()) continue;
            ItemStack recipeItem = recipe.getItem();
            if (recipeItem.m_41619_()) continue;
            String descId = recipeItem.m_41778_();
            // 检查 s1 是否可消耗
            if (hasS1 && descId.equals(s1Value)) s1Consumable = true;
            // 检查 s2 是否可消耗
            if (hasS2 && descId.equals(s2Value)) s2Consumable = true;
        }
        // 处理逻辑
        if (hasS1 && !hasS2) { // 只有 s1
            if (s1Consumable) {
                tag.m_128473_(s1);
            }
        } else if (hasS1 && hasS2) { // 同时存在 s1 和 s2
            // Both consumable removes both keys, and only the second consumable removes the
            // second. A stack with only ltc2.ex_spice2 matches no branch and keeps that key.
            if (s1Consumable && s2Consumable) {
                tag.m_128473_(s1);
                tag.m_128473_(s2);
            } else if (!s1Consumable && s2Consumable) {
                tag.m_128473_(s2);
            } else if (s1Consumable && !s2Consumable) {
                // The surviving second spice is moved into the first slot before the second key is
                // removed, so a remaining spice sits in ltc2.ex_spice.
                tag.m_128359_(s1, s2Value);
                tag.m_128473_(s2);
            }
        }
    }

    /**
     * With exp 0 and grade 4, the total is 0 + (int) (1.414213562 * 4) = 5, and the player
     * receives a random draw below 5 - 4 + 1 = 2 plus 4, so 4 or 5 points. The bound stays at
     * least 1 while exp is not negative. Nothing is given when level.f_46443_ is true.
     */
    protected void giveEXP(ItemStack latiao, Level level, LivingEntity living) {
        int totalEXP = exp;
        totalEXP += (int) (1.414213562 * getLatiaoGradeValue(latiao));
        if (!level.f_46443_ && living instanceof Player player)
            player.m_6756_(player.m_9236_().f_46441_.m_188503_(totalEXP - getLatiaoGradeValue(latiao) + 1) + getLatiaoGradeValue(latiao));
    }

    /**
     * Adds one MobEffectInstance per listed effect to the player, all with the same duration and
     * amplifier.
     */
    private void effectsAddition(Player player, java.util.List<MobEffect> list, int duration, int amplifier) {
        for (MobEffect effect : list) {
            MobEffectInstance effectInstance = new MobEffectInstance(effect, duration, amplifier);
            player.m_7292_(effectInstance);
        }
    }

    /**
     * An ILegendaryFeastLatiao item is always 6. Otherwise a LatiaoGradeValue tag wins, then
     * legendary true gives 6, and only after that the item's own grade applies, so a stack with
     * LatiaoGradeValue 3 and legendary true gives 3.
     */
    public int getLatiaoGradeValue(ItemStack stack) {
        if (stack.m_41720_() instanceof ILegendaryFeastLatiao) return 6;
        else if (stack.m_41782_())
            if (stack.m_41783_().m_128441_("LatiaoGradeValue")) return stack.m_41783_().m_128451_("LatiaoGradeValue");
            else return stack.m_41783_().m_128471_("legendary") ? 6 : this.getGrade().getLatiaoGradeValue();
        else return this.getGrade().getLatiaoGradeValue();
    }

    /**
     * Writes legendary true into the tag from m_41784_; isLegendaryGrade and getLatiaoGradeValue
     * read this flag.
     */
    public static void setLegendary(ItemStack stack) {
        stack.m_41784_().m_128379_("legendary", true);
    }

    public boolean isLegendaryGrade(ItemStack stack) {
        return stack.m_41782_() && stack.m_41783_().m_128471_("legendary");
    }

    /**
     * A legendary stack gets the literal {Grade:LegendaryFeast} appended to its resource location,
     * which keeps it distinct from a plain stack of the same item.
     */
    public String getLatiaoUID(ItemStack stack) {
        String id = LTCStringHelper.getItemResourceLocation(stack).toString();
        String legendaryMark = "{Grade:LegendaryFeast}";
        if (isLegendaryGrade(stack))
            return id + legendaryMark;
        return id;
    }

}
