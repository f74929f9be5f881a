/*
 * Drives the mod's enchantments through a test host. Each test builds a stack with one enchantment
 * using enchanted, puts it on a host player, then eats, attacks, reads attribute modifiers or runs
 * the flavouring menu, and checks the result against fixed formulas. Eating goes through eat,
 * which fills the main hand with two latiao and calls standinUseItem. flavour builds a fresh
 * FlavouringTableMenu and reads its output slot. Tests that change CommonConfig reset it in a
 * finally block so the shared setting does not carry into other tests.
 */
package com.garvinia.chirencqr.ltc.server.enchantment;

import com.garvinia.chirencqr.ltc.TestHost;
import com.garvinia.chirencqr.ltc.server.config.CommonConfig;
import com.garvinia.chirencqr.ltc.server.crafting.menu.FlavouringTableMenu;
import com.garvinia.chirencqr.ltc.server.registry.LTCDamageTypes;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;
import com.garvinia.chirencqr.ltc.server.registry.LTCEnchantments;
import com.garvinia.chirencqr.ltc.server.registry.LTCItems;

import com.google.common.collect.Multimap;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.animal.Pig;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

class EnchantmentTest {
    private static final InteractionHand MAIN = InteractionHand.MAIN_HAND;

    @Test
    void eatingALatiaoRepairsTheOffhandByGradeAndLevelAndArmourOnlyWhenConfigured() {
        ServerPlayer p = TestHost.player();
        ItemStack club = enchanted(LTCItems.COPPER_LATIAO_CLUB.get(), LTCEnchantments.LATIAO_MENDING.get(), 2);
        // Both gear pieces start damaged so any repair shows up. The helmet's 50 must stay
        // untouched while armour mending is off.
        club.m_41721_(100);
        p.m_8061_(EquipmentSlot.OFFHAND, club);
        ItemStack helmet = enchanted(LTCItems.HOTAURUM_HELMET.get(), LTCEnchantments.LATIAO_MENDING.get(), 1);
        helmet.m_41721_(50);
        p.m_8061_(EquipmentSlot.HEAD, helmet);
        // Remainder of the club's maximum durability over 10, added to every expected club repair
        // below. A maximum of 250 adds 0; 251 would add 1.
        int clubRest = club.m_41776_() % 10;

        eat(p, LTCItems.SUPERIOR_PEPPER_RED_LATIAO.get());
        // First meal: the club loses 3 × 2 × 2 = 12 damage plus that remainder. The helmet is
        // skipped because LATIAO_MENDING_ARMOR is false.
        assertEquals(100 - (3 * 2 * 2 + clubRest), p.m_6844_(EquipmentSlot.OFFHAND).m_41773_());
        assertEquals(50, p.m_6844_(EquipmentSlot.HEAD).m_41773_());

        // Armour mending is on for this one meal only; the finally puts false back even if eating
        // throws.
        CommonConfig.LATIAO_MENDING_ARMOR.set(true);
        try {
            eat(p, LTCItems.DELICACY_PEPPER_RED_LATIAO.get());
        } finally {
            CommonConfig.LATIAO_MENDING_ARMOR.set(false);
        }
        // The second meal stacks on the first: a further 4 × 3 × 2 = 24 plus the remainder comes
        // off the club.
        assertEquals(100 - (3 * 2 * 2 + clubRest) - (4 * 3 * 2 + clubRest), p.m_6844_(EquipmentSlot.OFFHAND).m_41773_());
        ItemStack h = p.m_6844_(EquipmentSlot.HEAD);
        // With armour mending on, the level 1 helmet loses 4 × 3 + 4 = 16 damage plus its own
        // maximum durability modulo 10.
        assertEquals(50 - (4 * 3 + h.m_41776_() % 10 + 4), h.m_41773_());
    }

    @Test
    void onlyAClubWithFlavourInfusionTakesSugarOnTheFlavouringTable() {
        ServerPlayer p = TestHost.player();
        ItemStack plain = new ItemStack(LTCItems.IRON_LATIAO_CLUB.get());
        // Without FLAVOR_INFUSION the menu gives no output at all for the club and this second
        // item.
        assertTrue(flavour(p, plain, new ItemStack(Items.f_42501_)).m_41619_());
        ItemStack infused = enchanted(LTCItems.IRON_LATIAO_CLUB.get(), LTCEnchantments.FLAVOR_INFUSION.get(), 1);
        ItemStack sweet = flavour(p, infused, new ItemStack(Items.f_42501_));
        assertEquals(LTCItems.IRON_LATIAO_CLUB.get(), sweet.m_41720_());
        // One pass through the table keeps the club item and writes ltc2.sweet = 1 on the result.
        assertEquals(1, sweet.m_41783_().m_128451_("ltc2.sweet"));
    }

