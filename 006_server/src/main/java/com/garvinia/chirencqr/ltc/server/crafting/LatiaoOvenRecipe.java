/*
 * Describes one oven recipe with a required ingredient and two optional spice ingredients, each
 * spice with a required count. m_5818_ tests the stacks at m_8020_ indices 0, 1 and 2 against the
 * three ingredients. m_5874_ then builds a copy of the result, copies salted, sweet and
 * secondary-flavour values from the index-0 stack unless its item is an ILatiaoWeapon, and returns
 * that copy only when the index-1 and index-2 counts meet the required counts. m_7527_ and the
 * get...ItemStacks methods expose the same ingredients, the spice lists with each copy set to its
 * required count.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.api.ILatiaoWeapon;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import javax.annotation.Nullable;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class LatiaoOvenRecipe implements Recipe<Container> {
    protected final ResourceLocation id;
    protected final String group;
    protected final String category;

    /**
     * Tested against index 0 and always placed first in m_7527_.
     */
    protected final Ingredient ingredient;
    /**
     * When null, index 1 is not tested in m_5818_ and getMainSpiceItemStacks returns an empty
     * list.
     */
    @Nullable
    protected final Ingredient mainsp; // 辣条炉: 主要调味料
    /**
     * When null, index 2 is not tested and its count is ignored by m_5874_.
     */
    @Nullable
    protected final Ingredient extrasp; // 特殊调味料
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    /**
     * Minimum m_41613_ of the index-1 stack that m_5874_ requires; this check runs even when
     * mainsp is null.
     */
    protected final int mainSpiceCount; // 主要调味料数量
    protected final int extraSpiceCount; // 特殊配料的数量

    /**
     * Used for both counts by the shorter constructor, so such recipes need at least one item at
     * index 1.
     */
    public static final int DEFAULT_SPICE_COUNT = 1;

    public static final int COOKING_TIME = 150;

    /**
     * Delegates with both spice counts set to DEFAULT_SPICE_COUNT.
     */
    public LatiaoOvenRecipe(ResourceLocation id, String group, String category, Ingredient ingredient, @Nullable Ingredient mainsp, @Nullable Ingredient extrasp, ItemStack result, float experience, int cookingTime) {
        this(id, group, category, ingredient, mainsp, extrasp, result, experience, cookingTime, DEFAULT_SPICE_COUNT, DEFAULT_SPICE_COUNT);
    }

    public LatiaoOvenRecipe(ResourceLocation id, String group, String category, Ingredient ingredient, @Nullable Ingredient mainsp, @Nullable Ingredient extrasp, ItemStack result, float experience, int cookingTime, int mainSpiceCount, int extraSpiceCount) {
        this.id = id;
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.mainsp = mainsp;
        this.extrasp = extrasp;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.mainSpiceCount = mainSpiceCount;
        this.extraSpiceCount = extraSpiceCount;
    }

    public int getMainSpiceCount() {
        return mainSpiceCount;
    }

    public int getExtraSpiceCount() {
        return extraSpiceCount;
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
            // A null spice ingredient passes outright, so a recipe without spices matches on the
            // index-0 stack alone; counts are checked later in m_5874_, not here.
            return this.ingredient.test(container.m_8020_(0)) && (this.mainsp == null || this.mainsp.test(container.m_8020_(1))) && (this.extrasp == null || this.extrasp.test(container.m_8020_(2)));
    }

    @Override
    public ItemStack m_5874_(Container container, RegistryAccess registryAccess) {
        ItemStack inputLatiao = container.m_8020_(0);
        // Both counts are read up front and compared against the required counts after the tag
        // copying.
        int mainSpiceContainerCount = container.m_8020_(1).m_41613_();
        int extraSpiceContainerCount = container.m_8020_(2).m_41613_();
        // Works on a copy so the tag set below never alters the recipe's stored result.
        ItemStack resultLatiao = this.result.m_41777_();
        // Only inputs passing m_41782_ whose item is not an ILatiaoWeapon have values copied; any
        // other input yields the plain result copy.
        if (inputLatiao.m_41782_() && !(inputLatiao.m_41720_() instanceof ILatiaoWeapon)) { // 这是继承原来的辣条的属性到新辣条上。
            // A fresh tag holding only the copied keys, so no other data on the input reaches the
            // result.
            CompoundTag tag = new CompoundTag();
            // A key is copied only when its value is above zero or, for the flavour string,
            // non-empty; e.g. salted 0 is left out.
            if (hasSaltTag(inputLatiao)) {
                tag.m_128405_("ltc2.salted", inputLatiao.m_41783_().m_128451_("ltc2.salted"));
            }
            if (hasSugarTag(inputLatiao)) {
                tag.m_128405_("ltc2.sweet", inputLatiao.m_41783_().m_128451_("ltc2.sweet"));
            }
            if (hasSecondaryFlavorTag(inputLatiao)) {
                tag.m_128359_("ltc2.secondary_flavour", inputLatiao.m_41783_().m_128461_("ltc2.secondary_flavour"));
            }
            resultLatiao.m_41751_(tag);
        }

        /*
        container 有三个槽位输入：辣条半成品、主要调味料、特殊调味料。

        container的一号槽位就是辣条半成品，二号是主要调味料，三号是特殊调味料
         */
        if (mainSpiceContainerCount >= mainSpiceCount) { // 辣条炉: 主要调味料的数量足够时
            // With an extra spice, the index-2 count must reach extraSpiceCount; e.g.
            // extraSpiceCount 2 with 1 item falls through to the empty stack.
            if (extrasp != null && extraSpiceContainerCount >= extraSpiceCount) {
                return resultLatiao;
            } else if (extrasp == null && extraSpiceContainerCount > 0) {
                return resultLatiao;
            } else if (extrasp == null) {
                // Without an extra spice, whatever sits at index 2 is ignored, so only the main
                // count decides.
                return resultLatiao;
            }
        }

        // Reached when a count is short, e.g. mainSpiceCount 3 with 2 items at index 1; callers
        // get an empty stack rather than null.
        return ItemStack.f_41583_;
    }

    @Override
    public boolean m_8004_(int width, int height) {
        // True for any size, so this check never excludes the recipe.
        return true;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.LATIAO_OVEN_SERIALIZER.get();
    }

    @Override
    public ItemStack m_8042_() {
        // Uses a stack of the LATIAO_OVEN block as the recipe's symbol.
        return new ItemStack(LTCBlocks.LATIAO_OVEN.get());
    }

    public int getCookingTime() {
        return cookingTime;
    }

    public float getExperience() {
        return experience;
    }

    @Override
    public NonNullList<Ingredient> m_7527_() {
        // Order follows the indices tested in m_5818_, but absent spices are skipped, so positions
        // shift: with only extrasp set, it lands at position 1.
        NonNullList<Ingredient> list = NonNullList.m_122779_();
        list.add(this.ingredient);  // 添加主要配料
        if (this.mainsp != null) {
            list.add(this.mainsp);  // 添加主要调味料
        }
        if (this.extrasp != null) {
            list.add(this.extrasp);  // 添加特殊调味料
        }
        return list;
    }

    public Ingredient getLatiaoInput() {
        return this.ingredient;
    }

    /**
     * One copy per m_43908_ entry of mainsp, each with mainSpiceCount applied through m_41764_.
     */
    public NonNullList<ItemStack> getMainSpiceItemStacks() {
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        if (this.mainsp != null) {
            // 遍历 mainsp 中的所有物品，并设置数量
            for (ItemStack stack : mainsp.m_43908_()) {
                ItemStack mainStack = stack.m_41777_();  // 创建副本
                mainStack.m_41764_(mainSpiceCount);  // 设置主要调味料的数量
                list.add(mainStack);
            }
        }
        return list;
    }

    /**
     * Same as the main list but for extrasp and extraSpiceCount; empty when extrasp is null.
     */
    public NonNullList<ItemStack> getExtraSpiceItemStacks() {
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        if (this.extrasp != null) {
            // 遍历 extrasp 中的所有物品，并设置数量
            for (ItemStack stack : extrasp.m_43908_()) {
                ItemStack extraStack = stack.m_41777_();  // 创建副本
                extraStack.m_41764_(extraSpiceCount);  // 设置特殊调味料的数量
                list.add(extraStack);
            }
        }
        return list;
    }

    /**
     * Only called after m_41782_ passed in m_5874_; only values above zero count, so negative
     * values are dropped too.
     */
    private boolean hasSaltTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int salted = tag.m_128451_("ltc2.salted");
        return salted > 0;
    }

    private boolean hasSugarTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        int sweet = tag.m_128451_("ltc2.sweet");
        return sweet > 0;
    }

    /**
     * Any non-empty string counts as a flavour.
     */
    private boolean hasSecondaryFlavorTag(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        String f2 = tag.m_128461_("ltc2.secondary_flavour");
        return !f2.isEmpty();
    }

    @Override
    public ItemStack m_8043_(RegistryAccess registryAccess) {
        // Returns the stored result itself, without the values that m_5874_ copies in.
        return this.result;
    }

    public ItemStack getResult() {
        return this.result;
    }

    public String getCategory() {
        return category;
    }

    public String m_6076_() {
        return this.group;
    }

    public ResourceLocation m_6423_() {
       return this.id;
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.LATIAO_OVEN_TYPE.get();
    }
}
