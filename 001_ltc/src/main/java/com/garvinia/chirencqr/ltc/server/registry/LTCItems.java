/*
 * Declares every item the mod registers under the ltc2 namespace. Each item is a RegistryObject
 * wrapping a supplier that DeferredRegister calls only when the item registry is built, so
 * constructors, LTCEffects lookups and LTCCrops lookups run then rather than when this class
 * loads. Peppers are foods carrying the HOT effect, and seven of them place their crop blocks.
 * Powders, salts and other plain materials go through registryMaterial. Latiao foods come in five
 * grades, and every latiao of one grade uses the same ItemLatiaoBase arguments, whether it is
 * registered through registryLatiao or inline. Items from optional mods are copied from compat
 * classes when CompatMods reports that mod as loaded, and are null otherwise.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftItems;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.item.CleanseLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EvilLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EvilSwordItem;
import com.garvinia.chirencqr.ltc.server.item.FuelItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumArmorItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumUpdateSmithingTemplateItem;
import com.garvinia.chirencqr.ltc.server.item.ItemBonusBag;
import com.garvinia.chirencqr.ltc.server.item.ItemContributerLatiao;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.ItemValuableLatiao;
import com.garvinia.chirencqr.ltc.server.item.MortarItem;
import com.garvinia.chirencqr.ltc.server.item.PoseidonLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.TimeLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.TimeTravelerWatchItem;
import com.garvinia.chirencqr.ltc.server.item.UndyingLatiaoItem;
import com.garvinia.chirencqr.ltc.server.lib.LTCItemNames;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static and initialize in textual order the first time the class is touched. Any
 * field that calls ITEMS, registryMaterial or registryLatiao must therefore stay below the ITEMS
 * declaration, or it would see a null register.
 */
public class LTCItems {
    /**
     * Five tick constants, one per latiao grade, rising 1800, 3600, 7200, 12000, 18000. They are
     * compile-time constants, so they are usable in every initializer regardless of position. They
     * are also reused as the FuelItem argument and, divided by 12, as pepper effect lengths.
     */
    private static final int T_COMMON = 1800;  //ticks
        private static final int T_RARE = 3600;
        private static final int T_SUPERIOR = 7200;
        private static final int T_DELICACY = 12000;
        private static final int T_TREASURE = 18000;
        /**
         * Every name passed to ITEMS.register below becomes ltc2:<name>. Forge rejects a name
         * registered twice in one DeferredRegister, which is why registryLatiao adds a grade
         * prefix to shared base names. The suppliers only run once ITEMS has been registered with
         * the mod event bus.
         */
        public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

