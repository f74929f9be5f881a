/*
 * Repairs a player's off-hand item when the player finishes using an ItemLatiaoBase item. Forge
 * calls onEatFinish, which keeps only players and passes the stack to consumingLatiao.
 * consumingLatiao scales the repair by the eaten item's grade and the off-hand item's
 * LATIAO_MENDING level, and adds a bonus for hotaurum items.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LatiaoMendingEnchantmentEvent {
    @SubscribeEvent
    public static void onEatFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player) {
            consumingLatiao(event.getItem(), ((Player) event.getEntity()));
        }
    }

    private static void consumingLatiao(ItemStack consume, Player player) {
        if (!(consume.m_41720_() instanceof ItemLatiaoBase)) {
            return;
        }
        int grade = ((ItemLatiaoBase) consume.m_41720_()).getGrade().getLatiaoGradeValue();
        // Only the off-hand stack is repaired; the main hand and armour are never checked.
        ItemStack repair = player.m_6844_(EquipmentSlot.OFFHAND);

        boolean isHotaurumItem = false;
        if (repair.m_204117_(LTCTags.HOTAURUM_ITEMS) || repair.m_150930_((Item) LTCItems.EVIL_SWORD.get())) {
            isHotaurumItem = true;
        }

        int level = repair.getEnchantmentLevel((Enchantment) LTCEnchantments.LATIAO_MENDING.get());

        // Nothing happens unless the enchantment is present and the stack's own check also passes.
        if (level > 0 && repair.m_41763_()) {
            int currentDamage = repair.m_41773_();
            // Example: grade 4 gives a base of 12, level 2 makes it 24, and m_41776_() returning
            // 250 adds 250 % 10 = 0. A hotaurum item adds 4 * 2 = 8, for a total of 32.
            int m = grade >= 4 ? grade * 3 : grade * 2;
            m = m * level + repair.m_41776_() % 10;
            m = isHotaurumItem ? m + (grade * level) : m;
            // Clamping to the current damage keeps the new damage from going below zero.
            int repairValue = Math.min(currentDamage, m);
            repair.m_41721_(currentDamage - repairValue);
        }
    }
}
