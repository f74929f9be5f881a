/*
 * Item and block item that each carry a fixed burn time set at construction. Both getBurnTime
 * methods ignore the stack and recipe type, so every stack of one instance reports the same value.
 * The constructors that take only a time build default properties with m_41487_(64).
 */
package com.garvinia.chirencqr.ltc.server.item;

import javax.annotation.Nullable;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;

public class FuelItem extends Item {
    private int time;

    public FuelItem(Properties properties, int time){
        super(properties);
        this.time = time;
    }

    public FuelItem(int time){
        super(new Properties().m_41487_(64));
        this.time = time;
    }

    /**
     * The stored time is returned as given; nothing here checks it for zero or negative values.
     */
    public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
        return this.time;
    }

    public static class FuelBlockItem extends BlockItem {
        private int time;

        public FuelBlockItem(Block block, Properties properties, int time) {
            super(block, properties);
            this.time = time;
        }

        public FuelBlockItem(Block block, int time) {
            super(block, new Properties().m_41487_(64));
            this.time = time;
        }

        public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType) {
            return this.time;
        }
    }
}
