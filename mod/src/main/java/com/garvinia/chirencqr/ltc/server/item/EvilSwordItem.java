/*
 * Sword with a destroy mode stored as the boolean "destroy" in the stack's tag. Using it while
 * player.m_6047_() is true flips the flag, fires the evil sword trigger when f_46443_ is false and
 * skips the normal sword use. Hits read the same flag: in destroy mode they add four effects, cost
 * 3 durability and deal 5.0 extra HOT damage; otherwise they cost 1. The tooltip shows a different
 * line for each mode.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCTiers;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class EvilSwordItem extends SwordItem {
    public EvilSwordItem() {
        // Tier EVIL with attack damage 3 and attack speed modifier -2.4.
        super(LTCTiers.EVIL, 3, -2.4f, new Item.Properties().
                m_41497_(LatiaoCraft.LTC_RELICACY).
                m_41486_());
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level world, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        if (player.m_6047_()) {
            // The flag is read and written back negated in one step, so each such use toggles it:
            // false becomes true and true becomes false.
            CompoundTag tag = stack.m_41784_();
            tag.m_128379_("destroy", !tag.m_128471_("destroy"));

            player.m_6674_(hand);

            if (!player.m_9236_().f_46443_) {
                LTCAdvancementTriggers.EVIL_SWORD.trigger((ServerPlayer) player);
            }
            // Returning here skips super.m_7203_, so a toggling use never also runs the sword's
            // default action.
            return InteractionResultHolder.m_19096_(stack);
        }
        return super.m_7203_(world, player, hand);
    }

    @Override
    public boolean m_7579_(ItemStack stack, LivingEntity enemy, LivingEntity attacker) {
        Player player = (Player) attacker;
        // With no tag at all, neither branch runs, so the hit costs no durability and adds no
        // effects.
        if (stack.m_41783_() != null) {

            if (stack.m_41783_().m_128471_("destroy")) {

                // Four effects, 200 ticks each at amplifier 0.
                enemy.m_7292_(new MobEffectInstance(MobEffects.f_19613_, 200, 0));
                enemy.m_7292_(new MobEffectInstance(MobEffects.f_19619_, 200, 0));
                enemy.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 200, 0));
                enemy.m_7292_(new MobEffectInstance(MobEffects.f_19590_, 200, 0));

                // Three durability in destroy mode against one otherwise; the callback passes
                // EquipmentSlot.MAINHAND to s.m_21166_.
                stack.m_41622_(3, player, s -> s.m_21166_(EquipmentSlot.MAINHAND));

                // The extra 5.0 damage uses the HOT source from LTCDamageTypes, built from the
                // attacker's level.
                enemy.m_6469_(LTCDamageTypes.getDamageSource(player.m_9236_(), LTCDamageTypes.HOT), 5.0f);
            } else {

                stack.m_41622_(1, player, s -> s.m_21166_(EquipmentSlot.MAINHAND));
            }
        }
        return true;
    }

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level world, List<Component> list, TooltipFlag flag) {
        super.m_7373_(stack, world, list, flag);
        // The tooltip key follows the same flag, and a null tag counts as normal mode.
        if (stack.m_41783_() != null && stack.m_41783_().m_128471_("destroy"))
            list.add(Component.m_237115_("tooltip.ltc2.evil_sword_destroy").m_130940_(ChatFormatting.DARK_RED));
        else
            list.add(Component.m_237115_("tooltip.ltc2.evil_sword").m_130940_(ChatFormatting.GRAY));

    }
}
