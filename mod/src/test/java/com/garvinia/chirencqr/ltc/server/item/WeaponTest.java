/*
 * Exercises the mod's weapons, armour, door, time watch and latiao villager through the booted
 * TestHost. Each test equips an item on the TestHost player, drives it through the hit, eat or
 * standinUseItem helpers, and then checks item damage, NBT counters, effect durations, attribute
 * values, advancement trigger counts or level time. The hit helper prepares the target before
 * every attack, so the loops can strike one target many times in a row. Tests that change a
 * weapon.toml value or the level time restore it in a finally block, so a failed assertion does
 * not leave it changed.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.config.WeaponConfig;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCPoiTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCVillagers;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.DoorBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WeaponTest {
    /**
     * Checks that ltc2:dukelatiao in the built-in profession registry is the mod's
     * PROF_DUKE_LATIAO, and that its job site accepts the oven POI and rejects an unrelated one.
     */
    @Test
    void dukeLatiaoWorksAtEveryOvenState() {
        TestHost.boot();
        VillagerProfession prof = BuiltInRegistries.VILLAGER_PROFESSION.m_7745_(new ResourceLocation("ltc2", "dukelatiao"));
        assertEquals(LTCVillagers.PROF_DUKE_LATIAO.get(), prof);
        PoiType poi = BuiltInRegistries.POINT_OF_INTEREST_TYPE.m_7745_(new ResourceLocation("ltc2", "latiao_oven"));
        // The POI type must match as many states as the oven block's state list holds, so an oven
        // state the POI does not pick up fails here.
        assertEquals(LTCBlocks.LATIAO_OVEN.get().m_49965_().m_61056_().size(), poi.matchingStates().size());
        Holder<PoiType> oven = BuiltInRegistries.POINT_OF_INTEREST_TYPE.m_263177_(LTCPoiTypes.POI_LATIAO_OVEN.get());
        assertTrue(prof.heldJobSite().test(oven));
        assertTrue(prof.acquirableJobSite().test(oven));
        // A holder around a fresh PoiType with no states and arguments 1, 1 shows that the
        // held-job predicate turns down POI types other than the oven.
        assertFalse(prof.heldJobSite().test(Holder.m_205709_(new PoiType(java.util.Set.of(), 1, 1))));
    }

    /**
     * Covers the copper club's hit counter and the point where using it is eaten; only the copper
     * club gets SPICY_CURSE, and the gold club later in the test gets none.
     */
    @Test
    void clubCountsHitsAndIsEatenWhenFull() {
        ServerPlayer player = TestHost.player();
        Zombie zombie = zombie(player);
        ItemStack club = new ItemStack(LTCItems.COPPER_LATIAO_CLUB.get());
        club.m_41663_(LTCEnchantments.SPICY_CURSE.get(), 1);
        player.m_21008_(InteractionHand.MAIN_HAND, club);
        // Food is set to 5 before any hits, so the club's counter is empty; the use below must not
        // feed the player, and food stays at 5.
        player.m_36324_().m_38705_(5);
        player.standinUseItem(InteractionHand.MAIN_HAND);
        assertEquals(5, player.m_36324_().m_38702_(), "not full: not eaten");
        // Twelve hits raise item damage to 12, one per hit, but ClubAttackCount stops at 10, so
        // the copper club's counter is capped while wear keeps adding.
        for (int i = 0; i < 12; i++) {
            hit(player, zombie);
        }
        assertEquals(10, club.m_41783_().m_128451_("ClubAttackCount"));
        assertEquals(12, club.m_41773_());

        // With the counter full, the use returns the same stack, still one item, with
        // ClubAttackCount reset to 0; food goes from 5 to 9 and the HOT effect reads 200.
        ItemStack after = player.standinUseItem(InteractionHand.MAIN_HAND);
        assertEquals(club, after);
        assertEquals(1, after.m_41613_());
        assertEquals(0, after.m_41783_().m_128451_("ClubAttackCount"));
        assertEquals(9, player.m_36324_().m_38702_());
        assertEquals(200, player.m_21124_(LTCEffects.HOT.get()).m_19557_());

        // Seven hits leave the gold club's counter at 5, a lower figure than the copper club's 10.
        ItemStack gold = new ItemStack(LTCItems.GOLD_LATIAO_CLUB.get());
        player.m_21008_(InteractionHand.MAIN_HAND, gold);
        for (int i = 0; i < 7; i++) {
            hit(player, zombie);
        }
        assertEquals(5, gold.m_41783_().m_128451_("ClubAttackCount"));
    }

    /**
     * Feeds the 407 club latiao from the off hand: each new variety adds 1 attack damage, a
     * repeated variety repairs the club by the latiao's grade instead, and reaching 100 varieties
     * switches on violent mode.
     */
    @Test
    void fourOSevenClubGrowsPerVarietyAndRepairsOnRepeats() {
        ServerPlayer player = TestHost.player();
        ItemStack club = new ItemStack(LTCItems.FOUROSEVEN_LATIAO_CLUB.get());
        player.m_21008_(InteractionHand.MAIN_HAND, club);
        FourOSevenLatiaoClub item = (FourOSevenLatiaoClub) club.m_41720_();
        eat(player, LTCItems.LATIAO.get());
        assertEquals(1, item.getVarietiesCountOfLatiaoConsumed(club));
        // One variety gives 20.0 attack damage; damageOf reads the first main-hand f_22281_
        // modifier.
        assertEquals(20.0, damageOf(club), 1e-6);
        assertEquals(1, LTCAdvancementTriggers.FOUROSEVEN.standinTriggerCount(player));

        // Damage is set to 10 and the same LATIAO is eaten again. The variety count stays 1, and
        // the damage drops by that latiao's grade value, so a grade of 2 would leave 8.
        club.m_41721_(10);
        ItemStack latiao = new ItemStack(LTCItems.LATIAO.get());
        int grade = ((ItemLatiaoBase) latiao.m_41720_()).getLatiaoGradeValue(latiao);
        eat(player, LTCItems.LATIAO.get());
        assertEquals(1, item.getVarietiesCountOfLatiaoConsumed(club));
        assertEquals(10 - grade, club.m_41773_());

        // With the cap at 21 and damage already 20 at one variety, RARE_LATIAO is refused even
        // though it would only bring damage to 21. The finally block puts the cap back to 500 even
        // if the assertion fails.
        WeaponConfig.MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB.set(21);
        try {
            eat(player, otherLatiao());
            assertEquals(1, item.getVarietiesCountOfLatiaoConsumed(club), "capped by weapon.toml");
        } finally {
            WeaponConfig.MAX_ATTACK_DAMAGE_FOUROSEVEN_LATIAO_CLUB.set(500);
        }
        eat(player, otherLatiao());
        assertEquals(2, item.getVarietiesCountOfLatiaoConsumed(club));
        assertEquals(21.0, damageOf(club), 1e-6);

        // Pads the LatiaoConsumed list with made-up StringTag ids up to 99 entries, so one more
        // real variety brings the count to 100.
        ListTag seen = club.m_41783_().m_128437_("LatiaoConsumed", 8);
        for (int i = seen.size(); i < 99; i++) {
            seen.add(StringTag.m_129297_("test:latiao_" + i));
        }
        // The 100th variety turns on isViolentMode, fires FOUROSEVEN_100 once, raises the club's
        // grade value one above its item grade, and leaves the f_22283_ modifier at 0.0.
        eat(player, LTCItems.SUPERIOR_LATIAO.get());
        assertEquals(100, item.getVarietiesCountOfLatiaoConsumed(club));
        assertTrue(club.m_41783_().m_128471_("isViolentMode"));
        assertEquals(1, LTCAdvancementTriggers.FOUROSEVEN_100.standinTriggerCount(player));
        assertEquals(item.getGrade().getLatiaoGradeValue() + 1, item.getLatiaoGradeValue(club));
        assertEquals(0.0, club.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22283_).iterator().next().m_22218_(), 1e-6);
    }

    /**
     * A plain hit costs 1 durability and leaves destroy off. A use while m_20260_ is true turns
     * destroy on and fires EVIL_SWORD. A hit in destroy mode then costs 3 more, gives the target
     * four effects at 200 each, and carries the HOT damage type.
     */
    @Test
    void evilSwordTogglesDestroyModeAndHitsWithHot() {
        ServerPlayer player = TestHost.player();
        Pig zombie = new Pig(EntityType.f_20510_, TestHost.level());
        zombie.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
        TestHost.level().m_7967_(zombie);
        ItemStack sword = new ItemStack(LTCItems.EVIL_SWORD.get());
        player.m_21008_(InteractionHand.MAIN_HAND, sword);
        hit(player, zombie);
        assertFalse(sword.m_41783_().m_128471_("destroy"));
        assertEquals(1, sword.m_41773_());

        // m_20260_ is true only around the use call and is cleared right after, so the following
        // hit runs with it false.
        player.m_20260_(true);
        player.standinUseItem(InteractionHand.MAIN_HAND);
        player.m_20260_(false);
        assertTrue(sword.m_41783_().m_128471_("destroy"));
        assertEquals(1, LTCAdvancementTriggers.EVIL_SWORD.standinTriggerCount(player));
        hit(player, zombie);
        assertEquals(4, sword.m_41773_());
        for (var effect : new net.minecraft.world.effect.MobEffect[]{MobEffects.f_19613_, MobEffects.f_19619_, MobEffects.f_19614_, MobEffects.f_19590_}) {
            assertEquals(200, zombie.m_21124_(effect).m_19557_(), effect.toString());
        }
        assertTrue(zombie.m_21225_().m_276093_(LTCDamageTypes.HOT));
    }

    /**
     * Covers hotaurum gear: HOT on hits only from a hotaurum weapon, armour values and piglin
     * neutrality from chestplate plus helmet, and a door that ignores a hand.
     */
    @Test
    void hotaurumWeaponsSetHotArmourGivesDefenceDoorNeedsRedstone() {
        ServerPlayer player = TestHost.player();
        Zombie zombie = zombie(player);
        // Forty hits with Items.f_42398_ are the control case: without a hotaurum item, HOT must
        // never appear.
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(Items.f_42398_));
        for (int i = 0; i < 40; i++) {
            hit(player, zombie);
        }
        assertFalse(zombie.m_21023_(LTCEffects.HOT.get()), "no hotaurum item: no HOT");
        player.m_21008_(InteractionHand.MAIN_HAND, new ItemStack(LTCItems.HOTAURUM_SWORD.get()));
        // The loop stops as soon as HOT is present, so the duration checked comes from the hit
        // that applied it; after 60 hits without HOT, the lookup below has no effect to read.
        for (int i = 0; i < 60 && !zombie.m_21023_(LTCEffects.HOT.get()); i++) {
            hit(player, zombie);
        }
        assertEquals(100, zombie.m_21124_(LTCEffects.HOT.get()).m_19557_());

        ItemStack chest = new ItemStack(LTCItems.HOTAURUM_CHESTPLATE.get());
        player.m_8061_(EquipmentSlot.CHEST, chest);
        player.m_8061_(EquipmentSlot.HEAD, new ItemStack(LTCItems.HOTAURUM_HELMET.get()));
        // m_8119_ runs once after both pieces are equipped and before the armour value and
        // f_22285_ are read; the pair must give 14 and 8.0.
        player.m_8119_();
        assertEquals(14, player.m_21230_());
        assertEquals(8.0, player.m_21133_(Attributes.f_22285_), 1e-6);
        assertTrue(((HotaurumArmorItem) chest.m_41720_()).makesPiglinsNeutral(chest, player));

        ServerLevel level = TestHost.level();
        BlockPos pos = player.m_20183_().m_7918_(2, 0, 0);
        DoorBlock door = (DoorBlock) LTCBlocks.HOTAURUM_DOOR.get();
        level.m_46597_(pos, door.m_49966_());
        // Uses the door with a null hit result. Its open property must stay false, because the
        // message marks it as a metal door that a hand does not open.
        door.m_6227_(level.m_8055_(pos), level, pos, player, InteractionHand.MAIN_HAND, null);
        assertFalse(level.m_8055_(pos).m_61143_(DoorBlock.f_52727_), "metal door: not opened by hand");
    }

    /**
     * Uses the time watch on the 24000-tick day. From 50000 it jumps to 61000, the 13000 point of
     * that day, and a use during cooldown changes nothing. After the cooldown it jumps from 61000
     * to 73000, the 1000 point of the next day. Each jump costs 1 durability and fires TIME_WATCH.
     */
    @Test
    void watchSkipsDayNightWithCooldownAndWear() {
        ServerPlayer player = TestHost.player();
        ServerLevel level = TestHost.level();
        // Keeps the starting level time so the finally block can put it back whatever the
        // assertions do.
        long saved = level.m_46468_();
        try {
            level.m_8615_(48000 + 2000);
            ItemStack watch = new ItemStack(LTCItems.TIME_WATCH.get());
            player.m_21008_(InteractionHand.MAIN_HAND, watch);
            player.standinUseItem(InteractionHand.MAIN_HAND);
            assertEquals(48000 + 13000, level.m_46468_());
            assertEquals(1, watch.m_41773_());
            assertTrue(player.m_36335_().m_41519_(watch.m_41720_()));
            player.standinUseItem(InteractionHand.MAIN_HAND);
            assertEquals(48000 + 13000, level.m_46468_(), "cooling down");
            // 100 calls to m_41518_ are enough to clear the cooldown the first jump set.
            for (int i = 0; i < 100; i++) {
                player.m_36335_().m_41518_();
            }
            player.standinUseItem(InteractionHand.MAIN_HAND);
            assertEquals(72000 + 1000, level.m_46468_());
            assertEquals(2, watch.m_41773_());
            assertEquals(2, LTCAdvancementTriggers.TIME_WATCH.standinTriggerCount(player));

            level.m_8615_(72000 + 23500); // day already, before the next 13000
            // Damage is set one below the maximum, so the next use wears the watch out; the
            // message gives 120 as that limit.
            watch.m_41721_(watch.m_41776_() - 1);
            for (int i = 0; i < 100; i++) {
                player.m_36335_().m_41518_();
            }
            // From 95500 the watch jumps to 109000, the next 13000 point, and this last use breaks
            // it, so the main hand is left empty.
            player.standinUseItem(InteractionHand.MAIN_HAND);
            assertEquals(96000 + 13000, level.m_46468_(), "forward to the next evening");
            assertTrue(player.m_21120_(InteractionHand.MAIN_HAND).m_41619_(), "worn out at 120");
        } finally {
            level.m_8615_(saved);
        }
    }

    /**
     * Any latiao other than LATIAO counts as a new variety for the 407 club; RARE_LATIAO is used.
     */
    private static Item otherLatiao() {
        return LTCItems.RARE_LATIAO.get();
    }

    /**
     * Food is set to 2 so the player can eat; the latiao goes in the off hand, leaving the club
     * that the tests inspect in the main hand.
     */
    private static void eat(ServerPlayer player, Item latiao) {
        player.m_36324_().m_38705_(2);
        player.m_21008_(InteractionHand.OFF_HAND, new ItemStack(latiao));
        player.standinUseItem(InteractionHand.OFF_HAND);
    }

    /**
     * Takes the first f_22281_ modifier from the main-hand attribute map; a club without one would
     * make next() throw.
     */
    private static double damageOf(ItemStack club) {
        return club.m_41638_(EquipmentSlot.MAINHAND).get(Attributes.f_22281_).iterator().next().m_22218_();
    }

    /**
     * Adds a zombie to the test level one block along x from the player.
     */
    private static Zombie zombie(ServerPlayer player) {
        Zombie zombie = new Zombie(EntityType.f_20501_, TestHost.level());
        zombie.m_6034_(player.m_20185_() + 1, player.m_20186_(), player.m_20189_());
        TestHost.level().m_7967_(zombie);
        return zombie;
    }

    /**
     * Zeroes f_19802_ and passes m_21233_ to m_21153_ on the target before the player attacks, so
     * the test loops can call this many times in a row on the same target.
     */
    private static void hit(ServerPlayer player, LivingEntity target) {
        target.f_19802_ = 0;
        target.m_21153_(target.m_21233_());
        player.m_5706_(target);
    }
}
