package com.garvinia.chirencqr.ltc.example;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.api.distmarker.Dist;

import standin.PluginRunners;
import standin.StandInHost;

/**
 * The start: does Forge's part for the mod and no more, then prints what the mod registered.
 */
public class ExampleHost {
    /** Every other mod that the compat code can use. */
    public static final String[] COMPAT_MODS = {"jei", "jade", "patchouli", "farmersdelight", "twilightforest",
            "avaritia", "immortalers_delight", "crockpot", "create", "tofucraft", "dungeonsdelight",
            "mynethersdelight", "kaleidoscope_nether"};

    /** Boots the mod on the stand-in host (client side, all compat mods loaded); once per JVM. */
    public static LatiaoCraft boot() {
        StandInHost.setLoadedMods(COMPAT_MODS);
        return (LatiaoCraft) StandInHost.boot(LatiaoCraft.class, Dist.CLIENT);
    }

    public static void main(String[] args) {
        boot();
        System.out.println("items:        " + count(BuiltInRegistries.f_257033_));
        System.out.println("blocks:       " + count(BuiltInRegistries.f_256975_));
        System.out.println("effects:      " + count(BuiltInRegistries.f_256974_));
        System.out.println("enchantments: " + count(BuiltInRegistries.f_256876_));
        System.out.println("potions:      " + count(BuiltInRegistries.f_256980_));
        Map<String, Integer> recipes = new TreeMap<>();
        for (Recipe<?> recipe : StandInHost.server().m_129894_().m_44051_()) {
            recipes.merge(String.valueOf(recipe.m_6671_()), 1, Integer::sum);
        }
        System.out.println("recipes:      " + recipes);
        Map<String, Integer> jei = new TreeMap<>();
        PluginRunners.jei().recipes.forEach((type, list) -> jei.put(type.getUid().toString(), list.size()));
        System.out.println("JEI recipes:  " + jei);
    }

    private static long count(Registry<?> registry) {
        return registry.keySet().stream().filter(id -> id.m_135827_().equals(LatiaoCraft.MODID)).count();
    }
}
