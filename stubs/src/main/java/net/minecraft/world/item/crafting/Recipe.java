// Stand-in for Recipe (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.crafting;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<C extends Container> {
    /** matches */
    boolean m_5818_(C container, Level level);

    /** assemble */
    ItemStack m_5874_(C container, RegistryAccess registryAccess);

    /** canCraftInDimensions */
    boolean m_8004_(int width, int height);

    /** getResultItem */
    ItemStack m_8043_(RegistryAccess registryAccess);

    /** getId */
    ResourceLocation m_6423_();

    /** getSerializer */
    RecipeSerializer<?> m_7707_();

    /** getType */
    RecipeType<?> m_6671_();

    /** getRemainingItems: each slot's crafting remainder. */
    default NonNullList<ItemStack> m_7457_(C container) {
        NonNullList<ItemStack> list = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < list.size(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && stack.hasCraftingRemainingItem()) {
                list.set(i, stack.getCraftingRemainingItem());
            }
        }
        return list;
    }

    /** getIngredients */
    default NonNullList<Ingredient> m_7527_() {
        return NonNullList.m_122779_();
    }

    /** isSpecial */
    default boolean m_5598_() {
        return false;
    }

    /** showNotification */
    default boolean m_271738_() {
        return true;
    }

    /** getGroup */
    default String m_6076_() {
        return "";
    }

    /** getToastSymbol */
    default ItemStack m_8042_() {
        // The game's default toast symbol is a crafting table, not an empty stack.
        return ItemStack.f_41583_;
    }

    /** isIncomplete: an ingredient with no items. */
    default boolean m_142505_() {
        NonNullList<Ingredient> ingredients = m_7527_();
        // The game counts an empty ingredient list as incomplete and returns true, while this stub
        // returns false.
        if (ingredients.isEmpty()) return false;
        for (Ingredient ingredient : ingredients) {
            if (ingredient.m_43908_().length == 0 && ingredient != Ingredient.f_43901_) return true;
        }
        return false;
    }
}
