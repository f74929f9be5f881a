/*
 * Exercises the mod's integrations with other mods and libraries through PluginRunners and
 * StandInHost: JEI categories, recipes and slot layouts, a Jade oven tooltip, Patchouli page
 * processors, effects from latiao items of other content mods, and two combat handlers. Most tests
 * start from TestHost.player() or TestHost.level(), and the two tests that read PluginRunners'
 * plugin registry or server recipes call TestHost.boot first. Helpers measure the damage of a
 * single hit, eat an item and check the effect it gives, unwrap Patchouli variables into stacks,
 * and spawn zombies next to the player.
 */
package com.garvinia.chirencqr.ltc.server.compat;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.block.entity.LatiaoOvenBlockEntity;
import com.garvinia.chirencqr.ltc.server.compat.avaritia.AvaritiaItems;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.DungeonsDelightEffects;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.DungeonsDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.jei.JEIPlugins;
import com.garvinia.chirencqr.ltc.server.compat.kaleidoscopenether.KaleidoscopeNetherItems;
import com.garvinia.chirencqr.ltc.server.compat.mynethersdelight.MyNethersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.patchouli.LatiaoOvenProcessor;
import com.garvinia.chirencqr.ltc.server.compat.patchouli.PepperTransmutationProcessor;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import com.bmt.kaleidoscope_nether.init.KNEffects;
import com.sihenzhang.crockpot.effect.CrockPotEffects;
import com.soytutta.mynethersdelight.common.registry.MNDEffects;

import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.recipe.RecipeType;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.level.Level;
import net.yirmiri.dungeonsdelight.core.registry.DDEffects;
import snownee.jade.impl.ui.ItemStackElement;
import snownee.jade.impl.ui.ProgressArrowElement;
import vazkii.patchouli.api.IVariable;
import vectorwing.farmersdelight.common.registry.ModEffects;

import org.junit.jupiter.api.Test;

