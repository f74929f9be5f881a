/*
 * Base for latiao that can move up a grade. It holds a flag saying whether legendary sauce is
 * required. findNextGrade finds the next item by rewriting the registry name and looking it up in
 * the Forge item registry.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * 可以升阶的辣条
 *
 */
public class UpgradableLatiaoItem extends ItemLatiaoBase {

    /**
     * Read through mustUseLegendarySauce; it stays false unless mustRequireLegendarySauce is
     * called.
     */
    private boolean mustUseLegendarySauce = false;

    /**
     * @param number              饱食度
     * @param saturationLevel     饱和度
     * @param statusEffectTime    药水效果时长
     * @param statusEffectLevel   药水效果等级
     * @param eLatiaoGrade        辣条等级
     */
    public UpgradableLatiaoItem(int number, float saturationLevel, int statusEffectTime, int statusEffectLevel, EnumLatiaoGrade eLatiaoGrade) {
        super(number, saturationLevel, statusEffectTime, statusEffectLevel, eLatiaoGrade);
    }

    public UpgradableLatiaoItem(int number, float saturationLevel, EnumLatiaoGrade eLatiaoGrade, boolean isMeatLatiao) {
        super(number, saturationLevel, eLatiaoGrade, isMeatLatiao);
    }

    public UpgradableLatiaoItem(int number, float saturationLevel, EnumLatiaoGrade eLatiaoGrade) {
        super(number, saturationLevel, eLatiaoGrade);
    }

    /**
     * This form sets the grade after construction instead of passing it to the superclass.
     */
    public UpgradableLatiaoItem(FoodProperties foodProperties, EnumLatiaoGrade eLatiaoGrade) {
        super(foodProperties);
        this.setGrade(eLatiaoGrade);
    }

    public boolean mustUseLegendarySauce() {
        return this.mustUseLegendarySauce;
    }

    public UpgradableLatiaoItem mustRequireLegendarySauce() {
        this.mustUseLegendarySauce = true;
        return this;
    }

    /**
     * <p>
     * 首先获取当前物品的ResourceLocation，得到mod名和item名，
     * 去掉item名中的等级前缀后，在前面添加由辣条等级决定的前缀，
     * 再在注册表中查找新名字对应的物品
     *
     * @return 升级后辣条，失败为原辣条
     */
    public Item findNextGrade() {
        ResourceLocation currentItemLocation = ForgeRegistries.ITEMS.getKey(this);

        // An item with no registry key is its own next grade.
        if (currentItemLocation == null) return this;

        String namespace = currentItemLocation.m_135827_();
        String itemName = currentItemLocation.m_135815_();

        int latiaoGrade = this.getGrade().getLatiaoGradeValue();
        // Grade values of 5 and up have no higher grade here, so the item returns itself.
        if (latiaoGrade >= 5) return this;

        String gradePrefix;
        // Each value picks the prefix of the next grade, so 1 gives rare_ and 4 gives treasure_,
        // and any other value below 5 gives an empty prefix. For example, value 2 turns ns:rare_x
        // into ns:superior_x if LTCStringHelper.deleteGradePrefix reduces rare_x to x.
        switch (latiaoGrade) {
            case 1 -> gradePrefix = "rare_";
            case 2 -> gradePrefix = "superior_";
            case 3 -> gradePrefix = "delicacy_";
            case 4 -> gradePrefix = "treasure_";
            default -> gradePrefix = "";
        }

        String nextGradePrefix = gradePrefix;
        itemName = nextGradePrefix + LTCStringHelper.deleteGradePrefix(itemName);

        Item nextGradeLatiao = ForgeRegistries.ITEMS.getValue(new ResourceLocation(namespace, itemName));
        // A result of Items.f_41852_ counts as no match, so the item returns itself.
        if (nextGradeLatiao == Items.f_41852_) return this;
        return nextGradeLatiao;
    }
}
