/*
 * Makes a club grow stronger with the variety of latiao eaten while it is held in the main hand. A
 * Forge event handler passes each stack a player finishes using to
 * setVarietiesCountOfLatiaoConsumed, which keeps distinct latiao UIDs in the club's LatiaoConsumed
 * string list. Eating a kind that is already recorded repairs the club instead. Every other
 * override reads only the size of that list, through getVarietiesCountOfLatiaoConsumed. Attack
 * damage grows by one per kind, and at VIOLENT_MODE_COUNT kinds the grade value rises by one,
 * attack speed becomes 0, hits may cost extra durability and the club's own m_5922_ adds
 * m_38707_(20, 0.5F).
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.config.WeaponConfig;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.LatiaoWeaponTiers;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTriggers;
import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.List;
import java.util.function.UnaryOperator;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.network.chat.Style;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

/**
 * 47号木棍：手持时吃下的辣条种类越多，攻击力越高
 */
public class FourOSevenLatiaoClub extends LatiaoClubItem {

    /**
     * Base damage handed to the superclass and also the starting point of the damage formula and
     * of the cap check below; with 30 kinds and no Sturdy the modifier is 19 + 30 = 49.
     */
    private static final float BASE_ATTACK_DAMAGE = 19f;

    /**
     * Threshold of distinct recorded kinds; every check uses >=, so exactly 100 kinds already
     * switches the boosted behaviour on.
     */
    public static final int VIOLENT_MODE_COUNT = 100;

    public FourOSevenLatiaoClub() {
        super(LatiaoWeaponTiers.FOUROSEVEN, BASE_ATTACK_DAMAGE, 10, new Properties());

    }

    /**
     * Adds one to the superclass grade value at 100 or more recorded kinds; below that the value
     * is unchanged.
     */
    @Override
    public int getLatiaoGradeValue(ItemStack itemStack) {
        if (getVarietiesCountOfLatiaoConsumed(itemStack) >= VIOLENT_MODE_COUNT) {
            return super.getLatiaoGradeValue(itemStack) + 1;
        }
        return super.getLatiaoGradeValue(itemStack);
    }

    /**
     * The superclass step runs first, and the extra call only happens when level.f_46443_ is
     * false. The input stack is returned as is, so whatever super returned is dropped.
     */
    @Override
    public ItemStack m_5922_(ItemStack itemStackIn, Level level, LivingEntity entity) {
        super.m_5922_(itemStackIn, level, entity);

        // 百种辣条提供良好的饱食度和饱和度
        if (!level.f_46443_ && getVarietiesCountOfLatiaoConsumed(itemStackIn) >= VIOLENT_MODE_COUNT) {
            if (entity instanceof Player player) {
                player.m_36324_().m_38707_(20, 0.5F);
            }
        }

        return itemStackIn;
    }

    @Override
    public void m_7373_(ItemStack itemStack, @Nullable Level world, List<Component> lines, TooltipFlag flagIn) {

        // The count line is added before the superclass lines, so it sits above them; it shows the
        // same list size that drives damage.
        lines.add(Component.m_237110_("tooltip.ltc2.fouroseven_latiao_club.latiao_count", this.getVarietiesCountOfLatiaoConsumed(itemStack)).m_130938_(LTCColorHelper.textColor(0xBFFF)));

        super.m_7373_(itemStack, world, lines, flagIn);
    }

