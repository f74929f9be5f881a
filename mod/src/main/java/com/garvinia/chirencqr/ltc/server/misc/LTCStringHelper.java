/*
 * Derives strings from items, effects and latiao names by trimming or rewriting their description
 * ids, and builds a ten-character text that changes over time. Every method is static and none
 * calls another. The only shared state is FOOLS_START, fixed once when the class loads and read
 * only by getFoolsDayText.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.Random;

import net.minecraft.Util;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.ItemStack;

public class LTCStringHelper {
    /**
     * Removes every occurrence of "item.", the creator mod id and a dot from the m_5524_ string,
     * so "item.foo.bar" with creator id "foo" becomes "bar"; when the id differs, nothing is
     * removed.
     */
    public static String getItemName(ItemStack itemStack) {
        String itemName = itemStack.m_41720_().m_5524_();
        itemName = itemName.replace("item." + itemStack.m_41720_().getCreatorModId(itemStack) + ".", "");
        return itemName;
    }

    /**
     * Only "item." is stripped, so "item.foo.bar" becomes "foo.bar" with the mod id kept.
     */
    public static String getItemRegistryName(ItemStack itemStack) {
        String itemName = itemStack.m_41720_().m_5524_();
        itemName = itemName.replace("item.", "");
        return itemName;
    }


    /**
     * The result is "ltc2." followed by pepperName, so "red" gives "ltc2.red".
     */
    public static String getItemDescriptionId(String pepperName) {
        String itemName = "";
        itemName = itemName.replace("", "ltc2." + pepperName);
        return itemName;
    }

    /**
     * @param itemStack 输入的ItemStack
     * @return itemStack的ResourceLocation
     */
    public static ResourceLocation getItemResourceLocation(ItemStack itemStack) {
        // When getCreatorModId returns null, the namespace falls back to "ltc2"; the path always
        // comes from the item's toString().
        String modid = itemStack.m_41720_().getCreatorModId(itemStack);
        ResourceLocation id = new ResourceLocation(modid != null ? modid : "ltc2", itemStack.m_41720_().toString());
        return id;
    }

    /**
     * @param latiao 输入的辣条名
     * @return latiao的粉末名
     */
    public static String getPowderNameFromLatiao(String latiao) {
        // Grade words are removed wherever they appear, not only at the start, and "ordinary_" is
        // not among them; then "latiao" becomes "powder", so "rare_pepper_red_latiao" gives
        // "pepper_red_powder".
        String itemName = "";
        latiao = latiao.replace("rare_", "");
        latiao = latiao.replace("superior_", "");
        latiao = latiao.replace("delicacy_", "");
        latiao = latiao.replace("treasure_", "");
        itemName = latiao.replace("latiao", "powder");
        return itemName;
    }

    /**
     * Keeps the text after the last dot, so "effect.foo.speed" gives "speed"; a string with no dot
     * is returned whole.
     */
    public static String getEffectNameFromDescriptionId(String descriptionId) {
        int lastDotIndex = descriptionId.lastIndexOf(".");
        if (lastDotIndex != -1)
            return descriptionId.substring(lastDotIndex + 1);
        return descriptionId;
    }

    /**
     * Returns the text between the first and last dot of the m_19481_ string, so
     * "effect.foo.speed" gives "foo" and "a.b.c.d" gives "b.c"; with fewer than two dots the
     * result is empty.
     */
    public static String getEffectModid(MobEffect effect) {
        String descriptionId = effect.m_19481_();
        int firstDotIndex = descriptionId.indexOf(".");
        int lastDotIndex = descriptionId.lastIndexOf(".");
        if (firstDotIndex != -1 && lastDotIndex != -1 && firstDotIndex != lastDotIndex)
            return descriptionId.substring(firstDotIndex + 1, lastDotIndex);
        return "";
    }

    /**
     * 把物品的描述ID换为方块的描述ID
     *
     * @param itemDescription 物品的描述ID
     * @return 方块的描述ID
     */
    public static String getBlockDescriptionIdFromItem(String itemDescription) {
        // substring(5) drops exactly the five characters of "item.", so "item.foo.bar" becomes
        // "block.foo.bar"; other strings pass through unchanged.
        if (itemDescription.startsWith("item.")) {
            return "block." + itemDescription.substring(5);
        }
        return itemDescription;
    }

    /**
     * Unlike getPowderNameFromLatiao, this removes at most one prefix and only at the start, so
     * "rare_rare_x" becomes "rare_x".
     */
    public static String deleteGradePrefix(String input) {
        if (input == null) {
            return null;
        }

        String[] prefixes = {
                "ordinary",
                "rare",
                "superior",
                "delicacy",
                "treasure",
                "relicacy",
                "legendary"
        };

        // The first matching prefix wins, and matching is case-sensitive. The word and its "_"
        // are removed, so "rare_x" becomes "x".
        for (String prefix : prefixes) {
            if (input.startsWith(prefix + "_")) {
                return input.substring(prefix.length() + 1);
            }
        }

        return input;
    }

    /**
     * Chosen once per class load, from 0 to 49. It seeds baseRandom, so the 100-character string
     * stays the same while the class is loaded, and it also shifts the start position.
     */
    private static final int FOOLS_START = new Random().nextInt(50);

    public static String getFoolsDayText() {
        Random random = new Random();
        Random baseRandom = new Random(FOOLS_START);

        String poolChars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789!@#$%^&*()_+-=[]{}|;:',.<>/?";

        int length = 100;
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(poolChars.charAt(baseRandom.nextInt(poolChars.length())));
        }
        String chars = sb.toString();

        // Doubling lets a ten-character window start at any position from 0 to 99 without
        // wrapping, since pos + 10 is at most 109, well inside 200.
        String doubleChars = chars + chars;

        long time = Util.m_137550_() / 5000L; // 每5秒变化一次
        int offset = (int) (time % chars.length());

        // For example, FOOLS_START 30 and offset 95 give 125 % 100 = 25.
        int pos = (FOOLS_START + offset) % chars.length();

        String base = doubleChars.substring(pos, pos + 10);

        char[] arr = base.toCharArray();
        // Each of the ten characters is replaced with 5% chance using an unseeded Random, so calls
        // within the same five-second window can still differ.
        for (int i = 0; i < arr.length; i++) {
            if (random.nextFloat() < 0.05f) {
                arr[i] = poolChars.charAt(random.nextInt(poolChars.length()));
            }
        }

        String result = new String(arr);

        long seconds = Util.m_137550_() / 1000L;
        long cycle = seconds / 2;
        // Seeded by the two-second cycle number, so every call in the same two seconds makes the
        // same choices of whether to insert a word, which word, and where.
        Random cycleRandom = new Random(cycle);

        if (cycleRandom.nextFloat() < 0.125f) {
            String[] easter = {"Fool", "SillyBaby", "666666", "Hello", "Puppy", "ILoveU", "AwwwMan!", "Creeper", "Someone", "Stranger", "MyWorld", "KunJinKao", "YuRenJie", "XYzw", "QRST"};
            String word = easter[cycleRandom.nextInt(easter.length)];
            // The word overwrites characters instead of being inserted, so the length stays 10.
            // Every word has at most 10 characters; a longer one would give nextInt a non-positive
            // bound, which throws. For "Fool" the start is 0 to 6.
            int insert = cycleRandom.nextInt(result.length() - word.length() + 1);
            result = result.substring(0, insert) + word + result.substring(insert + word.length());
        }

        return result;
    }
}
