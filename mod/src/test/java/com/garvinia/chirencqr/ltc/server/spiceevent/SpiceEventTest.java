/*
 * Tests for the spice system, which check what eating a spiced latiao does to its eater and the
 * level. Most tests build a fresh player from TestHost, write the spice into the stack's tag, and
 * eat through standinUseItem via the eat helpers. Some instead prepare a latiao on a flavouring
 * table run by a second player through flavoured. The last test pairs each registered spice event
 * with a check keyed by the event's name and runs every check on its own player, so one event's
 * entities or effects cannot leak into another's assertions.
 */
package com.garvinia.chirencqr.ltc.server.spiceevent;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.crafting.ExtraSpiceCustomRecipe;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.registry.LTCBlocks;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;
import com.garvinia.chirencqr.ltc.server.registry.LTCRecipes;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.GlobalPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.AreaEffectCloud;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ExperienceOrb;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.animal.IronGolem;
import net.minecraft.world.entity.animal.SnowGolem;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.crafting.Recipe;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.registries.ForgeRegistries;
import net.yirmiri.dungeonsdelight.core.registry.DDEffects;

import org.junit.jupiter.api.Test;

import standin.StandInHost;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class SpiceEventTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @Test
    void goldenAppleSpiceAddsGradeScaledEffectAndCures() {
        // The health is set to 2 first, so the rise after eating can be checked exactly.
        ServerPlayer p = TestHost.player();
        p.m_21153_(2.0F);
        eat(p, LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(), spice(Items.f_42436_, null));
        // The expected duration is 200 * 360 / 90 = 800 ticks at amplifier 0. The rotten test
        // expects the same 800 for its converted effect.
        assertEffect(p, MobEffects.f_19605_, 200 * 360 / 90, 0);
        // At grade 3 the cure adds 4 per grade: 2 + 4 * 3 = 14.
        assertEquals(2.0F + 4 * 3, p.m_21223_(), 1e-4);

        // a "healAmounts" modifier replaces the amount per grade
        RecipeManager recipes = StandInHost.server().m_129894_();
        // The recipe list is copied before the test recipe is added, so the finally block can
        // restore exactly that list and the added recipe cannot reach later tests.
        List<Recipe<?>> before = new ArrayList<>(recipes.m_44051_());
        recipes.standinAdd(LTCRecipes.EXTRA_SPICE_CUSTOM_SERIALIZER.get().m_6729_(new ResourceLocation("ltc2", "test_cure"), JsonParser.parseString(
                "{\"item\":\"minecraft:coal\",\"events\":[{\"name\":\"event.ltc2.cure\",\"modifier\":{\"healAmounts\":2}}]}").getAsJsonObject()));
        try {
            p.m_21153_(2.0F);
            eat(p, LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(), spice(Items.f_42413_, null));
            // With healAmounts 2, health goes from 2 to 4 rather than to the 14 seen above.
            assertEquals(4.0F, p.m_21223_(), 1e-4);
        } finally {
            recipes.m_44024_(before);
        }
    }

    // duration rules and flavours: sour, umami, light umami, bitter, minty
    @Test
    void durationRulesAndSecondaryFlavoursChangeTheSpiceEffects() {
        ServerPlayer p = TestHost.player();
        eat(p, LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(), spice(Items.f_151079_, "sour"));
        // A sour secondary flavour gives 1200 * 8 = 9600 ticks.
        assertEffect(p, MobEffects.f_19611_, 1200 * 8, 0);
        eat(p, LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(), spice(Items.f_42593_, "umami"));
        // With umami the amplifier is 2 and the duration stays 600.
        assertEffect(p, MobEffects.f_19607_, 600, 2);

        ServerPlayer q = TestHost.player();
        // The player is given 1000 ticks of the same effect before eating, to show how bitter
        // combines durations.
        q.m_7292_(new MobEffectInstance(MobEffects.f_19611_, 1000, 0));
        eat(q, LTCItems.PEPPER_RED_LATIAO.get(), spice(Items.f_151079_, "bitter"));
        // The bitter spice on the plain latiao adds its 1200 ticks onto the 1000 already running,
        // giving 2200, instead of replacing them.
        assertEffect(q, MobEffects.f_19611_, 1200 + 1000, 0);

        ServerPlayer r = TestHost.player();
        CompoundTag two = spice(Items.f_42593_, "light_umami");
        // A second spice under ltc2.ex_spice2 adds its own effect alongside the first.
        two.m_128359_("ltc2.ex_spice2", Items.f_151079_.m_5524_());
        eat(r, LTCItems.RARE_PEPPER_RED_LATIAO.get(), two);
        assertEffect(r, MobEffects.f_19607_, 600, 1);
        // On the rare latiao with light umami, both effects come out at amplifier 1, and the
        // second lasts 1200 * 2 = 2400.
        assertEffect(r, MobEffects.f_19611_, 1200 * 2, 1);
    }

    // rotten converts the spice effects and cancels the events; chewy may feed twice
    @Test
    void rottenConvertsEffectsAndCancelsEventsAndChewyMayFeedTwice() {
        ServerPlayer p = TestHost.player();
        p.m_21153_(2.0F);
        eat(p, LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(), spice(Items.f_42436_, "rotten"));
        // The converted effect keeps the 800-tick duration that the unspoiled spice would have
        // given.
        assertEffect(p, MobEffects.f_19614_, 800, 0);
        assertNull(p.m_21124_(MobEffects.f_19605_));
        // The health is still 2, so the cure event did not run.
        assertEquals(2.0F, p.m_21223_(), 1e-4);

        ServerPlayer c = TestHost.player();
        boolean twice = false;
        // The extra feeding is random, so the loop gives it 60 tries and resets the value read as
        // food to 0 before each one.
        for (int i = 0; i < 60; i++) {
            c.m_36324_().m_38705_(0);
            eat(c, LTCItems.LATIAO.get(), spice(Items.f_42436_, "chewy"));
            int food = c.m_36324_().m_38702_();
            // Each eat must give exactly one feeding (6) or two (12). Nothing in between is
            // allowed.
            assertTrue(food == 6 || food == 12, "food " + food);
            twice |= food == 12;
        }
        assertTrue(twice);
    }

    // weird draws a random spice recipe; a consumable spice leaves a weapon after eating
    @Test
    void weirdUsesARandomRecipeAndConsumableSpiceLeavesAClub() {
        ItemLatiaoBase latiao = (ItemLatiaoBase) LTCItems.DELICACY_PEPPER_RED_LATIAO.get();
        ExtraSpiceCustomRecipe recipe = null;
        ServerPlayer p = null;
        // The draw repeats until the first custom effect of the drawn recipe has probability 1.0,
        // so that its effect is sure to be applied, stopping after at most 50 draws.
        for (int i = 0; i < 50 && (recipe == null || recipe.getCustomEffects().isEmpty()
                || recipe.getCustomEffects().get(0).getProbability() < 1.0F); i++) {
            p = TestHost.player();
            eat(p, latiao, spice(Items.f_42593_, "weird"));
            recipe = latiao.getRandomExtraSpiceRecipe();
        }
        MobEffectInstance drawn = recipe.getCustomEffects().get(0).getEffectInstance();
        // The player's effect must have the same amplifier as the effect from the drawn recipe.
        assertEquals(drawn.m_19564_(), p.m_21124_(drawn.m_19544_()).m_19564_());
        // The last chat message sent to the player is expected to name the drawn recipe's item as
        // its first argument.
        TranslatableContents message = (TranslatableContents) p.standinMessages.get(p.standinMessages.size() - 1).m_214077_();
        assertEquals(recipe.getItem().m_41778_(), ((Component) message.m_237523_()[0]).getString());

        ServerPlayer q = TestHost.player();
        ItemStack club = new ItemStack(LTCItems.IRON_LATIAO_CLUB.get());
        // The club starts with a count of 10 and carries two spices.
        club.m_41784_().m_128405_("ClubAttackCount", 10);
        club.m_41783_().m_128359_("ltc2.ex_spice", Items.f_42593_.m_5524_());
        club.m_41783_().m_128359_("ltc2.ex_spice2", Items.f_151079_.m_5524_());
        q.m_21008_(MAIN, club);
        ItemStack after = q.standinUseItem(MAIN);
        // After use, the second spice has moved into the first slot and the second slot is empty.
        assertEquals(Items.f_151079_.m_5524_(), after.m_41783_().m_128461_("ltc2.ex_spice"));
        assertFalse(after.m_41783_().m_128441_("ltc2.ex_spice2"));
        // The first spice's effect is applied at 600 ticks, amplifier 0.
        assertEffect(q, MobEffects.f_19607_, 600, 0);
        // The club's eater ends with the value m_20094_ at 20 * 60 * 2 = 2400.
        assertEquals(20 * 60 * 2, q.m_20094_());
    }

    // each registered spice event, from its shipped spice put on a grade-3 latiao at the flavouring table,
    // eaten by its own player
    @Test
    void everyRegisteredSpiceEventActsOnThePlayerOrTheLevel() {
        TestHost.boot();
        // A TreeMap keeps the check names sorted, so its key order can be compared directly with
        // the sorted list of registered names.
        Map<String, Consumer<ServerPlayer>> checks = new TreeMap<>();
        checks.put("cure", p -> {
            p.m_21153_(1.0F);
            eatSpice(p, Items.f_42436_);
            // Grade 3 cures 4 per grade, so health goes from 1 to 1 + 4 * 3 = 13.
            assertEquals(13.0F, p.m_21223_(), 1e-4);
        });
        checks.put("exp", p -> {
            eatSpice(p, Items.f_151079_);
            // Only orbs within 3 blocks are summed, and the total must fall between 10 and 18.
            int xp = near(p, ExperienceOrb.class, 3).stream().mapToInt(ExperienceOrb::m_20801_).sum();
            assertTrue(xp >= 10 && xp <= 18, "xp " + xp);
        });
        checks.put("ignite", p -> {
            eatSpice(p, Items.f_42593_);
            assertEquals(20 * 60 * 3, p.m_20094_());
        });
        checks.put("cleanse", p -> {
            p.m_7292_(new MobEffectInstance(MobEffects.f_19614_, 400, 0));
            p.m_7292_(new MobEffectInstance(LTCEffects.CURSE.get(), 400, 0));
            eatSpice(p, LTCItems.CLEANSE_POWDER.get());
            assertNull(p.m_21124_(MobEffects.f_19614_));
            // Cleanse removes the first effect but leaves CURSE in place.
            assertTrue(p.m_21023_(LTCEffects.CURSE.get()));
        });
        checks.put("weloong", p -> {
            // This check is the only one that does not use eatSpice: it puts two additives on the
            // white latiao.
            eat(p, flavoured(LTCItems.SUPERIOR_PEPPER_WHITE_LATIAO.get(), new ItemStack(LTCItems.REFINED_SALT.get()), new ItemStack(Items.f_42735_)));
            List<AreaEffectCloud> clouds = near(p, AreaEffectCloud.class, 1);
            assertEquals(1, clouds.size());
            MobEffectInstance shared = clouds.get(0).standinEffects().get(0);
            assertEquals(MobEffects.f_19598_, shared.m_19544_());
            // The cloud carries the effect for 200 * 3 = 600 ticks at amplifier 2.
            assertEquals(200 * 3, shared.m_19557_());
            assertEquals(2, shared.m_19564_());
        });
        checks.put("echo", p -> {
            // The death point is 30 blocks along x and 5 up from the player.
            BlockPos death = p.m_20183_().m_7918_(30, 5, 0);
            p.m_219749_(Optional.of(GlobalPos.m_122643_(Level.f_46428_, death)));
            eatSpice(p, item("echo_shard"));
            // The player lands at the centre of the death block on x (+0.5), at its exact y.
            assertEquals(death.m_123341_() + 0.5, p.m_20185_(), 1e-6);
            assertEquals(death.m_123342_(), p.m_20186_(), 1e-6);
        });
        checks.put("lightning", p -> {
            // The zombie is spawned 3 blocks along x, so the bolt must land at the zombie's x.
            Zombie zombie = spawn(p, EntityType.f_20501_, 3);
            eatSpice(p, item("lightning_rod"));
            List<LightningBolt> bolts = near(p, LightningBolt.class, 5);
            assertEquals(1, bolts.size());
            assertEquals(zombie.m_20185_(), bolts.get(0).m_20185_(), 1e-6);
        });
        checks.put("oreify", p -> {
            BlockPos c = p.m_20183_();
            // A 5x5x5 cube around the player is filled with f_50069_ before eating.
            for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-2, -2, -2), c.m_7918_(2, 2, 2))) {
                p.m_9236_().m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
            }
            eatSpice(p, item("raw_iron"));
            int ores = 0; // 125 stones at 15% each
            for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-2, -2, -2), c.m_7918_(2, 2, 2))) {
                String id = ForgeRegistries.BLOCKS.getKey(p.m_9236_().m_8055_(pos).m_60734_()).toString();
                if (!id.equals("minecraft:stone")) ores++;
                // Every block in the cube must be one of the four listed ids, and at least one
                // must have changed.
                assertTrue(id.matches("minecraft:(stone|coal_ore|iron_ore)|ltc2:salt_ore"), id);
            }
            assertTrue(ores > 0);
        });
        checks.put("sentinel", p -> {
            eatSpice(p, item("iron_ingot"));
            List<IronGolem> golems = near(p, IronGolem.class, 4);
            assertEquals(1, golems.size());
            // Exactly one iron golem must be within 4 blocks, and m_28876_ must be true on it.
            assertTrue(golems.get(0).m_28876_());
        });
        checks.put("chorus", p -> {
            BlockPos c = p.m_20183_();
            // A 49x49 floor of f_50069_ is laid one block below the player, so any landing spot
            // within 24 blocks has ground under it.
            for (BlockPos pos : BlockPos.m_121940_(c.m_7918_(-24, -1, -24), c.m_7918_(24, -1, 24))) {
                p.m_9236_().m_7731_(pos, Blocks.f_50069_.m_49966_(), 3);
            }
            double x = p.m_20185_(), z = p.m_20189_();
            eatSpice(p, item("popped_chorus_fruit"));
            double moved = Math.max(Math.abs(p.m_20185_() - x), Math.abs(p.m_20189_() - z));
            // The larger of the x and z shifts must be above 0 and at most 24, and y must not
            // change.
            assertTrue(moved > 0 && moved <= 24, "moved " + moved);
            assertEquals(c.m_123342_(), p.m_20186_(), 1e-6);
        });
        checks.put("snowman", p -> {
            eatSpice(p, item("snowball"));
            assertEquals(3, near(p, SnowGolem.class, 4).size());
        });
        checks.put("monsterized", p -> {
            p.m_7292_(new MobEffectInstance(MobEffects.f_19600_, 1000, 1));
            eatSpice(p, LTCItems.SANGUINARY_DORIA.get());
            assertNull(p.m_21124_(MobEffects.f_19600_));
            // The removed effect comes back as DECISIVE with the same 1000 ticks and amplifier 1.
            assertEffect(p, DDEffects.DECISIVE.get(), 1000, 1);
        });
        List<String> registered = new ArrayList<>();
        SpiceEventRegistry.getAll().forEach(e -> registered.add(e.getName()));
        registered.sort(null);
        // The registered names are compared with the check names. A missing check, an extra check
        // or a duplicate name makes the two lists differ.
        assertEquals(new ArrayList<>(checks.keySet()), registered);
        for (Map.Entry<String, Consumer<ServerPlayer>> check : checks.entrySet()) {
            try {
                check.getValue().accept(TestHost.player());
            } catch (AssertionError e) {
                // The failure is rethrown with the event's name prepended, so a failing check
                // names its event.
                throw new AssertionError(check.getKey() + ": " + e.getMessage(), e);
            }
        }
    }

    // ---- helpers

    private static CompoundTag spice(Item spice, String secondary) {
        CompoundTag tag = new CompoundTag();
        // The spice is stored by its description id under ltc2.ex_spice. The secondary flavour is
        // written only when one is given.
        tag.m_128359_("ltc2.ex_spice", spice.m_5524_());
        if (secondary != null) tag.m_128359_("ltc2.secondary_flavour", secondary);
        return tag;
    }

    private static void eat(ServerPlayer p, Item latiao, CompoundTag tag) {
        // The stack always holds 2 latiao, and the tag is put on before the stack is handed to the
        // player.
        eat(p, withTag(new ItemStack(latiao, 2), tag));
    }

    private static void eat(ServerPlayer p, ItemStack latiao) {
        p.m_21008_(MAIN, latiao);
        // Whatever is left in the hand after use stays there. Callers that need it read
        // standinUseItem's result themselves.
        p.standinUseItem(MAIN);
    }

    /** A grade-3 latiao without effects of its own, flavoured with the spice on the flavouring table. */
    private static void eatSpice(ServerPlayer p, Item spice) {
        eat(p, flavoured(LTCItems.SUPERIOR_LATIAO.get(), new ItemStack(spice)));
    }

    /** What a cook takes from a flavouring table of its own, far from the eater, after filling the grid. */
    private static ItemStack flavoured(Item latiao, ItemStack... additives) {
        ServerPlayer cook = TestHost.player();
        // The table is placed on the block below the cook and opened by using it from above.
        BlockPos pos = cook.m_20183_().m_7495_();
        cook.m_9236_().m_46597_(pos, LTCBlocks.FLAVOURING_TABLE.get().m_49966_());
        cook.m_9236_().m_8055_(pos).m_60664_(cook.m_9236_(), cook, MAIN, new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
        AbstractContainerMenu table = cook.f_36096_;
        table.m_38853_(1).m_5852_(new ItemStack(latiao));
        // Slot 1 holds the latiao, and the additives fill slots 2 onward in order.
        for (int i = 0; i < additives.length; i++) table.m_38853_(2 + i).m_5852_(additives[i]);
        table.m_150399_(0, 0, ClickType.PICKUP, cook);
        // A pickup click on slot 0, the result slot, puts the flavoured latiao on the cook's
        // cursor, and that stack is returned.
        return table.m_142621_();
    }

    private static Item item(String id) {
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(id));
    }

    private static ItemStack withTag(ItemStack stack, CompoundTag tag) {
        stack.m_41751_(tag);
        return stack;
    }

    private static <T extends Entity> List<T> near(ServerPlayer p, Class<T> type, double radius) {
        // Every entity of the type whose box meets the player's box grown by radius on all sides
        // is returned, with no further filter.
        return p.m_9236_().m_6443_(type, p.m_20191_().m_82400_(radius), e -> true);
    }

    private static <T extends Entity> T spawn(ServerPlayer p, EntityType<T> type, double dx) {
        T e = type.m_20615_(p.m_9236_());
        // The entity is placed dx blocks along x from the player, at the player's y and z.
        e.m_6034_(p.m_20185_() + dx, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(e);
        return e;
    }

    private static void assertEffect(ServerPlayer p, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance inst = p.m_21124_(effect);
        // The failure messages name the effect, so a failed check shows which effect was wrong.
        assertTrue(inst != null, "missing " + effect);
        assertEquals(duration, inst.m_19557_(), "duration of " + effect);
        assertEquals(amplifier, inst.m_19564_(), "amplifier of " + effect);
    }
}
