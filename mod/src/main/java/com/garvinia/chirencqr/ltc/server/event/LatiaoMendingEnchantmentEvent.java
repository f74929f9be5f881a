/*
 * When a player finishes using a latiao item, this reduces the damage value on the off-hand stack
 * and, if the config allows, on the four armor slots. The eaten latiao's grade and each stack's
 * latiao mending level set how much is removed. Hotaurum-tagged items and the evil sword get
 * extra.
 */
package com.garvinia.chirencqr.ltc.server.event;

import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "ltc2", bus = Mod.EventBusSubscriber.Bus.FORGE)
public class LatiaoMendingEnchantmentEvent {

    @SubscribeEvent
    public static void onEatFinish(LivingEntityUseItemEvent.Finish event) {
        if (event.getEntity() instanceof Player player) {
            consumingLatiao(event.getItem(), player);
        }
    }

    private static void consumingLatiao(ItemStack consume, Player player) {
        // 判断是否为辣条物品
        if (!(consume.m_41720_() instanceof ItemLatiaoBase latiao)) {
            return; // 如果不是辣条物品，直接返回
        }

        // The grade comes from the eaten stack, and that same grade is used for every slot
        // repaired.
        int grade = latiao.getLatiaoGradeValue(consume);
        ItemStack repair = player.m_6844_(EquipmentSlot.OFFHAND);
        ItemStack[] armor = new ItemStack[]{player.m_6844_(EquipmentSlot.HEAD), player.m_6844_(EquipmentSlot.CHEST), player.m_6844_(EquipmentSlot.LEGS), player.m_6844_(EquipmentSlot.FEET)};

        repairItem(repair, grade);

        // The off-hand slot is repaired whatever the config says. Armor follows only when
        // LATIAO_MENDING_ARMOR is on.
        if (CommonConfig.LATIAO_MENDING_ARMOR.get()){
            for (ItemStack equipment : armor) {
                repairItem(equipment, grade);
            }
        }
    }

    private static void repairItem(ItemStack repair, int grade) {
        boolean isHotaurumItem = false;
        if (repair.m_204117_(LTCTags.HOTAURUM_ITEMS) || repair.m_150930_(LTCItems.EVIL_SWORD.get())) {
            isHotaurumItem = true;
        }

        int level = repair.getEnchantmentLevel(LTCEnchantments.LATIAO_MENDING.get());
        // Stacks with no latiao mending level, or that fail m_41763_, are left unchanged.
        if (level > 0 && repair.m_41763_()) {
            int currentDamage = repair.m_41773_();
            // Grade 4 at level 2 with an m_41776_ value of 250 on a hotaurum item gives 4 * 3 =
            // 12, then 12 * 2 + 0 = 24, then 24 + 8 = 32. Grade 3 at level 1 on a plain item with
            // 465 gives 6 + 5 = 11. The m_41776_ % 10 bonus ranges from 0 to 9.
            int maxRepair = grade >= 4 ? grade * 3 : grade * 2;
            maxRepair = maxRepair * level + repair.m_41776_() % 10;
            maxRepair = isHotaurumItem ? maxRepair + grade * level : maxRepair;
            // Capping the repair at the current damage keeps the new damage value at zero or
            // above.
            int repairValue = Math.min(currentDamage, maxRepair);
            repair.m_41721_(currentDamage - repairValue);
        }
    }
}
