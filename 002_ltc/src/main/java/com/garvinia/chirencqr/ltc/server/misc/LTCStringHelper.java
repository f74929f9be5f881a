/*
 * Converts between item, block and effect identifier strings. It strips the "item." and mod-id
 * parts of description ids, turns latiao names into powder names, and cuts grade prefixes or
 * dot-separated segments out of ids. The replace-based methods match text anywhere in the string,
 * not just at its start.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

public class LTCStringHelper {
    /**
     * Removes "item.<creator mod id>." from the string m_5524_ returns; with mod id "abc",
     * "item.abc.rare_x" becomes "rare_x".
     */
    public static String getItemName(ItemStack stack) {
        String itemName = stack.m_41720_().m_5524_();
        itemName = itemName.replace("item." + stack.m_41720_().getCreatorModId(stack) + ".", "");

        return itemName;
    }

    public static String getItemRegistryName(ItemStack stack) {
        String itemName = stack.m_41720_().m_5524_();
        // Every "item." occurrence is removed, so "item.abc.x" becomes "abc.x".
        itemName = itemName.replace("item.", "");

        return itemName;
    }

    public static String getItemDescriptionId(String name) {
        String itemName = "";
        itemName = itemName.replace("", "ltc2." + name);

        return itemName;
    }

    public static String getPowderNameFromLatiao(String name) {
        String itemName = "";

        // Grade words are removed wherever they occur, then "latiao" becomes "powder", so
        // "rare_pepper_red_latiao" gives "pepper_red_powder".
        name = name.replace("rare_", "");
        name = name.replace("superior_", "");
        name = name.replace("delicacy_", "");
        name = name.replace("treasure_", "");
        itemName = name.replace("latiao", "powder");

        return itemName;
    }

    /**
     * Keeps the text after the last dot, so "effect.abc.spicy" gives "spicy"; a string with no dot
     * is returned whole.
     */
    public static String getEffectNameFromDescriptionId(String descriptionId) {
        int lastDotIndex = descriptionId.lastIndexOf('.');

        if (lastDotIndex != -1) {
            return descriptionId.substring(lastDotIndex + 1);
        }

        return descriptionId;
    }

    public static String getEffectModid(MobEffect effect) {
        String descriptionId = effect.m_19481_();

        int firstDotIndex = descriptionId.indexOf('.');

        int lastDotIndex = descriptionId.lastIndexOf('.');

        // Needs two distinct dots and returns what lies between the first and the last, so
        // "effect.abc.spicy" gives "abc" and "a.b.c.d" gives "b.c". With fewer dots it returns "".
        if (firstDotIndex != -1 && lastDotIndex != -1 && firstDotIndex != lastDotIndex) {
            return descriptionId.substring(firstDotIndex + 1, lastDotIndex);
        }

        return "";
    }

    public static String getBlockDescriptionIdFromItem(String itemDescription) {
        if (itemDescription.startsWith("item.")) {
            // Swaps a leading "item." for "block.", so "item.abc.x" gives "block.abc.x"; other
            // strings pass through unchanged.
            return "block." + itemDescription.substring(5);
        }
        return itemDescription;
    }

    /**
     * Null passes through. The first matching prefix is cut with no separator removed, so "rare_x"
     * becomes "_x"; the checks are case-sensitive.
     */
    public static String deleteGradePrefix(String itemName) {
        if (itemName == null) {
            return null;
        }

        String[] prefixes = {
                "ordinary", "rare", "superior", "delicacy",
                "treasure", "relicacy", "legendary"
        };

        for (String prefix : prefixes) {
            if (itemName.startsWith(prefix)) {
                return itemName.substring(prefix.length());
            }
        }

        return itemName;
    }
}
