/*
 * Data-generation provider that emits five smithing-transform recipes. Each upgrades a different
 * base item into a hotaurum tool using the hotaurum upgrade template and a hotaurum ingot. All
 * five share the same template-based unlock criterion and are written through the consumer passed
 * to m_245200_, each under its own id.
 */
package com.garvinia.chirencqr.ltc.data.provider;

import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import java.util.function.Consumer;

import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.FinishedRecipe;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.SmithingTransformRecipeBuilder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.common.crafting.conditions.IConditionBuilder;

public class LTCRecipeProvider extends RecipeProvider implements IConditionBuilder {
    public LTCRecipeProvider(PackOutput p) {
        super(p);
    }

    /**
     * Both items are resolved when the class loads, so it must only be loaded after LTCItems'
     * entries are registered; the same two instances feed every recipe below.
     */
    private static final Item HotaurumTemplate = LTCItems.HOTAURUM_UPGRADE.get();
    private static final Item HotaurumIngot = LTCItems.HOTAURUM_INGOT.get();

    /**
     * Called by the provider base with the sink that collects each finished recipe.
     */
    @Override
    protected void m_245200_(Consumer<FinishedRecipe> writer) {

        // Arguments run template, base item, addition, category, result; the criterion built from
        // the template is attached and the recipe is written as hotaurum_sword_smithing.
        SmithingTransformRecipeBuilder.m_266555_(
                Ingredient.m_43929_(HotaurumTemplate),
                Ingredient.m_43929_(Items.f_42393_),
                Ingredient.m_43929_(HotaurumIngot),
                RecipeCategory.MISC,
                LTCItems.HOTAURUM_SWORD.get())
                .m_266439_(m_176602_(HotaurumTemplate), m_125977_(HotaurumTemplate))
                .m_266260_(writer, "hotaurum_sword_smithing");

        // Same pattern as the sword with a different base item, result and id; each further tool
        // repeats this block with its own distinct id.
        SmithingTransformRecipeBuilder.m_266555_(
                Ingredient.m_43929_(HotaurumTemplate),
                Ingredient.m_43929_(Items.f_42396_),
                Ingredient.m_43929_(HotaurumIngot),
                RecipeCategory.MISC,
                LTCItems.HOTAURUM_AXE.get())
                .m_266439_(m_176602_(HotaurumTemplate), m_125977_(HotaurumTemplate))
                .m_266260_(writer, "hotaurum_axe_smithing");

        SmithingTransformRecipeBuilder.m_266555_(
                Ingredient.m_43929_(HotaurumTemplate),
                Ingredient.m_43929_(Items.f_42394_),
                Ingredient.m_43929_(HotaurumIngot),
                RecipeCategory.MISC,
                LTCItems.HOTAURUM_SHOVEL.get())
                .m_266439_(m_176602_(HotaurumTemplate), m_125977_(HotaurumTemplate))
                .m_266260_(writer, "hotaurum_shovel_smithing");

        SmithingTransformRecipeBuilder.m_266555_(
                Ingredient.m_43929_(HotaurumTemplate),
                Ingredient.m_43929_(Items.f_42395_),
                Ingredient.m_43929_(HotaurumIngot),
                RecipeCategory.MISC,
                LTCItems.HOTAURUM_PICKAXE.get())
                .m_266439_(m_176602_(HotaurumTemplate), m_125977_(HotaurumTemplate))
                .m_266260_(writer, "hotaurum_pickaxe_smithing");

        SmithingTransformRecipeBuilder.m_266555_(
                Ingredient.m_43929_(HotaurumTemplate),
                Ingredient.m_43929_(Items.f_42397_),
                Ingredient.m_43929_(HotaurumIngot),
                RecipeCategory.MISC,
                LTCItems.HOTAURUM_HOE.get())
                .m_266439_(m_176602_(HotaurumTemplate), m_125977_(HotaurumTemplate))
                .m_266260_(writer, "hotaurum_hoe_smithing");

    }
}