    @Test
    void sturdyAddsLevelAndQuarterGradeDamageAndKnockbackAndRefusesSharpness() {
        // Only the registries are needed here, not a player.
        TestHost.boot();
        ItemStack club = enchanted(LTCItems.IRON_LATIAO_CLUB.get(), LTCEnchantments.STURDY.get(), 3);
        Multimap<Attribute, AttributeModifier> mods = club.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, club);
        // Expected attack damage is 12.5: the plain club's 9 (checked just below), plus 3 for
        // level 3, plus 2 × 0.25.
        assertEquals(9.0 + 3 + 2 * 0.25, amount(mods, Attributes.f_22281_), 1e-6);
        // The second attribute's modifiers add up to 3.0, the enchantment level.
        assertEquals(3.0, amount(mods, Attributes.f_22282_), 1e-6);
        ItemStack plain = new ItemStack(LTCItems.IRON_LATIAO_CLUB.get());
        assertEquals(9.0, amount(plain.m_41720_().getAttributeModifiers(EquipmentSlot.MAINHAND, plain), Attributes.f_22281_), 1e-6);
        Enchantment sturdy = LTCEnchantments.STURDY.get();
        // Sturdy rejects these two vanilla enchantments, accepts HEAVY_BLOW, and goes up to level
        // 5.
        assertFalse(sturdy.m_44695_(Enchantments.f_44977_));
        assertFalse(sturdy.m_44695_(Enchantments.f_44980_));
        assertTrue(sturdy.m_44695_(LTCEnchantments.HEAVY_BLOW.get()));
        assertEquals(5, sturdy.m_6586_());
    }

    @Test
    void spicyAspectTurnsTheHitIntoHotDamage() {
        ServerPlayer p = TestHost.player();
        p.m_21008_(MAIN, enchanted(LTCItems.COPPER_LATIAO_CLUB.get(), LTCEnchantments.SPICY_ASPECT.get(), 2));
        Pig pig = pig(p);
        float before = pig.m_21223_();
        // Read before the hit so the expected health loss is the full attack value.
        float damage = (float) p.m_21133_(Attributes.f_22281_);
        p.m_5706_(pig);
        // The message prints the damage tracker when the hit was not tagged with the HOT damage
        // type.
        assertTrue(pig.m_21225_().m_276093_(LTCDamageTypes.HOT), String.valueOf(pig.m_21225_()));
        // Only the type changes: health drops by exactly the attack value.
        assertEquals(before - damage, pig.m_21223_(), 1e-4);
        assertFalse(LTCEnchantments.SPICY_ASPECT.get().m_44695_(Enchantments.f_44981_));
    }

    @Test
    void eatingAFullClubWithSpicinessCurseGivesOrExtendsHot() {
        ServerPlayer p = TestHost.player();
        ItemStack club = enchanted(LTCItems.IRON_LATIAO_CLUB.get(), LTCEnchantments.SPICY_CURSE.get(), 1);
        // Nine counted attacks is one short, so eating gives no HOT.
        club.m_41784_().m_128405_("ClubAttackCount", 9);
        p.m_21008_(MAIN, club);
        p.standinUseItem(MAIN);
        assertNull(p.m_21124_(LTCEffects.HOT.get()));

        club.m_41784_().m_128405_("ClubAttackCount", 10);
        p.standinUseItem(MAIN);
        MobEffectInstance hot = p.m_21124_(LTCEffects.HOT.get());
        // At 10 attacks a new HOT lasts 200 × 2 = 400 ticks at amplifier 0, and the counter is
        // reset to 0, so the next meal needs ten more.
        assertEquals(200 * 2, hot.m_19557_());
        assertEquals(0, hot.m_19564_());
        assertEquals(0, p.m_21120_(MAIN).m_41783_().m_128451_("ClubAttackCount"));

        // The fresh effect is swapped for a shorter one at amplifier 1 to test how an existing
        // effect is handled.
        p.m_6234_(LTCEffects.HOT.get());
        p.m_7292_(new MobEffectInstance(LTCEffects.HOT.get(), 100, 1));
        p.m_21120_(MAIN).m_41784_().m_128405_("ClubAttackCount", 10);
        p.standinUseItem(MAIN);
        hot = p.m_21124_(LTCEffects.HOT.get());
        // An existing effect is lengthened, not replaced: 400 + 100 = 500 ticks, with amplifier 1
        // kept.
        assertEquals(400 + 100, hot.m_19557_());
        assertEquals(1, hot.m_19564_());
    }

    @Test
    void heavyBlowLeavesBoostsOrWeakensTheHit() {
        ServerPlayer p = TestHost.player();
        p.m_21008_(MAIN, enchanted(LTCItems.COPPER_LATIAO_CLUB.get(), LTCEnchantments.HEAVY_BLOW.get(), 3));
        Pig pig = pig(p);
        Set<Float> seen = new HashSet<>();
        // Sixty hits of 4 give the random outcomes enough chances to appear.
        for (int i = 0; i < 60; i++) {
            // Each hit starts from full health with this field cleared, so the health lost equals
            // that one hit.
            pig.m_21153_(pig.m_21233_());
            pig.f_19802_ = 0;
            pig.m_6469_(p.m_269291_().m_269075_(p), 4.0F);
            // Rounding to hundredths absorbs float error, so a scaled 1.2 compares equal.
            float dealt = Math.round((pig.m_21233_() - pig.m_21223_()) * 100) / 100.0F;
            // Each hit either stays at 4, gains 3 to reach 7, or is scaled to 1.2 (4 × 0.3).
            assertTrue(dealt == 4.0F || dealt == 7.0F || dealt == 1.2F, "dealt " + dealt);
            seen.add(dealt);
        }
        // Only 4 and 7 must both appear; 1.2 is allowed but not required.
        assertTrue(seen.contains(4.0F) && seen.contains(7.0F), seen.toString());
        assertFalse(LTCEnchantments.HEAVY_BLOW.get().m_44695_(Enchantments.f_44983_));
    }

    @Test
    void satietyIsRegisteredForLatiaoClubs() {
        TestHost.boot();
        // Looking up ltc2:satiety must return the very object LTCEnchantments holds.
        assertSame(LTCEnchantments.SATIETY.get(), ForgeRegistries.ENCHANTMENTS.getValue(new ResourceLocation("ltc2", "satiety")));
        assertTrue(LTCEnchantments.SATIETY.get().m_6081_(new ItemStack(LTCItems.IRON_LATIAO_CLUB.get())));
        // Satiety applies to a club but not to a plain latiao.
        assertFalse(LTCEnchantments.SATIETY.get().m_6081_(new ItemStack(LTCItems.LATIAO.get())));
    }

    // ---- helpers

    private static ItemStack enchanted(Item item, Enchantment enchantment, int level) {
        ItemStack stack = new ItemStack(item);
        stack.m_41663_(enchantment, level);
        return stack;
    }

    /**
     * Two are held so one is left after eating; callers read effects and gear, not the hand.
     */
    private static void eat(ServerPlayer p, Item latiao) {
        p.m_21008_(MAIN, new ItemStack(latiao, 2));
        p.standinUseItem(MAIN);
    }

    private static Pig pig(ServerPlayer p) {
        // Placed one block along x from the player, within reach for the attack.
        Pig pig = EntityType.f_20510_.m_20615_(p.m_9236_());
        pig.m_6034_(p.m_20185_() + 1, p.m_20186_(), p.m_20189_());
        p.m_9236_().m_7967_(pig);
        return pig;
    }

    private static double amount(Multimap<Attribute, AttributeModifier> mods, Attribute attribute) {
        // Adds the raw amounts of every modifier on the attribute, whatever their operation; an
        // attribute with none gives 0.0.
        return mods.get(attribute).stream().mapToDouble(AttributeModifier::m_22218_).sum();
    }

    private static ItemStack flavour(ServerPlayer p, ItemStack... grid) {
        FlavouringTableMenu menu = new FlavouringTableMenu(1, p.m_150109_(),
                ContainerLevelAccess.m_39289_(p.m_9236_(), BlockPos.f_121853_));
        // Inputs go into slots 1 onward as copies, so callers can reuse their stacks. Slot 0 holds
        // the result, which is empty when nothing matches.
        for (int i = 0; i < grid.length; i++) menu.m_38853_(1 + i).m_5852_(grid[i].m_41777_());
        return menu.m_38853_(0).m_7993_();
    }
}
