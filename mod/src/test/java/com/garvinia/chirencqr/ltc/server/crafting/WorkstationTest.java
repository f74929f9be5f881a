/*
 * Drives the mod's crafting workstations on a booted test server: the flavouring table's result
 * slot and grid rules, the latiao oven and mill as ticking block entities, a mortar crafting
 * recipe and a smithing upgrade. Each workstation test places the block under the player and opens
 * its menu by simulating a right-click in use. It then fills slots with put or craft and clicks
 * them as the player. The oven and mill advance only when tick calls their ticker directly, so the
 * tick counts in the tests are exact. The player field must be assigned before use or any click,
 * and either openTable or the test itself does this.
 */
package com.garvinia.chirencqr.ltc.server.crafting;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;
import com.garvinia.chirencqr.ltc.server.crafting.menu.MillMenu;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.Container;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.item.crafting.SmithingTransformRecipe;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.entity.BlockEntityTicker;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WorkstationTest {
    /**
     * Shared by openTable, use and every click. It stays null until a test or openTable assigns
     * it, and JUnit's default of one instance per test method means no value carries over from
     * another test.
     */
    private ServerPlayer player;

    @Test
    void flavouringTableSweetensLatiaoAndTakingResultUsesGrid() {
        FlavouringTableMenu menu = openTable();
        put(menu, 1, new ItemStack(LTCItems.LATIAO.get(), 3));
        put(menu, 2, new ItemStack(Items.f_42787_));
        ItemStack result = menu.m_38853_(0).m_7993_();
        assertEquals(LTCItems.LATIAO.get(), result.m_41720_());
        assertEquals(1, result.m_41613_());
        // Three latiao with f_42787_ yield one latiao carrying sweet level 2, and slot 0 shows
        // that result before anything is taken.
        assertEquals(2, result.m_41783_().m_128451_("ltc2.sweet"));

        // Taking the result with a pickup click moves it to the cursor and consumes one from each
        // grid slot. The latiao stack drops from 3 to 2, and slot 2 is left holding f_42590_
        // instead of becoming empty.
        menu.m_150399_(0, 0, ClickType.PICKUP, player);
        assertEquals(2, menu.m_142621_().m_41783_().m_128451_("ltc2.sweet"));
        assertEquals(2, menu.m_38853_(1).m_7993_().m_41613_());
        assertEquals(Items.f_42590_, menu.m_38853_(2).m_7993_().m_41720_());
    }

    @Test
    void customFlavouringRecipeComesFirstAndShiftClickCraftsUntilGridRunsOut() {
        FlavouringTableMenu menu = openTable();
        // Two wheat powder, two salt and one pepper powder in slots 1, 2 and 4 match a custom
        // recipe giving two unprocessed latiao, which wins over the flavouring rules for the same
        // grid.
        put(menu, 1, new ItemStack(LTCItems.WHEAT_POWDER.get(), 2));
        put(menu, 2, new ItemStack(LTCItems.SALT.get(), 2));
        put(menu, 4, new ItemStack(LTCItems.PEPPER_RED_POWDER.get(), 1));
        ItemStack result = menu.m_38853_(0).m_7993_();
        assertEquals(LTCItems.UNPROCESSED_LATIAO.get(), result.m_41720_());
        assertEquals(2, result.m_41613_());

        // A shift-click on the result keeps crafting while the grid matches. The single pepper
        // powder allows one craft, so the inventory gains 2, salt and flour each fall from 2 to 1,
        // and slot 0 empties once slot 4 is gone.
        menu.m_150399_(0, 0, ClickType.QUICK_MOVE, player);
        assertEquals(2, player.m_150109_().m_18947_(LTCItems.UNPROCESSED_LATIAO.get()));
        assertEquals(1, menu.m_38853_(1).m_7993_().m_41613_());
        assertEquals(1, menu.m_38853_(2).m_7993_().m_41613_());
        assertTrue(menu.m_38853_(4).m_7993_().m_41619_());
        assertTrue(menu.m_38853_(0).m_7993_().m_41619_());
    }

    @Test
    void flavouringRulesForSaltSecondaryFlavourSpicesFlourAndUnknownInput() {
        FlavouringTableMenu menu = openTable();
        ItemStack latiao = new ItemStack(LTCItems.LATIAO.get());
        // Each craft call starts from fresh copies of its inputs, so latiao and salted can be fed
        // again later; refined salt gives salted level 2.
        ItemStack salted = craft(menu, latiao, new ItemStack(LTCItems.REFINED_SALT.get()));
        assertEquals(2, salted.m_41783_().m_128451_("ltc2.salted"));
        // With copper latiao in slot 1 and plain latiao in slot 2, the table skips the copper one
        // and salts the latiao.
        ItemStack besideCopper = craft(menu, new ItemStack(LTCItems.COPPER_LATIAO.get()), latiao, new ItemStack(LTCItems.REFINED_SALT.get()));
        assertEquals(LTCItems.LATIAO.get(), besideCopper.m_41720_(), "the flavourable latiao is salted, not the copper one before it");
        assertEquals(2, besideCopper.m_41783_().m_128451_("ltc2.salted"));
        // An already salted latiao plus salt yields an empty result. The same salted latiao still
        // accepts f_42780_ as a secondary flavour named minty.
        assertTrue(craft(menu, salted, new ItemStack(LTCItems.SALT.get())).m_41619_());
        ItemStack minty = craft(menu, salted, new ItemStack(Items.f_42780_));
        assertEquals("minty", minty.m_41783_().m_128461_("ltc2.secondary_flavour"));
        ItemStack blaze = new ItemStack(Items.f_42593_);
        ItemStack berries = new ItemStack(Items.f_151079_);
        // Two spices added one after the other are recorded in order: the first spice's m_41778_
        // string under ex_spice and the second's under ex_spice2.
        ItemStack twoSpices = craft(menu, craft(menu, minty, blaze), berries);
        assertEquals(blaze.m_41778_(), twoSpices.m_41783_().m_128461_("ltc2.ex_spice"));
        assertEquals(berries.m_41778_(), twoSpices.m_41783_().m_128461_("ltc2.ex_spice2"));
        // Starting from plain latiao rather than the minty one, the two-spice chain ends empty,
        // and cleanse latiao takes neither a spice nor salt.
        assertTrue(craft(menu, craft(menu, latiao, blaze), berries).m_41619_());
        assertTrue(craft(menu, new ItemStack(LTCItems.CLEANSE_LATIAO.get()), blaze).m_41619_());
        assertTrue(craft(menu, new ItemStack(LTCItems.CLEANSE_LATIAO.get()), new ItemStack(LTCItems.SALT.get())).m_41619_());

        // Wheat powder on the fully flavoured latiao removes all four flavour keys. On plain
        // latiao it has nothing to remove, and the result is empty.
        CompoundTag washed = craft(menu, twoSpices, new ItemStack(LTCItems.WHEAT_POWDER.get())).m_41783_();
        assertFalse(washed.m_128441_("ltc2.salted") || washed.m_128441_("ltc2.secondary_flavour")
                || washed.m_128441_("ltc2.ex_spice") || washed.m_128441_("ltc2.ex_spice2"));
        assertTrue(craft(menu, latiao, new ItemStack(LTCItems.WHEAT_POWDER.get())).m_41619_());
        // After f_42583_ is applied to salted latiao, washing with flour drops the secondary
        // flavour yet keeps salted at 2, so what a wash removes depends on what the stack carries.
        ItemStack rotten = craft(menu, salted, new ItemStack(Items.f_42583_));
        CompoundTag rottenWashed = craft(menu, rotten, new ItemStack(LTCItems.WHEAT_POWDER.get())).m_41783_();
        assertEquals(2, rottenWashed.m_128451_("ltc2.salted"));
        assertFalse(rottenWashed.m_128441_("ltc2.secondary_flavour"));

        // An input that no rule knows, f_42415_, leaves the result slot empty.
        assertTrue(craft(menu, latiao, new ItemStack(Items.f_42415_)).m_41619_());
    }

    @Test
    void flavouringTableClonesWithFrameAndRepairsClubWithFlour() {
        FlavouringTableMenu menu = openTable();
        ItemStack sweet = craft(menu, new ItemStack(LTCItems.LATIAO.get()), new ItemStack(Items.f_42501_));
        // A latiao frame clones a flavoured latiao into a stack of 2 whose sweet level is 1.
        ItemStack clones = craft(menu, sweet, new ItemStack(LTCItems.LATIAO_FRAME.get()));
        assertEquals(2, clones.m_41613_());
        assertEquals(1, clones.m_41783_().m_128451_("ltc2.sweet"));
        ItemStack legendary = new ItemStack(LTCItems.LATIAO.get());
        // The legendary flag blocks cloning.
        legendary.m_41784_().m_128379_("legendary", true);
        assertTrue(craft(menu, legendary, new ItemStack(LTCItems.LATIAO_FRAME.get())).m_41619_());

        ItemStack club = new ItemStack(LTCItems.HOTAURUM_LATIAO_CLUB.get());
        // An undamaged club cannot be cloned; once its damage is 2000, the frame gives a club with
        // damage 0.
        assertTrue(craft(menu, club, new ItemStack(LTCItems.LATIAO_FRAME.get())).m_41619_());
        club.m_41721_(2000);
        ItemStack clubClone = craft(menu, club, new ItemStack(LTCItems.LATIAO_FRAME.get()));
        assertEquals(LTCItems.HOTAURUM_LATIAO_CLUB.get(), clubClone.m_41720_());
        assertEquals(0, clubClone.m_41773_());
        // Flour with a hotaurum ingot repairs the damaged club by the amount worked out below.
        ItemStack repaired = craft(menu, club, new ItemStack(LTCItems.WHEAT_POWDER.get()), new ItemStack(LTCItems.HOTAURUM_INGOT.get()));
        // 4467 durability: ceil(4467 * 0.2) + grade 4 * 10 = 934 restored
        assertEquals(2000 - 934, repaired.m_41773_());
        // Without the flavour infusion enchantment the club takes no flavouring from f_42501_.
        // With it at level 1, salt sets salted to 1 and leaves the damage at 2000.
        assertTrue(craft(menu, club, new ItemStack(Items.f_42501_)).m_41619_());
        club.m_41663_(LTCEnchantments.FLAVOR_INFUSION.get(), 1);
        ItemStack salted = craft(menu, club, new ItemStack(LTCItems.SALT.get()));
        assertEquals(1, salted.m_41783_().m_128451_("ltc2.salted"));
        assertEquals(2000, salted.m_41773_());
    }

    @Test
    void latiaoOvenCooksWithFuelAndGivesExperienceWhenResultIsTaken() {
        TestHost.boot();
        player = TestHost.player();
        ServerLevel level = TestHost.level();
        BlockPos pos = player.m_20183_().m_7495_();
        level.m_46597_(pos, LTCBlocks.LATIAO_OVEN.get().m_49966_());
        // The oven's block entity is the container. As the assertions below read it, slot 0 takes
        // raw latiao, 1 the spice, 3 the fuel and 4 the output.
        Container oven = (Container) level.m_7702_(pos);
        oven.m_6836_(0, new ItemStack(LTCItems.UNPROCESSED_LATIAO.get(), 2));
        oven.m_6836_(1, new ItemStack(LTCItems.SALT.get(), 1));
        oven.m_6836_(3, new ItemStack(Items.f_42413_, 2));
        tick(level, pos, 149); // no "cookingtime" in latiao.json: the serializer default 150
        // After 149 ticks nothing is out. The 150th tick finishes the cook and uses one raw
        // latiao, the one salt and one fuel item.
        assertTrue(oven.m_8020_(4).m_41619_());
        tick(level, pos, 1);
        assertEquals(LTCItems.LATIAO.get(), oven.m_8020_(4).m_41720_());
        assertEquals(1, oven.m_8020_(0).m_41613_());
        assertTrue(oven.m_8020_(1).m_41619_());
        assertEquals(1, oven.m_8020_(3).m_41613_());

        AbstractContainerMenu menu = use(level, pos);
        // Experience is paid when the output is taken through the menu, so the orbs are counted
        // around the player after the pickup click.
        menu.m_150399_(4, 0, ClickType.PICKUP, player);
        assertEquals(LTCItems.LATIAO.get(), menu.m_142621_().m_41720_());
        // experience 0.2: the integer part 0 plus one or two points
        int xp = level.m_6443_(ExperienceOrb.class, player.m_20191_().m_82400_(2), e -> true).stream().mapToInt(ExperienceOrb::m_20801_).sum();
        assertTrue(xp == 1 || xp == 2, "xp " + xp);
    }

    @Test
    void latiaoOvenSpendsNoFuelUntilSpicesSufficeAndKeepsFlavours() {
        TestHost.boot();
        ServerLevel level = TestHost.level();
        BlockPos pos = TestHost.player().m_20183_().m_7495_();
        level.m_46597_(pos, LTCBlocks.LATIAO_OVEN.get().m_49966_());
        Container oven = (Container) level.m_7702_(pos);
        ItemStack raw = new ItemStack(LTCItems.UNPROCESSED_LATIAO.get());
        // The raw latiao carries sweet level 2 so the test can see that flavours survive cooking.
        raw.m_41784_().m_128405_("ltc2.sweet", 2);
        oven.m_6836_(0, raw);
        oven.m_6836_(1, new ItemStack(LTCItems.PEPPER_RED_POWDER.get(), 1));
        oven.m_6836_(3, new ItemStack(Items.f_42413_, 1));
        // One pepper powder is not enough for this recipe: 200 ticks pass with the fuel still at 1
        // and no output.
        tick(level, pos, 200);
        assertEquals(1, oven.m_8020_(3).m_41613_());
        assertTrue(oven.m_8020_(4).m_41619_());

        // With 3 powder the cook finishes in 150 ticks and uses 2 powder and the fuel, and the
        // pepper red latiao keeps sweet 2.
        oven.m_6836_(1, new ItemStack(LTCItems.PEPPER_RED_POWDER.get(), 3));
        tick(level, pos, 150);
        ItemStack result = oven.m_8020_(4);
        assertEquals(LTCItems.PEPPER_RED_LATIAO.get(), result.m_41720_());
        assertEquals(2, result.m_41783_().m_128451_("ltc2.sweet"));
        assertEquals(1, oven.m_8020_(1).m_41613_());
        assertTrue(oven.m_8020_(3).m_41619_());
    }

    @Test
    void latiaoOvenMenuShiftClickSendsInputSpiceAndFuelToTheirSlots() {
        TestHost.boot();
        player = TestHost.player();
        ServerLevel level = TestHost.level();
        BlockPos pos = player.m_20183_().m_7495_();
        player.m_150109_().m_6836_(0, new ItemStack(Items.f_42413_, 3));
        player.m_150109_().m_6836_(1, new ItemStack(LTCItems.SALT.get(), 4));
        player.m_150109_().m_6836_(2, new ItemStack(LTCItems.UNPROCESSED_LATIAO.get(), 5));
        level.m_46597_(pos, LTCBlocks.LATIAO_OVEN.get().m_49966_());
        AbstractContainerMenu menu = use(level, pos);
        // The assertions show that menu slots 32 to 34 hold the player's inventory slots 0 to 2.
        // Shift-clicking each one sends fuel, salt and raw latiao to oven slots 3, 1 and 0.
        for (int slot = 32; slot <= 34; slot++) {
            menu.m_150399_(slot, 0, ClickType.QUICK_MOVE, player);
        }
        Container oven = (Container) level.m_7702_(pos);
        assertEquals(5, oven.m_8020_(0).m_41613_());
        assertEquals(4, oven.m_8020_(1).m_41613_());
        assertEquals(3, oven.m_8020_(3).m_41613_());
        assertTrue(player.m_150109_().m_8020_(0).m_41619_());
    }

    @Test
    void millGrindsWheatWithFuel() {
        TestHost.boot();
        ServerLevel level = TestHost.level();
        player = TestHost.player();
        BlockPos pos = player.m_20183_().m_7495_();
        level.m_46597_(pos, LTCBlocks.MILL.get().m_49966_());
        Container mill = (Container) level.m_7702_(pos);
        // Eleven of f_42405_ with one fuel item run for 1000 ticks.
        mill.m_6836_(0, new ItemStack(Items.f_42405_, 11));
        mill.m_6836_(1, new ItemStack(Items.f_42413_));
        tick(level, pos, 1000);
        // Ten grindings each took one input and gave two powder, leaving one input and no fuel, so
        // 11 becomes 1 and the output reaches 20.
        assertEquals(LTCItems.WHEAT_POWDER.get(), mill.m_8020_(2).m_41720_());
        assertEquals(20, mill.m_8020_(2).m_41613_());
        assertEquals(1, mill.m_8020_(0).m_41613_());
        assertTrue(mill.m_8020_(1).m_41619_());
        AbstractContainerMenu menu = use(level, pos);
        assertTrue(menu instanceof MillMenu);
        // Taking all 20 from slot 2 through the MillMenu empties the mill's output and pays the
        // stored experience.
        menu.m_150399_(2, 0, ClickType.PICKUP, player);
        assertEquals(20, menu.m_142621_().m_41613_());
        assertTrue(mill.m_8020_(2).m_41619_());
        // ten grindings at 0.1 experience each
        assertEquals(1, level.m_6443_(ExperienceOrb.class, player.m_20191_().m_82400_(2), e -> true).stream().mapToInt(ExperienceOrb::m_20801_).sum());
    }

    @Test
    void mortarRecipeGrindsPepperAndComesBackDamaged() {
        TestHost.boot();
        ServerLevel level = TestHost.level();
        // The grid has no menu. Pepper in slot 0 and a mortar with damage 5 in the centre slot 4
        // match a crafting recipe.
        CraftingContainer grid = new TransientCraftingContainer(null, 3, 3);
        grid.m_6836_(0, new ItemStack(LTCItems.PEPPER_RED.get()));
        ItemStack mortar = new ItemStack(LTCItems.MORTAR.get());
        mortar.m_41721_(5);
        grid.m_6836_(4, mortar);
        CraftingRecipe recipe = level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).orElseThrow();
        assertEquals(LTCItems.PEPPER_RED_POWDER.get(), recipe.m_5874_(grid, level.m_9598_()).m_41720_());
        // The remaining items put the mortar back in slot 4 with damage 6, one more than before,
        // and leave slot 0 empty.
        NonNullList<ItemStack> rest = level.m_7465_().m_44069_(RecipeType.f_44107_, grid, level);
        assertEquals(LTCItems.MORTAR.get(), rest.get(4).m_41720_());
        assertEquals(6, rest.get(4).m_41773_());
        assertTrue(rest.get(0).m_41619_());
        // At one below its maximum damage the mortar does not come back, and with slot 4 cleared
        // no recipe matches at all.
        mortar.m_41721_(mortar.m_41776_() - 1);
        grid.m_6836_(4, mortar);
        assertTrue(level.m_7465_().m_44069_(RecipeType.f_44107_, grid, level).get(4).m_41619_());
        grid.m_6836_(4, ItemStack.f_41583_);
        assertTrue(level.m_7465_().m_44015_(RecipeType.f_44107_, grid, level).isEmpty());
    }

    // the shipped smithing recipe upgrades a diamond sword with the hotaurum template and ingot
    @Test
    void hotaurumTemplateUpgradesADiamondSwordOnTheSmithingRecipe() {
        ServerLevel level = TestHost.level();
        ItemStack sword = new ItemStack(Items.f_42393_);
        // The RepairCost of 3 on the diamond sword carries over to the upgraded sword.
        sword.m_41784_().m_128405_("RepairCost", 3);
        Container grid = new SimpleContainer(new ItemStack(LTCItems.HOTAURUM_UPGRADE.get()), sword, new ItemStack(LTCItems.HOTAURUM_INGOT.get()));
        SmithingTransformRecipe recipe = StandInHost.server().m_129894_().m_44015_(RecipeType.f_44113_, grid, level).orElseThrow();
        ItemStack result = recipe.m_5874_(grid, level.m_9598_());
        assertEquals(LTCItems.HOTAURUM_SWORD.get(), result.m_41720_());
        assertEquals(3, result.m_41783_().m_128451_("RepairCost"));
    }

    private FlavouringTableMenu openTable() {
        // Unlike the other setups, this also calls syncDatapacks before opening the table.
        TestHost.boot();
        StandInHost.syncDatapacks();
        player = TestHost.player();
        ServerLevel level = TestHost.level();
        BlockPos pos = player.m_20183_().m_7495_();
        level.m_46597_(pos, LTCBlocks.FLAVOURING_TABLE.get().m_49966_());
        use(level, pos);
        // The cast holds only if use opened a FlavouringTableMenu as the player's current menu.
        return (FlavouringTableMenu) player.f_36096_;
    }

    /**
     * Simulates a main-hand use of the block at its centre, hitting the top face. It returns
     * whatever menu the player has open afterwards, which is the earlier one if the use opened
     * nothing.
     */
    private AbstractContainerMenu use(ServerLevel level, BlockPos pos) {
        level.m_8055_(pos).m_60664_(level, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        return player.f_36096_;
    }

    private static void put(AbstractContainerMenu menu, int slot, ItemStack stack) {
        // Places the stack in the slot directly, with no click or cursor involved; callers read
        // slot 0 right after, so the table's result follows such a change.
        menu.m_38853_(slot).m_5852_(stack);
    }

    private static ItemStack craft(FlavouringTableMenu menu, ItemStack... inputs) {
        // Fills grid slots 1 to 4 with copies of the inputs in order and empties every slot past
        // the last input, so nothing from an earlier call stays in the grid. It then returns a
        // copy of the result in slot 0.
        for (int i = 1; i <= 4; i++) {
            put(menu, i, i <= inputs.length ? inputs[i - 1].m_41777_() : ItemStack.f_41583_);
        }
        return menu.m_38853_(0).m_7993_().m_41777_();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void tick(ServerLevel level, BlockPos pos, int ticks) {
        for (int i = 0; i < ticks; i++) {
            BlockState state = level.m_8055_(pos);
            BlockEntity be = level.m_7702_(pos);
            BlockEntityTicker ticker = state.m_155944_(level, be.m_58903_());
            ticker.m_155252_(level, pos, state, be);
        }
    }
}
