/*
 * Declares the mod's custom recipe types and their serializers, pairing each type with a
 * serializer under the same "ltc2" id, and adds two recipe book categories. Types come from the
 * private register helper, which makes a stateless anonymous RecipeType, while serializers are
 * registered directly and receive their recipe constructors as factories. init attaches both
 * deferred registers to the mod event bus; until it runs, none of the RegistryObject fields can
 * resolve.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.crafting.CustomFlavouringRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.DamageableToolShapelessRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.FlavouringRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.OreifyRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.CustomFlavouringSerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.DamageableToolShapelessSerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.ExtraSpiceCustomSerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.LatiaoOvenSerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.MillSerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.OreifySerializer;
import com.garvinia.chirencqr.ltc.server.crafting.serializer.PepperTransmutationSerializer;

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
     * RecipeBookType.create adds a new category when this class loads, using the given string as
     * the name of the new constant.
     */
    public static final RecipeBookType LATIAO_OVEN = RecipeBookType.create("LATIAO_OVEN");
    public static final RecipeBookType MILL = RecipeBookType.create("MILL");


    /**
     * These registers are private, so other code reaches recipe entries only through the public
     * RegistryObject fields and init.
     */
    private static final DeferredRegister<RecipeType<?>> RECIPE_TYPE = DeferredRegister.create(ForgeRegistries.RECIPE_TYPES, "ltc2");
    private static final DeferredRegister<RecipeSerializer<?>> RECIPE_SERIALIZER = DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, "ltc2");

    //<editor-fold desc="Recipe" defaultstate="collapsed">


    public static final RegistryObject<RecipeType<LatiaoOvenRecipe>> LATIAO_OVEN_TYPE = register("latiao_oven");
    /**
     * The serializer receives the recipe constructor as a factory along with the values 150 and 1,
     * which it uses as given.
     */
    public static final RegistryObject<LatiaoOvenSerializer<LatiaoOvenRecipe>> LATIAO_OVEN_SERIALIZER = RECIPE_SERIALIZER.register("latiao_oven",
            () -> new LatiaoOvenSerializer<>(LatiaoOvenRecipe::new, 150, 1));

    public static final RegistryObject<RecipeType<MillRecipe>> MILL_TYPE = register("mill");
    public static final RegistryObject<MillSerializer<MillRecipe>> MILL_SERIALIZER = RECIPE_SERIALIZER.register("mill",
            () -> new MillSerializer<>(MillRecipe::new, 150));

    public static final RegistryObject<RecipeType<FlavouringRecipe>> FLAVOURING_TYPE = register("flavouring");
    /**
     * Flavouring recipes use the vanilla SimpleCraftingRecipeSerializer rather than a custom one,
     * with FlavouringRecipe::new as the factory it calls.
     */
    public static final RegistryObject<SimpleCraftingRecipeSerializer<FlavouringRecipe>> FLAVOURING_SERIALIZER = RECIPE_SERIALIZER.register("flavouring",
            () -> new SimpleCraftingRecipeSerializer<>(FlavouringRecipe::new));

    public static final RegistryObject<RecipeType<CustomFlavouringRecipe>> CUSTOM_FLAVOURING_TYPE = register("custom_flavouring");
    public static final RegistryObject<CustomFlavouringSerializer<CustomFlavouringRecipe>> CUSTOM_FLAVOURING_SERIALIZER = RECIPE_SERIALIZER.register("custom_flavouring",
            () -> new CustomFlavouringSerializer<>(CustomFlavouringRecipe::new));

    public static final RegistryObject<RecipeType<ExtraSpiceCustomRecipe>> EXTRA_SPICE_CUSTOM_TYPE = register("extra_spice_custom");
    public static final RegistryObject<ExtraSpiceCustomSerializer<ExtraSpiceCustomRecipe>> EXTRA_SPICE_CUSTOM_SERIALIZER = RECIPE_SERIALIZER.register("extra_spice_custom",
            () -> new ExtraSpiceCustomSerializer<>(ExtraSpiceCustomRecipe::new));

    public static final RegistryObject<RecipeType<PepperTransmutationRecipe>> PEPPER_TRANS_TYPE = register("pepper_transmutation");
    public static final RegistryObject<PepperTransmutationSerializer<PepperTransmutationRecipe>> PEPPER_TRANS_SERIALIZER = RECIPE_SERIALIZER.register("pepper_transmutation",
            () -> new PepperTransmutationSerializer<>(PepperTransmutationRecipe::new));

    public static final RegistryObject<RecipeType<OreifyRecipe>> OREIFY_TYPE = register("oreify");
    public static final RegistryObject<OreifySerializer<OreifyRecipe>> OREIFY_SERIALIZER = RECIPE_SERIALIZER.register("oreify",
            () -> new OreifySerializer<>(OreifyRecipe::new));

    /**
     * Only a serializer is registered for this recipe, with no RecipeType field beside it; the
     * wildcard leaves the recipe type parameter open.
     */
    public static final RegistryObject<DamageableToolShapelessSerializer<?>> DAMAGEABLE_TOOL_SHAPELESS_SERIALIZER = RECIPE_SERIALIZER.register("damageable_tool_shapeless",
            () -> new DamageableToolShapelessSerializer<>(DamageableToolShapelessRecipe::new));
    //</editor-fold>

    public static void init(IEventBus modEvent) {
        RECIPE_TYPE.register(modEvent);
        RECIPE_SERIALIZER.register(modEvent);
    }

    /**
     * T is inferred from the field each result is assigned to, so one helper serves every recipe
     * class; the RecipeType carries no data of its own beyond its registry entry.
     */
    private static <T extends Recipe<?>> RegistryObject<RecipeType<T>> register(final String id) {
        // The supplier delays creating the RecipeType until registration; toString gives the
        // namespaced id, so for id "mill" it returns "ltc2:mill".
        return RECIPE_TYPE.register(id, () -> new RecipeType<T>() {
            @Override
            public String toString() {
                return new ResourceLocation("ltc2", id).toString();
            }
        });
    }
}
