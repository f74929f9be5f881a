/*
 * Holds fixed item groupings and small item utilities. Five grade lists share the same sixteen
 * flavours, and getFlavourableLatiaoList maps a grade number from 1 to 5 onto them. Other lists
 * group cleanse items by grade, powders by region, and secondary spices. The remaining static
 * methods do not call each other: one makes a weighted random pick from a map, one turns a block
 * tag into a crafting ingredient, and one rolls a loot table for a player and hands over each
 * result. No mutable state is shared, and every list is an ImmutableList.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraftforge.registries.ForgeRegistries;

public class LTCItemHelper {
	/**
	 * Built once when the class is first loaded, so every LTCItems get() here runs at that moment;
	 * callers that index into the list see entries in this order.
	 */
	public static final List<Item> ORDINARY = ImmutableList.of(
			LTCItems.PEPPER_RED_LATIAO.get(),
			LTCItems.PEPPER_GREEN_LATIAO.get(),
			LTCItems.PEPPER_WHITE_LATIAO.get(),
			LTCItems.PEPPER_BLACK_LATIAO.get(),
			LTCItems.PEPPER_SWEET_LATIAO.get(),
			LTCItems.PEPPER_YELLOW_LATIAO.get(),
			LTCItems.PEPPER_JALAPENO_LATIAO.get(),
			LTCItems.PEPPER_FROST_LATIAO.get(),
			LTCItems.PEPPER_SAHARA_LATIAO.get(),
			LTCItems.PEPPER_JOLOKIA_LATIAO.get(),
			LTCItems.PEPPER_BLOODY_LATIAO.get(),
			LTCItems.PEPPER_COMPLAINED_LATIAO.get(),
			LTCItems.PEPPER_UMBRVOL_LATIAO.get(),
			LTCItems.PEPPER_ENDBOND_LATIAO.get(),
			LTCItems.UNDERGROUND_OIL_LATIAO.get(),
			LTCItems.CLEANSE_LATIAO.get()
	);

	public static final List<Item> RARE = ImmutableList.of(
			LTCItems.RARE_PEPPER_RED_LATIAO.get(),
			LTCItems.RARE_PEPPER_GREEN_LATIAO.get(),
			LTCItems.RARE_PEPPER_WHITE_LATIAO.get(),
			LTCItems.RARE_PEPPER_BLACK_LATIAO.get(),
			LTCItems.RARE_PEPPER_SWEET_LATIAO.get(),
			LTCItems.RARE_PEPPER_YELLOW_LATIAO.get(),
			LTCItems.RARE_PEPPER_JALAPENO_LATIAO.get(),
			LTCItems.RARE_PEPPER_FROST_LATIAO.get(),
			LTCItems.RARE_PEPPER_SAHARA_LATIAO.get(),
			LTCItems.RARE_PEPPER_JOLOKIA_LATIAO.get(),
			LTCItems.RARE_PEPPER_BLOODY_LATIAO.get(),
			LTCItems.RARE_PEPPER_COMPLAINED_LATIAO.get(),
			LTCItems.RARE_PEPPER_UMBRVOL_LATIAO.get(),
			LTCItems.RARE_PEPPER_ENDBOND_LATIAO.get(),
			LTCItems.RARE_UNDERGROUND_OIL_LATIAO.get(),
			LTCItems.RARE_CLEANSE_LATIAO.get()
	);

	public static final List<Item> SUPERIOR = ImmutableList.of(
			LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_GREEN_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_WHITE_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_BLACK_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_SWEET_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_YELLOW_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_JALAPENO_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_FROST_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_SAHARA_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_JOLOKIA_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_BLOODY_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_COMPLAINED_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_UMBRVOL_LATIAO.get(),
			LTCItems.SUPERIOR_PEPPER_ENDBOND_LATIAO.get(),
			LTCItems.SUPERIOR_UNDERGROUND_OIL_LATIAO.get(),
			LTCItems.SUPERIOR_CLEANSE_LATIAO.get()
	);

	/**
	 * Here and in TREASURE, jalapeno comes after frost and sahara, while ORDINARY, RARE and
	 * SUPERIOR put it before them, so the same index does not always name the same flavour across
	 * grades.
	 */
	public static final List<Item> DELICACY = ImmutableList.of(
			LTCItems.DELICACY_PEPPER_RED_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_GREEN_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_WHITE_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_BLACK_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_SWEET_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_YELLOW_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_FROST_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_SAHARA_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_JALAPENO_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_JOLOKIA_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_BLOODY_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_COMPLAINED_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_UMBRVOL_LATIAO.get(),
			LTCItems.DELICACY_PEPPER_ENDBOND_LATIAO.get(),
			LTCItems.DELICACY_UNDERGROUND_OIL_LATIAO.get(),
			LTCItems.DELICACY_CLEANSE_LATIAO.get()
	);

	public static final List<Item> TREASURE = ImmutableList.of(
			LTCItems.TREASURE_PEPPER_RED_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_GREEN_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_WHITE_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_BLACK_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_SWEET_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_YELLOW_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_FROST_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_SAHARA_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_JALAPENO_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_JOLOKIA_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_BLOODY_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_COMPLAINED_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_UMBRVOL_LATIAO.get(),
			LTCItems.TREASURE_PEPPER_ENDBOND_LATIAO.get(),
			LTCItems.TREASURE_UNDERGROUND_OIL_LATIAO.get(),
			LTCItems.TREASURE_CLEANSE_LATIAO.get()
	);

	/**
	 * Grades 1 to 5 select ORDINARY through TREASURE; zero, negative or larger values such as 7
	 * fall back to ORDINARY instead of failing. The shared immutable field itself is returned.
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

	/**
	 * Holds one cleanse item per grade in grade order, so index grade minus one picks that grade's
	 * item; for example, grade 3 gives index 2, which is SUPERIOR_CLEANSE_LATIAO.
	 */
	public static final List<Item> CLEANSE_LATIAO_LIST = ImmutableList.of(
			LTCItems.CLEANSE_LATIAO.get(),
			LTCItems.RARE_CLEANSE_LATIAO.get(),
			LTCItems.SUPERIOR_CLEANSE_LATIAO.get(),
			LTCItems.DELICACY_CLEANSE_LATIAO.get(),
			LTCItems.TREASURE_CLEANSE_LATIAO.get()
	);

	/**
	 * @param type through {"all", "overworld", "nether", "end"}
	 */
	public static List<Item> getPepperPowderList(String type) {
		// A new list is built on each call, and frost comes before jalapeno here, the reverse of
		// the order in ORDINARY.
		List<Item> POWDERS = ImmutableList.of(
				LTCItems.PEPPER_RED_POWDER.get(),
				LTCItems.PEPPER_GREEN_POWDER.get(),
				LTCItems.PEPPER_WHITE_POWDER.get(),
				LTCItems.PEPPER_BLACK_POWDER.get(),
				LTCItems.PEPPER_SWEET_POWDER.get(),
				LTCItems.PEPPER_YELLOW_POWDER.get(),
				LTCItems.PEPPER_FROST_POWDER.get(),
				LTCItems.PEPPER_JALAPENO_POWDER.get(),
				LTCItems.PEPPER_SAHARA_POWDER.get(),
				LTCItems.PEPPER_JOLOKIA_POWDER.get(),
				LTCItems.PEPPER_BLOODY_POWDER.get(),
				LTCItems.PEPPER_COMPLAINED_POWDER.get(),
				LTCItems.PEPPER_UMBRVOL_POWDER.get(),
				LTCItems.PEPPER_ENDBOND_POWDER.get()
		);

		// Matching is exact and case-sensitive, so any other string such as "All" returns the full
		// list, and a null type throws NullPointerException from the string switch.
		return switch (type) {
			case "all" -> POWDERS;
			// The subList end index is exclusive, so "overworld" yields indices 0–8, "nether" 9–11
			// and "end" 12–13. These are views over POWDERS.
			case "overworld" -> POWDERS.subList(0, 9);
			case "nether" -> POWDERS.subList(9, 12);
			case "end" -> POWDERS.subList(12, 14);
			default -> POWDERS;
		};
	}

	public static final List<Item> SECONDARY_SPICE_LIST = ImmutableList.of(
			LTCItems.SCULK_MINT.get(),
			LTCItems.ILLAGE_LIME.get(),
			LTCItems.BITTERHEART_ROOT.get(),
			LTCItems.CHEWY_SAUCE.get()
	);

	/**
	 * Picks one key with probability proportional to its weight. It walks the entries in the map's
	 * iteration order and stops where the running sum first exceeds a random number below the
	 * total. For example, weights A=1 and B=3 give a total of 4 and a draw from 0 to 3: a draw of
	 * 0 stops at A (running sum 1), and draws 1 to 3 stop at B (running sum 4), so B wins three
	 * times in four.
	 */
	public static ItemStack getWeightedRandomItem(Map<ItemStack, Integer> weightedItems) {
		// 计算总权重
		int totalWeight = weightedItems.values().stream().mapToInt(Integer::intValue).sum();

		// An empty map lands here too, since its sum is 0; the guard also keeps nextInt below from
		// receiving a non-positive bound, which it rejects.
		if (totalWeight <= 0) {
			// 如果权重总和为0或负数，返回空
			return ItemStack.f_41583_;
		}

		// 生成一个随机数
		int randomWeight = new Random().nextInt(totalWeight);
		// nextInt gives 0 to totalWeight minus 1, so the strict less-than test against the running
		// sum gives each entry exactly its weight's share of draws.
		int cumulativeWeight = 0;

		// 遍历一个列表
		for (Map.Entry<ItemStack, Integer> e : weightedItems.entrySet()) {
			cumulativeWeight += e.getValue();
			// 检查随机数是否落在累积权重范围
			if (randomWeight < cumulativeWeight) {
				// The stack returned is the map's own key object, so changing it also changes the
				// caller's map entry.
				return e.getKey();
			}
		}

		// 理论上不会走到这一步
		return ItemStack.f_41583_;
	}

	/**
	 * Collects every block in the tag through the Forge registry's tag manager and maps each one
	 * with Block.m_5456_. Only results that are BlockItem instances are kept, and they are passed
	 * as an array to Ingredient.m_43929_. Other results are dropped silently, so an empty tag, or
	 * one with no such blocks, yields an ingredient built from an empty array.
	 */
	public static Ingredient convertBlockTag(TagKey<Block> blockTag) {
		// 获取标签中的所有块
		List<Block> blocks = ForgeRegistries.BLOCKS.tags()
				.getTag(blockTag)
				.stream()
				.collect(Collectors.toList());

		// 将方块转换为物品
		List<Item> items = blocks.stream()
				.map(Block::m_5456_)
				.filter(item -> item instanceof BlockItem)
				.collect(Collectors.toList());

		return Ingredient.m_43929_(items.toArray(new Item[0]));
	}

	/**
	 * Looks up the table for lootId through the level's server. It stores player.m_20182_() under
	 * LootContextParams.f_81460_ and the player under f_81455_, with parameter set f_81416_. It
	 * then generates the stacks and passes each to player.m_36176_ with false, one call per stack
	 * in generation order.
	 */
	public static void giveLoot(ServerLevel level, Player player, ResourceLocation lootId) {
		// 获取战利品表
		LootTable lootTable = level.m_7654_().m_278653_().m_278676_(lootId);

		// 创建上下文
		LootParams params = new LootParams.Builder(level)
				.m_287286_(LootContextParams.f_81460_, player.m_20182_())
				.m_287286_(LootContextParams.f_81455_, player)
				.m_287235_(LootContextParamSets.f_81416_);

		// 生成战利品
		List<ItemStack> results = lootTable.m_287195_(params);

		// 给予玩家
		for (ItemStack item : results) {
			player.m_36176_(item, false);
		}
	}
}
