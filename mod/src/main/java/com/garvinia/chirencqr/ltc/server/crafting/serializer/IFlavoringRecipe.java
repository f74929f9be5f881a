/*
 * Declares a Container-based recipe with four stack tests, for latiao, salt, sugar and extra
 * spice, and a default m_8042_ that returns a new Blocks.f_50625_ stack.
 */
package com.garvinia.chirencqr.ltc.server.crafting.serializer;

import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.block.Blocks;

public interface IFlavoringRecipe extends Recipe<Container> {
   default ItemStack m_8042_() {
      return new ItemStack(Blocks.f_50625_);
   }

   boolean isLatiao(ItemStack pStack);

   boolean isSalt(ItemStack pStack);

   boolean isSugar(ItemStack pStack);

   boolean isExtraSpice(ItemStack pStack);
}
