/*
 * A club whose attack damage grows with the number of distinct latiao varieties recorded as
 * strings in the stack's "LatiaoConsumed" NBT list. The nested Forge handler runs when a player
 * finishes using an item while holding this club in the main hand, and passes that item to
 * setVarietiesCountOfLatiaoConsumed. That method appends a new UID (with a message and advancement
 * triggers) or repairs the club when the UID is already listed. getVarietiesCountOfLatiaoConsumed
 * returns the list size, which drives damage, grade, attack speed and the 100-variety behaviours
 * in the overrides.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.api.ILegendaryFeastLatiao;
import com.garvinia.chirencqr.ltc.server.config.WeaponConfig;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.LTCMathHelper;
import com.garvinia.chirencqr.ltc.server.misc.LatiaoWeaponTiers;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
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
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.jetbrains.annotations.Nullable;

public class FourOSevenLatiaoClub extends LatiaoClubItem {

    /**
     * Also the starting point of the damage-cap check in setVarietiesCountOfLatiaoConsumed, where
     * sturdy and grade bonuses are left out.
     */
    private static final float BASE_ATTACK_DAMAGE = 19.0F;

    /**
     * At this many recorded varieties the grade rises by one, hits may cost durability, the speed
     * modifier becomes zero and the isViolentMode flag is written.
     */
    public static final int VIOLENT_MODE_COUNT = 100;

    public FourOSevenLatiaoClub() {
        super(LatiaoWeaponTiers.FOUROSEVEN, BASE_ATTACK_DAMAGE, 10, new Item.Properties());
    }

    @Override public int getLatiaoGradeValue(ItemStack stack) {
        // Example: a base grade value of 3 becomes 4 once the list holds 100 entries.
        if (getVarietiesCountOfLatiaoConsumed(stack) >= VIOLENT_MODE_COUNT) {
            return super.getLatiaoGradeValue(stack) + 1;
        }
        return super.getLatiaoGradeValue(stack);
    }

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        // The super result is ignored; the method always returns the stack it was given.
        super.m_5922_(stack, level, entity);
        // Runs only when level.f_46443_ is false, the list has at least 100 entries and the entity
        // is a Player.
        if (!level.f_46443_ && getVarietiesCountOfLatiaoConsumed(stack) >= VIOLENT_MODE_COUNT && entity instanceof Player player) {
            player.m_36324_().m_38707_(20, 0.5f);
        }
        return stack;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> components, TooltipFlag flag) {
        // Prepends a line showing the current variety count in colour 0xBFFF, ahead of the lines
        // super adds.
        components.add(Component.m_237110_("tooltip.ltc2.fouroseven_latiao_club.latiao_count",
                        getVarietiesCountOfLatiaoConsumed(stack))
                .m_130938_(LTCColorHelper.textColor(0xBFFF)));
        super.m_7373_(stack, level, components, flag);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity target, LivingEntity attacker) {
        // The super result is ignored, and the method always returns true.
        super.m_7579_(stack, target, attacker);

        // This is an identity comparison, so only the exact stack object returned by m_21205_
        // qualifies, not an equal copy.
        if (attacker.m_21205_() == stack) {
            if (getVarietiesCountOfLatiaoConsumed(stack) >= VIOLENT_MODE_COUNT) {
                RandomSource random = attacker.m_9236_().m_213780_();
                // m_188503_(3) yields 0, 1 or 2, so each hit with at least 100 varieties passes
                // one of those amounts to m_41622_. The callback hands MAINHAND to m_21166_.
                stack.m_41622_(random.m_188503_(3), attacker,
                        (entity) -> entity.m_21166_(EquipmentSlot.MAINHAND));
            }
        }

        return true;
    }

    @Override
    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlot slot, ItemStack stack) {
        int sturdyLevel = stack.getEnchantmentLevel(LTCEnchantments.STURDY.get());
        int latiaoCount = getVarietiesCountOfLatiaoConsumed(stack);
        // With no recorded varieties, super's modifiers are returned for every slot, so the sturdy
        // knockback modifier below is not added either.
        if (latiaoCount <= 0) {
            return super.getAttributeModifiers(slot, stack);
        }
        if (slot == EquipmentSlot.MAINHAND) {
            ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
            float attackDamage;
            if (sturdyLevel > 0) {
                // Example: 10 varieties, sturdy 2 and an item grade value of 4 give 19 + 10 + 2 +
                // 1 = 32. getGrade() is the item's fixed grade, not the stack-based override
                // above.
                attackDamage =  BASE_ATTACK_DAMAGE + latiaoCount + sturdyLevel + (getGrade().getLatiaoGradeValue() * 0.25f);
            } else {
                attackDamage =  BASE_ATTACK_DAMAGE + latiaoCount;
            }

            int maxAttackDamage = (int) WeaponConfig.MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB.get();
            // The rounded value is compared. With a cap of 50, a damage of 49.5 rounds to 50 and
            // is clamped to 50, while 49.4 stays 49.4.
            if (Math.round(attackDamage) >= maxAttackDamage) {
                attackDamage = maxAttackDamage;
            }

            builder.put(Attributes.f_22281_, new AttributeModifier(f_41374_,
                    "Weapon modifier", attackDamage, AttributeModifier.Operation.ADDITION));
            float finalSpeed = this.getAttackSpeed();
            // Recomputes the count. At 100 or more the speed modifier adds 0 instead of
            // getAttackSpeed().
            if (getVarietiesCountOfLatiaoConsumed(stack) >= VIOLENT_MODE_COUNT) {
                finalSpeed = 0;
            }
            builder.put(Attributes.f_22283_, new AttributeModifier(f_41375_,
                    "Weapon modifier", finalSpeed, AttributeModifier.Operation.ADDITION));
            // Knockback equals the sturdy level and is added only when sturdy is present.
            if (sturdyLevel > 0) {
                builder.put(Attributes.f_22282_, new AttributeModifier(LATIAO_CLUB_KNOCKBACK_UUID,
                        "Weapon modifier", sturdyLevel, AttributeModifier.Operation.ADDITION));
            }
            return builder.build();
        } else {
            return super.getAttributeModifiers(slot, stack);
        }
    }

    public int getVarietiesCountOfLatiaoConsumed(ItemStack stack) {
        CompoundTag tag = stack.m_41784_();

        // A missing key counts as zero rather than creating an empty list.
        if (!tag.m_128441_("LatiaoConsumed")) {
            return 0;
        }

        // 8 is the NBT string tag type
        ListTag tagList = tag.m_128437_("LatiaoConsumed", 8);

        // The setter never adds a UID twice, so the size equals the number of distinct varieties.
        return tagList.size();
    }

    /**
     * Reached from the event handler, which passes the held club as both club and the consumer's
     * main-hand stack.
     */
    protected static void setVarietiesCountOfLatiaoConsumed(ItemStack club, Player consumer, ItemStack consumedLatiao) {
        CompoundTag tag = club.m_41784_();
        ListTag tagList;

        // A new list is attached to the tag only when a UID is actually added.
        if (!tag.m_128441_("LatiaoConsumed")) {
            tagList = new ListTag();
        } else {
            tagList = tag.m_128437_("LatiaoConsumed", 8);
        }

        // Used only for the club's display name in the announcement.
        ItemStack mainHand = consumer.m_6844_(EquipmentSlot.MAINHAND);

        // Only ItemLatiaoBase items that are not themselves ILatiaoWeapon count as latiao.
        if (consumedLatiao.m_41720_() instanceof ItemLatiaoBase latiao && !(consumedLatiao.m_41720_() instanceof ILatiaoWeapon)) {
            String latiaoUID = latiao.getLatiaoUID(consumedLatiao);
            boolean alreadyRecorded = false;
            // Linear scan for the UID; entries that are not StringTag are skipped.
            for (Tag t : tagList) {
                if (t instanceof StringTag stringTag) {
                    if (stringTag.m_7916_().equals(latiaoUID)) {
                        alreadyRecorded = true;
                        break;
                    }
                }
            }

            boolean flagMessage = WeaponConfig.ANNOUNCE_UPGRADE_FOUROSEVEN_LATIAO_CLUB.get();

            int latiaoCount = tagList.size();
            float attackDamage = BASE_ATTACK_DAMAGE + latiaoCount;
            // Uses the count before adding. With a cap of 50, any count of 30 or more returns
            // here, which also skips the repair branch below.
            if (attackDamage >= (int) WeaponConfig.MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB.get() - 1) {
                // Messages go out only when f_46443_ is false and the announce setting is on.
                if (!consumer.m_9236_().f_46443_ && flagMessage) {
                    consumer.m_5661_(Component.m_237115_("message.ltc2.fouroseven_latiao_club.text_2")
                            .m_130940_(ChatFormatting.YELLOW), true);
                }
                return;
            }

            if (!alreadyRecorded) {
                tagList.add(StringTag.m_129297_(latiaoUID));
                // Writes the list back, which is needed when it was newly created above.
                tag.m_128365_("LatiaoConsumed", tagList);

                if (!consumer.m_9236_().f_46443_ && flagMessage) {
                    EnumLatiaoGrade latiaoGrade = latiao.getGrade();
                    // Legendary latiao use the "ltc2.legendary_feast" key for both the style and
                    // the grade label.
                    String gradeText = latiao.isLegendaryGrade(consumedLatiao) ? "ltc2.legendary_feast" : latiaoGrade.getLatiaoGradeName();
                    UnaryOperator<Style> gradeStyle = EnumLatiaoGrade.getStyleByName(gradeText);

                    MutableComponent latiaoText = Component.m_237115_(consumedLatiao.m_41778_()).m_130938_(gradeStyle);

                    // Upgradable latiao get a "[grade] " prefix in the same style before their
                    // name.
                    if (latiao instanceof UpgradableLatiaoItem) {
                        MutableComponent gradeComponent = Component.m_237113_("[").m_130938_(gradeStyle)
                                .m_7220_(Component.m_237115_("latiao_grade." + gradeText)
                                        .m_130938_(gradeStyle))
                                .m_7220_(Component.m_237113_("] ").m_130938_(gradeStyle));
                        latiaoText = gradeComponent.m_7220_(latiaoText);
                    }

                    // The message takes the styled latiao name and the club's display name as
                    // arguments.
                    MutableComponent text1 = Component.m_237110_("message.ltc2.fouroseven_latiao_club.text_1",
                            latiaoText, mainHand.m_41611_());

                    consumer.m_5661_(text1, true);
                }
                // After an add the list is never empty, so FOUROSEVEN fires for a server player on
                // every new variety.
                if (tagList.size() > 0) {
                    if (consumer instanceof ServerPlayer serverPlayer) {
                        LTCAdvancementTriggers.FOUROSEVEN.trigger(serverPlayer);
                    }
                    if (tagList.size() >= VIOLENT_MODE_COUNT) {
                        // Set once the hundredth distinct variety is recorded, alongside the
                        // FOUROSEVEN_100 trigger.
                        tag.m_128379_("isViolentMode", true);
                        if (consumer instanceof ServerPlayer serverPlayer) {
                            LTCAdvancementTriggers.FOUROSEVEN_100.trigger(serverPlayer);
                        }

                        return;
                    }
                }
                return;
            }

            // An already recorded latiao repairs the club instead
            if (!consumer.m_9236_().f_46443_ && club.m_41773_() > 0) {
                int latiaoGrade = latiao.getLatiaoGradeValue(consumedLatiao);
                // Example: grade value 3 repairs 3, while grade value 5 repairs 5 × 5 = 25.
                int repairValue = latiaoGrade > 4 ? latiaoGrade * 5 : latiaoGrade;
                if (latiao.isLegendaryGrade(consumedLatiao) || latiao instanceof ILegendaryFeastLatiao) {
                    RandomSource random = consumer.m_9236_().m_213780_();
                    // m_188503_(101) is 0 to 100, so legendary latiao repair between 100 and 200.
                    repairValue = random.m_188503_(101) + 100;
                }

                // LTCMathHelper.repairItem computes the new value from the club and amount, and
                // m_41721_ stores it.
                club.m_41721_(LTCMathHelper.repairItem(club, repairValue));
            }
        }
    }

    @Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
    public class FourOSevenEvent {
        @SubscribeEvent
        public static void onEatFinish(LivingEntityUseItemEvent.Finish event) {
            if (event.getEntity() instanceof Player player) {
                ItemStack mainHand = player.m_6844_(EquipmentSlot.MAINHAND);
                // Ignores players whose main-hand stack is not the 407 latiao club item.
                if (!mainHand.m_150930_(LTCItems.FOUROSEVEN_LATIAO_CLUB.get())) {
                    return;
                }

                ItemStack consumedLatiao = event.getItem();
                if (!ItemStack.m_150942_(event.getItem(), consumedLatiao)) {
                    return;
                }

                // Passes the held stack itself, so the NBT changes land on the club in the
                // player's hand.
                FourOSevenLatiaoClub.setVarietiesCountOfLatiaoConsumed(mainHand, player, consumedLatiao);
            }
        }
    }
}
