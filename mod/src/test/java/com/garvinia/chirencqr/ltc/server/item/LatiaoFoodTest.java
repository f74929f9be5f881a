/*
 * Eats latiao, peppers and relic latiao with host players and checks effects, food, an experience
 * field, advancement triggers, drops and what stays in the hand. The flavouring-table menu and the
 * shift tooltip are tested the same way. Most tests start from hungry, which empties food and
 * saturation. They then call eat, which copies an optional tag onto a stack of two, or eatLast,
 * which uses a single item to show what replaces it. flavour(int, int) builds the sweet and salted
 * tag, and flat turns tooltip components into comparable key(arg,...) strings. Config values a
 * test changes are put back in finally blocks.
 */
package com.garvinia.chirencqr.ltc.server.item;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.advancement.LTCAdvancementTrigger;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;
import com.garvinia.chirencqr.ltc.server.registry.LTCAdvancementTriggers;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import net.minecraft.core.BlockPos;
import com.mojang.blaze3d.platform.InputConstants;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.contents.TranslatableContents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class LatiaoFoodTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @Test
    void eatingAFlavouredRareLatiaoGivesGradeDurationSweetAndSaltAndFood() {
        ServerPlayer p = hungry();
        ItemStack left = eat(p, LTCItems.RARE_PEPPER_RED_LATIAO.get(), flavour(1, 1));
        assertEquals(1, left.m_41613_());
        // The effect lasts 180 × 20 × 3 / 2 = 5400 ticks at amplifier 1, the values the tooltip
        // test shows as 04:30 at potency 1.
        assertEffect(p, MobEffects.f_19600_, 180 * 20 * 3 / 2, 1);
        // Food goes from 0 to 9, the same 9 stored below as the last consumed hunger value.
        assertEquals(9, p.m_36324_().m_38702_());
        assertEquals(2, p.f_36079_);
        assertEquals(1, count(LTCAdvancementTriggers.LATIAO, p));
        assertEquals(9, p.getPersistentData().m_128451_("ltc2_last_consumed_hunger_value"));
    }

    // grade tag, legendary flag, basic latiao table, flavoured trigger, eternal latiao
    @Test
    void gradeTagLegendaryBasicAndEternalRules() {
        ServerPlayer p = hungry();
        CompoundTag grade4 = new CompoundTag();
        grade4.m_128405_("LatiaoGradeValue", 4);
        // An explicit LatiaoGradeValue of 4 gives 600 × 20 = 12000 ticks at amplifier 0 and fires
        // the delicacy trigger.
        eat(p, LTCItems.PEPPER_RED_LATIAO.get(), grade4);
        assertEffect(p, MobEffects.f_19600_, 600 * 20, 0);
        assertEquals(1, count(LTCAdvancementTriggers.DELICACY_LATIAO, p));
        grade4.m_128405_("LatiaoGradeValue", 16);
        // Effects are cleared so the next duration is read fresh rather than merged with the last.
        p.m_21219_();
        eat(p, LTCItems.PEPPER_RED_LATIAO.get(), grade4);
        // Grade 16 gives 25200 × 20 = 504000 ticks.
        assertEquals(25200 * 20, p.m_21124_(MobEffects.f_19600_).m_19557_());

        CompoundTag legendary = flavour(2, 2);
        // With legendary set on sweet 2 and salted 2, the effect lasts 1200 × 20 × 2 = 48000 ticks
        // at amplifier 2, and both the legendary and flavoured triggers fire.
        legendary.m_128379_("legendary", true);
        p.m_21219_();
        eat(p, LTCItems.PEPPER_GREEN_LATIAO.get(), legendary);
        assertEffect(p, MobEffects.f_19606_, 1200 * 20 * 2, 2);
        assertEquals(1, count(LTCAdvancementTriggers.LEGENDARY_LATIAO, p));
        assertEquals(1, count(LTCAdvancementTriggers.FLAVOURED_LATIAO, p));

        // A null tag eats the item as registered; this one gives 6000 ticks at amplifier 0.
        eat(p, LTCItems.DELICACY_LATIAO.get(), null);
        assertEffect(p, MobEffects.f_19618_, 6000, 0);

        ItemStack eternal = eat(p, LTCItems.INFINITY_PEPPER_WHITE_LATIAO.get(), null);
        // The eternal latiao is not used up: both stay in the hand, and the item goes on cooldown
        // instead.
        assertEquals(2, eternal.m_41613_());
        assertTrue(p.m_36335_().m_41519_(eternal.m_41720_()));
    }

    // with shift held the tooltip predicts the effects and events of eating
    @Test
    void shiftTooltipPredictsWhatEatingGives() {
        TestHost.boot();
        ItemStack stack = new ItemStack(LTCItems.RARE_PEPPER_RED_LATIAO.get());
        CompoundTag tag = flavour(1, 1);
        // ex_spice is stored as another item's description id.
        tag.m_128359_("ltc2.ex_spice", Items.f_42436_.m_5524_());
        stack.m_41751_(tag);
        List<String> text = shiftTooltip(stack);
        // 04:30 is 270 seconds, which matches the 5400 ticks of the eating test.
        assertTrue(text.contains("potion.withDuration(potion.withAmplifier(effect.minecraft.strength,potion.potency.1),04:30)"), text.toString());
        assertTrue(text.contains("potion.withDuration(effect.minecraft.regeneration,00:20)"), text.toString());
        assertTrue(text.contains("potion.withAmplifier(potion.withDuration(effect.minecraft.absorption,00:20),50.0%)"), text.toString());
        assertTrue(text.contains("event.ltc2.cure.desc(8.0)"), text.toString());
        // Adding a sour secondary flavour lengthens the absorption line from 00:20 to 00:30.
        tag.m_128359_("ltc2.secondary_flavour", "sour");
        text = shiftTooltip(stack);
        assertTrue(text.contains("potion.withAmplifier(potion.withDuration(effect.minecraft.absorption,00:30),50.0%)"), text.toString());
    }

    static List<String> shiftTooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>();
        // Key 340 is held only during the tooltip call; finally releases it even if building the
        // tooltip throws.
        InputConstants.setKeyDown(340, true);
        try {
            stack.m_41720_().m_7373_(stack, TestHost.level(), lines, TooltipFlag.f_256752_);
        } finally {
            InputConstants.setKeyDown(340, false);
        }
        // Each line is flattened and trimmed so leading spaces do not break the contains checks.
        return lines.stream().map(c -> flat(c).trim()).toList();
    }

    @Test
    void yummySauceUpgradesGradeKeepsNbtAndLegendarySauceMakesLegendary() {
        ServerPlayer p = TestHost.player();
        ItemStack latiao = new ItemStack(LTCItems.LATIAO.get());
        latiao.m_41751_(flavour(1, 0));
        // Yummy sauce raises a plain latiao one grade, and the result keeps ltc2.sweet from the
        // input tag.
        ItemStack up = flavour(p, latiao, new ItemStack(LTCItems.YUMMY_SAUCE.get()));
        assertEquals(LTCItems.RARE_LATIAO.get(), up.m_41720_());
        assertEquals(1, up.m_41783_().m_128451_("ltc2.sweet"));
        // Each upgrade moves one step, the cleanse line included.
        assertEquals(LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get(), flavour(p, new ItemStack(LTCItems.RARE_PEPPER_RED_LATIAO.get()), new ItemStack(LTCItems.YUMMY_SAUCE.get())).m_41720_());
        assertEquals(LTCItems.DELICACY_LATIAO.get(), flavour(p, new ItemStack(LTCItems.SUPERIOR_LATIAO.get()), new ItemStack(LTCItems.YUMMY_SAUCE.get())).m_41720_());
        assertEquals(LTCItems.TREASURE_CLEANSE_LATIAO.get(), flavour(p, new ItemStack(LTCItems.DELICACY_CLEANSE_LATIAO.get()), new ItemStack(LTCItems.YUMMY_SAUCE.get())).m_41720_());

        ItemStack treasure = new ItemStack(LTCItems.TREASURE_PEPPER_RED_LATIAO.get());
        // Plain sauce has no step above treasure, so the result slot stays empty.
        assertTrue(flavour(p, treasure, new ItemStack(LTCItems.YUMMY_SAUCE.get())).m_41619_());
        // Legendary sauce keeps the treasure item, sets legendary and lifts its grade value to 6.
        // The same treasure stack can be reused because flavour copies its inputs.
        ItemStack legend = flavour(p, treasure, new ItemStack(LTCItems.LEGENDARY_YUMMY_SAUCE.get()));
        assertEquals(LTCItems.TREASURE_PEPPER_RED_LATIAO.get(), legend.m_41720_());
        assertTrue(legend.m_41783_().m_128471_("legendary"));
        assertEquals(6, ((ItemLatiaoBase) legend.m_41720_()).getLatiaoGradeValue(legend));

        // Legendary sauce turns diamond and copper latiao into their enchanted variants, while
        // plain sauce on netherite gives nothing.
        ItemStack diamond = flavour(p, new ItemStack(LTCItems.DIAMOND_LATIAO.get()), new ItemStack(LTCItems.LEGENDARY_YUMMY_SAUCE.get()));
        assertEquals(LTCItems.ENCHANTED_DIAMOND_LATIAO.get(), diamond.m_41720_());
        assertTrue(flavour(p, new ItemStack(LTCItems.NETHERITE_LATIAO.get()), new ItemStack(LTCItems.YUMMY_SAUCE.get())).m_41619_());
        ItemStack copper = flavour(p, new ItemStack(LTCItems.COPPER_LATIAO.get()), new ItemStack(LTCItems.LEGENDARY_YUMMY_SAUCE.get()));
        assertEquals(LTCItems.ENCHANTED_COPPER_LATIAO.get(), copper.m_41720_());
        // Plain sauce and then legendary sauce take the huaji latiao up two steps.
        ItemStack star = flavour(p, new ItemStack(LTCItems.HUAJI_LATIAO.get()), new ItemStack(LTCItems.YUMMY_SAUCE.get()));
        assertEquals(LTCItems.STAR_HUAJI_LATIAO.get(), star.m_41720_());
        ItemStack shiny = flavour(p, star, new ItemStack(LTCItems.LEGENDARY_YUMMY_SAUCE.get()));
        assertEquals(LTCItems.SHINY_STAR_HUAJI_LATIAO.get(), shiny.m_41720_());
    }

    // cleanse, copper, enchanted copper
    @Test
    void cleanseRemovesHarmfulEffectsAndCopperRefeedsTheLastMeal() {
        ServerPlayer p = hungry();
        // Five harmful effects, plus the one added next, which survives the cleanse at its full
        // 400 ticks.
        for (MobEffect bad : new MobEffect[]{MobEffects.f_19614_, MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19610_, MobEffects.f_19612_}) {
            p.m_7292_(new MobEffectInstance(bad, 400, 0));
        }
        p.m_7292_(new MobEffectInstance(MobEffects.f_19596_, 400, 0));
        eat(p, LTCItems.CLEANSE_LATIAO.get(), null);
        assertNull(p.m_21124_(MobEffects.f_19614_));
        assertNull(p.m_21124_(MobEffects.f_19612_));
        assertEffect(p, MobEffects.f_19596_, 400, 0);
        // Cleansing also applies PURIFYING for 90 × 20 = 1800 ticks and fires its trigger once.
        assertEffect(p, LTCEffects.PURIFYING.get(), 90 * 20, 0);
        assertEquals(1, count(LTCAdvancementTriggers.PURIFYING, p));
        // Removed so the second meal starts without it.
        p.m_21195_(LTCEffects.PURIFYING.get());
        // Eleven effects this time, the mod's CURSE among them.
        for (MobEffect bad : new MobEffect[]{MobEffects.f_19614_, MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19610_, MobEffects.f_19612_,
                MobEffects.f_19599_, MobEffects.f_19604_, MobEffects.f_19615_, MobEffects.f_19620_, MobEffects.f_216964_, LTCEffects.CURSE.get()}) {
            p.m_7292_(new MobEffectInstance(bad, 400, 0));
        }
        eat(p, LTCItems.CLEANSE_LATIAO.get(), null);
        // The PURIFYING count stays at 1 while PURIFYING_10 fires, and CURSE is left in place.
        assertEquals(1, count(LTCAdvancementTriggers.PURIFYING, p));
        assertEquals(1, count(LTCAdvancementTriggers.PURIFYING_10, p));
        assertEffect(p, LTCEffects.CURSE.get(), 400, 0);

        // A separate player for the copper checks, so the cleanse meals cannot set the last meal
        // value.
        ServerPlayer c = hungry();
        eat(c, LTCItems.LATIAO.get(), null);
        // Emptying food after a plain latiao leaves its hunger value recorded for copper to use.
        c.m_36324_().m_38705_(0);
        eat(c, LTCItems.COPPER_LATIAO.get(), null);
        // Copper takes food from 0 to 16, written as 6 + 10.
        assertEquals(6 + 10, c.m_36324_().m_38702_());
        eat(c, LTCItems.ENCHANTED_COPPER_LATIAO.get(), null);
        // Enchanted copper brings food up to 20 and adds BENEDICTION for 18000 ticks.
        assertEquals(20, c.m_36324_().m_38702_());
        assertEffect(c, LTCEffects.BENEDICTION.get(), 18000, 0);
    }

    // relic latiao that hand back items
    @Test
    void relicLatiaoHandBackTheirItems() {
        ServerPlayer p = hungry();
        ItemStack hot = eat(p, LTCItems.HOTAURUM_LATIAO.get(), null);
        // One of two is left; food rises from 0 to 10 and one hotaurum nugget lands near the
        // player.
        assertEquals(1, hot.m_41613_());
        assertEquals(10, p.m_36324_().m_38702_());
        assertEquals(1, dropped(p, LTCItems.HOTAURUM_NUGGET.get()));

        // Once the single latiao is gone, the hand holds the item it returns; evil also gives
        // CURSE for 6000 ticks.
        assertEquals(LTCItems.EVIL.get(), eatLast(p, LTCItems.EVIL_LATIAO.get()).m_41720_());
        assertEffect(p, LTCEffects.CURSE.get(), 6000, 0);
        assertEquals(LTCItems.TIME_WATCH.get(), eatLast(p, LTCItems.TIME_LATIAO.get()).m_41720_());

        ItemStack dust = eatLast(p, LTCItems.UNDYING_LATIAO.get());
        assertEquals(LTCItems.UNDYING_DUST.get(), dust.m_41720_());
        // The dust count lies between the configured minimum and maximum inclusive.
        assertTrue(dust.m_41613_() >= CommonConfig.MIN_COUNT_UNDYING_DUST.get()
                && dust.m_41613_() <= CommonConfig.MAX_COUNT_UNDYING_DUST.get());
        assertEffect(p, LTCEffects.BENEDICTION.get(), 6000, 0);
        int min = CommonConfig.MIN_COUNT_UNDYING_DUST.get();
        // Setting the minimum to the maximum makes the count fixed; finally restores the old
        // minimum.
        CommonConfig.MIN_COUNT_UNDYING_DUST.set(CommonConfig.MAX_COUNT_UNDYING_DUST.get());
        try {
            assertEquals(CommonConfig.MAX_COUNT_UNDYING_DUST.get(), eatLast(p, LTCItems.UNDYING_LATIAO.get()).m_41613_());
        } finally {
            CommonConfig.MIN_COUNT_UNDYING_DUST.set(min);
        }

        ItemStack creme = eatLast(p, LTCItems.CREAMY_MUSHROOM_LATIAO.get());
        assertEquals(LTCItems.MUSHROOM_CREME.get(), creme.m_41720_());
        assertTrue(creme.m_41613_() >= CommonConfig.MIN_COUNT_MUSHROOM_CREME.get() && creme.m_41613_() <= CommonConfig.MAX_COUNT_MUSHROOM_CREME.get());
        assertEffect(p, LTCEffects.CREAM_COUNTER.get(), 6000, 0);

        ItemStack trident = eatLast(p, LTCItems.POSEIDON_LATIAO.get());
        assertEquals(Items.f_42713_, trident.m_41720_());
        // The returned item carries level 6 of that enchantment.
        assertEquals(6, EnchantmentHelper.m_44843_(net.minecraft.world.item.enchantment.Enchantments.f_44956_, trident));
        assertNotEquals(0xFFFFFF, trident.m_41786_().m_7383_().m_131135_().m_131265_()); // the relicacy colour, not white

        eat(p, LTCItems.DUPLISHAPE_LATIAO.get(), null);
        // The assertions expect exactly the configured maximum counts in the inventory.
        assertEquals(CommonConfig.MAX_COUNT_LATIAO_FRAME.get(), countItem(p, LTCItems.LATIAO_FRAME.get()));
        assertEquals(CommonConfig.MAX_COUNT_LEGENDARY_SAUCE.get(), countItem(p, LTCItems.LEGENDARY_YUMMY_SAUCE.get()));

        // A fresh player, so the book count is not mixed with earlier inventory.
        ServerPlayer e = hungry();
        eat(e, LTCItems.ENCHANTER_LATIAO.get(), null);
        ItemStack first = firstOf(e, Items.f_42690_);
        // The first book found holds LATIAO_MENDING at its maximum level.
        assertEquals(LTCEnchantments.LATIAO_MENDING.get().m_6586_(),
                EnchantmentHelper.m_44831_(first).get(LTCEnchantments.LATIAO_MENDING.get()));
        assertEquals(CommonConfig.MAX_COUNT_ENCHANTER_BOOK.get(), countItem(e, Items.f_42690_));

        eat(e, LTCItems.CHIRENCQR_LATIAO.get(), null);
        // 18000 ticks at amplifier 2, plus the legendary trigger for this player.
        assertEffect(e, MobEffects.f_19621_, 18000, 2);
        assertEquals(1, count(LTCAdvancementTriggers.LEGENDARY_LATIAO, e));
    }

    // a mob that finishes eating these gets no player's share and nothing throws
    @Test
    void mobsEatRelicAndCleanseLatiaoWithoutThePlayerParts() {
        Pig pig = new Pig(EntityType.f_20510_, TestHost.level());
        for (Item item : new Item[]{LTCItems.DUPLISHAPE_LATIAO.get(), LTCItems.ENCHANTER_LATIAO.get()}) {
            pig.m_21008_(MAIN, new ItemStack(item));
            // The single item is eaten in full: the hand ends empty and no exception escapes.
            assertTrue(pig.standinUseItem(MAIN).m_41619_(), item + " eaten");
        }
        for (MobEffect bad : new MobEffect[]{MobEffects.f_19614_, MobEffects.f_19597_, MobEffects.f_19613_, MobEffects.f_19610_, MobEffects.f_19612_}) {
            pig.m_7292_(new MobEffectInstance(bad, 400, 0));
        }
        pig.m_21008_(MAIN, new ItemStack(LTCItems.CLEANSE_LATIAO.get()));
        pig.standinUseItem(MAIN);
        // Harmful effects are still removed from the mob.
        assertNull(pig.m_21124_(MobEffects.f_19614_));
    }

    @Test
    void rawPeppersFeedAndGiveTheirEffects() {
        ServerPlayer p = hungry();
        eat(p, LTCItems.PEPPER_FROST.get(), null);
        // Frost pepper gives 2 food and no HOT.
        assertEquals(2, p.m_36324_().m_38702_());
        assertNull(p.m_21124_(LTCEffects.HOT.get()));
        // HOT from a jalapeno is not certain, so the test tries up to five times until it appears,
        // then expects 600 ticks at amplifier 1.
        for (int i = 0; i < 5 && p.m_21124_(LTCEffects.HOT.get()) == null; i++) {
            eat(p, LTCItems.PEPPER_JALAPENO.get(), null);
        }
        assertEffect(p, LTCEffects.HOT.get(), 600, 1);
        // The same retry, with up to 40 wither peppers.
        for (int i = 0; i < 40 && p.m_21124_(MobEffects.f_19615_) == null; i++) {
            eat(p, LTCItems.PEPPER_WITHER.get(), null);
        }
        assertEffect(p, MobEffects.f_19615_, 600, 0);

        ServerPlayer u = hungry();
        eat(u, LTCItems.UNPROCESSED_LATIAO.get(), null);
        assertEquals(4, u.m_36324_().m_38702_());
        // The field that read 2 after the flavoured meal stays at 0 for unprocessed latiao.
        assertEquals(0, u.f_36079_);
    }

    // ---- helpers

    static ServerPlayer hungry() {
        ServerPlayer p = TestHost.player();
        // Food and saturation both start at 0, so food values read as exactly what the meal gave.
        p.m_36324_().m_38705_(0);
        p.m_36324_().m_38717_(0.0F);
        return p;
    }

    static CompoundTag flavour(int sweet, int salted) {
        CompoundTag tag = new CompoundTag();
        tag.m_128405_("ltc2.sweet", sweet);
        tag.m_128405_("ltc2.salted", salted);
        return tag;
    }

    /** Eats one from a stack of two held in the main hand; returns what is left in the hand. */
    static ItemStack eat(ServerPlayer p, Item item, CompoundTag tag) {
        ItemStack stack = new ItemStack(item, 2);
        // The tag is copied so a caller can change and reuse one CompoundTag without touching
        // earlier stacks.
        if (tag != null) stack.m_41751_(tag.m_6426_());
        p.m_21008_(MAIN, stack);
        return p.standinUseItem(MAIN);
    }

    /** Eats the last one of a stack; returns what replaces it in the hand. */
    static ItemStack eatLast(ServerPlayer p, Item item) {
        p.m_21008_(MAIN, new ItemStack(item));
        return p.standinUseItem(MAIN);
    }

    static ItemStack flavour(ServerPlayer p, ItemStack... grid) {
        FlavouringTableMenu menu = new FlavouringTableMenu(1, p.m_150109_(),
                ContainerLevelAccess.m_39289_(p.m_9236_(), BlockPos.f_121853_));
        // Inputs are copied into slots 1 onward and the result is read from slot 0, which is empty
        // when nothing matches.
        for (int i = 0; i < grid.length; i++) menu.m_38853_(1 + i).m_5852_(grid[i].m_41777_());
        return menu.m_38853_(0).m_7993_();
    }

    static void assertEffect(ServerPlayer p, MobEffect effect, int duration, int amplifier) {
        MobEffectInstance inst = p.m_21124_(effect);
        // Each check names the effect, so a failure shows which one differs.
        assertTrue(inst != null, "missing " + effect);
        assertEquals(duration, inst.m_19557_(), "duration of " + effect);
        assertEquals(amplifier, inst.m_19564_(), "amplifier of " + effect);
    }

    static int count(LTCAdvancementTrigger trigger, ServerPlayer p) {
        return trigger.standinTriggerCount(p);
    }

    static int countItem(ServerPlayer p, Item item) {
        int n = 0;
        // Sums the counts over every inventory slot holding exactly this item.
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
            ItemStack s = p.m_150109_().m_8020_(i);
            if (s.m_41720_() == item) n += s.m_41613_();
        }
        return n;
    }

    static int dropped(ServerPlayer p, Item item) {
        int n = 0;
        // Item entities within 4 blocks of the player, counted by stack size.
        for (ItemEntity e : p.m_9236_().m_6443_(ItemEntity.class, p.m_20191_().m_82400_(4.0D), x -> true)) {
            if (e.m_32055_().m_41720_() == item) n += e.m_32055_().m_41613_();
        }
        return n;
    }

    /** A component as text with the arguments of translations, e.g. key(arg, arg). */
    static String flat(Object o) {
        // Anything that is not a component, such as a numeric argument, becomes its String.valueOf
        // text, e.g. 8.0.
        if (!(o instanceof Component c)) return String.valueOf(o);
        StringBuilder sb = new StringBuilder();
        if (c.m_214077_() instanceof TranslatableContents t) {
            sb.append(t.m_237508_());
            // Arguments are flattened recursively: event.ltc2.cure.desc with 8.0 becomes
            // event.ltc2.cure.desc(8.0). No arguments means no parentheses.
            if (t.m_237523_().length > 0) {
                sb.append('(').append(String.join(",", java.util.Arrays.stream(t.m_237523_()).map(LatiaoFoodTest::flat).toList())).append(')');
            }
        } else {
            sb.append(c.m_214077_().standinText());
        }
        // Siblings are appended after the component's own text with no separator.
        for (Component s : c.m_7360_()) sb.append(flat(s));
        return sb.toString();
    }

    static ItemStack firstOf(ServerPlayer p, Item item) {
        for (int i = 0; i < p.m_150109_().m_6643_(); i++) {
            if (p.m_150109_().m_8020_(i).m_41720_() == item) return p.m_150109_().m_8020_(i);
        }
        // No match gives the empty stack, not null.
        return ItemStack.f_41583_;
    }
}
