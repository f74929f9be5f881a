/*
 * A latiao whose upgrade requires legendary sauce; the constructor sets that flag for every
 * instance. findNextGrade maps diamond and netherite directly to their enchanted items, and
 * anything else falls back to the name-based lookup.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;

/**
 * 特殊辣条（如钻石辣条和下界合金辣条），这些辣条强制要求使用宴辣酱
 *
 */
public class SpecialUpgradableLatiaoItem extends UpgradableLatiaoItem {

    public SpecialUpgradableLatiaoItem(FoodProperties foodProperties, EnumLatiaoGrade eLatiaoGrade) {
        super(foodProperties, eLatiaoGrade);
        this.mustRequireLegendarySauce();
    }

    @Override
    public Item findNextGrade() {
        if (this == LTCItems.DIAMOND_LATIAO.get()) return LTCItems.ENCHANTED_DIAMOND_LATIAO.get();
        if (this == LTCItems.NETHERITE_LATIAO.get()) return LTCItems.ENCHANTED_NETHERITE_LATIAO.get();
        return super.findNextGrade();
    }
}
