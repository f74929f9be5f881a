/*
 * Declares the Avaritia-compatibility content: one shared latiao grade, plus a deferred item
 * register under the "ltc2" namespace. The register holds the infinity sauce, a plain infinity
 * latiao, a set of flavoured infinity latiao variants, a cleanse variant and the glutton latiao.
 * Each numeric latiao factory builds an InfinityLatiaoItem or subclass from the same saturation,
 * ONE_HOUR and X values, adds its effects through chained addLTEffect calls and ends with
 * ignoresLatiaoGrade. The factories run only when item registration fires for this register, so
 * the effect lookups inside them resolve at that point rather than when this class loads.
 */
package com.garvinia.chirencqr.ltc.server.compat.avaritia;

import com.garvinia.chirencqr.ltc.server.item.SimpleTooltipItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.registry.LTCEffects;

import committee.nova.mods.avaritia.init.registry.ModRarities;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class AvaritiaItems {
    /**
     * The grade assigned by every InfinityLatiaoItem constructor and used by the infinity club
     * tier; markSpecial is chained on the created grade before it is stored.
     */
    public static final EnumLatiaoGrade LG_INFINITY = EnumLatiaoGrade.create("avaritia.infinity", "avaritia.infinity", 10,
            ModRarities.COSMIC, LTCColorHelper.textRainbowColor(10.0F)).markSpecial();

    /**
     * 72000 ticks at 20 ticks a second is one hour; it is passed as the effect duration of every
     * numeric InfinityLatiaoItem here.
     */
    private static final int ONE_HOUR = 72000;
    /**
     * Passed as the effectGrade argument of every numeric InfinityLatiaoItem below.
     */
    private static final int X = 9;

    /**
     * Items are created lazily: each supplier runs when Forge fires item registration for this
     * register, and calling get() on a RegistryObject before then throws.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    //无限酱
    public static final RegistryObject<Item> INFINITY_YUMMY_SAUCE = ITEMS.register("infinity_yummy_sauce", () ->
            new SimpleTooltipItem(new Item.Properties().m_41497_(ModRarities.COSMIC).m_41487_(64)));

    //无限辣条
    public static final RegistryObject<Item> INFINITY_LATIAO = ITEMS.register("infinity_latiao", () ->
            new InfinityLatiaoItem(200, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19618_).ignoresLatiaoGrade());
    /**
     * Every pepper variant uses 250 nutrition, 50 more than the plain infinity latiao above, with
     * the same 2.0F, ONE_HOUR and X.
     */
    public static final RegistryObject<Item> INFINITY_PEPPER_RED_LATIAO = ITEMS.register("infinity_pepper_red_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19600_).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_GREEN_LATIAO = ITEMS.register("infinity_pepper_green_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19606_).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_WHITE_LATIAO = ITEMS.register("infinity_pepper_white_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19598_).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_BLACK_LATIAO = ITEMS.register("infinity_pepper_black_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19603_).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_SWEET_LATIAO = ITEMS.register("infinity_pepper_sweet_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19596_).ignoresLatiaoGrade());
    /**
     * Two chained addLTEffect calls give this variant two effects.
     */
    public static final RegistryObject<Item> INFINITY_PEPPER_YELLOW_LATIAO = ITEMS.register("infinity_pepper_yellow_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_).ignoresLatiaoGrade());
    /**
     * LTCEffects entries are read with get() inside the supplier, so each effect must already be
     * registered when item registration runs this factory.
     */
    public static final RegistryObject<Item> INFINITY_PEPPER_JALAPENO_LATIAO = ITEMS.register("infinity_pepper_jalapeno_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_FROST_LATIAO = ITEMS.register("infinity_pepper_frost_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.CRYOSHIELD.get()).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_SAHARA_LATIAO = ITEMS.register("infinity_pepper_sahara_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.LOOT_ECHO.get()).ignoresLatiaoGrade());

    // Nether Pepper
    public static final RegistryObject<Item> INFINITY_PEPPER_JOLOKIA_LATIAO = ITEMS.register("infinity_pepper_jolokia_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.RAGE.get()).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_BLOODY_LATIAO = ITEMS.register("infinity_pepper_bloody_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.BLOOD_SUCKER.get()).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_COMPLAINED_LATIAO = ITEMS.register("infinity_pepper_complained_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19607_).addLTEffect(MobEffects.f_19609_).ignoresLatiaoGrade());
    /**
     * Combines a vanilla effect and a mod effect in one item.
     */
    public static final RegistryObject<Item> INFINITY_PEPPER_UMBRVOL_LATIAO = ITEMS.register("infinity_pepper_umbrvol_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_PEPPER_ENDBOND_LATIAO = ITEMS.register("infinity_pepper_endbond_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.ENDER_CHAIN.get()).ignoresLatiaoGrade());
    public static final RegistryObject<Item> INFINITY_UNDERGROUND_OIL_LATIAO = ITEMS.register("infinity_underground_oil_latiao", () ->
            new InfinityLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.EXP_PLUNDERER.get()).ignoresLatiaoGrade());

    // Special Latiao
    public static final RegistryObject<Item> INFINITY_CLEANSE_LATIAO = ITEMS.register("infinity_cleanse_latiao", () ->
            new InfinityCleanseLatiaoItem(250, 2.0F, ONE_HOUR, X).addLTEffect(LTCEffects.PURIFYING.get()).ignoresLatiaoGrade());

    /**
     * Uses the no-argument constructor, which supplies its own FoodProperties instead of the
     * numeric values shared above.
     */
    public static final RegistryObject<Item> GLUTTON_LATIAO = ITEMS.register("glutton_latiao", GluttonLatiaoItem::new);
}
