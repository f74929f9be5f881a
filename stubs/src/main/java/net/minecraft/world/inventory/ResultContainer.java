// Stand-in for ResultContainer (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.inventory;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.ContainerHelper;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;

/** One result slot that remembers the recipe that made it. */
public class ResultContainer implements Container, RecipeHolder {
    private final NonNullList<ItemStack> itemStacks = NonNullList.m_122780_(1, ItemStack.f_41583_);
    @Nullable
    private Recipe<?> recipeUsed;

    @Override
    public int m_6643_() {
        return 1;
    }

    @Override
    public boolean m_7983_() {
        return itemStacks.get(0).m_41619_();
    }

    @Override
    public ItemStack m_8020_(int index) {
        return itemStacks.get(0);
    }

    @Override
    public ItemStack m_7407_(int index, int count) {
        return ContainerHelper.m_18966_(itemStacks, 0);
    }

    @Override
    public ItemStack m_8016_(int index) {
        return ContainerHelper.m_18966_(itemStacks, 0);
    }

    @Override
    public void m_6836_(int index, ItemStack stack) {
        itemStacks.set(0, stack);
    }

    @Override
    public void m_6596_() {
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        itemStacks.set(0, ItemStack.f_41583_);
    }

    @Override
    public void m_6029_(@Nullable Recipe<?> recipe) {
        this.recipeUsed = recipe;
    }

    @Nullable
    @Override
    public Recipe<?> m_7928_() {
        return recipeUsed;
    }
}
