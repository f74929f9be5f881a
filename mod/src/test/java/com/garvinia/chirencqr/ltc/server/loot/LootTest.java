/*
 * Checks the mod's loot additions by rolling loot tables with hand-built LootParams and comparing
 * the resulting items and counts. The chest test rolls the server's loaded chest tables 600 times
 * each with fixed seeds, and requires the set of items seen to equal an expected set. The other
 * tests use roll, which tags an empty table with a vanilla id, so any stack returned was added for
 * that id. These tests cover mob drops, block drops by tool enchantment, and drops from HOT
 * damage. Config values and recipes changed for a test are restored in finally blocks.
 */
package com.garvinia.chirencqr.ltc.server.loot;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlockItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.storage.loot.BuiltInLootTables;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootPool;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.entries.LootItem;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.minecraft.world.level.storage.loot.parameters.LootContextParams;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.ForgeConfigSpec;

import org.junit.jupiter.api.Test;

import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LootTest {
    /**
     * Rolls fourteen chest tables and requires, for each, exactly the listed items across all
     * rolls and never more than 4 unprocessed latiao in one chest.
     */
    @Test
    void vanillaChestTablesGetTheModsPools() {
        TestHost.boot();
        Item latiao = LTCItems.UNPROCESSED_LATIAO.get();
        Item treasure = LTCItems.LATIAO_BONUS_BAG_TREASURE.get();
        Item relicacy = LTCItems.LATIAO_BONUS_BAG_RELICACY.get();
        Item contributor = LTCItems.LATIAO_BONUS_BAG_CONTRIBUTOR.get();
        Item nugget = LTCItems.HOTAURUM_NUGGET.get();
        // Map.ofEntries rejects duplicate keys, so each table id appears once; each set lists
        // every item the table may yield over the runs.
        Map<ResourceLocation, Set<Item>> expected = Map.ofEntries(
                Map.entry(BuiltInLootTables.f_78686_, Set.of(treasure, latiao)),
                Map.entry(BuiltInLootTables.f_78764_, Set.of(treasure, latiao)),
                Map.entry(BuiltInLootTables.f_78701_, Set.of(nugget, latiao)),
                Map.entry(BuiltInLootTables.f_78692_, Set.of(treasure, nugget)),
                Map.entry(BuiltInLootTables.f_78742_, Set.of(contributor, latiao)),
                Map.entry(BuiltInLootTables.f_78759_, Set.of(contributor, latiao)),
                Map.entry(BuiltInLootTables.f_78740_, Set.of(latiao)),
                Map.entry(BuiltInLootTables.f_78697_, Set.of(relicacy, contributor)),
                Map.entry(BuiltInLootTables.f_78698_, Set.of(nugget, LTCItems.NETHERITE_LATIAO.get())),
                Map.entry(BuiltInLootTables.f_78699_, Set.of(treasure)),
                Map.entry(BuiltInLootTables.f_78700_, Set.of(contributor)),
                Map.entry(BuiltInLootTables.f_78741_, Set.of(relicacy, nugget)),
                Map.entry(BuiltInLootTables.f_78760_, Set.of(nugget, LTCItems.DIAMOND_LATIAO.get())),
                Map.entry(BuiltInLootTables.f_230876_, Set.of(relicacy, LTCItems.DIAMOND_LATIAO.get())));
        // Only f_81460_ is supplied, set to Vec3.f_82478_, before the f_81411_ param set is
        // applied.
        LootParams params = new LootParams.Builder(TestHost.level()).m_287286_(LootContextParams.f_81460_, Vec3.f_82478_)
                .m_287235_(LootContextParamSets.f_81411_);
        expected.forEach((id, items) -> {
            LootTable table = StandInHost.server().m_278653_().m_278676_(id);
            Set<Item> seen = new HashSet<>();
            int maxLatiao = 0;
            // Seeding java.util.Random with 1 gives the same 600 seeds on every run, so a failure
            // repeats.
            java.util.Random seeds = new java.util.Random(1);
            for (int i = 0; i < 600; i++) {
                List<ItemStack> loot = table.m_287214_(params, seeds.nextLong());
                loot.forEach(s -> seen.add(s.m_41720_()));
                // Sums unprocessed latiao over all stacks of one roll, so two stacks of 3 count as
                // 6 and fail; the largest total over the rolls must stay at 4 or below.
                maxLatiao = Math.max(maxLatiao, loot.stream().filter(s -> s.m_150930_(latiao)).mapToInt(ItemStack::m_41613_).sum());
            }
            // Equality, not containment: a missing pool or an unexpected item both fail, and the
            // message names the table id.
            assertEquals(items, seen, id.toString());
            assertTrue(maxLatiao <= 4, id + ": " + maxLatiao + " unprocessed latiao in one chest");
        });
    }

    /**
     * The same zombie is the killed entity for every table, so the drop follows the table id.
     * Warden gives 2 to 4 sculk mint, strider 1 to 3 volcanic mustard, ravager 3 to 7 illage lime,
     * and the pig table gives nothing.
     */
    @Test
    void entityModifiersAddTheirDropsToTheirTablesOnly() {
        ServerLevel level = level();
        Zombie mob = new Zombie(EntityType.f_20501_, level);
        assertCount(roll("minecraft:entities/warden", entityParams(level, mob, level.m_269111_().m_269425_())), LTCItems.SCULK_MINT.get(), 2, 4);
        assertCount(roll("minecraft:entities/strider", entityParams(level, mob, level.m_269111_().m_269425_())), LTCItems.VOLCANIC_MUSTARD.get(), 1, 3);
        assertCount(roll("minecraft:entities/ravager", entityParams(level, mob, level.m_269111_().m_269425_())), LTCItems.ILLAGE_LIME.get(), 3, 7);
        assertTrue(roll("minecraft:entities/pig", entityParams(level, mob, level.m_269111_().m_269425_())).isEmpty());

        // The killer holds Items.f_42393_ with Enchantments.f_44982_ at 10 and is passed as
        // f_81458_; with STRIDER_DROP false, even this kill yields no strider drop.
        ServerPlayer killer = TestHost.player();
        ItemStack sword = new ItemStack(Items.f_42393_);
        sword.m_41663_(Enchantments.f_44982_, 10);
        killer.m_21008_(InteractionHand.MAIN_HAND, sword);
        LootParams looting = new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, mob).m_287286_(LootContextParams.f_81458_, killer)
                .m_287286_(LootContextParams.f_81460_, Vec3.f_82478_).m_287286_(LootContextParams.f_81457_, level.m_269111_().m_269425_()).m_287235_(LootContextParamSets.f_81415_);
        // STRIDER_DROP is set back to true in finally, so a failing assertion does not leave the
        // drop switched off.
        CommonConfig.STRIDER_DROP.set(false);
        try {
            assertTrue(roll("minecraft:entities/strider", looting).isEmpty());
        } finally {
            CommonConfig.STRIDER_DROP.set(true);
        }
    }

    /**
     * Rooted dirt gives exactly one BITTERHEART_ROOT to a tool with Enchantments.f_44987_ at 3,
     * and nothing once f_44985_ is added. Plain dirt gives nothing to the same tool.
     */
    @Test
    void rootedDirtGivesBitterheartWithFortuneAndNothingWithSilkTouch() {
        ServerLevel level = level();
        ItemStack fortune = new ItemStack(Items.f_42415_);
        fortune.m_41663_(Enchantments.f_44987_, 3);
        assertCount(roll("minecraft:blocks/rooted_dirt", blockParams(level, fortune)), LTCItems.BITTERHEART_ROOT.get(), 1, 1);
        ItemStack silk = new ItemStack(Items.f_42415_);
        silk.m_41663_(Enchantments.f_44985_, 1);
        silk.m_41663_(Enchantments.f_44987_, 3);
        assertTrue(roll("minecraft:blocks/rooted_dirt", blockParams(level, silk)).isEmpty());
        assertTrue(roll("minecraft:blocks/dirt", blockParams(level, fortune)).isEmpty());
    }

    /**
     * Adds an UNPROCESSED_LATIAO to LATIAO smelting recipe and sets the legendary sauce chance to
     * 1.0. A kill by HOT damage then smelts the rolled drop and adds one LEGENDARY_YUMMY_SAUCE,
     * while other damage leaves the drop raw.
     */
    @Test
    void hotDamageSmeltsDropsAndUndeadKilledByHotDropSauce() {
        ServerLevel level = level();
        RecipeManager recipes = level.m_7465_();
        // The recipe list is copied before the test recipe is added, so finally can put back
        // exactly the earlier recipes.
        List<Recipe<?>> before = new ArrayList<>(recipes.m_44051_());
        recipes.standinAdd(new SmeltingRecipe(new ResourceLocation("ltc2", "test_smelting"), "", CookingBookCategory.FOOD,
                Ingredient.m_43929_(LTCItems.UNPROCESSED_LATIAO.get()), new ItemStack(LTCItems.LATIAO.get()), 0.1F, 200));
        ForgeConfigSpec.DoubleValue legendary = CommonConfig.LEGENDARY_YUMMY_SAUCE_DROP_CHANCE;
        double chanceBefore = legendary.get();
        // A chance of 1.0 makes the sauce certain, so both the roll and the real kill below can
        // expect exactly one.
        legendary.set(1.0);
        try {
            Zombie zombie = new Zombie(EntityType.f_20501_, level);
            // A one-entry UNPROCESSED_LATIAO table built in code with no id set; the expected list
            // puts the smelted item first and the sauce second.
            LootTable raw = LootTable.m_79147_().m_79161_(new LootPool.Builder().m_79076_(LootItem.m_79579_(LTCItems.UNPROCESSED_LATIAO.get()))).m_79167_();
            List<ItemStack> hot = raw.m_287195_(entityParams(level, zombie, LTCDamageTypes.getDamageSource(level, LTCDamageTypes.HOT)));
            assertEquals(List.of(LTCItems.LATIAO.get(), LTCItems.LEGENDARY_YUMMY_SAUCE.get()), hot.stream().map(ItemStack::m_41720_).toList());
            List<ItemStack> cold = raw.m_287195_(entityParams(level, zombie, level.m_269111_().m_269425_()));
            assertEquals(List.of(LTCItems.UNPROCESSED_LATIAO.get()), cold.stream().map(ItemStack::m_41720_).toList());

            ServerPlayer player = TestHost.player();
            Zombie killed = new Zombie(EntityType.f_20501_, level);
            killed.m_6034_(player.m_20185_() + 2, player.m_20186_(), player.m_20189_());
            level.m_7967_(killed);
            // 1000 HOT damage kills a zombie that is in the level, so the death's own drops are
            // checked: exactly one sauce item entity within 2 blocks of it.
            killed.m_6469_(LTCDamageTypes.getDamageSource(level, LTCDamageTypes.HOT), 1000);
            assertEquals(1, level.m_6443_(ItemEntity.class, new AABB(killed.m_20183_()).m_82400_(2),
                    e -> e.m_32055_().m_150930_(LTCItems.LEGENDARY_YUMMY_SAUCE.get())).size());
        } finally {
            // The chance and the recipe list both return to their earlier values even when an
            // assertion fails.
            legendary.set(chanceBefore);
            recipes.m_44024_(before);
        }
    }

    /**
     * With nothing held, HOTAURUM_BLOCK drops nothing but is still removed. After Items.f_42395_
     * is equipped, each block drops its own item, and the potted red pepper drops
     * Blocks.f_50276_'s item followed by the pepper.
     */
    @Test
    void brokenBlocksDropThemselvesAndHotaurumOnlyToAPickaxe() {
        ServerPlayer player = TestHost.player();
        assertEquals(List.of(), breakBlock(player, LTCBlocks.HOTAURUM_BLOCK.get(), 0));
        // The first break used east 0, so the player's own position is read to confirm the block
        // is gone.
        assertTrue(player.m_9236_().m_8055_(player.m_20183_()).m_60795_());
        player.m_8061_(EquipmentSlot.MAINHAND, new ItemStack(Items.f_42395_));
        assertEquals(List.of(LTCBlockItems.LATIAO_OVEN.get()), breakBlock(player, LTCBlocks.LATIAO_OVEN.get(), 1));
        assertEquals(List.of(LTCBlockItems.MILL.get()), breakBlock(player, LTCBlocks.MILL.get(), 2));
        assertEquals(List.of(LTCBlockItems.FLAVOURING_TABLE.get()), breakBlock(player, LTCBlocks.FLAVOURING_TABLE.get(), 3));
        assertEquals(List.of(LTCBlockItems.HOTAURUM_BLOCK.get()), breakBlock(player, LTCBlocks.HOTAURUM_BLOCK.get(), 4));
        assertEquals(List.of(Blocks.f_50276_.m_5456_(), LTCBlockItems.WILD_PEPPER_RED.get()),
                breakBlock(player, LTCBlocks.POTTED_WILD_PEPPER_RED.get(), 5));
    }

    /**
     * Places the block 4 × east blocks along x from the player. For east 1 that is x + 4, so the
     * box grown by 1 never reaches items dropped by an earlier call. Returns the item of each
     * ItemEntity found, in the order the level lists them.
     */
    private static List<Item> breakBlock(ServerPlayer player, Block block, int east) {
        BlockPos pos = player.m_20183_().m_7918_(4 * east, 0, 0);
        player.m_9236_().m_46597_(pos, block.m_49966_());
        assertTrue(player.standinDestroyBlock(pos));
        return player.m_9236_().m_6443_(ItemEntity.class, new AABB(pos).m_82400_(1), e -> true).stream()
                .map(e -> e.m_32055_().m_41720_()).toList();
    }

    /**
     * Boots the host before fetching the level, so tests that start with level() need no separate
     * boot call.
     */
    private static ServerLevel level() {
        TestHost.boot();
        return TestHost.level();
    }

    /**
     * Builds an empty table and sets its id, so any stack returned was added for that id rather
     * than rolled from table entries. Empty stacks are dropped, so size checks count real items.
     */
    private static List<ItemStack> roll(String tableId, LootParams params) {
        LootTable table = LootTable.m_79147_().m_79167_();
        table.setLootTableId(new ResourceLocation(tableId));
        return table.m_287195_(params).stream().filter(s -> !s.m_41619_()).toList();
    }

    /**
     * Killed entity, origin and damage source checked against f_81415_; no killer is set, unlike
     * the looting params in the entity test.
     */
    private static LootParams entityParams(ServerLevel level, Zombie mob, net.minecraft.world.damagesource.DamageSource source) {
        return new LootParams.Builder(level).m_287286_(LootContextParams.f_81455_, mob).m_287286_(LootContextParams.f_81460_, Vec3.f_82478_)
                .m_287286_(LootContextParams.f_81457_, source).m_287235_(LootContextParamSets.f_81415_);
    }

    /**
     * Uses Blocks.f_50493_'s default state for every table rolled, with the origin from
     * BlockPos.f_121853_ and the given tool under f_81421_.
     */
    private static LootParams blockParams(ServerLevel level, ItemStack tool) {
        return new LootParams.Builder(level).m_287286_(LootContextParams.f_81461_, Blocks.f_50493_.m_49966_())
                .m_287286_(LootContextParams.f_81460_, Vec3.m_82512_(BlockPos.f_121853_)).m_287286_(LootContextParams.f_81463_, tool)
                .m_287235_(LootContextParamSets.f_81421_);
    }

    /**
     * Requires exactly one stack, of the given item, with a count from min to max inclusive; min 2
     * and max 4 accept 2, 3 or 4.
     */
    private static void assertCount(List<ItemStack> loot, Item item, int min, int max) {
        assertEquals(1, loot.size(), loot.toString());
        assertEquals(item, loot.get(0).m_41720_());
        int count = loot.get(0).m_41613_();
        assertTrue(count >= min && count <= max, item + " x" + count);
    }
}
