/*
 * Derives names from translation-style keys by plain string edits. It strips "item." and mod-id
 * prefixes, builds an "ltc2." key, maps latiao names to powder names, and splits effect keys on
 * their dots. Apart from the substrings and dot positions each method looks for, nothing checks
 * the input's shape, so unexpected input comes back largely unchanged.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

public class LTCStringHelper {
    public static String getItemName(ItemStack stack){  //used for getting the item's name for other itemDescriptionId
        String itemName = stack.m_41720_().m_5524_();
        // String.replace removes every occurrence, not only a leading one. Example:
        // "item.ltc2.red_latiao" with creator mod id ltc2 becomes "red_latiao".
        itemName = itemName.replace("item." + stack.m_41720_().getCreatorModId(stack) + ".","");
        return itemName;
    }

    public static String getItemRegistryName(ItemStack stack){
        String itemName = stack.m_41720_().m_5524_();
        // Only "item." is removed, so the mod id stays: "item.ltc2.red_latiao" becomes
        // "ltc2.red_latiao".
        itemName = itemName.replace("item.","");
        return itemName;
    }

    public static String getItemDescriptionId(String name){            //used for converting an item's registry name to its itemDescriptionId
        String itemName = "";
        itemName = itemName.replace("","ltc2." + name);
        return itemName;
    }

    public static String getPowderNameFromLatiao(String name){
        String itemName = "";
        // Each replace strips every occurrence anywhere in the name, and only these four grade
        // prefixes are removed. Example: "rare_red_latiao" becomes "red_powder".
        itemName = name.replace("rare_","");
        itemName = itemName.replace("superior_","");
        itemName = itemName.replace("delicacy_","");
        itemName = itemName.replace("treasure_","");
        itemName = itemName.replace("latiao","powder");
        return itemName;
    }

    public static String getEffectNameFromDescriptionId(String descriptionId) {
        // 找到最后一个.的位置
        int lastDotIndex = descriptionId.lastIndexOf(".");

        // 如果.存在，则返回最后一个.之后的部分
        if (lastDotIndex != -1) {
            // Example: "effect.ltc2.benediction" gives "benediction".
            return descriptionId.substring(lastDotIndex + 1);
        }

        // 如果没有找到.，返回原字符串
        return descriptionId;
    }

    public static String getEffectModid(MobEffect effect){
        String descriptionId = effect.m_19481_();

        // 找到第一个.和最后一个.
        int firstDotIndex = descriptionId.indexOf(".");
        // Example: "effect.ltc2.benediction" gives "ltc2". A key with more dots keeps the inner
        // ones, so "a.b.c.d" gives "b.c".
        int lastDotIndex = descriptionId.lastIndexOf(".");

        // 如果两个.都存在，且第一个.不等于最后一个.
        if (firstDotIndex != -1 && lastDotIndex != -1 && firstDotIndex != lastDotIndex) {
            // 返回第一个和最后一个.之间的字符
            return descriptionId.substring(firstDotIndex + 1, lastDotIndex);
        }

        // 如果没有找到足够的.，则返回空字符串
        return "";
    }

    /**
     * Only a leading "item." is swapped. Example: "item.ltc2.chili" becomes "block.ltc2.chili".
     */
    public static String getBlockDescriptionIdFromItem(String itemDescription){
        String prefix = "item.";
        String blockPrefix = "block.";

        // 检查输入字符串是否以"item."开头
        if (itemDescription.startsWith(prefix)) {
            // 替换开头为"block."
            return blockPrefix + itemDescription.substring(prefix.length());
        }

        // 如果不符合格式，返回原字符串
        return itemDescription;
    }
}
