/*
 * Covers registration and progression hooks: advancement triggers, config files, creative tabs,
 * generated smithing recipes, dispenser behaviours, potions, and the effects of eating or using
 * specific latiao. Tests boot TestHost, act through its player or level, and read results from
 * registries, the data output folder, item NBT, block state or the player's position. Config flags
 * flipped for a test are set back in finally blocks.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.advancement.LTCAdvancementTrigger;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.config.WeaponConfig;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.advancements.CriteriaTriggers;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.ZombieVillager;
import net.minecraft.world.entity.npc.Villager;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.EnchantedBookItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.Potion;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.DispenserBlock;
import net.minecraft.world.level.block.entity.DispenserBlockEntity;
import net.minecraft.world.level.block.state.properties.BlockStateProperties;
import net.minecraftforge.fml.config.ModConfig;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class ProgressTest {
    /**
     * Reads every public field of LTCAdvancementTriggers by reflection; a field that is not an
     * LTCAdvancementTrigger fails the cast. Each trigger needs a unique id that CriteriaTriggers
     * resolves to the same object, and one firing must count once for the player; 22 distinct ids
     * are expected.
     */
    @Test
    void everyTriggerIsRegisteredOnceAndCountsForThePlayer() throws Exception {
        ServerPlayer player = TestHost.player();
        // init runs first, before the lookups against CriteriaTriggers in the loop.
        LTCAdvancementTriggers.init();
        Set<ResourceLocation> ids = new HashSet<>();
        for (Field f : LTCAdvancementTriggers.class.getFields()) {
            LTCAdvancementTrigger trigger = (LTCAdvancementTrigger) f.get(null);
            // Set.add returns false on a repeat, so a duplicated id fails with that id in the
            // message.
            assertTrue(ids.add(trigger.m_7295_()), "duplicate " + trigger.m_7295_());
            assertSame(trigger, CriteriaTriggers.m_10597_(trigger.m_7295_()));
            trigger.trigger(player);
            assertEquals(1, trigger.standinTriggerCount(player), trigger.m_7295_().toString());
        }
        assertEquals(22, ids.size());
    }

    /**
     * Expects seven ltc2 configs and a weapon.toml under latiaocraft2-ltc2 that holds
     * WeaponConfig.SPEC as a COMMON config.
     */
    @Test
    void configsAreRegisteredWithWeaponSpecInWeaponToml() {
        TestHost.boot();
        List<ModConfig> configs = StandInHost.configs();
        assertEquals(7, configs.stream().filter(c -> c.getModId().equals("ltc2")).count());
        ModConfig weapon = configs.stream().filter(c -> c.getFileName().equals("latiaocraft2-ltc2/weapon.toml")).findFirst().orElseThrow();
        assertSame(WeaponConfig.SPEC, weapon.getSpec());
        assertEquals(ModConfig.Type.COMMON, weapon.getType());
        // Counts distinct specs over every registered config, not only the ltc2 ones, so another
        // registered config with its own spec would raise this number.
        assertEquals(7, configs.stream().map(ModConfig::getSpec).distinct().count());
    }

    /**
     * The item tab must hold plain LATIAO, a latiao stack flagged legendary, and six enchanted
     * books. The block tab holds the flavouring table but no LATIAO, and ltc2:ltc2_item in the
     * registry is the item tab.
     */
    @Test
    void creativeTabsListItemsLegendaryCopiesBooksAndBlocks() {
        TestHost.boot();
        List<ItemStack> items = LTCCreativeTabs.LTC2_ITEMS.get().standinBuildContents();
        assertTrue(items.stream().anyMatch(s -> s.m_150930_(LTCItems.LATIAO.get())));
        assertTrue(items.stream().anyMatch(s -> s.m_41720_() instanceof ItemLatiaoBase && s.m_41782_() && s.m_41783_().m_128471_("legendary")));
        List<ItemStack> books = items.stream().filter(s -> s.m_150930_(Items.f_42690_)).toList();
        assertEquals(6, books.size());
        // Index 2 ties the test to book order: the third book's first entry must have lvl equal to
        // the value STURDY's m_6586_ returns.
        assertEquals(LTCEnchantments.STURDY.get().m_6586_(), EnchantedBookItem.m_41163_(books.get(2)).m_128728_(0).m_128451_("lvl"));
        List<ItemStack> blocks = LTCCreativeTabs.LTC2_BLOCKS.get().standinBuildContents();
        assertTrue(blocks.stream().anyMatch(s -> s.m_150930_(LTCBlockItems.FLAVOURING_TABLE.get())));
        assertFalse(blocks.stream().anyMatch(s -> s.m_150930_(LTCItems.LATIAO.get())));
        CreativeModeTab tab = BuiltInRegistries.CREATIVE_MODE_TAB.m_7745_(new ResourceLocation("ltc2", "ltc2_item"));
        assertSame(LTCCreativeTabs.LTC2_ITEMS.get(), tab);
    }

    /**
     * Runs data generation into a temporary folder, checks the hotaurum sword recipe JSON field by
     * field, then counts five _smithing.json files.
     */
    @Test
    void dataRunWritesTheHotaurumSmithingRecipes(@TempDir Path out) throws Exception {
        TestHost.boot();
        StandInHost.runData(out);
        Path sword;
        try (var files = Files.walk(out)) {
            // Path.endsWith compares the last name element, so only files whose direct parent
            // folder is named recipes are matched.
            sword = files.filter(p -> p.getParent().endsWith("recipes") && p.endsWith("hotaurum_sword_smithing.json")).findFirst().orElseThrow();
        }
        JsonObject json = JsonParser.parseString(Files.readString(sword)).getAsJsonObject();
        assertEquals("minecraft:smithing_transform", json.get("type").getAsString());
        assertEquals("ltc2:hotaurum_upgrade_smithing_template", json.getAsJsonObject("template").get("item").getAsString());
        assertEquals("minecraft:diamond_sword", json.getAsJsonObject("base").get("item").getAsString());
        assertEquals("ltc2:hotaurum_ingot", json.getAsJsonObject("addition").get("item").getAsString());
        assertEquals("ltc2:hotaurum_sword", json.getAsJsonObject("result").get("item").getAsString());
        try (var files = Files.walk(out)) {
            assertEquals(5, files.filter(p -> p.getParent().endsWith("recipes") && p.toString().endsWith("_smithing.json")).count());
        }
    }

    /**
     * A dispenser facing east, five blocks above the player, places SOURCE_UNDERGROUND_OIL in the
     * block east of it and leaves Items.f_42446_ in its slot. A second one fertilizes a red pepper
     * crop, using one of three fertilizers.
     */
    @Test
    void dispenserPlacesOilAndFertilizesPeppers() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = TestHost.level();
        BlockPos pos = player.m_20183_().m_7918_(0, 5, 0);
        DispenserBlockEntity dispenser = dispenser(level, pos);
        dispenser.m_6836_(0, new ItemStack(LTCItems.UNDERGROUND_OIL_BUCKET.get()));
        ((DispenserBlock) Blocks.f_50061_).standinDispense(level, pos);
        assertTrue(dispenser.m_8020_(0).m_150930_(Items.f_42446_));
        assertSame(LTCFluids.SOURCE_UNDERGROUND_OIL.get(), level.m_8055_(pos.m_122029_()).m_60819_().m_76152_());

        // Offset 5 on z keeps the second dispenser and its crop away from the oil the first one
        // placed.
        BlockPos pos2 = pos.m_7918_(0, 0, 5);
        DispenserBlockEntity second = dispenser(level, pos2);
        // The crop sits east of the second dispenser, with Blocks.f_50093_ placed below it.
        level.m_46597_(pos2.m_122029_().m_7495_(), Blocks.f_50093_.m_49966_());
        level.m_46597_(pos2.m_122029_(), LTCCrops.PEPPER_RED_CROP.get().m_49966_());
        second.m_6836_(0, new ItemStack(LTCItems.PEPPER_FERTILIZER.get(), 3));
        ((DispenserBlock) Blocks.f_50061_).standinDispense(level, pos2);
        int age = level.m_8055_(pos2.m_122029_()).m_61143_(BlockStateProperties.f_61409_);
        // The crop starts from its default state and must end at age 2 to 5 after one dispense.
        assertTrue(age >= 2 && age <= 5, "age " + age);
        assertEquals(2, second.m_8020_(0).m_41613_());
    }

    /**
     * hot, long_hot and strong_hot must each hold HOT as their first effect, with the two values
     * from the matching row of expected: 900 and 0, 1800 and 0, 500 and 1.
     */
    @Test
    void hotPotionsAreRegistered() {
        TestHost.boot();
        int[][] expected = {{900, 0}, {1800, 0}, {500, 1}};
        String[] names = {"hot", "long_hot", "strong_hot"};
        for (int i = 0; i < 3; i++) {
            Potion potion = BuiltInRegistries.f_256980_.m_7745_(new ResourceLocation("ltc2", names[i]));
            MobEffectInstance effect = potion.m_43488_().get(0);
            assertSame(LTCEffects.HOT.get(), effect.m_19544_());
            assertEquals(expected[i][0], effect.m_19557_());
            assertEquals(expected[i][1], effect.m_19564_());
        }
    }

    /**
     * A RARE_CLEANSE_LATIAO used on a pig keeps both items. Used on a zombie villager it costs
     * one, removes the zombie, leaves one Villager at its block position, and fires
     * PURIFYING_ZOMBIE once.
     */
    @Test
    void cleanseLatiaoCuresZombieVillagerOnTheSpot() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = TestHost.level();
        ZombieVillager zombie = new ZombieVillager(EntityType.f_20530_, level);
        zombie.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
        level.m_7967_(zombie);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(LTCItems.RARE_CLEANSE_LATIAO.get(), 2));
        // The pig is never added to the level; it only shows that a non-zombie target costs
        // nothing.
        player.standinInteract(new Pig(EntityType.f_20510_, level), InteractionHand.MAIN_HAND);
        assertEquals(2, player.m_21205_().m_41613_(), "nothing to cure: the latiao is kept");
        player.standinInteract(zombie, InteractionHand.MAIN_HAND);
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(zombie.m_213877_());
        // Counting villagers at the zombie's block position right after the interaction shows that
        // the cure happens at once.
        assertEquals(1, level.standinEntities().stream().filter(e -> e instanceof Villager && e.m_20183_().equals(zombie.m_20183_())).count());
        assertEquals(1, LTCAdvancementTriggers.PURIFYING_ZOMBIE.standinTriggerCount(player));
    }

    /**
     * Both items start at damage 200 with LATIAO_MENDING: level 2 on the off-hand sword, level 1
     * on the helmet. Eating a superior latiao repairs the sword, and repairs the helmet only while
     * LATIAO_MENDING_ARMOR is true.
     */
    @Test
    void latiaoMendingRepairsOffhandAndArmourByConfig() {
        ServerPlayer player = TestHost.player();
        ItemStack sword = mending(LTCItems.HOTAURUM_SWORD.get(), 2);
        ItemStack helmet = mending(LTCItems.HOTAURUM_HELMET.get(), 1);
        player.m_8061_(EquipmentSlot.OFFHAND, sword);
        player.m_8061_(EquipmentSlot.HEAD, helmet);
        eat(player);
        // superior latiao (grade 3): 2 * 3 per level + max damage % 10, + grade * level for hotaurum items
        assertEquals(200 - ((6 * 2 + sword.m_41776_() % 10) + 3 * 2), sword.m_41773_());
        assertEquals(200, helmet.m_41773_(), "armour only with LatiaoMendingArmor");
        CommonConfig.LATIAO_MENDING_ARMOR.set(true);
        try {
            eat(player);
        } finally {
            // The flag is cleared in finally, so an exception from eating does not leave armour
            // mending on.
            CommonConfig.LATIAO_MENDING_ARMOR.set(false);
        }
        // At level 1 the helmet loses 6 + max % 10 + 3; a maximum ending in 5 takes 14 off,
        // leaving 186.
        assertEquals(200 - ((6 + helmet.m_41776_() % 10) + 3), helmet.m_41773_());
    }

    /**
     * Removing BACKTRACE returns the player to the centre of the block where it was applied and
     * clears BacktraceDimension. A 2-tick effect does the same on x once three m_8119_ calls let
     * it run out.
     */
    @Test
    void backtraceReturnsThePlayerWhenTheEffectEnds() {
        ServerPlayer player = TestHost.player();
        BlockPos start = player.m_20183_();
        player.m_7292_(new MobEffectInstance(LTCEffects.BACKTRACE.get(), 40, 0));
        player.m_6034_(player.m_20185_() + 50, 80, 30);
        player.m_21195_(LTCEffects.BACKTRACE.get());
        // Each axis is the start block plus 0.5, so the return goes to the block's centre, not to
        // the exact earlier coordinates.
        assertEquals(start.m_123341_() + 0.5, player.m_20185_(), 1e-6);
        assertEquals(start.m_123342_() + 0.5, player.m_20186_(), 1e-6);
        assertEquals(start.m_123343_() + 0.5, player.m_20189_(), 1e-6);
        assertFalse(player.getPersistentData().m_128441_("BacktraceDimension"));

        player.m_7292_(new MobEffectInstance(LTCEffects.BACKTRACE.get(), 2, 0));
        BlockPos second = player.m_20183_();
        player.m_6034_(player.m_20185_() + 20, 70, 0);
        player.m_8119_();
        player.m_8119_();
        player.m_8119_();
        assertEquals(second.m_123341_() + 0.5, player.m_20185_(), 1e-6, "also when it runs out");
    }

    /**
     * Applies LATIAO_MENDING at the given level and sets damage to 200, the figure the assertions
     * subtract from.
     */
    private static ItemStack mending(net.minecraft.world.item.Item item, int level) {
        ItemStack stack = new ItemStack(item);
        stack.m_41663_(LTCEnchantments.LATIAO_MENDING.get(), level);
        stack.m_41721_(200);
        return stack;
    }

    /**
     * Food is set to 2 so the player can eat. The superior latiao takes the main hand, so the
     * items being repaired must sit in the off hand or armour slots.
     */
    private static void eat(ServerPlayer player) {
        player.m_36324_().m_38705_(2);
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(LTCItems.SUPERIOR_LATIAO.get()));
        player.standinUseItem(InteractionHand.MAIN_HAND);
    }

    /**
     * Places a dispenser facing east and casts the block entity at pos; the tests then fill its
     * slot 0.
     */
    private static DispenserBlockEntity dispenser(ServerLevel level, BlockPos pos) {
        level.m_46597_(pos, Blocks.f_50061_.m_49966_().m_61124_(DispenserBlock.f_52659_, Direction.EAST));
        return (DispenserBlockEntity) level.m_7702_(pos);
    }
}
