/*
 * Checks the mod's client-side registrations through TestHost and StandInHost: screens for menu
 * types, item property functions driven by stack tags, item tint layers, a particle provider, and
 * recipe book categories for the oven recipe type. property reads a registered property function
 * for a stack, and open builds a menu from a player's inventory and asks MenuScreens for its
 * screen. Every test except menusOpenTheirScreens calls TestHost.boot first; that one only asks
 * TestHost for a player.
 */
package com.garvinia.chirencqr.ltc.server.client;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.client.particle.LTCParticles;
import com.garvinia.chirencqr.ltc.server.client.screen.FlavouringTableScreen;
import com.garvinia.chirencqr.ltc.server.client.screen.LatiaoOvenScreen;
import com.garvinia.chirencqr.ltc.server.client.screen.MillScreen;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.registry.LTCContainers;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipeBookTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraftforge.client.RecipeBookManager;

import org.junit.jupiter.api.Test;

import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ClientTest {
    @Test
    void menusOpenTheirScreens() {
        ServerPlayer player = TestHost.player();
        assertInstanceOf(LatiaoOvenScreen.class, open(LTCContainers.LATIAO_OVEN_MENU.get(), player));
        assertInstanceOf(MillScreen.class, open(LTCContainers.MILL_MENU.get(), player));
        assertInstanceOf(FlavouringTableScreen.class, open(LTCContainers.FLAVOURING_TABLE_MENU.get(), player));
    }

    @Test
    void itemPropertiesFollowTheStackTags() {
        TestHost.boot();
        ItemStack sword = new ItemStack(LTCItems.EVIL_SWORD.get());
        assertEquals(0.0F, property(sword, "destroy"));
        sword.m_41784_().m_128379_("destroy", true);
        assertEquals(1.0F, property(sword, "destroy"));
        ItemStack watch = new ItemStack(LTCItems.TIME_WATCH.get());
        watch.m_41784_().m_128379_("time", true);
        assertEquals(1.0F, property(watch, "time"));
        Item legendary = ItemLatiaoBase.getCanLegendaryList().get(0);
        ItemStack latiao = new ItemStack(legendary);
        assertEquals(0.0F, property(latiao, "legendary"));
        ItemLatiaoBase.setLegendary(latiao);
        assertEquals(1.0F, property(latiao, "legendary"));

        ItemStack club = new ItemStack(LTCItems.GOLD_LATIAO_CLUB.get());
        // The gold club reads 0.0 with no ClubAttackCount and 1.0 with a count of 5; the
        // four-o-seven club reads 2.0 in violent mode and 3.0 once its count reaches 10.
        assertEquals(0.0F, property(club, "edible"));
        club.m_41784_().m_128405_("ClubAttackCount", 5);
        assertEquals(1.0F, property(club, "edible"));
        ItemStack fourOSeven = new ItemStack(LTCItems.FOUROSEVEN_LATIAO_CLUB.get());
        fourOSeven.m_41784_().m_128379_("isViolentMode", true);
        assertEquals(2.0F, property(fourOSeven, "edible"));
        fourOSeven.m_41784_().m_128405_("ClubAttackCount", 10);
        assertEquals(3.0F, property(fourOSeven, "edible"));
    }

    @Test
    void coloursTintLegendaryLayersOnly() {
        TestHost.boot();
        ItemColors colors = ItemColors.get();
        Item item = ItemLatiaoBase.getCanLegendaryList().get(0);
        ItemStack plain = new ItemStack(item);
        ItemStack legendary = new ItemStack(item);
        ItemLatiaoBase.setLegendary(legendary);
        assertEquals(-1, colors.m_92676_(plain, 0));
        assertNotEquals(-1, colors.m_92676_(legendary, 0));
        assertEquals(-1, colors.m_92676_(legendary, 1));
        ItemStack bag = new ItemStack(LTCItems.LATIAO_BONUS_BAG_LEGEND.get());
        assertEquals(-1, colors.m_92676_(bag, 0));
        assertNotEquals(-1, colors.m_92676_(bag, 1));
        assertNotEquals(-1, colors.m_92676_(new ItemStack(LTCItems.SHINY_STAR_HUAJI_LATIAO.get()), 0));
    }

    @Test
    void particleProviderAndRecipeBookTabsAreRegistered() {
        TestHost.boot();
        assertTrue(ParticleEngine.providers().containsKey(LTCParticles.EVIL_FLAME.get()));
        Recipe<?> special = StandInHost.server().m_129894_().m_44043_(new ResourceLocation("ltc2", "latiao_oven/hotaurum_latiao")).orElseThrow();
        assertSame(LTCRecipeBookTypes.LATIAO_OVEN_SPECIAL, RecipeBookManager.RECIPE_CATEGORY_LOOKUPS.get(LTCRecipes.LATIAO_OVEN_TYPE.get()).apply(special));
        assertEquals(4, RecipeBookManager.TYPE_CATEGORIES.get(LTCRecipes.LATIAO_OVEN).size());
    }

    private static float property(ItemStack stack, String name) {
        // The property function gets a null level, a null entity and seed 0, so the functions
        // tested here must work without a level or holder.
        return ItemProperties.m_117829_(stack.m_41720_(), new ResourceLocation("ltc2", name)).m_141951_(stack, null, null, 0);
    }

    private static Object open(MenuType<?> type, ServerPlayer player) {
        // Builds the menu with container id 1 from the player's inventory and a fixed title, then
        // returns whatever screen MenuScreens.create produces for that type.
        return MenuScreens.create(type, type.m_39985_(1, player.m_150109_()), player.m_150109_(), Component.m_237113_("t"));
    }
}
