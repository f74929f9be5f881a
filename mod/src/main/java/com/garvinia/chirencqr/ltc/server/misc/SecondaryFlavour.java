/*
 * A named secondary flavour with a text style, an optional providing ingredient, a mod id and a
 * category of items it can go on. The name and mod id build both the tooltip translation key and
 * the registry name, and that registry name is the string isAlive compares against a stack's
 * stored value. canFlavourByCategory uses the category to decide whether a stack can take the
 * flavour. Constructors given a color derive the style from it, while those given a style operator
 * leave color at -1.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.Style;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class SecondaryFlavour
{
	private String name;
	private int color;
	private UnaryOperator<Style> styleModifier;
	private Ingredient ingredient;
	private String modid;
	private SecondaryFlavourCategory category;

	public SecondaryFlavour(String name, int color, String modid, SecondaryFlavourCategory category)
	{
		this.color = -1;
		this.name = name;
		this.color = color;
		this.modid = modid;
		// The lambda captures the constructor parameter, not the field, so a later setColor
		// changes getColor but not the displayed style.
		this.styleModifier = (s) -> s.m_178520_(color);
		this.category = category;
	}

	public SecondaryFlavour(String name, int color, String modid, Ingredient ingredient, SecondaryFlavourCategory category)
	{
		this.color = -1;
		this.name = name;
		this.color = color;
		this.modid = modid;
		this.ingredient = ingredient;
		this.styleModifier = (s) -> s.m_178520_(color);
		this.category = category;
	}

	public SecondaryFlavour(String name, UnaryOperator<Style> styleModifier, String modid, SecondaryFlavourCategory category)
	{
		// Color stays -1 here, so getColor reports -1 for flavours styled only by an operator
		// until setColor is called.
		this.color = -1;
		this.name = name;
		this.styleModifier = styleModifier;
		this.modid = modid;
		this.category = category;
	}

	public SecondaryFlavour(String name, UnaryOperator<Style> styleModifier, String modid, Ingredient ingredient, SecondaryFlavourCategory category)
	{
		this.color = -1;
		this.name = name;
		this.styleModifier = styleModifier;
		this.modid = modid;
		this.ingredient = ingredient;
		this.category = category;
	}

	public String getName()
	{
		return this.name;
	}

	public void setName(String name)
	{
		this.name = name;
	}

	public String getTranslateKey()
	{
		// Example: modid "ltc2" and name "sweet" give "tooltip.ltc2.flavour.sweet".
		return "tooltip." + this.modid + ".flavour." + this.name;
	}

	public Component getTranslateComponent()
	{
		// The style operator is applied to the translatable component, so the flavour name shows
		// in the flavour's colour or custom style.
		return Component.m_237115_(this.getTranslateKey()).m_130938_(this.getStyleModifier());
	}

	public String getRegistryName()
	{
		// Names from "ltc2" and "minecraft" stay bare; others get a mod prefix. Example: modid
		// "othermod" and name "sour" give "othermod.sour", while "ltc2" and "sour" give "sour".
		return !this.modid.equals("ltc2") && !this.modid.equals("minecraft") ? this.modid + "." + this.name : this.name;
	}

	public int getColor()
	{
		return this.color;
	}

	public void setColor(int color)
	{
		this.color = color;
	}

	public String getModid()
	{
		return this.modid;
	}

	public void setModid(String modid)
	{
		this.modid = modid;
	}

	public Ingredient getIngredient()
	{
		return this.ingredient;
	}

	public void setIngredient(Ingredient ingredient)
	{
		this.ingredient = ingredient;
	}

	public SecondaryFlavourCategory getCategory()
	{
		return this.category;
	}

	public void setCategory(SecondaryFlavourCategory category)
	{
		this.category = category;
	}

	public UnaryOperator<Style> getStyleModifier()
	{
		return this.styleModifier;
	}

	/**
	 * Returns this so an ingredient can be chained onto a constructor call during registration.
	 */
	public SecondaryFlavour addIngredient(Ingredient ingredient)
	{
		this.ingredient = ingredient;
		return this;
	}

	public static boolean isAlive(ItemStack stack, SecondaryFlavour flavour)
	{
		// True only when the string stored under "ltc2.secondary_flavour" equals this flavour's
		// registry name. A stack without a tag is left without one.
		return stack.m_41782_() && stack.m_41783_().m_128461_("ltc2.secondary_flavour").equals(flavour.getRegistryName());
	}

	@Override
	public String toString()
	{
		// Lowercased registry name, which also appears in the duplicate-registration message.
		return "SecondaryFlavour{" + this.getRegistryName().toLowerCase() + "}";
	}

	/**
	 * WEAPON accepts items implementing ILatiaoWeapon, FLAVOURABLE_LATIAO accepts stacks in the
	 * F_LATIAO tag, and ALL accepts either. A null category matches no branch and returns false.
	 */
	public boolean canFlavourByCategory(ItemStack stack)
	{
		if(this.category == SecondaryFlavourCategory.WEAPON && stack.m_41720_() instanceof ILatiaoWeapon) {
			return true;
		} else if(this.category == SecondaryFlavourCategory.FLAVOURABLE_LATIAO && stack.m_204117_(LTCTags.F_LATIAO)) {
			return true;
		} else if(this.category == SecondaryFlavourCategory.ALL && (stack.m_204117_(LTCTags.F_LATIAO) || stack.m_41720_() instanceof ILatiaoWeapon)) {
			return true;
		}
		return false;
	}

	public static enum SecondaryFlavourCategory
	{
		ALL,
		FLAVOURABLE_LATIAO,
		WEAPON;

		private SecondaryFlavourCategory()
		{
		}
	}
}
