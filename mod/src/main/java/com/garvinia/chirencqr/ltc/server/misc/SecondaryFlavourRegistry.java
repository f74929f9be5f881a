/*
 * Holds every registered secondary flavour in one static list and, on the Forge event bus, adds
 * tooltip lines to any item that provides a flavour. register rejects a flavour already in the
 * list. contains relies on equals, which SecondaryFlavour does not override, so only the same
 * instance counts as a duplicate.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

public class SecondaryFlavourRegistry
{
	private static final List<SecondaryFlavour> REGISTRIES = new ArrayList<>();

	public static void register(SecondaryFlavour flavour)
	{
		if (!REGISTRIES.contains(flavour))
		{
			REGISTRIES.add(flavour);
		} else
		{
			throw new IllegalArgumentException("Duplicate registration: " + flavour + " is already registered with" + flavour.getModid());
		}
	}

	public static List<SecondaryFlavour> getAllSecondaryFlavours()
	{
		// Returns the live list rather than a copy, so changes made by callers change the registry
		// itself.
		return REGISTRIES;
	}

	@Mod.EventBusSubscriber(
			modid = "ltc2",
			bus = Mod.EventBusSubscriber.Bus.FORGE
	)
	public static class SecondarySpiceTooltip
	{
		public SecondarySpiceTooltip()
		{
		}

		@SubscribeEvent
		public static void addTooltip(ItemTooltipEvent event)
		{
			ItemStack stack = event.getItemStack();
			List<SecondaryFlavour> flavours = getAllSecondaryFlavours();

			for (SecondaryFlavour f : flavours)
			{
				// Flavours without a providing ingredient have nothing to show
				if (f.getIngredient() == null || f.getIngredient().m_43947_())
				{
					continue;
				}

				// Both lines are added once for each ingredient stack that matches the hovered
				// stack.
				for (ItemStack fStack : f.getIngredient().m_43908_())
				{
					if (ItemStack.m_150942_(stack, fStack))
					{
						event.getToolTip().add(Component.m_237110_("tooltip.ltc2.secondary_flavour.provider", new Object[]{f.getTranslateComponent()}));
						// Any category other than FLAVOURABLE_LATIAO or WEAPON, including null,
						// uses the "all" key.
						String type = "tooltip.ltc2.latiao_type.";
						if (f.getCategory() == SecondaryFlavour.SecondaryFlavourCategory.FLAVOURABLE_LATIAO)
						{
							type = type + "flavourable";
						} else if (f.getCategory() == SecondaryFlavour.SecondaryFlavourCategory.WEAPON)
						{
							type = type + "weapon";
						} else
						{
							type = type + "all";
						}

						event.getToolTip().add(Component.m_237110_("tooltip.ltc2.secondary_flavour.category", new Object[]{Component.m_237115_(type).m_130940_(ChatFormatting.YELLOW)}));
					}
				}
			}

		}
	}
}
