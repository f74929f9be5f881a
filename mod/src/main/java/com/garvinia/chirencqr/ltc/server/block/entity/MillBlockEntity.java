/*
 * Block entity that reuses AbstractFurnaceBlockEntity for its input, fuel and result handling, but
 * matches recipes of LTCRecipes.MILL_TYPE and is registered under LTCBlockEntities.MILL. Its name
 * comes from the translation key container.mill. Its menu is a MillMenu built over this container
 * and the inherited f_58311_ field.
 */
package com.garvinia.chirencqr.ltc.server.block.entity;

import com.garvinia.chirencqr.ltc.server.crafting.menu.MillMenu;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockEntities;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.block.entity.AbstractFurnaceBlockEntity;
import net.minecraft.world.level.block.state.BlockState;

/**
 * The mill: a furnace-like block entity that runs the mill recipes (slots input, fuel, result).
 * 石磨
 */
public class MillBlockEntity extends AbstractFurnaceBlockEntity {
    public MillBlockEntity(BlockPos pos, BlockState state) {
        // Both the block entity type and the recipe type are read from registry suppliers, so this
        // constructor must run only after those registries are filled.
        super(LTCBlockEntities.MILL.get(), pos, state, LTCRecipes.MILL_TYPE.get());
    }

    @Override
    protected Component m_6820_() {
        return Component.m_237115_("container.mill");
    }

    @Override
    protected AbstractContainerMenu m_6555_(int id, Inventory inventory) {
        return new MillMenu(id, inventory, this, this.f_58311_);
    }
}
