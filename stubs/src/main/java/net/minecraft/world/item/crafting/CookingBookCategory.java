// Stand-in for CookingBookCategory (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item.crafting;

public enum CookingBookCategory {
    FOOD("food"),
    BLOCKS("blocks"),
    MISC("misc");

    /** CODEC: looks a category up by its serialized name. */
    public static final CraftingBookCategory.ByName<CookingBookCategory> f_244218_ = new CraftingBookCategory.ByName<>(values());

    private final String name;

    CookingBookCategory(String name) {
        this.name = name;
    }

    /** getSerializedName */
    public String m_7912_() {
        return name;
    }
}
