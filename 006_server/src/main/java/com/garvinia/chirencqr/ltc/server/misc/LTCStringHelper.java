/*
 * String helpers that turn item, effect and block identifiers into other forms by stripping or
 * swapping fixed prefixes and splitting on dots. None of them keeps state.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

public class LTCStringHelper {
    /**
     * Removes "item.<modid>." from the item's m_5524_ string, so
     * "item.ltc2.rare_pepper_red_latiao" with mod id ltc2 becomes "rare_pepper_red_latiao".
     * replace removes every occurrence, not just a leading one.
     */
    public static String getItemName(ItemStack pStack) {
        String itemName = pStack.m_41720_().m_5524_();
        itemName = itemName.replace("item." + pStack.m_41720_().getCreatorModId(pStack) + ".", "");
        return itemName;
    }

    public static String getItemRegistryName(ItemStack pStack) {
        String itemName = pStack.m_41720_().m_5524_();
        itemName = itemName.replace("item.", "");
        return itemName;
    }

    public static String getItemDescriptionId(String name) {
        String itemName = "";
        // Replacing the empty string inside an empty string inserts the replacement once, so the
        // result is "ltc2." followed by name.
        itemName = itemName.replace("", "ltc2." + name);
        return itemName;
    }

    public static ResourceLocation getItemResourceLocation(ItemStack pStack) {
        String modid = pStack.m_41720_().getCreatorModId(pStack);
        ResourceLocation id = new ResourceLocation(modid != null ? modid : "ltc2", pStack.m_41720_().toString());
        return id;
    }

    /**
     * Strips the four higher grade prefixes wherever they appear and swaps latiao for powder, so
     * "rare_pepper_red_latiao" becomes "pepper_red_powder".
     */
    public static String getPowderNameFromLatiao(String name) {
        String itemName = "";
        name = name.replace("rare_", "");
        name = name.replace("superior_", "");
        name = name.replace("delicacy_", "");
        name = name.replace("treasure_", "");
        itemName = name.replace("latiao", "powder");
        return itemName;
    }

    public static String getEffectNameFromDescriptionId(String descriptionId) {
        int lastDotIndex = descriptionId.lastIndexOf(".");
        return lastDotIndex != -1 ? descriptionId.substring(lastDotIndex + 1) : descriptionId;
    }

    /**
     * Returns the text between the first and last dot, or an empty string when there are fewer
     * than two dots.
     */
    public static String getEffectModid(MobEffect effect) {
        String descriptionId = effect.m_19481_();
        int firstDotIndex = descriptionId.indexOf(".");
        int lastDotIndex = descriptionId.lastIndexOf(".");
        return firstDotIndex != -1 && lastDotIndex != -1 && firstDotIndex != lastDotIndex ? descriptionId.substring(firstDotIndex + 1, lastDotIndex) : "";
    }

    public static String getBlockDescriptionIdFromItem(String itemDescription) {
        return itemDescription.startsWith("item.") ? "block." + itemDescription.substring(5) : itemDescription;
    }

    /**
     * Only the first matching prefix is cut, case-sensitively, and a following underscore is kept,
     * so "rare_pepper" becomes "_pepper".
     */
    public static String deleteGradePrefix(String itemName) {
        if (itemName == null) {
            return null;
        } else {
            String[] prefixes = new String[]{"ordinary", "rare", "superior", "delicacy", "treasure", "relicacy", "legendary"};

            for (String prefix : prefixes) {
                if (itemName.startsWith(prefix)) {
                    return itemName.substring(prefix.length());
                }
            }

            return itemName;
        }
    }
}
