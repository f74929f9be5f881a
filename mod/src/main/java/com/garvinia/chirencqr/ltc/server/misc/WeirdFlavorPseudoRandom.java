/*
 * Picks an extra-spice recipe at random, weighted by the rarity of its result item.
 * WeirdDrawingRarity maps each rarity to a weight. draw rolls below the sum of those weights and
 * walks the list, accumulating weights until the roll falls inside a recipe's band, so the list
 * order must be the same in both passes.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;

import java.util.List;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.level.Level;

public class WeirdFlavorPseudoRandom
{
	public static int getTotalWeight(List<ExtraSpiceCustomRecipe> recipes) {
		int totalWeight = 0;
		for(ExtraSpiceCustomRecipe recipe : recipes) {
			// A rarity missing from the enum weighs 0, so its recipes add nothing and can never be
			// drawn.
			int weight = WeirdDrawingRarity.getWeightByRarity(recipe.getItem().m_41791_());
			totalWeight += weight;
		}
		return totalWeight;
	}

	public static ExtraSpiceCustomRecipe draw(List<ExtraSpiceCustomRecipe> recipes, Level level) {
		RandomSource random = level.m_213780_();
		// The total must be positive. Example: one COMMON (1600) and one RARE (100) recipe give a
		// total of 1700; rolls 0 to 1599 pick the common recipe and 1600 to 1699 pick the rare
		// one.
		int rand = random.m_188503_(getTotalWeight(recipes));
		int cumulative = 0;

		for(ExtraSpiceCustomRecipe recipe : recipes) {
			cumulative += WeirdDrawingRarity.getWeightByRarity(recipe.getItem().m_41791_());
			if(rand < cumulative) {
				return recipe;
			}
		}

		return recipes.get(0);
	}

	public static void pityCount(Player player) {
		if(player instanceof ServerPlayer) {
			player.getPersistentData();
		}
	}

	public static enum WeirdDrawingRarity
	{
		COMMON(Rarity.COMMON, 1600, 0),
		UNCOMMON(Rarity.UNCOMMON, 240, 16),
		RARE(Rarity.RARE, 100, 32),
		EPIC(Rarity.EPIC, 40, 64),
		TREASURE(LatiaoCraft.LTC_TREASURE, 16, 128),
		RELIC(LatiaoCraft.LTC_RELICACY, 4, 256);

		private Rarity rarity;
		private int weight;
		private int pity;

		WeirdDrawingRarity(Rarity rarity, int weight, int pity)
		{
			this.rarity = rarity;
			this.weight = weight;
			this.pity = pity;
		}

		public Rarity getRarity()
		{
			return this.rarity;
		}

		public int getWeight()
		{
			return this.weight;
		}

		public int getPity()
		{
			return this.pity;
		}

		/**
		 * A linear search over the constants that returns the first rarity that matches by
		 * identity, or 0 when none does.
		 */
		public static int getWeightByRarity(Rarity rarity)
		{
			for(WeirdDrawingRarity r : values()) {
				if(r.getRarity() == rarity) {
					return r.weight;
				}
			}
			return 0;
		}

		public static int getPityByRarity(Rarity rarity)
		{
			for(WeirdDrawingRarity r : values()) {
				if(r.getRarity() == rarity) {
					return r.pity;
				}
			}
			return 0;
		}
	}
}