        /**
         * ItemNameBlockItem ties the pepper to its crop block. LTCCrops.PEPPER_RED_CROP.get() is
         * read inside the supplier, so the block must already be registered when items are built.
         * The food gets 2 and 0.6F, then a HOT MobEffectInstance of 7200/12 = 600 ticks at
         * amplifier 0, paired with 0.3F.
         */
        public static final RegistryObject<Item> PEPPER_RED = ITEMS.register("pepper_red", () -> new ItemNameBlockItem(LTCCrops.PEPPER_RED_CROP.get(), new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.3F).m_38767_())));
        /**
         * Same food values and HOT pairing as the red pepper, but bound to the green crop block.
         */
        public static final RegistryObject<Item> PEPPER_GREEN = ITEMS.register("pepper_green", () -> new ItemNameBlockItem(LTCCrops.PEPPER_GREEN_CROP.get(), new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.3F).m_38767_())));
        /**
         * Same food values and HOT pairing as the red pepper, bound to the white crop block.
         */
        public static final RegistryObject<Item> PEPPER_WHITE = ITEMS.register("pepper_white", () -> new ItemNameBlockItem(LTCCrops.PEPPER_WHITE_CROP.get(), new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.3F).m_38767_())));
        /**
         * A plain Item rather than ItemNameBlockItem, so no crop block is linked. Its values
         * differ from the crop peppers: 0.5F instead of 0.6F, and 0.35F paired with HOT.
         */
        public static final RegistryObject<Item> PEPPER_BLACK = ITEMS.register("pepper_black", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.5F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.35F).m_38767_())));
        /**
         * Same values as the red pepper, bound to the sweet crop block.
         */
        public static final RegistryObject<Item> PEPPER_SWEET = ITEMS.register("pepper_sweet", () -> new ItemNameBlockItem(LTCCrops.PEPPER_SWEET_CROP.get(), new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.3F).m_38767_())));
        /**
         * Another plain Item with no crop. It pairs 0.8F with the builder and 0.45F with the
         * 600-tick HOT effect.
         */
        public static final RegistryObject<Item> PEPPER_YELLOW = ITEMS.register("pepper_yellow", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.8F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.45F).m_38767_())));

        /**
         * A plain Item whose HOT pairing value is 0.99F, the highest among the ten peppers. The
         * effect instance itself is the same 600 ticks at amplifier 0.
         */
        public static final RegistryObject<Item> PEPPER_JALAPENO = ITEMS.register("pepper_jalapeno", () -> new Item(new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.99F).m_38767_())));
        /**
         * Crop-backed like red, with 0.85F paired with HOT.
         */
        public static final RegistryObject<Item> PEPPER_JOLOKIA = ITEMS.register("pepper_jolokia", () -> new ItemNameBlockItem(LTCCrops.PEPPER_JOLOKIA_CROP.get(), new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.85F).m_38767_())));

        /**
         * Crop-backed, with 0.5F paired with HOT.
         */
        public static final RegistryObject<Item> PEPPER_BLOODY = ITEMS.register("pepper_bloody", () -> new ItemNameBlockItem(LTCCrops.PEPPER_BLOODY_CROP.get(), new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.5F).m_38767_())));
        /**
         * The only pepper with two effects chained on the builder. The first is
         * MobEffects.f_19613_ and the second is HOT; both last 600 ticks at amplifier 0 and both
         * are paired with 0.4F.
         */
        public static final RegistryObject<Item> PEPPER_COMPLAINED = ITEMS.register("pepper_complained", () -> new ItemNameBlockItem(LTCCrops.PEPPER_COMPLAINED_CROP.get(), new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.6F).m_38762_(new MobEffectInstance(MobEffects.f_19613_, T_SUPERIOR/12, 0), 0.4F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), T_SUPERIOR/12, 0), 0.4F).m_38767_())));

        /**
         * Each registryMaterial call creates a bare Item with the properties set in that method.
         * The registry name is passed straight through, so renaming the string changes the saved
         * item id.
         */
        public static final RegistryObject<Item> WHEAT_POWDER = registryMaterial("wheat_powder");
        /**
         * Indexes 0 to 9 of getPepperPowderNames() follow the pepper order declared above: red,
         * green, white, black, sweet, yellow, jalapeno, jolokia, bloody, complained. The array
         * needs at least ten entries, or class initialization fails with an index error.
         */
        public static final RegistryObject<Item> PEPPER_RED_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[0]);
        public static final RegistryObject<Item> PEPPER_GREEN_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[1]);
        public static final RegistryObject<Item> PEPPER_WHITE_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[2]);
        public static final RegistryObject<Item> PEPPER_BLACK_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[3]);
        public static final RegistryObject<Item> PEPPER_SWEET_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[4]);
        public static final RegistryObject<Item> PEPPER_YELLOW_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[5]);

        public static final RegistryObject<Item> PEPPER_JALAPENO_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[6]);
        public static final RegistryObject<Item> PEPPER_JOLOKIA_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[7]);

        public static final RegistryObject<Item> PEPPER_BLOODY_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[8]);
        public static final RegistryObject<Item> PEPPER_COMPLAINED_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[9]);
        /**
         * Registered under the literal id cleanse_powder, independent of the field name.
         */
        public static final RegistryObject<Item> CLEASE_POWDER = registryMaterial("cleanse_powder");

        /**
         * FuelItem receives the common tick constant, 1800, while the refined form on the next
         * line receives the rare constant, 3600, which is twice as much.
         */
        public static final RegistryObject<Item> SOLID_UNDERGROUND_OIL = ITEMS.register("solid_underground_oil", () -> new FuelItem(T_COMMON));
        public static final RegistryObject<Item> REFINED_UNDERGROUND_OIL = ITEMS.register("refined_underground_oil", () -> new FuelItem(T_RARE));
        /**
         * Salt and refined salt are plain materials with no extra behaviour here.
         */
        public static final RegistryObject<Item> SALT = registryMaterial("salt");
        public static final RegistryObject<Item> REFINED_SALT = registryMaterial("refined_salt");

        /**
         * ItemValuableLatiao is selected by its own constant and graded ORDINARY. DIAMOND_LATIAO
         * and the entries after it use the same constructor with other constants and grades.
         */
        public static final RegistryObject<Item> UNPROCESSED_LATIAO = ITEMS.register("unprocessed_latiao", () -> new ItemValuableLatiao(ItemValuableLatiao.UNPROCESSED_LATIAO, EnumLatiaoGrade.ORDINARY));
        /**
         * The ungraded base latiao of the ORDINARY grade uses the two-number constructor, 6 and
         * 1.95f, with no tick value and no effect.
         */
        public static final RegistryObject<Item> LATIAO = ITEMS.register("latiao", () -> new ItemLatiaoBase(6, 1.95f, EnumLatiaoGrade.ORDINARY));
        /**
         * Level 1 registers the base name from getPepperLatiaoNames() with no prefix. It gets the
         * ORDINARY-grade arguments (7, 2.25f, T_COMMON, 0) plus the one given MobEffect. Indexes 0
         * to 4 here pair the first five pepper names with five vanilla effects.
         */
        public static final RegistryObject<Item> PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 1);
        public static final RegistryObject<Item> PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 1);
        public static final RegistryObject<Item> PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 1);
        public static final RegistryObject<Item> PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 1);
        public static final RegistryObject<Item> PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 1);
        /**
         * Registered inline because it chains two addLTEffect calls, and registryLatiao accepts
         * only one effect. The numbers copy registryLatiao's level 1 case, so changing that case
         * means changing these inline lines too.
         */
        public static final RegistryObject<Item> PEPPER_YELLOW_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[5], () -> new ItemLatiaoBase(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
        /**
         * The LTCEffects value is fetched with get() inside the supplier. Passing it into
         * registryLatiao would call get() while this class loads, before the effect registry
         * exists.
         */
        public static final RegistryObject<Item> PEPPER_JALAPENO_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[6], () -> new ItemLatiaoBase(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
        public static final RegistryObject<Item> PEPPER_JOLOKIA_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[7], () -> new ItemLatiaoBase(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.RAGE.get()));
        public static final RegistryObject<Item> PEPPER_BLOODY_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[8], () -> new ItemLatiaoBase(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
        /**
         * Two vanilla effects are chained, so this is also inline. The same pair recurs on the
         * complained latiao of every grade.
         */
        public static final RegistryObject<Item> PEPPER_COMPLAINED_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[9], () -> new ItemLatiaoBase(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
        /**
         * Not a pepper name, so the id is the literal underground_oil_latiao. Its grade copies,
         * lower down, spell out rare_, superior_, delicacy_ and treasure_ by hand.
         */
        public static final RegistryObject<Item> UNDERGROUND_OIL_LATIAO = ITEMS.register("underground_oil_latiao", () -> new ItemLatiaoBase(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
        /**
         * CleanseLatiaoItem takes the same five arguments as ItemLatiaoBase and returns from
         * addLTEffect something usable as an Item, so it drops into the same pattern with a
         * PURIFYING effect.
         */
        public static final RegistryObject<Item> CLEANSE_LATIAO = ITEMS.register("cleanse_latiao", () -> new CleanseLatiaoItem(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.PURIFYING.get()));
        /**
         * The RARE base latiao, built with the two-number constructor: 8 and 6.28f.
         */
        public static final RegistryObject<Item> RARE_LATIAO = ITEMS.register("rare_latiao", ()-> new ItemLatiaoBase(8, 6.28f, EnumLatiaoGrade.RARE));
        /**
         * Level 2 registers rare_ plus the same base name used at level 1, so both can coexist in
         * the register. It uses (9, 6.75f, T_RARE, 0, RARE).
         */
        public static final RegistryObject<Item> RARE_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 2);
        public static final RegistryObject<Item> RARE_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 2);
        public static final RegistryObject<Item> RARE_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 2);
        public static final RegistryObject<Item> RARE_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 2);
        public static final RegistryObject<Item> RARE_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 2);
        /**
         * For inline names the rare_ prefix is concatenated by hand and must stay identical to
         * registryLatiao's prefix to keep naming uniform.
         */
        public static final RegistryObject<Item> RARE_PEPPER_YELLOW_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new ItemLatiaoBase(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
        public static final RegistryObject<Item> RARE_PEPPER_JALAPENO_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new ItemLatiaoBase(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
        public static final RegistryObject<Item> RARE_PEPPER_JOLOKIA_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new ItemLatiaoBase(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.RAGE.get()));
        public static final RegistryObject<Item> RARE_PEPPER_BLOODY_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new ItemLatiaoBase(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
        public static final RegistryObject<Item> RARE_PEPPER_COMPLAINED_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new ItemLatiaoBase(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
        public static final RegistryObject<Item> RARE_UNDERGROUND_OIL_LATIAO = ITEMS.register("rare_underground_oil_latiao", () -> new ItemLatiaoBase(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
        public static final RegistryObject<Item> RARE_CLEANSE_LATIAO = ITEMS.register("rare_cleanse_latiao", () -> new CleanseLatiaoItem(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.PURIFYING.get()));
        /**
         * The SUPERIOR base latiao: 12 and 9.55f.
         */
        public static final RegistryObject<Item> SUPERIOR_LATIAO = ITEMS.register("superior_latiao", ()-> new ItemLatiaoBase(12, 9.55f, EnumLatiaoGrade.SUPERIOR));
        /**
         * Level 3 registers superior_ plus the base name, with (12, 10.5f, T_SUPERIOR, 0,
         * SUPERIOR).
         */
        public static final RegistryObject<Item> SUPERIOR_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 3);
        public static final RegistryObject<Item> SUPERIOR_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 3);
        public static final RegistryObject<Item> SUPERIOR_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 3);
        public static final RegistryObject<Item> SUPERIOR_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 3);
        public static final RegistryObject<Item> SUPERIOR_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 3);
        public static final RegistryObject<Item> SUPERIOR_PEPPER_YELLOW_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new ItemLatiaoBase(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
        public static final RegistryObject<Item> SUPERIOR_PEPPER_JALAPENO_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new ItemLatiaoBase(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
        public static final RegistryObject<Item> SUPERIOR_PEPPER_JOLOKIA_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new ItemLatiaoBase(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.RAGE.get()));
        public static final RegistryObject<Item> SUPERIOR_PEPPER_BLOODY_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new ItemLatiaoBase(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
        public static final RegistryObject<Item> SUPERIOR_PEPPER_COMPLAINED_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new ItemLatiaoBase(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
        public static final RegistryObject<Item> SUPERIOR_UNDERGROUND_OIL_LATIAO = ITEMS.register("superior_underground_oil_latiao", () -> new ItemLatiaoBase(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
        public static final RegistryObject<Item> SUPERIOR_CLEANSE_LATIAO = ITEMS.register("superior_cleanse_latiao", () -> new CleanseLatiaoItem(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.PURIFYING.get()));
        /**
         * The DELICACY base latiao uses the five-argument form with a literal 6000 tick value and
         * one vanilla effect added.
         */
        public static final RegistryObject<Item> DELICACY_LATIAO = ITEMS.register("delicacy_latiao", ()-> new ItemLatiaoBase(16, 12.7f, 6000, 0, EnumLatiaoGrade.DELICACY).addLTEffect(MobEffects.f_19618_));
        /**
         * Level 4 registers delicacy_ plus the base name, with (16, 14.8f, T_DELICACY, 0,
         * DELICACY).
         */
        public static final RegistryObject<Item> DELICACY_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 4);
        public static final RegistryObject<Item> DELICACY_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 4);
        public static final RegistryObject<Item> DELICACY_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 4);
        public static final RegistryObject<Item> DELICACY_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 4);
        public static final RegistryObject<Item> DELICACY_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 4);
        public static final RegistryObject<Item> DELICACY_PEPPER_YELLOW_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new ItemLatiaoBase(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
        public static final RegistryObject<Item> DELICACY_PEPPER_JALAPENO_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new ItemLatiaoBase(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
        public static final RegistryObject<Item> DELICACY_PEPPER_JOLOKIA_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new ItemLatiaoBase(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.RAGE.get()));
        public static final RegistryObject<Item> DELICACY_PEPPER_BLOODY_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new ItemLatiaoBase(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
        public static final RegistryObject<Item> DELICACY_PEPPER_COMPLAINED_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new ItemLatiaoBase(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
        public static final RegistryObject<Item> DELICACY_UNDERGROUND_OIL_LATIAO = ITEMS.register("delicacy_underground_oil_latiao", () -> new ItemLatiaoBase(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
        public static final RegistryObject<Item> DELICACY_CLEANSE_LATIAO = ITEMS.register("delicacy_cleanse_latiao", () -> new CleanseLatiaoItem(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.PURIFYING.get()));
        /**
         * The TREASURE base latiao: 20 and 18.5f, with the DELICACY tick constant passed as its
         * third argument and the same vanilla effect as the delicacy base.
         */
        public static final RegistryObject<Item> TREASURE_LATIAO = ITEMS.register("treasure_latiao", ()-> new ItemLatiaoBase(20, 18.5f, T_DELICACY, 0, EnumLatiaoGrade.TREASURE).addLTEffect(MobEffects.f_19618_));
        /**
         * Level 5 registers treasure_ plus the base name, with (20, 20.85f, T_TREASURE, 0,
         * TREASURE), the largest numbers of any grade.
         */
        public static final RegistryObject<Item> TREASURE_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 5);
        public static final RegistryObject<Item> TREASURE_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 5);
        public static final RegistryObject<Item> TREASURE_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 5);
        public static final RegistryObject<Item> TREASURE_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 5);
        public static final RegistryObject<Item> TREASURE_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 5);
        public static final RegistryObject<Item> TREASURE_PEPPER_YELLOW_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new ItemLatiaoBase(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
        public static final RegistryObject<Item> TREASURE_PEPPER_JALAPENO_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new ItemLatiaoBase(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
        public static final RegistryObject<Item> TREASURE_PEPPER_JOLOKIA_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new ItemLatiaoBase(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.RAGE.get()));
        public static final RegistryObject<Item> TREASURE_PEPPER_BLOODY_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new ItemLatiaoBase(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
        public static final RegistryObject<Item> TREASURE_PEPPER_COMPLAINED_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new ItemLatiaoBase(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
        public static final RegistryObject<Item> TREASURE_UNDERGROUND_OIL_LATIAO = ITEMS.register("treasure_underground_oil_latiao", () -> new ItemLatiaoBase(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
        public static final RegistryObject<Item> TREASURE_CLEANSE_LATIAO = ITEMS.register("treasure_cleanse_latiao", () -> new CleanseLatiaoItem(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.PURIFYING.get()));

        /**
         * isNetheriteLatiao() is chained on the new instance and its result is what the supplier
         * returns, so the call must keep returning the item.
         */
        public static final RegistryObject<Item> HOTAURUM_LATIAO = ITEMS.register("hotaurum_latiao", () -> new HotaurumLatiaoItem().isNetheriteLatiao());
        /**
         * Diamond and netherite variants share ItemValuableLatiao. The enchanted forms are graded
         * TREASURE, while the plain diamond and netherite forms are graded DELICACY.
         */
        public static final RegistryObject<Item> DIAMOND_LATIAO = ITEMS.register("diamond_latiao", () -> new ItemValuableLatiao(ItemValuableLatiao.DIAMOND_LATIAO, EnumLatiaoGrade.DELICACY));
        public static final RegistryObject<Item> ENCHANTED_DIAMOND_LATIAO = ITEMS.register("enchanted_diamond_latiao", () -> new ItemValuableLatiao(ItemValuableLatiao.ENCHANTED_DIAMOND_LATIAO, EnumLatiaoGrade.TREASURE));//可附魔钻石辣条
        /**
         * Only the netherite pair, together with the hotaurum latiao, chain isNetheriteLatiao().
         */
        public static final RegistryObject<Item> NETHERITE_LATIAO = ITEMS.register("netherite_latiao", () -> new ItemValuableLatiao(ItemValuableLatiao.NETHERITE_LATIAO, EnumLatiaoGrade.DELICACY).isNetheriteLatiao());
        public static final RegistryObject<Item> ENCHANTED_NETHERITE_LATIAO = ITEMS.register("enchanted_netherite_latiao", () -> new ItemValuableLatiao(ItemValuableLatiao.ENCHANTED_NETHERITE_LATIAO, EnumLatiaoGrade.TREASURE).isNetheriteLatiao());
        /**
         * Constructor references stand in for suppliers, so these classes need a no-argument
         * constructor.
         */
        public static final RegistryObject<Item> EVIL_LATIAO = ITEMS.register("evil_latiao", EvilLatiaoItem::new);
        public static final RegistryObject<Item> TIME_LATIAO = ITEMS.register("time_latiao", TimeLatiaoItem::new);
        public static final RegistryObject<Item> POSEIDON_LATIAO = ITEMS.register("poseidon_latiao", PoseidonLatiaoItem::new);
        public static final RegistryObject<Item> UNDYING_LATIAO = ITEMS.register("undying_latiao", UndyingLatiaoItem::new);
        /**
         * Four ids share one class and one no-argument constructor. Any difference between them
         * must come from the registered id or from code outside this file.
         */
        public static final RegistryObject<Item> CHIRENCQR_LATIAO = ITEMS.register("contributor_one_latiao", ItemContributerLatiao::new);
        public static final RegistryObject<Item> THMY_LATIAO = ITEMS.register("contributor_two_latiao", ItemContributerLatiao::new);
        public static final RegistryObject<Item> SJKD_LATIAO = ITEMS.register("contributor_three_latiao", ItemContributerLatiao::new);
        public static final RegistryObject<Item> PLR_LATIAO = ITEMS.register("contributor_four_latiao", ItemContributerLatiao::new);





        /**
         * These compat fields are neither final nor registered here. When
         * CompatMods.isTwilightForestLoaded is false, Java never evaluates the other branch, so
         * TwilightForestItems is not loaded and the field stays null. The flag must already be set
         * when this class initializes, and callers must check for null.
         */
        public static RegistryObject<Item> NAGA_LATIAO = CompatMods.isTwilightForestLoaded ? TwilightForestItems.NAGA_LATIAO : null;
        public static RegistryObject<Item> FIERY_LATIAO = CompatMods.isTwilightForestLoaded ? TwilightForestItems.FIERY_LATIAO : null;

        /**
         * Same conditional copy for Farmer's Delight; it stays null unless
         * CompatMods.isFarmersDelightLoaded is true.
         */
        public static RegistryObject<Item> FARMERS_LATIAO = CompatMods.isFarmersDelightLoaded ? FarmerDelightItems.FARMERS_LATIAO : null;

        /**
         * Both wither latiaos come from CrockPotItems only when CompatMods.isCrockPotLoaded is
         * true.
         */
        public static RegistryObject<Item> WITHER_LATIAO = CompatMods.isCrockPotLoaded ? CrockPotItems.WITHER_LATIAO : null;
        public static RegistryObject<Item> ENCHANTED_WITHER_LATIAO = CompatMods.isCrockPotLoaded ? CrockPotItems.ENCHANTED_WITHER_LATIAO : null;

        /**
         * The five soy latiao grades mirror the five latiao grades and all depend on the single
         * CompatMods.isTofuCraftLoaded flag.
         */
        public static RegistryObject<Item> SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.SOYLATIAO : null;
        public static RegistryObject<Item> RARE_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.RARE_SOYLATIAO : null;
        public static RegistryObject<Item> SUPERIOR_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.SUPERIOR_SOYLATIAO : null;
        public static RegistryObject<Item> DELICACY_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.DELICACY_SOYLATIAO : null;
        public static RegistryObject<Item> TREASURE_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.TREASURE_SOYLATIAO : null;




        /**
         * The three bonus bags differ only in the ItemBonusBag constant passed in. Their ids end
         * in _x, _y and _z, matching the contributer, treasure and relicacy constants in that
         * order.
         */
        public static final RegistryObject<Item> LATIAO_BONUS_BAG_CONTRIBUTER = ITEMS.register("latiao_bonus_bag_x", () -> new ItemBonusBag(ItemBonusBag.contributerLatiao));
        public static final RegistryObject<Item> LATIAO_BONUS_BAG_TREASURE = ITEMS.register("latiao_bonus_bag_y", () -> new ItemBonusBag(ItemBonusBag.treasureLatiao));
        public static final RegistryObject<Item> LATIAO_BONUS_BAG_RELICACY = ITEMS.register("latiao_bonus_bag_z", () -> new ItemBonusBag(ItemBonusBag.relicacyLatiao));
        /**
         * Nugget, ingot, tools and most of the hotaurum gear share the same single properties
         * call, m_41486_().
         */
        public static final RegistryObject<Item> HOTAURUM_NUGGET = ITEMS.register("hotaurum_nugget", () -> new Item(new Item.Properties().m_41486_()));
        public static final RegistryObject<Item> HOTAURUM_INGOT = ITEMS.register("hotaurum_ingot", () -> new Item(new Item.Properties().m_41486_()));
        /**
         * The smithing template class supplies its own properties through its no-argument
         * constructor.
         */
        public static final RegistryObject<Item> HOTAURUM_UPGRADE = ITEMS.register("hotaurum_upgrade_smithing_template", HotaurumUpdateSmithingTemplateItem::new);
        /**
         * EVIL and UNDYING_DUST use the same m_41487_(64) call as registryMaterial, plus m_41497_
         * with LatiaoCraft.LTC_RELICACY.
         */
        public static final RegistryObject<Item> EVIL = ITEMS.register("evil", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
        public static final RegistryObject<Item> UNDYING_DUST = ITEMS.register("undying_dust", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
        public static final RegistryObject<Item> MORTAR = ITEMS.register("mortar", MortarItem::new);
        /**
         * Vanilla tool constructors take a tier followed by damage and speed modifiers that are
         * added to the tier's own values. The sword passes 3 and -2.4f on top of
         * LTCTiers.HOTAURUM.
         */
        public static final RegistryObject<Item> HOTAURUM_SWORD = ITEMS.register("hotaurum_sword", () -> new SwordItem(LTCTiers.HOTAURUM, 3,-2.4f, new Item.Properties().m_41486_()));
        public static final RegistryObject<Item> HOTAURUM_SHOVEL = ITEMS.register("hotaurum_shovel", () -> new ShovelItem(LTCTiers.HOTAURUM, 1.5F,-3.0f, new Item.Properties().m_41486_()));
        /**
         * The pickaxe uses 1 and -2.6f. The shovel above uses 1.5F and -3.0f, and the axe below
         * uses 5.0f and -2.8f.
         */
        public static final RegistryObject<Item> HOTAURUM_PICKAXE = ITEMS.register("hotaurum_pickaxe", () -> new PickaxeItem(LTCTiers.HOTAURUM,1,-2.6f, new Item.Properties().m_41486_()));
        public static final RegistryObject<Item> HOTAURUM_AXE = ITEMS.register("hotaurum_axe", () -> new AxeItem(LTCTiers.HOTAURUM,5.0f,-2.8f, new Item.Properties().m_41486_()));
        /**
         * The hoe's -5 offsets the tier's damage bonus downward, and 0.0f leaves the speed
         * modifier at zero.
         */
        public static final RegistryObject<Item> HOTAURUM_HOE = ITEMS.register("hotaurum_hoe", () -> new HoeItem(LTCTiers.HOTAURUM,-5,0.0f, new Item.Properties().m_41486_()));
        /**
         * The knife exists only with Farmer's Delight loaded, so this field is null otherwise even
         * though it sits among the always-present hotaurum tools.
         */
        public static RegistryObject<Item> HOTAURUM_KNIFE = CompatMods.isFarmersDelightLoaded ? FarmerDelightItems.HOTAURUM_KNIFE : null;
        /**
         * The four armor pieces share HotaurumArmorItem and differ only in ArmorItem.Type.
         */
        public static final RegistryObject<Item> HOTAURUM_HELMET = ITEMS.register("hotaurum_helmet", () -> new HotaurumArmorItem(ArmorItem.Type.HELMET));
        public static final RegistryObject<Item> HOTAURUM_CHESTPLATE = ITEMS.register("hotaurum_chestplate", () -> new HotaurumArmorItem(ArmorItem.Type.CHESTPLATE));
        public static final RegistryObject<Item> HOTAURUM_LEGGINGS = ITEMS.register("hotaurum_leggings", () -> new HotaurumArmorItem(ArmorItem.Type.LEGGINGS));
        public static final RegistryObject<Item> HOTAURUM_BOOTS = ITEMS.register("hotaurum_boots", () -> new HotaurumArmorItem(ArmorItem.Type.BOOTS));
        public static final RegistryObject<Item> EVIL_SWORD = ITEMS.register("evil_sword", EvilSwordItem::new);
        public static final RegistryObject<Item> TIME_WATCH = ITEMS.register("time_traveler_watch", TimeTravelerWatchItem::new);


    /**
     * Registers one graded latiao carrying a single bonus effect. Level selects both the id prefix
     * and the constructor arguments. For example, level 3 with MobEffects.f_19600_ registers
     * superior_ plus name, built as ItemLatiaoBase(12, 10.5f, 7200, 0, SUPERIOR) with that effect
     * added. The bonus effect must already be resolved when this is called, so pass only values
     * available at class load.
     */
    public static RegistryObject<Item> registryLatiao(String name, MobEffect bonus, int level) {
        // Remains null when level matches no case.
        RegistryObject<Item> item = null;
        // Levels 1 to 5 map in order to the ORDINARY, RARE, SUPERIOR, DELICACY and TREASURE
        // grades. The inline registrations above repeat these same number sets.
        switch (level) {
            // Level 1 alone adds no prefix, so the base name itself becomes the id.
            case (1) -> item = ITEMS.register(name, () -> new ItemLatiaoBase(7, 2.25f, T_COMMON, 0, EnumLatiaoGrade.ORDINARY).addLTEffect(bonus));
            case (2) -> item = ITEMS.register("rare_" + name, () -> new ItemLatiaoBase(9, 6.75f, T_RARE, 0, EnumLatiaoGrade.RARE).addLTEffect(bonus));
            case (3) -> item = ITEMS.register("superior_" + name, () -> new ItemLatiaoBase(12, 10.5f, T_SUPERIOR, 0, EnumLatiaoGrade.SUPERIOR).addLTEffect(bonus));
            case (4) -> item = ITEMS.register("delicacy_" + name, () -> new ItemLatiaoBase(16, 14.8f, T_DELICACY, 0, EnumLatiaoGrade.DELICACY).addLTEffect(bonus));
            // Level 5 pairs the treasure_ prefix with T_TREASURE, which is 18000 ticks.
            case (5) -> item = ITEMS.register("treasure_" + name, () -> new ItemLatiaoBase(20, 20.85f, T_TREASURE, 0, EnumLatiaoGrade.TREASURE).addLTEffect(bonus));
        }
        // For a level outside 1 to 5 nothing is registered and null comes back, so the caller's
        // field would be null.
        return item;
    }

    /**
     * Registers a bare material item under the given id with m_41487_(64) as its only property.
     * The returned RegistryObject only resolves after registration.
     */
    public static RegistryObject<Item> registryMaterial(String name){
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41487_(64)));
    }
}
