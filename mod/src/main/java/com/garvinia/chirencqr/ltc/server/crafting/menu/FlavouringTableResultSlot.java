package com.garvinia.chirencqr.ltc.server.crafting.menu;

import com.garvinia.chirencqr.ltc.server.crafting.CustomFlavouringRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.Optional;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.ResultSlot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * Result slot of the flavouring table. Taking the result uses up one of each grid stack and puts
 * back the remainders of the flavouring recipe that made it (custom flavouring first, then
 * flavouring), instead of the vanilla crafting recipes.
 */
public class FlavouringTableResultSlot extends ResultSlot {
    private final CraftingContainer craftSlots;

    public FlavouringTableResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(player, craftSlots, container, slot, x, y);
        this.craftSlots = craftSlots;
    }

    @Override
    public void m_142406_(Player player, ItemStack stack) {
        this.m_5845_(stack);
        Level level = player.m_9236_();
        NonNullList<ItemStack> remaining;
        Optional<CustomFlavouringRecipe> customRecipe = level.m_7465_().m_44015_(LTCRecipes.CUSTOM_FLAVOURING_TYPE.get(), this.craftSlots, level);
        if (customRecipe.isPresent()) {
            remaining = customRecipe.get().m_7457_(this.craftSlots);
        } else {
            // Remainders of the matching flavouring recipe, or each stack's own remainder
            remaining = level.m_7465_().m_44069_(LTCRecipes.FLAVOURING_TYPE.get(), this.craftSlots, level);
        }

        for (int i = 0; i < remaining.size(); ++i) {
            ItemStack current = this.craftSlots.m_8020_(i);
            ItemStack rest = remaining.get(i);
            if (!current.m_41619_()) {
                this.craftSlots.m_7407_(i, 1);
                current = this.craftSlots.m_8020_(i);
            }
            if (!rest.m_41619_()) {
                if (current.m_41619_()) {
                    this.craftSlots.m_6836_(i, rest);
                } else if (ItemStack.m_150942_(current, rest)) {
                    rest.m_41769_(current.m_41613_());
                    this.craftSlots.m_6836_(i, rest);
                } else if (!player.m_150109_().m_36054_(rest)) {
                    player.m_36176_(rest, false);
                }
            }
        }
    }
}
