/*
 * A single-stack item with 128 durability that stays in the crafting grid and takes one point of
 * damage per craft.
 */
package com.garvinia.chirencqr.ltc.server.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeItem;

public class MortarItem extends FuelItem implements IForgeItem {
    public MortarItem(){
        super(new Item.Properties().m_41487_(1).m_41503_(128), 200);
    }

    @Override
    public boolean hasCraftingRemainingItem(ItemStack stack) {
        return true;
    }

    @Override
    public ItemStack getCraftingRemainingItem(ItemStack stack) {
        // When damage reaches the maximum, the empty stack is returned: damage 127 becomes 128,
        // which is at least 128, so the 128th craft uses it up.
        ItemStack itemStack = stack.m_41777_();
        itemStack.m_41721_(stack.m_41773_() + 1);
        if(itemStack.m_41773_() >= itemStack.m_41776_()){
            return ItemStack.f_41583_;
        }
        return itemStack;
    }
}
