// Stand-in for GhostRecipe (Minecraft 1.20.1): only what the mod uses; keeps the ghost ingredients of a recipe.
package net.minecraft.client.gui.screens.recipebook;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;

public class GhostRecipe {
    public record GhostIngredient(Ingredient ingredient, int x, int y) {
        public int m_100169_() {
            return x;
        }

        public int m_100170_() {
            return y;
        }
    }

    @Nullable
    private Recipe<?> recipe;
    private final List<GhostIngredient> ingredients = new ArrayList<>();

    public void m_100140_() {
        this.recipe = null;
        this.ingredients.clear();
    }

    public void m_100143_(Ingredient ingredient, int x, int y) {
        this.ingredients.add(new GhostIngredient(ingredient, x, y));
    }

    public GhostIngredient m_100141_(int index) {
        return ingredients.get(index);
    }

    public int m_100158_() {
        return ingredients.size();
    }

    public List<GhostIngredient> ingredients() {
        return ingredients;
    }

    @Nullable
    public Recipe<?> m_100159_() {
        return recipe;
    }

    public void m_100147_(Recipe<?> recipe) {
        this.recipe = recipe;
    }

    public void m_280188_(GuiGraphics graphics, net.minecraft.client.Minecraft minecraft, int leftPos, int topPos, boolean biggerResultSlot, float partialTick) {
        for (GhostIngredient g : ingredients) {
            ItemStack[] items = g.ingredient().m_43908_();
            // Always the first matching item, or empty when there are none; Minecraft cycles
            // through the matches over time and tints each slot red.
            graphics.record("ghostItem", items.length == 0 ? ItemStack.f_41583_ : items[0], leftPos + g.x(), topPos + g.y());
        }
    }
}
