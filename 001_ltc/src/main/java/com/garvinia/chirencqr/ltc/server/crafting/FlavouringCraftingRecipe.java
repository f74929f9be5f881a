/*
 * Seasons or unseasons one latiao in a crafting grid. matches checks that the grid holds exactly
 * one latiao and at most one each of sugar, salt, extra spice and flour. It rejects flour mixed
 * with any seasoning, and it rejects a seasoning whose key the latiao's tag already has. assemble
 * then takes the first ItemLatiaoBase stack and writes the "ltc2.sweet", "ltc2.salted" and
 * "ltc2.ex_spice" keys into its tag, or removes all three when flour is present. Extra spices live
 * in a static list that setExtraSpices fills and getExtraSpices reads.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.misc.LTCStringHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nonnull;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class FlavouringCraftingRecipe extends CustomRecipe {
    /**
     * The order of the tests in matches, which is latiao, sugar, salt, spice and then flour,
     * decides which kind an item counts as when it is in several of these tags.
     */
    private static final Ingredient LATIAO = Ingredient.m_204132_(LTCTags.F_LATIAO);
    private static final Ingredient SALT = Ingredient.m_204132_(LTCTags.F_SALT);
    private static final Ingredient SUGAR = Ingredient.m_204132_(LTCTags.F_SUGAR);
    private static final Ingredient SPICE = Ingredient.m_204132_(LTCTags.EXTRA_SPICE);
    private static final Ingredient FLOUR = Ingredient.m_204132_(LTCTags.FLOUR);
    /**
     * Static, so one list is shared by every instance; the code here only adds to it.
     */
    private static List<Item> spices = new ArrayList<>();

    public FlavouringCraftingRecipe(ResourceLocation id, CraftingBookCategory category) {
        super(id, category);
    }

    /**
     * Takes a single pass over the slots. A second item of any kind returns false at once, and so
     * does any non-empty item outside the five ingredients. For example, latiao plus sugar plus
     * salt matches only if the latiao's tag has neither the sweet nor the salted key, while latiao
     * plus sugar plus flour never matches.
     */
    public boolean matches(@Nonnull CraftingContainer container, @Nonnull Level level) {
        boolean hasLatiao = false;
        boolean hasLatiaoSweet = false;
        boolean hasLatiaoSalted = false;
        boolean hasLatiaoSpice = false;
        boolean hasSugar = false, hasSalt = false, hasSpice = false, hasFlour = false;
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack itemstack = container.m_8020_(i);
            if (!itemstack.m_41619_()) {
                if (LATIAO.test(itemstack)) {
                    if (hasLatiao) {
                        return false;
                    } else {
                        hasLatiao = true;
                        // A latiao with no tag leaves all three flags false, so any seasoning may
                        // be added to it.
                        if (itemstack.m_41782_()) {
                            CompoundTag compoundtag = itemstack.m_41783_();
                            // Only the presence of a key is tested, so a stored value of 0 still
                            // counts as already sweet.
                            hasLatiaoSweet = compoundtag.m_128441_("ltc2.sweet");
                            hasLatiaoSalted = compoundtag.m_128441_("ltc2.salted");
                            hasLatiaoSpice = compoundtag.m_128441_("ltc2.ex_spice");
                        }
                    }
                } else if (SUGAR.test(itemstack)) {
                    if (hasSugar) {
                        return false;
                    } else {
                        hasSugar = true;
                    }
                } else if (SALT.test(itemstack)) {
                    if (hasSalt) {
                        return false;
                    } else {
                        hasSalt = true;
                    }
                } else if (SPICE.test(itemstack)) {
                    if (hasSpice) {
                        return false;
                    } else {
                        hasSpice = true;
                    }
                } else if (FLOUR.test(itemstack)) {
                    if (hasFlour) {
                        return false;
                    } else {
                        hasFlour = true;
                    }
                } else return false;
            }

        }

        if (hasLatiao) {
            // Flour clears seasoning, so it cannot be combined with adding any.
            if ((hasSugar | hasSalt | hasSpice) && hasFlour) {
                return false;
            }
            // Blocks adding a seasoning that the latiao already carries, even at a different
            // level.
            if (hasLatiaoSweet && hasSugar) {
                return false;
            }
            if (hasLatiaoSalted && hasSalt) {
                return false;
            }
            if (hasLatiaoSpice && hasSpice) {
                return false;
            }
            // A latiao on its own does not match; at least one additive is needed.
            return hasSugar || hasSalt || hasSpice || hasFlour;
        } else {
            return false;
        }
    }

    /**
     * Expects matches to have passed. It returns an empty stack when no ItemLatiaoBase is found,
     * or when a check in the second pass refuses the latiao.
     */
    @Nonnull
    public ItemStack assemble(CraftingContainer container, RegistryAccess registryAccess) {
        //调味后latiao
        ItemStack flavouredLatiao = ItemStack.f_41583_;
        //先检查容器里有没有latiao
        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack itemstack = container.m_8020_(i);
            if (itemstack.m_41720_() instanceof ItemLatiaoBase) {
                // Only the first ItemLatiaoBase stack is used, and the loop stops there.
                flavouredLatiao = itemstack.m_41777_();
                //防溢出
                flavouredLatiao.m_41764_(1);
                break;
            }
        }
        //存在latiao则进行下一步
        if (!flavouredLatiao.m_41619_()) {
            // The seasoning loop edits this tag, and the tag is set back on the stack once the
            // loop ends.
            CompoundTag compoundtag = flavouredLatiao.m_41784_();
            for (int i = 0; i < container.m_6643_(); i++) {
                ItemStack itemstack = container.m_8020_(i);
                //转换成ltc含糖量
                if (SUGAR.test(itemstack)) {
                    // A latiao in the CNOT_SUGAR tag cannot take sugar, so the recipe gives
                    // nothing.
                    if (flavouredLatiao.m_204117_(LTCTags.CNOT_SUGAR)) {
                        return ItemStack.f_41583_;
                    }
                    // Sugar-tag items other than the two that getSugarValue names give 0, which
                    // still writes the key when it is absent.
                    int sweetValue = getSugarValue(itemstack);
                    // Keeps the larger of the stored and new levels: a stored 2 with a new 1 stays
                    // 2.
                    compoundtag.m_128405_("ltc2.sweet", Math.max(compoundtag.m_128451_("ltc2.sweet"), sweetValue));
                }

                //转换成ltc含盐量
                if (SALT.test(itemstack)) {
                    if (flavouredLatiao.m_204117_(LTCTags.CNOT_SALT)) {
                        return ItemStack.f_41583_;
                    }
                    int saltValue = getSaltValue(itemstack);
                    compoundtag.m_128405_("ltc2.salted", Math.max(compoundtag.m_128451_("ltc2.salted"), saltValue));
                }
                //调味，不覆盖已有的调味品
                if (SPICE.test(itemstack)) {
                    if (flavouredLatiao.m_41783_().m_128441_("ltc2.ex_spice")) {
                        compoundtag.m_128359_("ltc2.ex_spice", compoundtag.m_128461_("ltc2.ex_spice"));
                    } else {
                        //检查是否可以使用这种调味品
                        if (LTCStringHelper.getPowderNameFromLatiao(flavouredLatiao.m_41778_()).contains(itemstack.m_41778_())) {
                            return ItemStack.f_41583_;
                        }
                        // The spice is stored by the m_41778_ string of its stack.
                        compoundtag.m_128359_("ltc2.ex_spice", itemstack.m_41778_());
                    }
                }

                //清除调味
                if (FLOUR.test(itemstack)) {
                    boolean hasSweet = flavouredLatiao.m_41783_().m_128441_("ltc2.sweet");
                    boolean hasSalted = flavouredLatiao.m_41783_().m_128441_("ltc2.salted");
                    boolean hasSpice = flavouredLatiao.m_41783_().m_128441_("ltc2.ex_spice");
                    // Flour on a latiao with none of the three keys gives no output, even though
                    // matches accepts that grid.
                    if (!(hasSweet || hasSalted || hasSpice)) {
                        return ItemStack.f_41583_;
                    }
                    compoundtag.m_128473_("ltc2.sweet");
                    compoundtag.m_128473_("ltc2.salted");
                    compoundtag.m_128473_("ltc2.ex_spice");
                }
            }
            flavouredLatiao.m_41751_(compoundtag);
        }
        return flavouredLatiao;
    }

    //糖量换算
    private int getSugarValue(ItemStack itemStack) {
        int sugarValue = 0;
        if (itemStack.m_150930_(Items.f_42501_)) {
            sugarValue = 1;
        } else if (itemStack.m_150930_(Items.f_42787_)) {
            sugarValue = 2;
        }
        return sugarValue;
    }

    //盐量换算
    private int getSaltValue(ItemStack itemStack) {
        // Returns 2 for REFINED_SALT and 1 for any other F_SALT item. Because the first branch
        // excludes REFINED_SALT, it can never get 1. Items outside both give 0.
        int saltValue = 0;
        if (itemStack.m_204117_(LTCTags.F_SALT) && !itemStack.m_150930_(LTCItems.REFINED_SALT.get())) {
            saltValue = 1;
        } else if (itemStack.m_150930_(LTCItems.REFINED_SALT.get())) {
            saltValue = 2;
        }
        return saltValue;
    }

    //使用该功能注册自定义调味品
    public static void setExtraSpices(String modid, String item_id) {
        Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(modid, item_id));
        if (item != null) {
            spices.add(item);
        }
    }

    //获得自定义调味品列表
    public NonNullList<ItemStack> getExtraSpices() {
        NonNullList<ItemStack> list = NonNullList.m_122779_();
        if (spices != null) {
            for (Item item : spices) {
                ItemStack stack = new ItemStack(item);
                stack.m_41764_(1);
                list.add(stack);
            }
        }
        return list;
    }

    @Override
    public boolean m_8004_(int wid, int hgt) {
        return wid * hgt >= 2;
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return LTCRecipes.FLAVOURING_CRAFTING_SERIALIZER.get();
    }

    @Override
    public RecipeType<?> m_6671_() {
        return LTCRecipes.FLAVOURING_TYPE.get();
    }

    /**
     * Casts to CraftingContainer, so any other Container type throws ClassCastException.
     */
    public ItemStack m_5874_(Container container, RegistryAccess access) {
        return assemble((CraftingContainer) container, access);
    }

    @Override
    public boolean m_5818_(Container container, Level level) {
        return matches((CraftingContainer) container, level);
    }
}
