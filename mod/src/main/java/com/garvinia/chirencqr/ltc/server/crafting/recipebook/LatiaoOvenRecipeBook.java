/*
 * Client-side recipe book panel for the latiao oven screen. When a recipe is chosen, it places
 * placeholders by slot position: the result at slot 4, the fuel items at slot 3 if that slot's
 * stack passes m_41619_, and up to three recipe ingredients at slots 0 to 2 in ingredient order.
 */
package com.garvinia.chirencqr.ltc.server.crafting.recipebook;

import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.annotation.Nullable;

import net.minecraft.client.gui.screens.recipebook.RecipeBookComponent;
import net.minecraft.core.NonNullList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class LatiaoOvenRecipeBook extends RecipeBookComponent {
	private static final Component FILTER_NAME = Component.m_237115_("gui.recipebook.toggleRecipes.latiaooven");
    @Nullable
    private Ingredient fuels;

	@Override
	protected void m_5674_() {
		this.f_100270_.m_94624_(152, 182, 28, 18, this.f_100268_);
	}
	
	@Override
	public void m_6904_(@Nullable Slot slot) {
		super.m_6904_(slot);
		if (slot != null && slot.f_40219_ < this.f_100271_.m_6653_()) {
			this.f_100269_.m_100140_();
		}
	}

	@Override
	public void m_7173_(Recipe<?> recipe, List<Slot> slots) {
		ItemStack itemstack = recipe.m_8043_(this.f_100272_.f_91073_.m_9598_());
		this.f_100269_.m_100147_(recipe);
		this.f_100269_.m_100143_(Ingredient.m_43927_(itemstack), slots.get(4).f_40220_, slots.get(4).f_40221_);
		NonNullList<Ingredient> ingredients = recipe.m_7527_();
		Slot slot = slots.get(3);
		if (slot.m_7993_().m_41619_()) {
			if (this.fuels == null) {
				this.fuels = Ingredient.m_43921_(this.getFuelItems().stream().map(ItemStack::new));
			}
			this.f_100269_.m_100143_(this.fuels, slot.f_40220_, slot.f_40221_);
		}
		Iterator<Ingredient> iterator = ingredients.iterator();

		// Ingredient i goes to slot i; an ingredient that passes m_43947_ is skipped but still
		// uses up its slot, and a recipe with fewer than three ingredients ends the method early.
		for (int i = 0; i < 3; ++i) {
			if (!iterator.hasNext()) {
				return;
			}

			Ingredient ingredient = iterator.next();
			if (!ingredient.m_43947_()) {
				Slot slot1 = slots.get(i);
				this.f_100269_.m_100143_(ingredient, slot1.f_40220_, slot1.f_40221_);
			}
		}
	}

	protected Component m_5815_() {
		return FILTER_NAME;
	}

	/**
	 * Fuel items are the key set of the map returned by AbstractFurnaceBlockEntity.m_58423_().
	 */
	protected Set<Item> getFuelItems() {
		return AbstractFurnaceBlockEntity.m_58423_().keySet();
	}
}
