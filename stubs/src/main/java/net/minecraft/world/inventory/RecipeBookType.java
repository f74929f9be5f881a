// Stand-in for RecipeBookType (Minecraft 1.20.1 / Forge extensible enum): only what the mod uses.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

/** A class rather than an enum so that Forge's create(name) can add values at run time. */
public final class RecipeBookType {
    private static final List<RecipeBookType> VALUES = new ArrayList<>();

    public static final RecipeBookType CRAFTING = new RecipeBookType("CRAFTING");
    public static final RecipeBookType FURNACE = new RecipeBookType("FURNACE");
    public static final RecipeBookType BLAST_FURNACE = new RecipeBookType("BLAST_FURNACE");
    public static final RecipeBookType SMOKER = new RecipeBookType("SMOKER");

    private final String name;
    private final int ordinal;

    private RecipeBookType(String name) {
        this.name = name;
        this.ordinal = VALUES.size();
        VALUES.add(this);
    }

    /** Forge: adds a new value (or returns the one with that name). */
    public static synchronized RecipeBookType create(String name) {
        for (RecipeBookType t : VALUES) if (t.name.equals(name)) return t;
        return new RecipeBookType(name);
    }

    public static RecipeBookType[] values() {
        return VALUES.toArray(new RecipeBookType[0]);
    }

    public static RecipeBookType valueOf(String name) {
        for (RecipeBookType t : VALUES) if (t.name.equals(name)) return t;
        throw new IllegalArgumentException("No RecipeBookType " + name);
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
