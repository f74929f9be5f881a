/*
 * Checks that booting the mod through the test host registers its content. The latiao item and the
 * hot effect must be found by id in the built-in registries. Each listed recipe type must have at
 * least one loaded recipe. Three powder blocks must report the expected value from m_60815_ on
 * their default state.
 */
package com.garvinia.chirencqr.ltc.server;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BootTest {
    @Test
    void bootRegistersItemsEffectsAndRecipesOfEachType() {
        TestHost.boot();
        assertEquals(LTCItems.LATIAO.get(), BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation("ltc2", "latiao")));
        assertEquals(LTCEffects.HOT.get(), BuiltInRegistries.f_256974_.m_7745_(new ResourceLocation("ltc2", "hot")));
        RecipeManager recipes = StandInHost.server().m_129894_();
        // The failure message is the recipe type's id, so a failing assertion names the type that
        // has no recipes.
        for (RegistryObject<? extends RecipeType<?>> type : java.util.List.of(LTCRecipes.LATIAO_OVEN_TYPE, LTCRecipes.MILL_TYPE,
                LTCRecipes.FLAVOURING_TYPE, LTCRecipes.CUSTOM_FLAVOURING_TYPE, LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE,
                LTCRecipes.PEPPER_TRANS_TYPE, LTCRecipes.OREIFY_TYPE)) {
            // The raw cast lets one loop handle registry objects of different recipe types.
            assertFalse(recipes.m_44013_((RecipeType) type.get()).isEmpty(), type.getId().toString());
        }
        // Frost powder is expected to return false and the sahara and cleanse powders true.
        assertFalse(LTCBlocks.PEPPER_FROST_POWDER_BLOCK.get().m_49966_().m_60815_());
        assertTrue(LTCBlocks.PEPPER_SAHARA_POWDER_BLOCK.get().m_49966_().m_60815_());
        assertTrue(LTCBlocks.CLEANSE_POWDER_BLOCK.get().m_49966_().m_60815_());
    }
}
