/*
 * Opens a mill screen that reuses the furnace menu's layout and behaviour, binding it to the mill
 * menu type, the mill recipe type and the mill recipe book category.
 */
package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractFurnaceMenu;
import net.minecraft.world.inventory.ContainerData;

public class MillMenu extends AbstractFurnaceMenu {

   public MillMenu(int pContainerId, Inventory pPlayerInventory) {
      // Client-side path with no block container, letting the parent build blank ones.
      super(LTCContainers.MILL_MENU.get(), LTCRecipes.MILL_TYPE.get(), LTCRecipes.MILL, pContainerId, pPlayerInventory);
   }

   public MillMenu(int pContainerId, Inventory pPlayerInventory, Container pContainer, ContainerData pFurnaceData) {
      // Path taking the block's container and data so progress values come from it.
      super(LTCContainers.MILL_MENU.get(), LTCRecipes.MILL_TYPE.get(), LTCRecipes.MILL, pContainerId, pPlayerInventory, pContainer, pFurnaceData);
   }
}
