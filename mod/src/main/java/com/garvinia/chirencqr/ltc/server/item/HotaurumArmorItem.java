/*
 * Armor piece built on the HOTAURUM_ARMOR tier with m_41486_() in its properties. The texture path
 * depends only on the slot, and any piece reports that it makes piglins neutral.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.registry.LTCTiers;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeItem;

public class HotaurumArmorItem extends ArmorItem implements IForgeItem {
    public HotaurumArmorItem(Type slot) {

        super(LTCTiers.HOTAURUM_ARMOR, slot, new Item.Properties().m_41486_());
    }

    @Override
    public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlot slot, String layer) {
        // Legs use layer 2, and every other slot, including non-armor ones, gets layer 1;
        // itemstack, entity and layer do not affect the path.
        if (slot == EquipmentSlot.LEGS) {
            return "ltc2:textures/models/armor/hotaurum_layer_2.png";
        }
        return "ltc2:textures/models/armor/hotaurum_layer_1.png";
    }

    @Override
    public boolean makesPiglinsNeutral(ItemStack stack, LivingEntity wearer) {
        // No condition is checked: the answer is true whatever the stack or wearer.
        return true;
    }
}
