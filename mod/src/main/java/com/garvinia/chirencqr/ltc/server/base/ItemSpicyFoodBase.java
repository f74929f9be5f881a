/*
 * Item that stores an integer spicy degree and counts as spicy when that degree is above zero.
 */
package com.garvinia.chirencqr.ltc.server.base;

import com.garvinia.chirencqr.ltc.server.api.ISpicyDegree;

import net.minecraft.world.item.Item;

public class ItemSpicyFoodBase extends Item implements ISpicyDegree {

    /**
     * Held on the Item, which all stacks of this item share, so one value applies to every stack.
     */
    private int spicyDegree;

    public ItemSpicyFoodBase(Properties properties) {
        super(properties);
    }
    @Override
    public void setSpicyDegree(int spicyDegree){
        this.spicyDegree = spicyDegree;
    }
    @Override
    public int getSpicyDegree(){
        return spicyDegree;
    }

    @Override
    public boolean isSpicy(){
        if(this.getSpicyDegree() > 0) return true;
        else return false;
    }
}
