/*
 * Holds fixed item groupings for latiao items: one 15-item list per grade from ordinary to
 * treasure, the cleanse latiao at each grade, the secondary spices, and pepper powders split by
 * dimension name. getFlavourableLatiaoList picks a grade list by number, and getWeightedRandomItem
 * draws one stack from a weight map. The static lists call get() on LTCItems entries during class
 * initialization, so this class must not be loaded before those entries can be resolved.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.Random;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

public class LTCItemHelper {
    /**
     * The ordinary-grade list, returned for grade 1 and for any grade getFlavourableLatiaoList
     * does not map to another list.
     */
    public static final List<Item> ORDINARY = ImmutableList.of(
            LTCItems.PEPPER_RED_LATIAO.get(), LTCItems.PEPPER_GREEN_LATIAO.get(),
            LTCItems.PEPPER_WHITE_LATIAO.get(), LTCItems.PEPPER_BLACK_LATIAO.get(),
            LTCItems.PEPPER_SWEET_LATIAO.get(), LTCItems.PEPPER_YELLOW_LATIAO.get(),
            LTCItems.PEPPER_JALAPENO_LATIAO.get(), LTCItems.PEPPER_FROST_LATIAO.get(),
            LTCItems.PEPPER_JOLOKIA_LATIAO.get(), LTCItems.PEPPER_BLOODY_LATIAO.get(),
            LTCItems.PEPPER_COMPLAINED_LATIAO.get(), LTCItems.PEPPER_UMBRVOL_LATIAO.get(),
            LTCItems.PEPPER_ENDBOND_LATIAO.get(), LTCItems.UNDERGROUND_OIL_LATIAO.get(),
            LTCItems.CLEANSE_LATIAO.get()
    );

    /**
     * Keeps the same flavour order as ORDINARY, so index i names the same flavour in both lists.
     */
    public static final List<Item> RARE = ImmutableList.of(
            LTCItems.RARE_PEPPER_RED_LATIAO.get(), LTCItems.RARE_PEPPER_GREEN_LATIAO.get(),
            LTCItems.RARE_PEPPER_WHITE_LATIAO.get(), LTCItems.RARE_PEPPER_BLACK_LATIAO.get(),
            LTCItems.RARE_PEPPER_SWEET_LATIAO.get(), LTCItems.RARE_PEPPER_YELLOW_LATIAO.get(),
            LTCItems.RARE_PEPPER_JALAPENO_LATIAO.get(), LTCItems.RARE_PEPPER_FROST_LATIAO.get(),
            LTCItems.RARE_PEPPER_JOLOKIA_LATIAO.get(), LTCItems.RARE_PEPPER_BLOODY_LATIAO.get(),
            LTCItems.RARE_PEPPER_COMPLAINED_LATIAO.get(), LTCItems.RARE_PEPPER_UMBRVOL_LATIAO.get(),
            LTCItems.RARE_PEPPER_ENDBOND_LATIAO.get(), LTCItems.RARE_UNDERGROUND_OIL_LATIAO.get(),
            LTCItems.RARE_CLEANSE_LATIAO.get()
    );

    public static final List<Item> SUPERIOR = ImmutableList.of(
            LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(), LTCItems.SUPERIOR_PEPPER_GREEN_LATIAO.get(),
            LTCItems.SUPERIOR_PEPPER_WHITE_LATIAO.get(), LTCItems.SUPERIOR_PEPPER_BLACK_LATIAO.get(),
            LTCItems.SUPERIOR_PEPPER_SWEET_LATIAO.get(), LTCItems.SUPERIOR_PEPPER_YELLOW_LATIAO.get(),
            LTCItems.SUPERIOR_PEPPER_JALAPENO_LATIAO.get(), LTCItems.SUPERIOR_PEPPER_FROST_LATIAO.get(),
            LTCItems.SUPERIOR_PEPPER_JOLOKIA_LATIAO.get(), LTCItems.SUPERIOR_PEPPER_BLOODY_LATIAO.get(),
            LTCItems.SUPERIOR_PEPPER_COMPLAINED_LATIAO.get(), LTCItems.SUPERIOR_PEPPER_UMBRVOL_LATIAO.get(),
            LTCItems.SUPERIOR_PEPPER_ENDBOND_LATIAO.get(), LTCItems.SUPERIOR_UNDERGROUND_OIL_LATIAO.get(),
            LTCItems.SUPERIOR_CLEANSE_LATIAO.get()
    );

    /**
     * Here frost and jalapeno swap places (indices 6 and 7) compared with ORDINARY, RARE and
     * SUPERIOR, and TREASURE does the same. Code that pairs items across grades by index must
     * allow for this.
     */
    public static final List<Item> DELICACY = ImmutableList.of(
            LTCItems.DELICACY_PEPPER_RED_LATIAO.get(), LTCItems.DELICACY_PEPPER_GREEN_LATIAO.get(),
            LTCItems.DELICACY_PEPPER_WHITE_LATIAO.get(), LTCItems.DELICACY_PEPPER_BLACK_LATIAO.get(),
            LTCItems.DELICACY_PEPPER_SWEET_LATIAO.get(), LTCItems.DELICACY_PEPPER_YELLOW_LATIAO.get(),
            LTCItems.DELICACY_PEPPER_FROST_LATIAO.get(), LTCItems.DELICACY_PEPPER_JALAPENO_LATIAO.get(),
            LTCItems.DELICACY_PEPPER_JOLOKIA_LATIAO.get(), LTCItems.DELICACY_PEPPER_BLOODY_LATIAO.get(),
            LTCItems.DELICACY_PEPPER_COMPLAINED_LATIAO.get(), LTCItems.DELICACY_PEPPER_UMBRVOL_LATIAO.get(),
            LTCItems.DELICACY_PEPPER_ENDBOND_LATIAO.get(), LTCItems.DELICACY_UNDERGROUND_OIL_LATIAO.get(),
            LTCItems.DELICACY_CLEANSE_LATIAO.get()
    );

    public static final List<Item> TREASURE = ImmutableList.of(
            LTCItems.TREASURE_PEPPER_RED_LATIAO.get(), LTCItems.TREASURE_PEPPER_GREEN_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_WHITE_LATIAO.get(), LTCItems.TREASURE_PEPPER_BLACK_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_SWEET_LATIAO.get(), LTCItems.TREASURE_PEPPER_YELLOW_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_FROST_LATIAO.get(), LTCItems.TREASURE_PEPPER_JALAPENO_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_JOLOKIA_LATIAO.get(), LTCItems.TREASURE_PEPPER_BLOODY_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_COMPLAINED_LATIAO.get(), LTCItems.TREASURE_PEPPER_UMBRVOL_LATIAO.get(),
            LTCItems.TREASURE_PEPPER_ENDBOND_LATIAO.get(), LTCItems.TREASURE_UNDERGROUND_OIL_LATIAO.get(),
            LTCItems.TREASURE_CLEANSE_LATIAO.get()
    );

    /**
     * One cleanse latiao per grade, ordered ordinary to treasure, so index + 1 equals the grade
     * value.
     */
    public static final List<Item> CLEANSE_LATIAO_LIST = ImmutableList.of(
            LTCItems.CLEANSE_LATIAO.get(), LTCItems.RARE_CLEANSE_LATIAO.get(),
            LTCItems.SUPERIOR_CLEANSE_LATIAO.get(), LTCItems.DELICACY_CLEANSE_LATIAO.get(),
            LTCItems.TREASURE_CLEANSE_LATIAO.get()
    );

    /**
     * Holds the two non-pepper spices; ILLAGE_LIME is also the item RavagerLootModifier adds to
     * loot.
     */
    public static final List<Item> SECONDARY_SPICE_LIST = ImmutableList.of(
            LTCItems.SCULK_MINT.get(), LTCItems.ILLAGE_LIME.get()
    );

    /**
     * Grades 2–5 map to their own lists. Grades 1, 6, 7 and any other value get ORDINARY, since no
     * list exists above treasure.
     */
    public static List<Item> getFlavourableLatiaoList(int grade) {
        return switch (grade) {
            case 2 -> RARE;
            case 3 -> SUPERIOR;
            case 4 -> DELICACY;
            case 5 -> TREASURE;
            default -> ORDINARY;
        };
    }

    /**
     * A new immutable list is built on every call, and the sliced results are subList views of it.
     */
    public static List<Item> getPepperPowderList(String type) {
        List<Item> POWDERS = ImmutableList.of(
                LTCItems.PEPPER_RED_POWDER.get(), LTCItems.PEPPER_GREEN_POWDER.get(),
                LTCItems.PEPPER_WHITE_POWDER.get(), LTCItems.PEPPER_BLACK_POWDER.get(),
                LTCItems.PEPPER_SWEET_POWDER.get(), LTCItems.PEPPER_YELLOW_POWDER.get(),
                LTCItems.PEPPER_FROST_POWDER.get(), LTCItems.PEPPER_JALAPENO_POWDER.get(),
                LTCItems.PEPPER_JOLOKIA_POWDER.get(), LTCItems.PEPPER_BLOODY_POWDER.get(),
                LTCItems.PEPPER_COMPLAINED_POWDER.get(), LTCItems.PEPPER_UMBRVOL_POWDER.get(),
                LTCItems.PEPPER_ENDBOND_POWDER.get()
        );
        // "overworld" gives indices 0–7 (red through jalapeno), "nether" gives 8–10 (jolokia,
        // bloody, complained) and "end" gives 11–12 (umbrvol, endbond); any other string returns
        // all thirteen.
        return switch (type) {
            case "overworld" -> POWDERS.subList(0,8);
            case "nether" -> POWDERS.subList(8,11);
            case "end" -> POWDERS.subList(11,13);
            default -> POWDERS;
        };
    }

    /**
     * Picks an entry with chance proportional to its weight by walking a running total. Example:
     * weights A = 1 and B = 3 give a total of 4; roll 0 returns A and rolls 1–3 return B. The
     * stack stored in the map is returned itself, and which entry is checked first depends on the
     * map's iteration order.
     */
    public static ItemStack getWeightedRandomItem(Map<ItemStack, Integer> weightedItems) {
        int totalWeight = weightedItems.values().stream().mapToInt(Integer::intValue).sum();
        // An empty map, or weights summing to zero or less, returns ItemStack.f_41583_.
        if (totalWeight <= 0) return ItemStack.f_41583_;

        int roll = new Random().nextInt(totalWeight);

        int cumulative = 0;
        for (Map.Entry<ItemStack, Integer> entry : weightedItems.entrySet()) {
            cumulative += entry.getValue();
            if (roll < cumulative) {
                return entry.getKey();
            }
        }
        // Reached only when negative weights keep the running total at or below the roll.
        return ItemStack.f_41583_;
    }
}