    /**
     * Returns true whatever the superclass returned. Extra wear applies only when the wielder's
     * m_21205_() is this very stack object (a reference comparison) and 100 or more kinds are
     * recorded; the callback passes MAINHAND to the entity's m_21166_.
     */
    @Override
    public boolean m_7579_(ItemStack itemStack, LivingEntity enemy, LivingEntity player) {
        super.m_7579_(itemStack, enemy, player);

        // 百种辣条时，每次攻击额外随机损耗0~2点耐久
        if (player.m_21205_() == itemStack && this.getVarietiesCountOfLatiaoConsumed(itemStack) >= VIOLENT_MODE_COUNT) {
            final RandomSource random = player.m_9236_().m_213780_();
            itemStack.m_41622_(random.m_188503_(3), player, entity -> {
                entity.m_21166_(EquipmentSlot.MAINHAND);
            });
        }

        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot equipmentSlot, ItemStack itemStack) {
        // A stack with no recorded kinds gets the superclass modifiers unchanged, so Sturdy alone
        // changes nothing here; only MAINHAND gets the custom set.
        int sturdyLevel = itemStack.getEnchantmentLevel(LTCEnchantments.STURDY.get());
        int latiaoCount = this.getVarietiesCountOfLatiaoConsumed(itemStack);

        if (latiaoCount <= 0) return super.getAttributeModifiers(equipmentSlot, itemStack);

        if (equipmentSlot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();

            // Sturdy adds its level plus a quarter of the grade value from getGrade(), not from
            // the stack-based override above: 20 kinds, Sturdy 2 and grade value 4 give 19 + 20 +
            // 2 + 1 = 42.
            float attackDamage;
            if (sturdyLevel > 0)
                attackDamage = BASE_ATTACK_DAMAGE + latiaoCount + sturdyLevel + (this.getGrade().getLatiaoGradeValue() * 0.25f);
            else attackDamage = BASE_ATTACK_DAMAGE + latiaoCount;

            int maxAttackDamage = WeaponConfig.MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB.get();
            // 如果总攻击力超过最大攻击力设置，则硬性取最大攻击力
            if (Math.round(attackDamage) >= maxAttackDamage) attackDamage = maxAttackDamage;

            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_, "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
            // Speed starts from the item's own attack speed and is replaced by 0 at 100 or more
            // kinds.
            float finalSpeed = this.getAttackSpeed();
            if (this.getVarietiesCountOfLatiaoConsumed(itemStack) >= VIOLENT_MODE_COUNT) {
                // 百种辣条攻速设为0
                finalSpeed = 0;
            }
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_, "Weapon modifier", finalSpeed, AttributeModifier.Operation.ADDITION));
            // A knockback modifier is added only with Sturdy, and its amount equals the
            // enchantment level.
            if (sturdyLevel > 0)
                builder.put(Attributes.f_22282_, new AttributeModifier(LATIAO_CLUB_KNOCKBACK_UUID, "Weapon modifier", sturdyLevel, AttributeModifier.Operation.ADDITION));
            return builder.build();
        }
        return super.getAttributeModifiers(equipmentSlot, itemStack);
    }

    /**
     * Reads LatiaoConsumed as a list of string tags (type 8), and a missing key counts as 0. The
     * writer below skips UIDs already present, so the size equals the number of distinct kinds.
     */
    public int getVarietiesCountOfLatiaoConsumed(ItemStack itemStack) {
        CompoundTag tag = itemStack.m_41784_();
        if (!tag.m_128441_("LatiaoConsumed")) return 0;

        // 8 = 字符串标签
        ListTag tagList = tag.m_128437_("LatiaoConsumed", 8);

        return tagList.size();
    }

    /**
     * @param itemStack   要设置的武器物品
     * @param consumer    正在吃辣条的player
     * @param consumeLati 吃的那种辣条
     */
    protected static void setVarietiesCountOfLatiaoConsumed(ItemStack itemStack, Player consumer, ItemStack consumeLati) {
        // Steps run in a fixed order: type filter, duplicate scan, damage cap, then either record
        // or repair. Any early return leaves the stack unchanged.
        CompoundTag tag = itemStack.m_41784_();
        ListTag tagList;

        // 若不存在标签，则创建一个空的标签列表
        if (!tag.m_128441_("LatiaoConsumed")) tagList = new ListTag();
        else tagList = tag.m_128437_("LatiaoConsumed", 8);

        ItemStack mainHand = consumer.m_6844_(EquipmentSlot.MAINHAND);

        // 只记录不是辣条武器的ItemLatiaoBase物品
        if (!(consumeLati.m_41720_() instanceof ItemLatiaoBase base && !(consumeLati.m_41720_() instanceof ILatiaoWeapon))) {
            // This return is taken for anything that is not an ItemLatiaoBase or is itself a
            // latiao weapon; the list read above is never written back in that case.
            return;
        }

        // The UID identifies a kind, so two stacks with the same UID count once.
        String latiaoUID = base.getLatiaoUID(consumeLati);

        boolean alreadyRecorded = false;
        // Linear scan in which only StringTag entries are compared.
        for (Tag t : tagList) {

            if (t instanceof StringTag && ((StringTag) t).m_7916_().equals(latiaoUID)) {
                alreadyRecorded = true;
                break;
            }
        }

        boolean flagMessage = WeaponConfig.ANNOUNCE_UPGRADE_FOUROSEVEN_LATIAO_CLUB.get();
        int latiaoCount = tagList.size();
        // The cap uses the size before any add. With a configured maximum of 120, a list of 100
        // gives 19 + 100 = 119 >= 119 and stops here, so the list tops out at maximum minus 20
        // entries. Returning here also skips the repair branch.
        float attackDamage = BASE_ATTACK_DAMAGE + latiaoCount;
        if (attackDamage >= (WeaponConfig.MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB.get() - 1)) {
            if (!consumer.m_9236_().f_46443_ && flagMessage)
                consumer.m_213846_(Component.m_237115_("message.ltc2.fouroseven_latiao_club.text_2").m_130940_(ChatFormatting.YELLOW));
            return;
        }

        if (!alreadyRecorded) {
            tagList.add(StringTag.m_129297_(latiaoUID));
            // Putting the list under the key is what stores a list that was newly created above.
            tag.m_128365_("LatiaoConsumed", tagList);

            if (!consumer.m_9236_().f_46443_ && flagMessage) {
                EnumLatiaoGrade latiaoGrade = base.getGrade();
                // Legendary stacks use ltc2.legendary_feast instead of the grade name, and that
                // string also picks the style and the latiao_grade. translation key.
                String gradeText = base.isLegendaryGrade(consumeLati) ? "ltc2.legendary_feast" : latiaoGrade.getLatiaoGradeName();
                UnaryOperator<Style> gradeStyle = EnumLatiaoGrade.getStyleByName(gradeText);
                MutableComponent latiaoText = Component.m_237115_(consumeLati.m_41778_()).m_130938_(gradeStyle);

                // Only upgradable latiao get a bracketed grade prefix ahead of the item name, all
                // in the grade style.
                if (base instanceof UpgradableLatiaoItem) {
                    MutableComponent gradeComponent = Component.m_237113_("[").m_130938_(gradeStyle)
                            .m_7220_(Component.m_237115_("latiao_grade." + gradeText).m_130938_(gradeStyle))
                            .m_7220_(Component.m_237113_("] ").m_130938_(gradeStyle));

                    latiaoText = gradeComponent.m_7220_(latiaoText);
                }
                // The second argument comes from the consumer's current main-hand stack, not from
                // the itemStack parameter.
                MutableComponent text1 = Component.m_237110_("message.ltc2.fouroseven_latiao_club.text_1", latiaoText, mainHand.m_41611_());
                consumer.m_213846_(text1);
            }

            if (tagList.size() > 0) {
                // FOUROSEVEN fires for a ServerPlayer on every new kind. Each new kind at a size
                // of 100 or more also sets isViolentMode and fires FOUROSEVEN_100 again.
                if (consumer instanceof ServerPlayer) LTCTriggers.FOUROSEVEN.trigger((ServerPlayer) consumer);
                if (tagList.size() >= VIOLENT_MODE_COUNT) {
                    tag.m_128379_("isViolentMode", true);
                    if (consumer instanceof ServerPlayer) LTCTriggers.FOUROSEVEN_100.trigger((ServerPlayer) consumer);
                }
            }

        } else {
            // 吃过的辣条修复武器耐久

            if (!consumer.m_9236_().f_46443_ && itemStack.m_41773_() > 0) {
                // This branch runs only when f_46443_ is false and m_41773_() is above 0. Grade
                // values up to 4 repair that many points and higher ones five times as much, so
                // grade 3 repairs 3 and grade 6 repairs 30.
                int latiaoGrade = base.getLatiaoGradeValue(consumeLati);
                int repairValue = latiaoGrade > 4 ? latiaoGrade * 5 : latiaoGrade;

                // 宴辣系列吃了直接回100-200耐久
                if (base.isLegendaryGrade(consumeLati) || base instanceof ILegendaryFeastLatiao) {
                    RandomSource random = consumer.m_9236_().m_213780_();
                    repairValue = random.m_188503_(101) + 100;
                }
                itemStack.m_41721_(LTCMathHelper.repairItem(itemStack, repairValue));
            }
        }
    }

    /**
     * The handler is registered on the Forge bus for mod id ltc2, and onEatFinish is static as
     * annotation-based registration expects.
     */
    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public class FourOSevenEvent {

        @SubscribeEvent
        public static void onEatFinish(LivingEntityUseItemEvent.Finish event) {

            // Only a Player holding the FOUROSEVEN_LATIAO_CLUB item in the main hand counts, and
            // the record goes to that main-hand stack.
            if (event.getEntity() instanceof Player player) {
                ItemStack mainHand = player.m_6844_(EquipmentSlot.MAINHAND);

                if (!mainHand.m_150930_(LTCItems.FOUROSEVEN_LATIAO_CLUB.get())) return;

                ItemStack consumedLatiao = event.getItem();

                if (!ItemStack.m_150942_(event.getItem(), consumedLatiao)) return;

                setVarietiesCountOfLatiaoConsumed(mainHand, player, consumedLatiao);
            }
        }

    }
}
