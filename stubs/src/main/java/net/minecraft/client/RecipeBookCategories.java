// Stand-in for RecipeBookCategories (Minecraft 1.20.1 / Forge): only what the mod uses; Forge's create() adds a new category.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.world.item.ItemStack;

public final class RecipeBookCategories {
    private static final List<RecipeBookCategories> VALUES = new ArrayList<>();

    private final String name;
    private final int ordinal;
    private final List<ItemStack> itemIcons;

    private RecipeBookCategories(String name, List<ItemStack> icons) {
        this.name = name;
        this.ordinal = VALUES.size();
        this.itemIcons = icons;
    }

    public static RecipeBookCategories create(String name, ItemStack... icons) {
        for (RecipeBookCategories c : VALUES) {
            if (c.name.equals(name)) {
                throw new IllegalArgumentException("Duplicate RecipeBookCategories name " + name);
            }
        }
        RecipeBookCategories category = new RecipeBookCategories(name, List.of(icons));
        VALUES.add(category);
        return category;
    }

    /**
     * Holds only categories made by create, numbered from 0. The real enum also has the vanilla
     * categories, which come before them.
     */
    public static List<RecipeBookCategories> all() {
        return Collections.unmodifiableList(VALUES);
    }

    public List<ItemStack> m_92268_() {
        return itemIcons;
    }

    public String name() {
        return name;
    }

    public int ordinal() {
        return ordinal;
    }

    @Override
    public String toString() {
        return name;
    }
}
