/*
 * Supplies JEIPlugins.registerRecipes with one recipe list for each of five types registered in
 * LTCRecipes. All five getters run the same call chain from one stored Minecraft instance and pass
 * the registered type to its last step; they differ only in that type.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.CustomFlavouringRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.PepperTransmutationRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.List;

import net.minecraft.client.Minecraft;

public class JEIRecipes {
    /**
     * The static field is set once, when the class is first loaded. Under JEIPlugins that load
     * happens at the first getter call inside registerRecipes, and every getter then reads this
     * same instance.
     */
    private static Minecraft mc = Minecraft.m_91087_();


    public static List<MillRecipe> getMillRecipes(){
        // The registry object's get() is called on each invocation, so the type must already be
        // registered when registerRecipes runs.
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.MILL_TYPE.get());
    }
    public static List<LatiaoOvenRecipe> getLatiaoOvenRecipes(){
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
    }
    public static List<ExtraSpiceCustomRecipe> getExtraSpiceRecipes(){
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
    }
    public static List<PepperTransmutationRecipe> getPepperTransmutationRecipes(){
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.PEPPER_TRANS_TYPE.get());
    }
    public static List<CustomFlavouringRecipe> getCustomFlavouringRecipes(){
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.CUSTOM_FLAVOURING_TYPE.get());
    }



}
