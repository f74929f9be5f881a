/*
 * Groups the mod's latiao and spice items into fixed lists by grade and flavour, and offers small
 * lookups over them: a grade number picks one of five latiao lists, a region string picks a slice
 * of the pepper powders, a weight map picks one stack at random, and a block tag becomes a
 * crafting Ingredient. The static lists call get() on the LTCItems entries once, when the class is
 * first initialized, and keep those Item values from then on. The powder list is instead built
 * again on every call.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import static com.garvinia.chirencqr.ltc.server.registry.LTCItems.*;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.tags.TagKey;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.ForgeRegistries;

public class LTCItemHelper {
    /**
     * Sixteen ordinary latiao, one per flavour. RARE and SUPERIOR use the same flavour order, so
     * one index names the same flavour in all three lists.
     */
    public static final List<Item> ORDINARY = ImmutableList.of(
            PEPPER_RED_LATIAO.get(),
            PEPPER_GREEN_LATIAO.get(),
            PEPPER_WHITE_LATIAO.get(),
            PEPPER_BLACK_LATIAO.get(),
            PEPPER_SWEET_LATIAO.get(),
            PEPPER_YELLOW_LATIAO.get(),
            PEPPER_JALAPENO_LATIAO.get(),
            PEPPER_FROST_LATIAO.get(),
            PEPPER_SAHARA_LATIAO.get(),
            PEPPER_JOLOKIA_LATIAO.get(),
            PEPPER_BLOODY_LATIAO.get(),
            PEPPER_COMPLAINED_LATIAO.get(),
            PEPPER_UMBRVOL_LATIAO.get(),
            PEPPER_ENDBOND_LATIAO.get(),
            UNDERGROUND_OIL_LATIAO.get(),
            CLEANSE_LATIAO.get()
    );

    public static final List<Item> RARE = ImmutableList.of(
            RARE_PEPPER_RED_LATIAO.get(),
            RARE_PEPPER_GREEN_LATIAO.get(),
            RARE_PEPPER_WHITE_LATIAO.get(),
            RARE_PEPPER_BLACK_LATIAO.get(),
            RARE_PEPPER_SWEET_LATIAO.get(),
            RARE_PEPPER_YELLOW_LATIAO.get(),
            RARE_PEPPER_JALAPENO_LATIAO.get(),
            RARE_PEPPER_FROST_LATIAO.get(),
            RARE_PEPPER_SAHARA_LATIAO.get(),
            RARE_PEPPER_JOLOKIA_LATIAO.get(),
            RARE_PEPPER_BLOODY_LATIAO.get(),
            RARE_PEPPER_COMPLAINED_LATIAO.get(),
            RARE_PEPPER_UMBRVOL_LATIAO.get(),
            RARE_PEPPER_ENDBOND_LATIAO.get(),
            RARE_UNDERGROUND_OIL_LATIAO.get(),
            RARE_CLEANSE_LATIAO.get()
    );

    public static final List<Item> SUPERIOR = ImmutableList.of(
            SUPERIOR_PEPPER_RED_LATIAO.get(),
            SUPERIOR_PEPPER_GREEN_LATIAO.get(),
            SUPERIOR_PEPPER_WHITE_LATIAO.get(),
            SUPERIOR_PEPPER_BLACK_LATIAO.get(),
            SUPERIOR_PEPPER_SWEET_LATIAO.get(),
            SUPERIOR_PEPPER_YELLOW_LATIAO.get(),
            SUPERIOR_PEPPER_JALAPENO_LATIAO.get(),
            SUPERIOR_PEPPER_FROST_LATIAO.get(),
            SUPERIOR_PEPPER_SAHARA_LATIAO.get(),
            SUPERIOR_PEPPER_JOLOKIA_LATIAO.get(),
            SUPERIOR_PEPPER_BLOODY_LATIAO.get(),
            SUPERIOR_PEPPER_COMPLAINED_LATIAO.get(),
            SUPERIOR_PEPPER_UMBRVOL_LATIAO.get(),
            SUPERIOR_PEPPER_ENDBOND_LATIAO.get(),
            SUPERIOR_UNDERGROUND_OIL_LATIAO.get(),
            SUPERIOR_CLEANSE_LATIAO.get()
    );

    /**
     * Here and in TREASURE, frost and sahara come before jalapeno, so a position does not always
     * hold the same flavour across grades: index 6 is jalapeno in ORDINARY, RARE and SUPERIOR but
     * frost in this list.
     */
    public static final List<Item> DELICACY = ImmutableList.of(
            DELICACY_PEPPER_RED_LATIAO.get(),
            DELICACY_PEPPER_GREEN_LATIAO.get(),
            DELICACY_PEPPER_WHITE_LATIAO.get(),
            DELICACY_PEPPER_BLACK_LATIAO.get(),
            DELICACY_PEPPER_SWEET_LATIAO.get(),
            DELICACY_PEPPER_YELLOW_LATIAO.get(),
            DELICACY_PEPPER_FROST_LATIAO.get(),
            DELICACY_PEPPER_SAHARA_LATIAO.get(),
            DELICACY_PEPPER_JALAPENO_LATIAO.get(),
            DELICACY_PEPPER_JOLOKIA_LATIAO.get(),
            DELICACY_PEPPER_BLOODY_LATIAO.get(),
            DELICACY_PEPPER_COMPLAINED_LATIAO.get(),
            DELICACY_PEPPER_UMBRVOL_LATIAO.get(),
            DELICACY_PEPPER_ENDBOND_LATIAO.get(),
            DELICACY_UNDERGROUND_OIL_LATIAO.get(),
            DELICACY_CLEANSE_LATIAO.get()
    );

    public static final List<Item> TREASURE = ImmutableList.of(
            TREASURE_PEPPER_RED_LATIAO.get(),
            TREASURE_PEPPER_GREEN_LATIAO.get(),
            TREASURE_PEPPER_WHITE_LATIAO.get(),
            TREASURE_PEPPER_BLACK_LATIAO.get(),
            TREASURE_PEPPER_SWEET_LATIAO.get(),
            TREASURE_PEPPER_YELLOW_LATIAO.get(),
            TREASURE_PEPPER_FROST_LATIAO.get(),
            TREASURE_PEPPER_SAHARA_LATIAO.get(),
            TREASURE_PEPPER_JALAPENO_LATIAO.get(),
            TREASURE_PEPPER_JOLOKIA_LATIAO.get(),
            TREASURE_PEPPER_BLOODY_LATIAO.get(),
            TREASURE_PEPPER_COMPLAINED_LATIAO.get(),
            TREASURE_PEPPER_UMBRVOL_LATIAO.get(),
            TREASURE_PEPPER_ENDBOND_LATIAO.get(),
            TREASURE_UNDERGROUND_OIL_LATIAO.get(),
            TREASURE_CLEANSE_LATIAO.get()
            );

    /**
     * The cleanse latiao of each grade, in order from ordinary up to treasure.
     */
    public static final List<Item> CLEANSE_LATIAO_LIST = ImmutableList.of(
            CLEANSE_LATIAO.get(), RARE_CLEANSE_LATIAO.get(), SUPERIOR_CLEANSE_LATIAO.get(),
            DELICACY_CLEANSE_LATIAO.get(), TREASURE_CLEANSE_LATIAO.get()
    );

    public static final List<Item> SECONDARY_SPICE_LIST = ImmutableList.of(
            SCULK_MINT.get(), ILLAGE_LIME.get(), BITTERHEART_ROOT.get(), CHEWY_SAUCE.get()
    );

    /**
     * Grades 1 to 5 map to ORDINARY through TREASURE. Any other number, such as 0 or 6, falls back
     * to ORDINARY rather than failing.
     */
    public static List<Item> getFlavourableLatiaoList(int grade) {
        return switch (grade) {
            case 1 -> ORDINARY;
            case 2 -> RARE;
            case 3 -> SUPERIOR;
            case 4 -> DELICACY;
            case 5 -> TREASURE;
            default -> ORDINARY;
        };
    }

    public static List<Item> getPepperPowderList(String type) {
        // The subList bounds below depend on this order: nine overworld powders at 0-8, three
        // nether at 9-11 and two end at 12-13. Inserting a powder shifts every later slice.
        List<Item> POWDERS = ImmutableList.of(
                PEPPER_RED_POWDER.get(),
                PEPPER_GREEN_POWDER.get(),
                PEPPER_WHITE_POWDER.get(),
                PEPPER_BLACK_POWDER.get(),
                PEPPER_SWEET_POWDER.get(),
                PEPPER_YELLOW_POWDER.get(),
                PEPPER_FROST_POWDER.get(),
                PEPPER_JALAPENO_POWDER.get(),
                PEPPER_SAHARA_POWDER.get(),
                PEPPER_JOLOKIA_POWDER.get(),
                PEPPER_BLOODY_POWDER.get(),
                PEPPER_COMPLAINED_POWDER.get(),
                PEPPER_UMBRVOL_POWDER.get(),
                PEPPER_ENDBOND_POWDER.get()
        );

        // A null type makes Java's string switch throw NullPointerException. "all" and any unknown
        // string both return the full 14. The slices are Guava sublists of an immutable list, so
        // they cannot be modified either.
        return switch (type) {
            case "all" -> POWDERS;
            case "overworld" -> POWDERS.subList(0, 9);
            case "nether" -> POWDERS.subList(9, 12);
            case "end" -> POWDERS.subList(12, 14);
            default -> POWDERS;
        };
    }

    /**
     * Picks one key with probability proportional to its weight. With A=3 and B=1 the total is 4:
     * rolls 0-2 land in A's band and roll 3 in B's, so A wins three times in four. Entry order
     * only moves where each band sits, not its size.
     */
    public static ItemStack getWeightedRandomItem(Map<ItemStack, Integer> weightedItems) {
        int totalWeight = weightedItems.values().stream()
                .mapToInt(Integer::intValue)
                .sum();

        // An empty map or all-zero weights give a total of 0, which nextInt would reject with an
        // exception, so the f_41583_ stack is returned instead.
        if (totalWeight <= 0) {
            return ItemStack.f_41583_;
        }

        // A new Random is created on each call, so results cannot be seeded or reproduced by the
        // caller.
        int roll = new Random().nextInt(totalWeight);
        int cumulative = 0;

        for (Map.Entry<ItemStack, Integer> entry : weightedItems.entrySet()) {
            cumulative += entry.getValue();
            if (roll < cumulative) {
                return entry.getKey();
            }
        }

        // With no negative weights the loop always returns first, since the last band ends at
        // totalWeight and every roll is below it. This line is only a fallback.
        return ItemStack.f_41583_;
    }

    /**
     * Resolves the tag through Forge's block registry and keeps each block whose m_5456_ result is
     * a BlockItem. Those items go to Ingredient.m_43929_, and blocks without such an item are
     * dropped. An empty tag yields an Ingredient built from an empty array.
     */
    public static Ingredient convertBlockTag(TagKey<Block> blockTag) {
        List<Block> blocks = ForgeRegistries.BLOCKS.tags().getTag(blockTag)
                .stream()
                .collect(Collectors.toList());

        List<Item> items = blocks.stream()
                .map(block -> block.m_5456_())
                .filter(item -> item instanceof BlockItem)
                .collect(Collectors.toList());

        return Ingredient.m_43929_(items.toArray(new Item[0]));
    }
}
