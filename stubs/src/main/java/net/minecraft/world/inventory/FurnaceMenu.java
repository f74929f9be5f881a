// Stand-in for FurnaceMenu (Minecraft 1.20.1): the vanilla furnace's menu.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.item.crafting.RecipeType;

public class FurnaceMenu extends AbstractFurnaceMenu {
    public FurnaceMenu(int containerId, Inventory inventory) {
        super(MenuType.f_39964_, RecipeType.f_44108_, RecipeBookType.FURNACE, containerId, inventory);
    }

    public FurnaceMenu(int containerId, Inventory inventory, Container container, ContainerData data) {
        super(MenuType.f_39964_, RecipeType.f_44108_, RecipeBookType.FURNACE, containerId, inventory, container, data);
    }
}
