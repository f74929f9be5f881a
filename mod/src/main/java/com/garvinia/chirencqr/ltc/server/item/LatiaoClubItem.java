/*
 * Weapon that is also food. Each hit by its holder adds to a per-stack counter stored in NBT under
 * "ClubAttackCount", capped at getMaxAttackCount, and only a full counter lets the use action in
 * m_7203_ go ahead. Finishing the use in m_5922_ resets the counter to 0 on the server. With
 * SPICY_CURSE, it also gives the user a HOT effect whose duration stacks. The grade value scales
 * mining speed, the HOT duration on hit and on use, and the STURDY damage bonus. The tooltip and
 * isClubEdible read the same counter.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.api.LatiaoWeaponTier;
import com.garvinia.chirencqr.ltc.server.misc.LTCEnchantmentHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;
import com.google.common.collect.Sets;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.item.Vanishable;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraftforge.common.ToolAction;
import net.minecraftforge.common.ToolActions;

import org.jetbrains.annotations.Nullable;

public class LatiaoClubItem extends ItemLatiaoWeapon implements Vanishable, ILatiaoWeapon {
    /**
     * A fixed UUID gives the STURDY-only third attribute modifier the same identity on every call.
     */
    protected static final UUID LATIAO_CLUB_KNOCKBACK_UUID = UUID.fromString("B2C199C6-B3C8-473A-9D0B-68EAEBFE7794");
    /**
     * Built once in the constructor and returned for the main hand whenever the stack has no
     * STURDY enchantment.
     */
    protected final Multimap<Attribute, AttributeModifier> defaultModifiers;
    private final float attackDamage;
    private final float attackSpeed;
    /**
     * Upper bound for ClubAttackCount; getMaxAttackCount returns it whatever the stack.
     */
    private final int maxAttackStack;

    public LatiaoClubItem(LatiaoWeaponTier tier, float attackDamageIn, int maxStack, Item.Properties properties) {
        super(tier, properties);
        this.attackDamage = attackDamageIn;
        // Attack speed is -2.0F for every club; only damage and the counter cap vary per instance.
        this.attackSpeed = -2.0F;
        this.maxAttackStack = maxStack;
        ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
        builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", (double) this.attackDamage, AttributeModifier.Operation.ADDITION));
        builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", (double) this.attackSpeed, AttributeModifier.Operation.ADDITION));
        this.defaultModifiers = builder.build();
    }

    public float getAttackDamage() {
        return this.attackDamage;
    }

    public float getAttackSpeed() {
        return this.attackSpeed;
    }

    /**
     * Allows the default sword tool actions
     */
    public boolean canPerformAction(ItemStack stack, ToolAction toolAction) {
        return ToolActions.DEFAULT_SWORD_ACTIONS.contains(toolAction);
    }

    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // Counting happens only when the attacker's m_21205_ is this very stack, compared by
        // reference.
        if (attacker.m_21205_() == stack) {
            // set attack count
            CompoundTag nbt = stack.m_41784_();
            int count = nbt.m_128451_("ClubAttackCount");
            count += 1;
            int maxCount = this.getMaxAttackCount(stack);
            // The counter saturates: with a cap of 3, a fourth hit leaves it at 3.
            if (count >= maxCount) count = maxCount;
            nbt.m_128405_("ClubAttackCount", count);
            // add effect
            int ce = stack.getEnchantmentLevel(LTCEnchantments.SPICY_ASPECT.get());
            if (ce > 0) {
                if (!target.m_6095_().m_204039_(LTCTags.HOT_DAMAGE_IMMUNE)) {
                    // Each grade level above the first adds one second. Grade 3 gives (2 + 2) * 20
                    // = 80 ticks, 4 seconds, with the enchantment level as amplifier; a grade
                    // value of 1 or less gives 2 seconds.
                    int PlusTimeByLatiaoGrade = Math.max(0, this.grade.getLatiaoGradeValue() - 1);
                    target.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), (2 + PlusTimeByLatiaoGrade) * 20, ce));
                }
            }
            // Same call as in m_6813_, here with amount 1 per counted hit.
            stack.m_41622_(1, attacker, entity -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        // Returns true whether or not the hit was counted.
        return true;
    }

    public float m_8102_(ItemStack stack, BlockState state) {
        // Example with grade 3: 18 on a Blocks.f_50033_ state, 1.8 on a block tagged
        // LATIAO_CLUB_EFFICIENT, and 1.0 on any other block.
        int grade = this.grade.getLatiaoGradeValue();
        if (state.m_60713_(Blocks.f_50033_)) {
            return 15 + grade;
        } else {
            float baseSpeed = 1.5F + 0.1F * grade;
            return state.m_204336_(LTCTags.LATIAO_CLUB_EFFICIENT) ? baseSpeed : 1.0F;
        }
    }

    /**
     * Damages the club by 2 when mining a block that is not instantly breakable
     */
    public boolean m_6813_(ItemStack stack, Level worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
        if (state.m_60800_(worldIn, pos) != 0.0F) {
            stack.m_41622_(2, entityLiving, miner -> {
                miner.m_21166_(EquipmentSlot.MAINHAND);
            });
        }
        return true;
    }

    /**
     * 使用此物品, 检查是否可以吃下 / 可以使用
     * When using items, check whether to eat or not
     */
    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        CompoundTag nbt = stack.m_41784_();
        // Same cap test as isClubEdible; below the cap the m_19100_ holder is returned without
        // calling m_6672_.
        if (nbt.m_128451_("ClubAttackCount") >= this.getMaxAttackCount(stack)) {
            player.m_6672_(hand);
            return InteractionResultHolder.m_19096_(stack);
        }
        return InteractionResultHolder.m_19100_(stack);
    }

    /**
     * 吃饭后, 获得效果
     * After eating or using the item, get "Hot" effect
     */
    @Override
    public ItemStack m_5922_(ItemStack stack, Level worldIn, LivingEntity entityLiving) {
        // The superclass step runs first on both sides; the counter reset and HOT below happen
        // only where f_46443_ is false.
        super.m_5922_(stack, worldIn, entityLiving);
        if (!worldIn.f_46443_) {
            // clear attack count
            CompoundTag nbt = stack.m_41784_();
            // After the reset, the club must reach the cap through hits again before m_7203_
            // passes its check.
            nbt.m_128405_("ClubAttackCount", 0);
            // add hot
            if(LTCEnchantmentHelper.hasEnchantment(stack, LTCEnchantments.SPICY_CURSE.get())){
                if (!entityLiving.m_6095_().m_204039_(LTCTags.HOT_DAMAGE_IMMUNE)) {
                    int duration = 200 * this.grade.getLatiaoGradeValue(); //10s * grade level
                    MobEffect hot = LTCEffects.HOT.get();
                    // An existing HOT keeps its amplifier and gains the new duration: grade 2 adds
                    // 400 ticks, so 150 remaining become 550.
                    if (entityLiving.m_21023_(hot)) { //has effect
                        int amplifier = entityLiving.m_21124_(hot).m_19564_();
                        int durationRemain = entityLiving.m_21124_(hot).m_19557_();
                        entityLiving.m_7292_(new MobEffectInstance(hot, duration + durationRemain, amplifier));
                    } else { // no effect
                        // A fresh HOT starts at amplifier 0, level I.
                        entityLiving.m_7292_(new MobEffectInstance(hot, duration, 0));
                    }
                }
            }
        }
        return stack;
    }

    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.EAT;
    }

    /**
     * 持续使用的持续时间
     * Eat time / use time
     */
    @Override
    public int m_8105_(ItemStack stack) {
        // Fixed use time of 32 ticks for every stack.
        return 32;
    }

    /**
     * 最大吃下次数
     * max attack count
     */
    @Override
    public int getMaxAttackCount(ItemStack stack) {
        return maxAttackStack;
    }

    /**
     * 创造模式左键不破坏方块
     * No destroy in creative mode
     */
    public boolean m_6777_(BlockState state, Level level, BlockPos pos, Player player) {
        return !player.m_7500_();
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        // A STURDY level of 0 falls through to the precomputed modifiers.
        int sturdyLevel = stack.getEnchantmentLevel(LTCEnchantments.STURDY.get());
        if (slot == EquipmentSlot.MAINHAND && sturdyLevel > 0) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            // Example: attackDamage 5, STURDY 2 and grade value 4 give 5 + 2 + 1.0 = 8.0.
            float damage = this.attackDamage + sturdyLevel + (this.getGrade().getLatiaoGradeValue() * 0.25F);
            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", damage, AttributeModifier.Operation.ADDITION));
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", this.getAttackSpeed(), AttributeModifier.Operation.ADDITION));
            // This third modifier exists only with STURDY and adds sturdyLevel to f_22282_.
            builder.put(Attributes.f_22282_, new AttributeModifier(LATIAO_CLUB_KNOCKBACK_UUID, "Weapon modifier", sturdyLevel, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        // Slots other than the main hand defer to the superclass.
        return slot == EquipmentSlot.MAINHAND ? this.defaultModifiers : super.getAttributeModifiers(slot, stack);
    }

    /**
     * 提示弹窗
     * Add tooltip
     */
    @Override
    public void m_7373_(ItemStack stack, @Nullable Level worldIn, List<Component> tooltip, TooltipFlag flagIn) {
        int count;
        // Reads via m_41783_ only after m_41782_ and the key check pass, and shows 0 otherwise;
        // unlike the other methods, it does not call m_41784_ here.
        if(stack.m_41782_() && stack.m_41783_().m_128441_("ClubAttackCount")){
            count = stack.m_41783_().m_128451_("ClubAttackCount");
        }else count = 0;
        tooltip.add(
                Component.m_237110_("tooltip.ltc2.attack_stack", count, this.getMaxAttackCount(stack))
                        .m_130940_(ChatFormatting.LIGHT_PURPLE)
        );
        super.m_7373_(stack, worldIn, tooltip, flagIn);
    }

    /**
     * 有无附魔光环
     * Enchantment shine
     */
    @Override
    public boolean m_5812_(ItemStack stack) {
        if (stack.m_41793_()) {
            return true;
        }
        return super.m_5812_(stack);
    }

    /**
     * 是否可被附魔
     * Check enchantability
     */
    @Override
    public boolean m_8120_(ItemStack stack) {
        return true;
    }

    /**
     * 检查是否吃到最大次数
     * Check if over max count
     */
    public boolean isClubEdible(ItemStack stack) {
        // Mirrors the test in m_7203_; change both together if the cap rule changes.
        CompoundTag nbt = stack.m_41784_();
        if (nbt.m_128451_("ClubAttackCount") >= this.getMaxAttackCount(stack)) {
            return true;
        }
        return false;
    }

    @Override
    public boolean canApplyAtEnchantingTable(ItemStack stack, Enchantment enchantment) {
        // Accepts any WEAPON-category enchantment except the four listed below, and otherwise
        // falls back to the enchantment's own f_44672_ test for this item.
        List<Enchantment> enchs = LTCEnchantmentHelper.getEnchantmentsByCategory(EnchantmentCategory.WEAPON);
        // The returned list is ignored; the removal takes effect because
        // filterUnsuitableEnchantments changes enchs in place.
        this.filterUnsuitableEnchantments(enchs,  Enchantments.f_44977_,  Enchantments.f_44980_, Enchantments.f_44981_, Enchantments.f_44983_);
        // The HashSet gives a constant-time membership test; duplicates in the list collapse into
        // one entry.
        Set<Enchantment> enchs_hs = Sets.newHashSet(enchs);
        if(enchs_hs.contains(enchantment)) return true;
        return enchantment.f_44672_.m_7454_(stack.m_41720_());
    }

    /**
     * Removes every occurrence of each excluded enchantment from the given list itself and returns
     * that same list, so the list passed in must allow removal.
     */
    private List<Enchantment> filterUnsuitableEnchantments(List<Enchantment> enchs, Enchantment... excludedEnchantments) {
        enchs.removeAll(Arrays.asList(excludedEnchantments));
        return enchs;
    }
}
