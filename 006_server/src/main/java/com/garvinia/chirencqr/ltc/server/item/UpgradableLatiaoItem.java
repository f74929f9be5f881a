/*
 * Food item that can name its next-higher grade. findNextGrade reads this item's own registry key,
 * swaps the grade prefix in the path according to the current grade value, and looks the new key
 * up in the same namespace. Every fallback path returns the item itself.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

public class UpgradableLatiaoItem extends ItemLatiaoBase {

    public UpgradableLatiaoItem(int healAmount, float saturation, int effectTime, int effectLevel, EnumLatiaoGrade EnumLatiaoGrade) {
        super(healAmount, saturation, effectTime, effectLevel, EnumLatiaoGrade);
    }

    public UpgradableLatiaoItem(int healAmount, float saturation, EnumLatiaoGrade EnumLatiaoGrade, boolean hasDefaultEffect) {
        super(healAmount, saturation, EnumLatiaoGrade, hasDefaultEffect);
    }

    public UpgradableLatiaoItem(int healAmount, float saturationModifier, EnumLatiaoGrade EnumLatiaoGrade) {
        super(healAmount, saturationModifier, EnumLatiaoGrade);
    }

    /**
     * Unlike the other three constructors, which pass the grade to the superclass, this one gives
     * only the food to super and then sets the grade.
     */
    public UpgradableLatiaoItem(FoodProperties foodIn, EnumLatiaoGrade latiaoGrade) {
        super(foodIn);
        setGrade(latiaoGrade);
    }

    public Item findNextGrade(){
        ResourceLocation currentItemLocation = ForgeRegistries.ITEMS.getKey(this);
        if(currentItemLocation == null) return this;

        String namespace = currentItemLocation.m_135827_();
        String itemName = currentItemLocation.m_135815_();

        int latiaoGrade = this.getGrade().getLatiaoGradeValue();
        // Grade values of 5 or more have no next grade, so the item is its own successor.
        if(latiaoGrade >= 5) return this;

        String nextGradePrefix = switch (latiaoGrade) {
            case 1 -> "rare_";
            case 2 -> "superior";
            case 3 -> "delicacy";
            case 4 -> "treasure";
            // Values 1 to 4 get a prefix; any other value below 5 gets none, so the lookup uses
            // the bare name with its grade prefix removed.
            default -> "";
        };

        // Example: grade 1 and a path that strips to "x" give "rare_x".
        itemName = nextGradePrefix + LTCStringHelper.deleteGradePrefix(itemName);
        Item nextGradeLatiao = ForgeRegistries.ITEMS.getValue(new ResourceLocation(namespace, itemName));
        // A result equal to Items.f_41852_ counts as no match, and the item returns itself.
        if((nextGradeLatiao != Items.f_41852_)) return nextGradeLatiao;
        return this;
    }
}
