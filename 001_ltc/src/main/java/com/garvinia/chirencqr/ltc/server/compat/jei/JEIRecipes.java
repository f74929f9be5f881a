/*
 * Lists every recipe of the mill, latiao oven and extra-spice types. Each getter asks the recipe
 * manager, reached through the Minecraft instance, for all recipes of one registered type.
 */
package com.garvinia.chirencqr.ltc.server.compat.jei;

import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.LatiaoOvenRecipe;
import com.garvinia.chirencqr.ltc.server.crafting.MillRecipe;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import java.util.List;

import net.minecraft.client.Minecraft;

public class JEIRecipes {
    /**
     * This value is read once, when the class is first used. The getters read f_91073_ on it at
     * each call, so that field must be set by then.
     */
    private static Minecraft mc = Minecraft.m_91087_();

    public static List<MillRecipe> getMillRecipes(){
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.MILL_TYPE.get());
    }

    public static List<LatiaoOvenRecipe> getLatiaoOvenRecipes(){
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.LATIAO_OVEN_TYPE.get());
    }

    public static List<ExtraSpiceCustomRecipe> getExtraSpiceRecipes(){
        return mc.f_91073_.m_7465_().m_44013_(LTCRecipes.EXTRA_SPICE_CUSTOM_TYPE.get());
    }
}
