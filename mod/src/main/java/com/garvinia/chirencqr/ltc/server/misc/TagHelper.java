/*
 * Tag checks through Forge registries. The two is overloads look up the registry holder of an
 * effect or fluid and answer false when no holder exists. ingredientEquals checks that an
 * ingredient accepts every item of an item tag.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import net.minecraft.tags.TagKey;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.material.Fluid;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.tags.ITag;

public class TagHelper
{
	public static boolean is(MobEffect effect, TagKey<MobEffect> tag)
	{
		return ForgeRegistries.MOB_EFFECTS.getHolder(effect).map((holder) -> {
			return holder.m_203656_(tag);
		}).orElse(false);
	}

	public static boolean is(Fluid fluid, TagKey<Fluid> tag)
	{
		return ForgeRegistries.FLUIDS.getHolder(fluid).map((holder) -> {
			return holder.m_203656_(tag);
		}).orElse(false);
	}

	public static boolean ingredientEquals(Ingredient ingredient, TagKey<Item> tag)
	{
		ITag<Item> tagItems = ForgeRegistries.ITEMS.tags().getTag(tag);
		// An empty or unknown tag never counts as matching.
		if(tagItems.isEmpty()) {
			return false;
		}

		for(Item item : tagItems) {
			ItemStack stack = new ItemStack(item.m_5456_());
			// Only tag-to-ingredient containment is tested, so an ingredient that also accepts
			// items outside the tag still returns true.
			if(!ingredient.test(stack)) {
				return false;
			}
		}
		return true;
	}
}
