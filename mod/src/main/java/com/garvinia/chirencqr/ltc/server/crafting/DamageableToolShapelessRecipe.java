/*
 * Shapeless crafting recipe that also requires a grid stack accepted by toolIngredient. That tool
 * is returned to its slot with one more point of damage rather than consumed. m_5818_ runs the
 * parent check first and then scans for the tool. m_7457_ hands remaining-item handling to
 * getRemainingItems, which builds the per-slot leftovers.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;
import net.minecraft.world.level.Level;

public class DamageableToolShapelessRecipe extends ShapelessRecipe {
    private final ResourceLocation id;
    private final Ingredient toolIngredient;

    public DamageableToolShapelessRecipe(ResourceLocation id, String group,
                                         CraftingBookCategory category, ItemStack result,
                                         NonNullList<Ingredient> ingredients, Ingredient toolIngredient) {
        super(id, group, category, result, ingredients);
        this.id = id;
        this.toolIngredient = toolIngredient;
    }

    public Ingredient getToolIngredient() {
        return toolIngredient;
    }

    @Override
    public boolean m_5818_(CraftingContainer inv, Level level) {
        // The parent check runs first, so the tool scan is skipped whenever the ingredient set
        // already fails.
        if (!super.m_5818_(inv, level)) return false;

        boolean foundTool = false;
        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_() && toolIngredient.test(stack)) {
                foundTool = true;
                break;
            }
        }
        return foundTool;
    }

    // The tool stays in the grid with one more point of damage instead of being consumed.
    public NonNullList<ItemStack> getRemainingItems(CraftingContainer inv) {
        // Every slot starts as the f_41583_ entry, so slots holding neither the tool nor an item
        // with a crafting remainder keep that entry.
        NonNullList<ItemStack> remaining = NonNullList.m_122780_(
                inv.m_6643_(),
                ItemStack.f_41583_
        );

        for (int i = 0; i < inv.m_6643_(); i++) {
            ItemStack stack = inv.m_8020_(i);
            if (!stack.m_41619_() && toolIngredient.test(stack)) {
                // Only the copy is damaged, leaving the grid stack itself unchanged here; e.g.
                // damage 9 of a maximum of 10 becomes 10, fails the check below, and the slot
                // keeps its default entry.
                ItemStack copy = stack.m_41777_();
                copy.m_41721_(copy.m_41773_() + 1);
                // The damaged copy is placed only while its damage stays below the maximum; a worn
                // out tool leaves the slot with the default entry.
                if (copy.m_41773_() < copy.m_41776_()) {
                    remaining.set(i, copy);
                }
            } else if (!stack.m_41619_() && stack.hasCraftingRemainingItem()) {
                remaining.set(i, stack.getCraftingRemainingItem());
            }
        }
        return remaining;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.DAMAGEABLE_TOOL_SHAPELESS_SERIALIZER.get();
    }

    @Override
    public NonNullList<ItemStack> m_7457_(CraftingContainer container) {
        return getRemainingItems(container);
    }
}