import standin.JeiStandIn;
import standin.PluginRunners;
import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CompatTest {
    @Test
    void jeiRecordsEachCategoryWithItsRecipesAndLaysThemOut() {
        TestHost.boot();
        JeiStandIn.Registry jei = PluginRunners.jei();
        assertTrue(PluginRunners.errors().isEmpty(), PluginRunners.errors().toString());
        for (RecipeType<?> type : List.of(JEIPlugins.MILL, JEIPlugins.LATIAO_OVEN, JEIPlugins.EXTRA_SPICE, JEIPlugins.PEPPER_TRANSMUTATION, JEIPlugins.CUSTOM_FLAVOURING)) {
            assertTrue(jei.categories.containsKey(type), type.getUid().toString());
            List<Object> recipes = jei.recipes.get(type);
            assertTrue(recipes != null && !recipes.isEmpty(), type.getUid().toString());
            JeiStandIn.Layout layout = PluginRunners.layout(type, recipes.get(0));
            assertTrue(!layout.slots(RecipeIngredientRole.INPUT).isEmpty(), type.getUid().toString());
        }
        Recipe<?> oven = StandInHost.server().m_129894_().m_44043_(new ResourceLocation("ltc2", "latiao_oven/hotaurum_latiao")).orElseThrow();
        JeiStandIn.Layout layout = PluginRunners.layout(JEIPlugins.LATIAO_OVEN, oven);
        List<JeiStandIn.Slot> inputs = layout.slots(RecipeIngredientRole.INPUT);
        // The hotaurum oven recipe lays out three inputs in order (latiao, a main spice of 4 at x
        // 25, a hotaurum nugget) and outputs hotaurum latiao.
        assertEquals(3, inputs.size());
        assertTrue(inputs.get(0).itemStacks().stream().anyMatch(s -> s.m_150930_(LTCItems.LATIAO.get())));
        ItemStack main = inputs.get(1).itemStacks().get(0);
        assertEquals(4, main.m_41613_());
        assertEquals(25, inputs.get(1).x);
        assertTrue(inputs.get(2).itemStacks().get(0).m_150930_(LTCItems.HOTAURUM_NUGGET.get()));
        assertTrue(layout.slots(RecipeIngredientRole.OUTPUT).get(0).itemStacks().get(0).m_150930_(LTCItems.HOTAURUM_LATIAO.get()));
        assertEquals(8, jei.infoPages.size());
        // Catalysts are stored untyped, so the pattern match keeps only ItemStacks before
        // comparing them with the flavouring table's item.
        assertTrue(jei.catalysts.get(JEIPlugins.EXTRA_SPICE).stream().anyMatch(c -> c instanceof ItemStack s && s.m_150930_(LTCBlocks.FLAVOURING_TABLE.get().m_5456_())));
    }

    @Test
    void jadeShowsOvenSlotsAndProgress() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = TestHost.level();
        BlockPos pos = player.m_20183_().m_7918_(3, 0, 0);
        level.m_46597_(pos, LTCBlocks.LATIAO_OVEN.get().m_49966_());
        LatiaoOvenBlockEntity oven = (LatiaoOvenBlockEntity) level.m_7702_(pos);
        assertTrue(PluginRunners.runJade(oven, player).tooltip().lines().isEmpty(), "empty oven: no lines");
        oven.m_6836_(0, new ItemStack(LTCItems.LATIAO.get()));
        oven.m_6836_(1, new ItemStack(LTCItems.PEPPER_JOLOKIA_POWDER.get(), 4));
        oven.m_6836_(2, new ItemStack(LTCItems.HOTAURUM_NUGGET.get()));
        oven.m_6836_(3, new ItemStack(Items.f_42413_, 2));
        for (int i = 0; i < 6; i++) {
            level.tick();
        }
        var result = PluginRunners.runJade(oven, player);
        assertEquals(oven.getCookingProgress(), result.serverData().m_128451_("cookingTime"));
        // The total cooking time reported is 300, and the arrow's progress is cooking progress
        // divided by 300, so a progress of 30 would read 0.1.
        assertEquals(300, result.serverData().m_128451_("cookingTotalTime"));
        assertTrue(oven.getCookingProgress() > 0);
        List<?> line = result.tooltip().lines().get(0);
        // The line holds six elements: index 0 is the slot 0 item, index 3 the slot 3 item and
        // index 4 the progress arrow.
        assertEquals(6, line.size());
        assertTrue(((ItemStackElement) line.get(0)).getItem().m_150930_(LTCItems.LATIAO.get()));
        assertTrue(((ItemStackElement) line.get(3)).getItem().m_150930_(Items.f_42413_));
        assertEquals(oven.getCookingProgress() / 300.0F, ((ProgressArrowElement) line.get(4)).getProgress(), 1e-6);
    }

    @Test
    void patchouliProcessorsFillPagesFromRecipes() {
        Level level = TestHost.level();
        Map<String, IVariable> oven = PluginRunners.runProcessor(LatiaoOvenProcessor.class, level,
                Map.of("recipe", "ltc2:latiao_oven/hotaurum_latiao"), "latiao", "mainsp", "extrasp", "result", "other");
        assertTrue(stacks(oven.get("latiao")).stream().anyMatch(s -> s.m_150930_(LTCItems.LATIAO.get()) && s.m_41613_() == 1));
        assertEquals(4, stacks(oven.get("mainsp")).get(0).m_41613_());
        assertTrue(stacks(oven.get("extrasp")).get(0).m_150930_(LTCItems.HOTAURUM_NUGGET.get()));
        assertTrue(((ItemStack) oven.get("result").source()).m_150930_(LTCItems.HOTAURUM_LATIAO.get()));
        assertNull(oven.get("other"));
        assertNull(PluginRunners.runProcessor(LatiaoOvenProcessor.class, level,
                Map.of("recipe", "ltc2:pepper_transmutation/pepper_wither"), "result").get("result"), "other recipe type");

        // The transmutation processor must expose the input, the output, a list of wild pepper
        // items that includes the red one, and a chance formatted as a percentage.
        Map<String, IVariable> trans = PluginRunners.runProcessor(PepperTransmutationProcessor.class, level,
                Map.of("recipe", "ltc2:pepper_transmutation/hotaurum_upgrade_smithing_template"), "input", "output", "wild_peppers", "chance");
        assertTrue(stacks(trans.get("input")).get(0).m_150930_(Items.f_42417_));
        assertTrue(((ItemStack) trans.get("output").source()).m_150930_(LTCItems.HOTAURUM_UPGRADE.get()));
        assertTrue(stacks(trans.get("wild_peppers")).stream().anyMatch(s -> s.m_150930_(LTCBlocks.WILD_PEPPER_RED.get().m_5456_())));
        assertTrue(trans.get("chance").asString().endsWith("%"));
    }

    @Test
    void compatLatiaoFromEachContentModGiveTheirEffects() {
        check(FarmerDelightItems.FARMERS_LATIAO, ModEffects.NOURISHMENT::get, 3600, 0);
        check(TwilightForestItems.NAGA_LATIAO, () -> MobEffects.f_19617_, 2400, 3);
        check(CrockPotItems.WITHER_LATIAO, CrockPotEffects.WITHER_RESISTANCE::get, 3600, 0);
        check(DungeonsDelightItems.ROTBULB_LATIAO, DDEffects.EXUDATION::get, 1800, 0);
        check(MyNethersDelightItems.PEPPER_BULLET_LATIAO, MNDEffects.GPUNGENT::get, 1800, 0);
        check(KaleidoscopeNetherItems.PEPPER_SOUL_LATIAO, KNEffects.GHOST::get, 1800, 0);
        check(ImmortalersDelightItems.ILLAGE_SUNDAE, LTCEffects.BENEDICTION::get, 6000, 0);
        // The infinity latiao is not used up: one item is left in hand after eating.
        ItemStack left = check(AvaritiaItems.INFINITY_LATIAO, () -> MobEffects.f_19618_, 72000, 9);
        assertEquals(1, left.m_41613_(), "eternal: not eaten up");
        ServerPlayer drinker = TestHost.player();
        drinker.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(LTCItems.SANGUINARY_DORIA.get()));
        // Using the last doria must return the item the message calls its bottle.
        assertEquals(Items.f_42590_, drinker.standinUseItem(InteractionHand.MAIN_HAND).m_41720_(), "the last doria leaves its bottle");
        for (String id : List.of("soylatiao", "cinder_latiao", "hotaurum_knife", "hotaurum_cleaver", "knightmetal_latiao_club", "pepper_soul_powder")) {
            assertTrue(net.minecraft.core.registries.BuiltInRegistries.f_257033_.m_7804_(new ResourceLocation("ltc2", id)), id);
        }
    }

    @Test
    void knightmetalBonusAndScarletDirgeHandlersFire() {
        ServerPlayer player = TestHost.player();
        Zombie armoured = zombie(player, 1);
        armoured.m_21051_(Attributes.f_22284_).m_22100_(1.0);
        for (EquipmentSlot slot : new EquipmentSlot[]{EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET}) {
            armoured.m_8061_(slot, new ItemStack(Items.f_42398_));
        }
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TwilightForestItems.IRONWOOD_LATIAO_CLUB.get()));
        assertEquals(1.0F * (1 - 0.5F / 25), damage(player, armoured), 1e-4);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(TwilightForestItems.KNIGHTMETAL_LATIAO_CLUB.get()));
        assertEquals((1.0F + 3) * (1 - 0.2F / 25), damage(player, armoured), 1e-4);

        // With Scarlet Dirge active, one hit from 19 health must bring the player to exactly 20,
        // and m_6103_ must then read 1.0.
        player.m_21051_(Attributes.f_22281_).m_22100_(40.0);
        player.m_21153_(19.0F);
        player.m_7292_(new MobEffectInstance(DungeonsDelightEffects.SCARLET_DIRGE.get(), 200, 0));
        player.m_5706_(zombie(player, 2));
        assertEquals(20.0F, player.m_21223_());
        assertEquals(1.0F, player.m_6103_(), 1e-4);
    }

    private static float damage(ServerPlayer player, LivingEntity target) {
        // Zeroing f_19802_ and refilling health before each hit makes every call independent of an
        // earlier hit on the same target; the result is max health minus the health left.
        target.f_19802_ = 0;
        target.m_21153_(target.m_21233_());
        player.m_5706_(target);
        return target.m_21233_() - target.m_21223_();
    }

    private static ItemStack check(Supplier<Item> item, Supplier<MobEffect> effect, int duration, int amplifier) {
        ServerPlayer player = TestHost.player();
        // The food value is pinned to 2 first, so the later check for more than 2 shows that
        // eating added food.
        player.m_36324_().m_38705_(2);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(item.get()));
        ItemStack left = player.standinUseItem(InteractionHand.MAIN_HAND);
        MobEffectInstance got = player.m_21124_(effect.get());
        assertTrue(got != null, item.get() + " gives " + effect.get());
        assertEquals(duration, got.m_19557_(), item.get().toString());
        assertEquals(amplifier, got.m_19564_(), item.get().toString());
        assertTrue(player.m_36324_().m_38702_() > 2, item.get() + " feeds");
        return left;
    }

    private static List<ItemStack> stacks(IVariable v) {
        // Each entry's source is cast to ItemStack, so these processors must return stack-backed
        // variables.
        return v.asList().stream().map(x -> (ItemStack) x.source()).toList();
    }

    private static Zombie zombie(ServerPlayer player, double dx) {
        // Each call spawns a new zombie in the shared level, offset from the player by dx.
        Zombie zombie = new Zombie(EntityType.f_20501_, TestHost.level());
        zombie.m_6034_(player.m_20185_() + dx, player.m_20186_(), player.m_20189_());
        TestHost.level().m_7967_(zombie);
        return zombie;
    }
}
