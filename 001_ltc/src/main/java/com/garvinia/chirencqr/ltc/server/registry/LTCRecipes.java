/*
 * Declares the two recipe book types plus deferred registers for recipe types and serializers.
 * Each recipe kind gets a type and a serializer with the same id. init must receive the mod event
 * bus so that both registers fire, and the RegistryObject fields resolve only after that. The
 * private register helper builds each RecipeType as an anonymous class whose toString gives its
 * namespaced id. LTCRecipeBookTypes uses LATIAO_OVEN, MILL, LATIAO_OVEN_TYPE and MILL_TYPE.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.FlavouringCraftingRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.ExtraSpiceCustomSerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.LatiaoOvenSerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.MillSerializer;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.RecipeBookType;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SimpleCraftingRecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCRecipes {
    /**
     * Both book types are created when the class loads, and LTCRecipeBookTypes.register binds its
     * tabs to these exact objects.
     */
    public static final RecipeBookType LATIAO_OVEN = RecipeBookType.create("LATIAO_OVEN");
    public static final RecipeBookType MILL = RecipeBookType.create("MILL");

    /**
     * Both registers are private, so init is the only way to attach them to an event bus.
     */
    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPE = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "ltc2");

    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZER = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "ltc2");

    /**
     * The type and the serializer share the id "latiao_oven" but live in different registries, so
     * the ids do not clash.
     */
    public static final RegistryObject<RecipeType<LatiaoOvenRecipe>> LATIAO_OVEN_TYPE = register("latiao_oven");

    public static final RegistryObject<LatiaoOvenSerializer<LatiaoOvenRecipe>> LATIAO_OVEN_SERIALIZER =
            RECIPE_SERIALIZER.register("latiao_oven", () -> new LatiaoOvenSerializer<>(LatiaoOvenRecipe::new, 150, 1));

    public static final RegistryObject<RecipeType<MillRecipe>> MILL_TYPE = register("mill");

    public static final RegistryObject<MillSerializer<MillRecipe>> MILL_SERIALIZER =
            RECIPE_SERIALIZER.register("mill", () -> new MillSerializer<>(MillRecipe::new, 150));

    public static final RegistryObject<RecipeType<FlavouringCraftingRecipe>> FLAVOURING_TYPE = register("flavouring_crafting");
    /**
     * SimpleCraftingRecipeSerializer needs only a factory, so FlavouringCraftingRecipe::new must
     * match the constructor shape that serializer expects.
     */
    public static final RegistryObject<SimpleCraftingRecipeSerializer<FlavouringCraftingRecipe>> FLAVOURING_CRAFTING_SERIALIZER = RECIPE_SERIALIZER.register("flavouring_crafting", () -> new SimpleCraftingRecipeSerializer<>(FlavouringCraftingRecipe::new));

    public static final RegistryObject<RecipeType<ExtraSpiceCustomRecipe>> EXTRA_SPICE_CUSTOM_TYPE = register("extra_spice_custom");
    public static final RegistryObject<ExtraSpiceCustomSerializer<ExtraSpiceCustomRecipe>> EXTRA_SPICE_CUSTOM_SERIALIZER = RECIPE_SERIALIZER.register("extra_spice_custom", () -> new ExtraSpiceCustomSerializer<>(ExtraSpiceCustomRecipe::new));

    /**
     * Both registers must go onto the same mod bus before registry events fire, or none of the
     * types or serializers here will exist.
     */
    public static void init(IEventBus eventBus) {
        RECIPE_TYPE.register(eventBus);
        RECIPE_SERIALIZER.register(eventBus);
    }

    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> register(final String key) {
        // The anonymous type captures key, so toString for "mill" returns "ltc2:mill", which
        // matches the registry id.
        return RECIPE_TYPE.register(key, () -> new RecipeType<T>() {
            public String toString() {
                return (new ResourceLocation("ltc2", key)).toString();
            }
        });
    }
}
