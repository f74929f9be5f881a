// Stand-in for RecipeHolder (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.inventory;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;

public interface RecipeHolder {
    /** setRecipeUsed */
    void m_6029_(@Nullable Recipe<?> recipe);

    /** getRecipeUsed */
    @Nullable
    Recipe<?> m_7928_();

    /** awardUsedRecipes: gives the player the recipe last used. */
    default void m_58395_(Player player, List<ItemStack> items) {
        Recipe<?> recipe = m_7928_();
        if (recipe != null && player instanceof ServerPlayer sp && !recipe.m_5598_()) {
            sp.m_7281_(Collections.singleton(recipe));
            m_6029_(null);
        }
    }

    /** setRecipeUsed(level, player, recipe): the stand-in lets every player use every recipe. */
    default boolean m_40135_(Level level, ServerPlayer player, Recipe<?> recipe) {
        m_6029_(recipe);
        return true;
    }
}
