// Stand-in for RecipeBookMenu (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.StackedContents;
import net.minecraft.world.item.crafting.Recipe;

public abstract class RecipeBookMenu<C extends Container> extends AbstractContainerMenu {
    public RecipeBookMenu(MenuType<?> menuType, int containerId) {
        super(menuType, containerId);
    }

    /** fillCraftSlotsStackedContents */
    public abstract void m_5816_(StackedContents contents);

    /** clearCraftingContent */
    public abstract void m_6650_();

    /** recipeMatches */
    public abstract boolean m_6032_(Recipe<? super C> recipe);

    /** getResultSlotIndex */
    public abstract int m_6636_();

    /** getGridWidth */
    public abstract int m_6635_();

    /** getGridHeight */
    public abstract int m_6656_();

    /** getSize */
    public abstract int m_6653_();

    /** getRecipeBookType */
    public abstract RecipeBookType m_5867_();

    /** shouldMoveToInventory */
    public abstract boolean m_142157_(int slot);
}
