// Stand-in for RecipeManager (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.core.NonNullList;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Recipes by type, then by id, in the order they were added. */
public class RecipeManager {
    private final Map<RecipeType<?>, Map<ResourceLocation, Recipe<?>>> recipes = new LinkedHashMap<>();
    private final Map<ResourceLocation, Recipe<?>> byName = new LinkedHashMap<>();

    public RecipeManager() {
    }

    @SuppressWarnings("unchecked")
    private <C extends Container, T extends Recipe<C>> Map<ResourceLocation, T> byType(RecipeType<T> type) {
        return (Map<ResourceLocation, T>) (Map<ResourceLocation, ?>) recipes.getOrDefault(type, Map.of());
    }

    /** getRecipeFor: the first recipe of the type that matches. */
    public <C extends Container, T extends Recipe<C>> Optional<T> m_44015_(RecipeType<T> type, C container, Level level) {
        for (T recipe : this.<C, T>byType(type).values()) {
            if (recipe.m_5818_(container, level)) return Optional.of(recipe);
        }
        return Optional.empty();
    }

    /** getAllRecipesFor */
    public <C extends Container, T extends Recipe<C>> List<T> m_44013_(RecipeType<T> type) {
        return new ArrayList<>(this.<C, T>byType(type).values());
    }

    /** getRecipesFor: every match. */
    public <C extends Container, T extends Recipe<C>> List<T> m_44056_(RecipeType<T> type, C container, Level level) {
        List<T> list = new ArrayList<>();
        for (T recipe : this.<C, T>byType(type).values()) {
            // The game sorts these matches by their result's description id, but here they stay in
            // insertion order.
            if (recipe.m_5818_(container, level)) list.add(recipe);
        }
        return list;
    }

    /** getRemainingItemsFor: the matching recipe's remainders; with no match, each stack's own crafting remainder. */
    public <C extends Container, T extends Recipe<C>> NonNullList<ItemStack> m_44069_(RecipeType<T> type, C container, Level level) {
        Optional<T> recipe = m_44015_(type, container, level);
        if (recipe.isPresent()) return recipe.get().m_7457_(container);
        // With no match the game returns the container's stacks themselves, not their remainders
        // as here.
        NonNullList<ItemStack> list = NonNullList.m_122780_(container.m_6643_(), ItemStack.f_41583_);
        for (int i = 0; i < list.size(); ++i) {
            ItemStack stack = container.m_8020_(i);
            if (!stack.m_41619_() && stack.hasCraftingRemainingItem()) list.set(i, stack.getCraftingRemainingItem());
        }
        return list;
    }

    /** byKey */
    public Optional<? extends Recipe<?>> m_44043_(ResourceLocation id) {
        return Optional.ofNullable(byName.get(id));
    }

    /** getRecipes */
    public Collection<Recipe<?>> m_44051_() {
        return new ArrayList<>(byName.values());
    }

    /** getRecipeIds */
    public Stream<ResourceLocation> m_44073_() {
        return new ArrayList<>(byName.keySet()).stream();
    }

    /** replaceRecipes */
    public void m_44024_(Iterable<Recipe<?>> list) {
        recipes.clear();
        byName.clear();
        // A repeated id replaces the earlier recipe here, whereas the game's replaceRecipes throws
        // IllegalStateException on a duplicate id.
        for (Recipe<?> recipe : list) standinAdd(recipe);
    }

    /** Host: adds one recipe under its type and id (a recipe with the same id is replaced). */
    public void standinAdd(Recipe<?> recipe) {
        Recipe<?> old = byName.put(recipe.m_6423_(), recipe);
        if (old != null) {
            Map<ResourceLocation, Recipe<?>> m = recipes.get(old.m_6671_());
            if (m != null) m.remove(old.m_6423_());
        }
        recipes.computeIfAbsent(recipe.m_6671_(), t -> new LinkedHashMap<>()).put(recipe.m_6423_(), recipe);
    }

    /** Host: removes everything. */
    public void standinClear() {
        recipes.clear();
        byName.clear();
    }
}
