/*
 * Picks pepper-flavoured latiao items by grade, pepper powder items by region, and one item from a
 * weighted map. The methods share no state and have no call order. Each list method builds fresh
 * immutable lists from the LTCItems entries on every call. Only the weighted pick uses randomness,
 * drawing from a new Random each time.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;

public class LTCItemHelper {
    /**
     * Each call builds all five 13-item grade lists, although the switch returns only one of them.
     */
    public static List<Item> getFlavourableLatiaoList(int grade) {
        final ImmutableList<Item> ordinaryList = ImmutableList.of(
                LTCItems.PEPPER_RED_LATIAO.get(),
                LTCItems.PEPPER_GREEN_LATIAO.get(),
                LTCItems.PEPPER_WHITE_LATIAO.get(),
                LTCItems.PEPPER_BLACK_LATIAO.get(),
                LTCItems.PEPPER_SWEET_LATIAO.get(),
                LTCItems.PEPPER_YELLOW_LATIAO.get(),
                LTCItems.PEPPER_JALAPENO_LATIAO.get(),
                LTCItems.PEPPER_FROST_LATIAO.get(),
                LTCItems.PEPPER_JOLOKIA_LATIAO.get(),
                LTCItems.PEPPER_BLOODY_LATIAO.get(),
                LTCItems.PEPPER_COMPLAINED_LATIAO.get(),
                LTCItems.UNDERGROUND_OIL_LATIAO.get(),
                LTCItems.CLEANSE_LATIAO.get()
        );
        final ImmutableList<Item> rareList = ImmutableList.of(
                LTCItems.RARE_PEPPER_RED_LATIAO.get(),
                LTCItems.RARE_PEPPER_GREEN_LATIAO.get(),
                LTCItems.RARE_PEPPER_WHITE_LATIAO.get(),
                LTCItems.RARE_PEPPER_BLACK_LATIAO.get(),
                LTCItems.RARE_PEPPER_SWEET_LATIAO.get(),
                LTCItems.RARE_PEPPER_YELLOW_LATIAO.get(),
                LTCItems.RARE_PEPPER_JALAPENO_LATIAO.get(),
                LTCItems.RARE_PEPPER_FROST_LATIAO.get(),
                LTCItems.RARE_PEPPER_JOLOKIA_LATIAO.get(),
                LTCItems.RARE_PEPPER_BLOODY_LATIAO.get(),
                LTCItems.RARE_PEPPER_COMPLAINED_LATIAO.get(),
                LTCItems.RARE_UNDERGROUND_OIL_LATIAO.get(),
                LTCItems.RARE_CLEANSE_LATIAO.get()
        );
        final ImmutableList<Item> superiorList = ImmutableList.of(
                LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_GREEN_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_WHITE_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_BLACK_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_SWEET_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_YELLOW_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_JALAPENO_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_FROST_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_JOLOKIA_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_BLOODY_LATIAO.get(),
                LTCItems.SUPERIOR_PEPPER_COMPLAINED_LATIAO.get(),
                LTCItems.SUPERIOR_UNDERGROUND_OIL_LATIAO.get(),
                LTCItems.SUPERIOR_CLEANSE_LATIAO.get()
        );
        // From this grade on, the frost item comes before the jalapeno item, so positions 6 and 7
        // hold them in the opposite order to grades 1 to 3.
        final ImmutableList<Item> delicacyList = ImmutableList.of(
                LTCItems.DELICACY_PEPPER_RED_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_GREEN_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_WHITE_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_BLACK_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_SWEET_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_YELLOW_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_FROST_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_JALAPENO_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_JOLOKIA_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_BLOODY_LATIAO.get(),
                LTCItems.DELICACY_PEPPER_COMPLAINED_LATIAO.get(),
                LTCItems.DELICACY_UNDERGROUND_OIL_LATIAO.get(),
                LTCItems.DELICACY_CLEANSE_LATIAO.get()
        );
        final ImmutableList<Item> treasureList = ImmutableList.of(
                LTCItems.TREASURE_PEPPER_RED_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_GREEN_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_WHITE_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_BLACK_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_SWEET_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_YELLOW_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_FROST_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_JALAPENO_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_JOLOKIA_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_BLOODY_LATIAO.get(),
                LTCItems.TREASURE_PEPPER_COMPLAINED_LATIAO.get(),
                LTCItems.TREASURE_UNDERGROUND_OIL_LATIAO.get(),
                LTCItems.TREASURE_CLEANSE_LATIAO.get()
        );

        // Grades 1 to 5 map to the ordinary, rare, superior, delicacy and treasure lists in that
        // order.
        return switch (grade) {
            case 1 -> ordinaryList;
            case 2 -> rareList;
            case 3 -> superiorList;
            case 4 -> delicacyList;
            case 5 -> treasureList;
            // Any other grade, such as 0, negative or 6, gets the ordinary list rather than an
            // error.
            default -> ordinaryList;
        };
    }

    /**
     * Returns a view of one immutable list, so callers can read the result but not modify it.
     */
    public static List<Item> getPepperPowderList(final String type) {
        final ImmutableList<Item> powderList = ImmutableList.of(
                LTCItems.PEPPER_RED_POWDER.get(),
                LTCItems.PEPPER_GREEN_POWDER.get(),
                LTCItems.PEPPER_WHITE_POWDER.get(),
                LTCItems.PEPPER_BLACK_POWDER.get(),
                LTCItems.PEPPER_SWEET_POWDER.get(),
                LTCItems.PEPPER_YELLOW_POWDER.get(),
                LTCItems.PEPPER_FROST_POWDER.get(),
                LTCItems.PEPPER_JALAPENO_POWDER.get(),
                LTCItems.PEPPER_JOLOKIA_POWDER.get(),
                LTCItems.PEPPER_BLOODY_POWDER.get(),
                LTCItems.PEPPER_COMPLAINED_POWDER.get()
        );

        // A null type throws NullPointerException, because Java's switch on a String does so.
        return switch (type) {
            case "all" -> powderList;
            // The sub-list covers indices 0 to 6, so it holds seven items from red through frost;
            // jalapeno at index 7 is outside it.
            case "overworld" -> powderList.subList(0, 7);
            // The end index is exclusive, so this returns just the jolokia and bloody powders at
            // indices 8 and 9.
            case "nether" -> powderList.subList(8, 10);
            // An unknown type falls back to the full eleven-item list, the same as "all".
            default -> powderList;
        };
    }

    /**
     * Picks a key with probability proportional to its weight, walking the entries in the map's
     * own iteration order.
     */
    public static Item getWeightedRandomItem(Map<Item, Integer> weightedItems) {
        // The int sum can overflow and turn negative when weights are very large, and then the
        // guard below returns the fallback.
        int totalWeight = weightedItems.values().stream().mapToInt(Integer::intValue).sum();
        if (totalWeight <= 0) {
            return Items.f_41852_; // 返回空气物品
        }

        Random random = new Random();
        // The roll lies in 0 to totalWeight-1. For example, weights A=2 and B=3 give a total of 5.
        // Rolls 0 to 1 pick A and rolls 2 to 4 pick B.
        int roll = random.nextInt(totalWeight);

        int cumulativeWeight = 0;
        for (Map.Entry<Item, Integer> entry : weightedItems.entrySet()) {
            // A zero-weight entry never raises the running total past the roll, so it can never be
            // chosen.
            cumulativeWeight += entry.getValue();
            if (roll < cumulativeWeight) {
                return entry.getKey();
            }
        }

        // With no negative weights and a positive total, the loop always returns first. Only
        // negative weights can leave every running total at or below the roll and reach this line.
        return Items.f_41852_; // 返回空气物品
    }

}
