/*
 * Registers the mod's items with Forge under the "ltc2" namespace: peppers that plant crop blocks,
 * powders and other materials, latiao in five grades, special latiao, bonus bags, and hotaurum
 * tools and armour. Every field initialiser calls ITEMS.register (directly or through
 * registryLatiao and registryMaterial), which only records a name and a supplier. Forge runs each
 * supplier later, when the item registry is populated, so block, effect and tier lookups inside
 * the lambdas happen at that point rather than at class load. The non-final compatibility fields
 * reuse RegistryObjects owned by the compat item classes, chosen by the CompatMods flags when this
 * class initialises.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.create.CreateItems;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftItems;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.item.BonusBagItem;
import com.garvinia.chirencqr.ltc.server.item.CleanseLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.ContributorLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.DuplishapeLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EnchanterLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EvilLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EvilSwordItem;
import com.garvinia.chirencqr.ltc.server.item.FuelItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumArmorItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumUpdateSmithingTemplateItem;
import com.garvinia.chirencqr.ltc.server.item.MortarItem;
import com.garvinia.chirencqr.ltc.server.item.PepperFertilizerItem;
import com.garvinia.chirencqr.ltc.server.item.PoseidonLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.SimpleTooltipItem;
import com.garvinia.chirencqr.ltc.server.item.TimeLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.TimeTravelerWatchItem;
import com.garvinia.chirencqr.ltc.server.item.UndyingLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.ValuableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.YummySauceItem;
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
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * All members are static, so the whole catalogue is built by the class initialiser running the
 * field initialisers top to bottom; the only non-field code is the two helper methods at the end.
 */
@SuppressWarnings("unused")
public class LTCItems {
    /**
     * Tick counts handed straight to FuelItem constructors; at 20 ticks per second, 1800 gives 90
     * seconds.
     */
    private static final int T_COMMON = 1800; // 1.5min
    /**
     * Exactly double T_COMMON; REFINED_UNDERGROUND_OIL uses it, so the refined oil's constructor
     * gets 3600 against the solid oil's 1800.
     */
    private static final int T_RARE = 3600; // 3min
    private static final int T_SUPERIOR = 7200; // 6min
    private static final int T_DELICACY = 12000; // 10min
    private static final int T_TREASURE = 18000; // 15min
    /**
     * Must stay declared above every field that registers through it: static fields initialise in
     * source order, so any register call placed above this line would see ITEMS as null and throw
     * NullPointerException during class init. The namespace combines with each name, e.g.
     * "pepper_red" becomes the id ltc2:pepper_red, and DeferredRegister rejects a second
     * registration with the same name.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");


    // 辣椒籽
    public static final RegistryObject<Item> PEPPER_RED = ITEMS.register("pepper_red",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_RED_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * Same shape as PEPPER_RED: ItemNameBlockItem ties this item to its crop block, and
     * LTCCrops.PEPPER_GREEN_CROP.get() sits inside the supplier so the block is only looked up
     * when items are registered, which Forge does after blocks. The attached MobEffectInstance
     * lasts 600 ticks (30 seconds) at amplifier 0.
     */
    public static final RegistryObject<Item> PEPPER_GREEN = ITEMS.register("pepper_green",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_GREEN_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * Identical food values to red and green; only the linked crop block and the registry name
     * differ.
     */
    public static final RegistryObject<Item> PEPPER_WHITE = ITEMS.register("pepper_white",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_WHITE_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * A plain Item rather than an ItemNameBlockItem, so no crop block is linked to it; its effect
     * entry is paired with 0.35F instead of the 0.3F used by red, green, white and sweet.
     */
    public static final RegistryObject<Item> PEPPER_BLACK = ITEMS.register("pepper_black",
            () -> new Item(new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                    .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.35F).m_38767_())));
    /**
     * Another crop-linked pepper with the same 2 / 0.3F builder values and the HOT entry paired
     * with 0.3F.
     */
    public static final RegistryObject<Item> PEPPER_SWEET = ITEMS.register("pepper_sweet",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_SWEET_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * Plain Item like PEPPER_BLACK, with no crop link; its HOT entry is paired with 0.45F.
     */
    public static final RegistryObject<Item> PEPPER_YELLOW = ITEMS.register("pepper_yellow",
            () -> new Item(new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                    .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.45F).m_38767_())));
    /**
     * The only pepper whose HOT instance uses amplifier 1 (level II); it also carries the highest
     * paired float in the group, 0.99F.
     */
    public static final RegistryObject<Item> PEPPER_JALAPENO = ITEMS.register("pepper_jalapeno",
            () -> new Item(new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                    .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 1), 0.99F).m_38767_())));
    /**
     * The one pepper with no m_38762_ call, so eating it adds no effect; only the 2 and 0.3F
     * builder values are set before m_38767_ builds the properties.
     */
    public static final RegistryObject<Item> PEPPER_FROST = ITEMS.register("pepper_frost",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_FROST_CROP.get(), new Item.Properties()
                    .m_41489_((new FoodProperties.Builder()).m_38760_(2).m_38758_(0.3F).m_38767_())));
    /**
     * Crop-linked; the HOT entry is paired with 0.85F.
     */
    public static final RegistryObject<Item> PEPPER_JOLOKIA = ITEMS.register("pepper_jolokia",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_JOLOKIA_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.85F).m_38767_())));
    /**
     * Crop-linked; the HOT entry is paired with 0.5F.
     */
    public static final RegistryObject<Item> PEPPER_BLOODY = ITEMS.register("pepper_bloody",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_BLOODY_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.5F).m_38767_())));
    /**
     * Calls m_38762_ twice, so the built properties hold two separate effect entries, a vanilla
     * MobEffects effect and HOT, each 600 ticks at amplifier 0 and each paired with 0.4F.
     */
    public static final RegistryObject<Item> PEPPER_COMPLAINED = ITEMS.register("pepper_complained",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_COMPLAINED_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19613_, 600, 0), 0.4F)
                            .m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.4F)
                            .m_38767_())));
    /**
     * Crop-linked; the HOT entry is paired with 0.35F, matching PEPPER_BLACK.
     */
    public static final RegistryObject<Item> PEPPER_UMBRVOL = ITEMS.register("pepper_umbrvol",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_UMBRVOL_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.35F).m_38767_())));
    /**
     * Crop-linked; the HOT entry is paired with 0.95F, second only to the jalapeno's 0.99F.
     */
    public static final RegistryObject<Item> PEPPER_ENDBOND = ITEMS.register("pepper_endbond",
            () -> new ItemNameBlockItem(LTCCrops.PEPPER_ENDBOND_CROP.get(),
                    new Item.Properties().m_41489_((new FoodProperties.Builder()).m_38760_(2)
                            .m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.95F).m_38767_())));

    // 材料
    public static final RegistryObject<Item> WHEAT_POWDER = registryMaterial("wheat_powder");
    /**
     * Powder names are read by position from LTCItemNames. Indexes 0 to 12 are each used once, but
     * not in field order: frost takes 10 and sits between jalapeno (6) and jolokia (7). Reordering
     * that array silently renames these entries.
     */
    public static final RegistryObject<Item> PEPPER_RED_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[0]);
    public static final RegistryObject<Item> PEPPER_GREEN_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[1]);
    public static final RegistryObject<Item> PEPPER_WHITE_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[2]);
    public static final RegistryObject<Item> PEPPER_BLACK_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[3]);
    public static final RegistryObject<Item> PEPPER_SWEET_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[4]);
    public static final RegistryObject<Item> PEPPER_YELLOW_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[5]);
    public static final RegistryObject<Item> PEPPER_JALAPENO_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[6]);
    /**
     * Index 10, not 7; indexes 7, 8 and 9 belong to jolokia, bloody and complained below.
     */
    public static final RegistryObject<Item> PEPPER_FROST_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[10]);
    public static final RegistryObject<Item> PEPPER_JOLOKIA_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[7]);
    public static final RegistryObject<Item> PEPPER_BLOODY_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[8]);
    public static final RegistryObject<Item> PEPPER_COMPLAINED_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[9]);
    /**
     * Indexes 11 and 12 close the sequence, so getPepperPowderNames() must return at least 13
     * names or class init fails with ArrayIndexOutOfBoundsException.
     */
    public static final RegistryObject<Item> PEPPER_UMBRVOL_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[11]);
    public static final RegistryObject<Item> PEPPER_ENDBOND_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[12]);
    /**
     * Uses a literal name because it is not one of the pepper powders from LTCItemNames.
     */
    public static final RegistryObject<Item> CLEANSE_POWDER = registryMaterial("cleanse_powder");
    /**
     * Receives T_COMMON, i.e. 1800.
     */
    public static final RegistryObject<Item> SOLID_UNDERGROUND_OIL = ITEMS.register("solid_underground_oil",
            () -> new FuelItem(T_COMMON));
    /**
     * Receives T_RARE, i.e. 3600, twice the solid oil's value.
     */
    public static final RegistryObject<Item> REFINED_UNDERGROUND_OIL = ITEMS.register("refined_underground_oil",
            () -> new FuelItem(T_RARE));
    /**
     * Passes the literal 2000 instead of a constant, placing it between the solid oil (1800) and
     * refined oil (3600).
     */
    public static final RegistryObject<Item> VOLCANIC_MUSTARD = ITEMS.register("volcanic_mustard",
            () -> new FuelItem(2000));
    /**
     * Plain material through registryMaterial, like refined salt on the next line.
     */
    public static final RegistryObject<Item> SALT = registryMaterial("salt");
    public static final RegistryObject<Item> REFINED_SALT = registryMaterial("refined_salt");
    /**
     * Built by hand instead of registryMaterial because, besides m_41487_(64), it also passes
     * Rarity.UNCOMMON to m_41497_; ILLAGE_LIME below repeats the same two calls.
     */
    public static final RegistryObject<Item> SCULK_MINT = ITEMS.register("sculk_mint",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> ILLAGE_LIME = ITEMS.register("illage_lime",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    /**
     * One class serves both sauces; the boolean constructor argument is the only thing that
     * separates this entry from LEGENDARY_YUMMY_SAUCE.
     */
    public static final RegistryObject<Item> YUMMY_SAUCE = ITEMS.register("yummy_sauce",
            () -> new YummySauceItem(false));
    public static final RegistryObject<Item> LEGENDARY_YUMMY_SAUCE = ITEMS.register("legendary_yummy_sauce",
            () -> new YummySauceItem(true));

    // 辣条
    public static final RegistryObject<Item> UNPROCESSED_LATIAO = ITEMS.register("unprocessed_latiao",
            () -> new ValuableLatiaoItem(ValuableLatiaoItem.UNPROCESSED_LATIAO, EnumLatiaoGrade.ORDINARY));
    /**
     * The base latiao uses 6 and 0.325F, not the 7 and 0.3214F that every flavoured ordinary
     * latiao below uses.
     */
    public static final RegistryObject<Item> LATIAO = ITEMS.register("latiao",
            () -> new UpgradableLatiaoItem(6, 0.325F, EnumLatiaoGrade.ORDINARY));
    /**
     * Base rare grade: 8 and 0.785F, where flavoured rare latiao use 9 and 0.75F.
     */
    public static final RegistryObject<Item> RARE_LATIAO = ITEMS.register("rare_latiao",
            () -> new UpgradableLatiaoItem(8, 0.785F, EnumLatiaoGrade.RARE));
    /**
     * Base superior grade: 12 and 0.79583F; the 12 matches the flavoured superior tier but the
     * float does not.
     */
    public static final RegistryObject<Item> SUPERIOR_LATIAO = ITEMS.register("superior_latiao",
            () -> new UpgradableLatiaoItem(12, 0.79583F, EnumLatiaoGrade.SUPERIOR));
    /**
     * Uses the four-argument constructor with true and chains addLTEffect; whatever the last
     * chained call returns is the object the supplier hands to the register, so these
     * builder-style methods must return an Item.
     */
    public static final RegistryObject<Item> DELICACY_LATIAO = ITEMS.register("delicacy_latiao",
            () -> new UpgradableLatiaoItem(16, 0.79375F, EnumLatiaoGrade.DELICACY, true)
                    .addLTEffect(MobEffects.f_19618_));
    /**
     * Treasure grades are the only ones that call canUpgradeLegendary; every TREASURE
     * UpgradableLatiaoItem and CleanseLatiaoItem in this class does, and no lower grade does.
     */
    public static final RegistryObject<Item> TREASURE_LATIAO = ITEMS.register("treasure_latiao",
            () -> new UpgradableLatiaoItem(20, 0.925F, EnumLatiaoGrade.TREASURE, true)
                    .addLTEffect(MobEffects.f_19618_).canUpgradeLegendary());

    // 各种辣条
    public static final RegistryObject<Item> PEPPER_RED_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 1);
    /**
     * Grade 2 sends registryLatiao to its "rare_" case, so this entry becomes "rare_" plus name
     * index 0, built with 9, 0.75F and EnumLatiaoGrade.RARE, and the same vanilla effect as the
     * ordinary red latiao.
     */
    public static final RegistryObject<Item> RARE_PEPPER_RED_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 2);
    /**
     * Grade 3 gives "superior_" plus the same name, with 12, 0.875F and SUPERIOR.
     */
    public static final RegistryObject<Item> SUPERIOR_PEPPER_RED_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 3);
    /**
     * Grade 4 gives "delicacy_" plus the name, with 16 and 0.925F.
     */
    public static final RegistryObject<Item> DELICACY_PEPPER_RED_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 4);
    /**
     * Grade 5 is the treasure case, 20 and 1.0425F, and the only one of the five that adds
     * canUpgradeLegendary.
     */
    public static final RegistryObject<Item> TREASURE_PEPPER_RED_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 5);
    /**
     * Each single-effect pepper gets five calls with the same name and effect and grades 1 to 5;
     * the grade prefixes keep the five registry names distinct, so repeating a grade value would
     * register a duplicate name.
     */
    public static final RegistryObject<Item> PEPPER_GREEN_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 1);
    public static final RegistryObject<Item> RARE_PEPPER_GREEN_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_GREEN_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_GREEN_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_GREEN_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 5);
    /**
     * Name index 2 with its own vanilla effect; the grade numbers follow the same 1-to-5 pattern.
     */
    public static final RegistryObject<Item> PEPPER_WHITE_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 1);
    public static final RegistryObject<Item> RARE_PEPPER_WHITE_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_WHITE_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_WHITE_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_WHITE_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 5);
    /**
     * Name index 3; black pepper latiao follow the same five-grade pattern as red.
     */
    public static final RegistryObject<Item> PEPPER_BLACK_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 1);
    public static final RegistryObject<Item> RARE_PEPPER_BLACK_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_BLACK_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_BLACK_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_BLACK_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 5);
    /**
     * Name index 4, the last pepper built through registryLatiao; the entries from yellow onward
     * are written out by hand.
     */
    public static final RegistryObject<Item> PEPPER_SWEET_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 1);
    public static final RegistryObject<Item> RARE_PEPPER_SWEET_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_SWEET_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_SWEET_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_SWEET_LATIAO =
            registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 5);
    /**
     * Written inline because it carries two effects and registryLatiao accepts only one. The
     * numbers copy registryLatiao's grade 1 case, so a change to the helper's values must be
     * repeated here by hand.
     */
    public static final RegistryObject<Item> PEPPER_YELLOW_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[5],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY)
                    .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    /**
     * The hand-written prefix must match the helper's "rare_" exactly, or this grade would get a
     * different naming scheme from the helper-built latiao.
     */
    public static final RegistryObject<Item> RARE_PEPPER_YELLOW_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[5],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE)
                    .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_YELLOW_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[5],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR)
                    .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    public static final RegistryObject<Item> DELICACY_PEPPER_YELLOW_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[5],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY)
                    .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    /**
     * Treasure values 20 and 1.0425F match the helper's case 5, including the trailing
     * canUpgradeLegendary.
     */
    public static final RegistryObject<Item> TREASURE_PEPPER_YELLOW_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[5],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE)
                    .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_).canUpgradeLegendary());
    /**
     * Single effect, yet written inline: registryLatiao takes a MobEffect value, so passing
     * LTCEffects.BLAST_RESISTANCE.get() would resolve the RegistryObject while this class
     * initialises. Inside the supplier, get() runs only when the item itself is built.
     */
    public static final RegistryObject<Item> PEPPER_JALAPENO_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[6],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    public static final RegistryObject<Item> RARE_PEPPER_JALAPENO_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[6],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_JALAPENO_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[6],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_JALAPENO_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[6],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_JALAPENO_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[6],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.BLAST_RESISTANCE.get()).canUpgradeLegendary());
    /**
     * Uses latiao name index 10, mirroring the powder ordering, with the CRYOSHIELD effect
     * resolved inside each supplier.
     */
    public static final RegistryObject<Item> PEPPER_FROST_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[10],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.CRYOSHIELD.get()));
    public static final RegistryObject<Item> RARE_PEPPER_FROST_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[10],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.CRYOSHIELD.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_FROST_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[10],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.CRYOSHIELD.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_FROST_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[10],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.CRYOSHIELD.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_FROST_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[10],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.CRYOSHIELD.get()).canUpgradeLegendary());
    /**
     * Name index 7; the RAGE effect is resolved lazily inside each of its five suppliers.
     */
    public static final RegistryObject<Item> PEPPER_JOLOKIA_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[7],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.RAGE.get()));
    public static final RegistryObject<Item> RARE_PEPPER_JOLOKIA_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[7],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.RAGE.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_JOLOKIA_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[7],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.RAGE.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_JOLOKIA_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[7],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.RAGE.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_JOLOKIA_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[7],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.RAGE.get()).canUpgradeLegendary());
    /**
     * Name index 8; five grades with the BLOOD_SUCKER effect, treasure again adding
     * canUpgradeLegendary.
     */
    public static final RegistryObject<Item> PEPPER_BLOODY_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[8],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    public static final RegistryObject<Item> RARE_PEPPER_BLOODY_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[8],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_BLOODY_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[8],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_BLOODY_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[8],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_BLOODY_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[8],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.BLOOD_SUCKER.get()).canUpgradeLegendary());
    /**
     * Name index 9; two vanilla effects chained, so it cannot use the single-effect helper either.
     */
    public static final RegistryObject<Item> PEPPER_COMPLAINED_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[9],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    public static final RegistryObject<Item> RARE_PEPPER_COMPLAINED_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[9],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_COMPLAINED_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[9],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    public static final RegistryObject<Item> DELICACY_PEPPER_COMPLAINED_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[9],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    public static final RegistryObject<Item> TREASURE_PEPPER_COMPLAINED_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[9],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_).canUpgradeLegendary());
    /**
     * Name index 11; mixes a vanilla effect with the mod's TAILWIND, the latter read inside the
     * supplier.
     */
    public static final RegistryObject<Item> PEPPER_UMBRVOL_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[11],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    public static final RegistryObject<Item> RARE_PEPPER_UMBRVOL_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[11],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_UMBRVOL_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[11],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_UMBRVOL_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[11],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_UMBRVOL_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[11],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()).canUpgradeLegendary());
    /**
     * Name index 12, the last entry read from getPepperLatiaoNames().
     */
    public static final RegistryObject<Item> PEPPER_ENDBOND_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[12],
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    public static final RegistryObject<Item> RARE_PEPPER_ENDBOND_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[12],
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_ENDBOND_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[12],
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_ENDBOND_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[12],
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_ENDBOND_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[12],
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.ENDER_CHAIN.get()).canUpgradeLegendary());
    /**
     * Literal names rather than LTCItemNames, since oil is not a pepper; the grade prefixes are
     * typed out in full.
     */
    public static final RegistryObject<Item> UNDERGROUND_OIL_LATIAO = ITEMS.register("underground_oil_latiao",
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    public static final RegistryObject<Item> RARE_UNDERGROUND_OIL_LATIAO = ITEMS.register("rare_underground_oil_latiao",
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    public static final RegistryObject<Item> SUPERIOR_UNDERGROUND_OIL_LATIAO = ITEMS.register("superior_underground_oil_latiao",
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    public static final RegistryObject<Item> DELICACY_UNDERGROUND_OIL_LATIAO = ITEMS.register("delicacy_underground_oil_latiao",
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    public static final RegistryObject<Item> TREASURE_UNDERGROUND_OIL_LATIAO = ITEMS.register("treasure_underground_oil_latiao",
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.EXP_PLUNDERER.get()).canUpgradeLegendary());
    /**
     * CleanseLatiaoItem is given the same constructor arguments and chained calls as the flavoured
     * UpgradableLatiaoItem grades, so the grade numbers stay aligned across both classes.
     */
    public static final RegistryObject<Item> CLEANSE_LATIAO = ITEMS.register("cleanse_latiao",
            () -> new CleanseLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(LTCEffects.PURIFYING.get()));
    public static final RegistryObject<Item> RARE_CLEANSE_LATIAO = ITEMS.register("rare_cleanse_latiao",
            () -> new CleanseLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(LTCEffects.PURIFYING.get()));
    public static final RegistryObject<Item> SUPERIOR_CLEANSE_LATIAO = ITEMS.register("superior_cleanse_latiao",
            () -> new CleanseLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(LTCEffects.PURIFYING.get()));
    public static final RegistryObject<Item> DELICACY_CLEANSE_LATIAO = ITEMS.register("delicacy_cleanse_latiao",
            () -> new CleanseLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(LTCEffects.PURIFYING.get()));
    /**
     * As with every treasure grade here, canUpgradeLegendary is the final call in the chain.
     */
    public static final RegistryObject<Item> TREASURE_CLEANSE_LATIAO = ITEMS.register("treasure_cleanse_latiao",
            () -> new CleanseLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(LTCEffects.PURIFYING.get()).canUpgradeLegendary());

    // 特殊辣条
    public static final RegistryObject<Item> HOTAURUM_LATIAO = ITEMS.register("hotaurum_latiao",
            () -> new HotaurumLatiaoItem().isNetheriteLatiao());
    /**
     * ValuableLatiaoItem takes one of its own static constants plus a grade; the diamond latiao is
     * graded DELICACY.
     */
    public static final RegistryObject<Item> DIAMOND_LATIAO = ITEMS.register("diamond_latiao",
            () -> new ValuableLatiaoItem(ValuableLatiaoItem.DIAMOND_LATIAO, EnumLatiaoGrade.DELICACY));
    /**
     * The enchanted variant uses its own constant and moves up to TREASURE grade.
     */
    public static final RegistryObject<Item> ENCHANTED_DIAMOND_LATIAO = ITEMS.register("enchanted_diamond_latiao",
            () -> new ValuableLatiaoItem(ValuableLatiaoItem.ENCHANTED_DIAMOND_LATIAO, EnumLatiaoGrade.TREASURE));
    /**
     * Chains isNetheriteLatiao, as the two enchanted netherite and hotaurum latiao entries also
     * do; the diamond variants do not.
     */
    public static final RegistryObject<Item> NETHERITE_LATIAO = ITEMS.register("netherite_latiao",
            () -> new ValuableLatiaoItem(ValuableLatiaoItem.NETHERITE_LATIAO, EnumLatiaoGrade.DELICACY).isNetheriteLatiao());
    public static final RegistryObject<Item> ENCHANTED_NETHERITE_LATIAO = ITEMS.register("enchanted_netherite_latiao",
            () -> new ValuableLatiaoItem(ValuableLatiaoItem.ENCHANTED_NETHERITE_LATIAO, EnumLatiaoGrade.TREASURE).isNetheriteLatiao());
    /**
     * A constructor reference is a supplier that builds a fresh instance each time Forge calls it.
     */
    public static final RegistryObject<Item> EVIL_LATIAO = ITEMS.register("evil_latiao", EvilLatiaoItem::new);
    public static final RegistryObject<Item> TIME_LATIAO = ITEMS.register("time_latiao", TimeLatiaoItem::new);
    public static final RegistryObject<Item> POSEIDON_LATIAO = ITEMS.register("poseidon_latiao", PoseidonLatiaoItem::new);
    public static final RegistryObject<Item> UNDYING_LATIAO = ITEMS.register("undying_latiao", UndyingLatiaoItem::new);
    public static final RegistryObject<Item> ENCHANTER_LATIAO = ITEMS.register("enchanter_latiao", EnchanterLatiaoItem::new);
    public static final RegistryObject<Item> DUPLISHAPE_LATIAO = ITEMS.register("duplishape_latiao", DuplishapeLatiaoItem::new);
    /**
     * The seven contributor_* entries all use ContributorLatiaoItem::new with no arguments, so the
     * registry name is the only thing that separates them in this class.
     */
    public static final RegistryObject<Item> CHIRENCQR_LATIAO = ITEMS.register("contributor_one_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> THMY_LATIAO = ITEMS.register("contributor_two_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> SJKD_LATIAO = ITEMS.register("contributor_three_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> PLR_LATIAO = ITEMS.register("contributor_four_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> GINGERMEOW_LATIAO = ITEMS.register("contributor_five_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> CWQS_LATIAO = ITEMS.register("contributor_six_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> XISHENXUDONG_LATIAO = ITEMS.register("contributor_seven_latiao", ContributorLatiaoItem::new);

    // 联动辣条
    public static RegistryObject<Item> NAGA_LATIAO = CompatMods.isTwilightForestLoaded ? TwilightForestItems.NAGA_LATIAO : null;
    /**
     * These compatibility fields are non-final and hold null when the matching mod flag is false,
     * so any reader must null-check. Because the other class is only touched in the branch that
     * runs, it is initialised only when the flag is true, and the flag is read once, when LTCItems
     * initialises.
     */
    public static RegistryObject<Item> FIERY_LATIAO = CompatMods.isTwilightForestLoaded ? TwilightForestItems.FIERY_LATIAO : null;
    /**
     * Shares the farmers flag with HOTAURUM_KNIFE further down; both are null together when that
     * mod is absent.
     */
    public static RegistryObject<Item> FARMERS_LATIAO = CompatMods.isFarmersDelightLoaded ? FarmerDelightItems.FARMERS_LATIAO : null;
    public static RegistryObject<Item> WITHER_LATIAO = CompatMods.isCrockPotLoaded ? CrockPotItems.WITHER_LATIAO : null;
    public static RegistryObject<Item> ENCHANTED_WITHER_LATIAO = CompatMods.isCrockPotLoaded ? CrockPotItems.ENCHANTED_WITHER_LATIAO : null;
    /**
     * The five soy latiao grades all depend on the same flag, so they are either all set or all
     * null.
     */
    public static RegistryObject<Item> SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.SOYLATIAO : null;
    public static RegistryObject<Item> RARE_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.RARE_SOYLATIAO : null;
    public static RegistryObject<Item> SUPERIOR_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.SUPERIOR_SOYLATIAO : null;
    public static RegistryObject<Item> DELICACY_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.DELICACY_SOYLATIAO : null;
    public static RegistryObject<Item> TREASURE_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.TREASURE_SOYLATIAO : null;
    /**
     * Create supplies two five-grade families here, cinder and blaze, all gated by the same flag.
     */
    public static RegistryObject<Item> CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.CINDER_LATIAO : null;
    public static RegistryObject<Item> RARE_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.RARE_CINDER_LATIAO : null;
    public static RegistryObject<Item> SUPERIOR_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.SUPERIOR_CINDER_LATIAO : null;
    public static RegistryObject<Item> DELICACY_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.DELICACY_CINDER_LATIAO : null;
    public static RegistryObject<Item> TREASURE_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.TREASURE_CINDER_LATIAO : null;
    public static RegistryObject<Item> BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.BLAZE_LATIAO : null;
    public static RegistryObject<Item> RARE_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.RARE_BLAZE_LATIAO : null;
    public static RegistryObject<Item> SUPERIOR_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.SUPERIOR_BLAZE_LATIAO : null;
    public static RegistryObject<Item> DELICACY_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.DELICACY_BLAZE_LATIAO : null;
    public static RegistryObject<Item> TREASURE_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.TREASURE_BLAZE_LATIAO : null;
    /**
     * Four drink-style entries gated by one flag; all four are null together when that mod is
     * absent.
     */
    public static RegistryObject<Item> SCULK_MINT_MILK_GREEN = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.SCULK_MINT_MILK_GREEN : null;
    public static RegistryObject<Item> ILLAGE_SUNDAE = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.ILLAGE_SUNDAE : null;
    public static RegistryObject<Item> INFERNO_SPRING = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.INFERNO_SPRING : null;
    public static RegistryObject<Item> PURIFYING_JUICE = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.PURIFYING_JUICE : null;

    // 物品
    public static final RegistryObject<Item> LATINO_BONUS_BAG_CONTRIBUTOR =
            ITEMS.register("latiao_bonus_bag_x", BonusBagItem::new);
    /**
     * Three bags share the plain BonusBagItem constructor and differ only by registry name, which
     * ends in x, y or z.
     */
    public static final RegistryObject<Item> LATIAO_BONUS_BAG_TREASURE =
            ITEMS.register("latiao_bonus_bag_y", BonusBagItem::new);
    public static final RegistryObject<Item> LATIAO_BONUS_BAG_RELICACY =
            ITEMS.register("latiao_bonus_bag_z", BonusBagItem::new);
    /**
     * The legend bag is the only one built with a chained isEnchanted() call.
     */
    public static final RegistryObject<Item> LATIAO_BONUS_BAG_LEGEND =
            ITEMS.register("latiao_bonus_bag_legend", () -> new BonusBagItem().isEnchanted());
    /**
     * The nugget, ingot, every hotaurum tool and the hotaurum latiao properties here use
     * m_41486_(); keep them consistent when adding related items.
     */
    public static final RegistryObject<Item> HOTAURUM_NUGGET = ITEMS.register("hotaurum_nugget",
            () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HOTAURUM_INGOT = ITEMS.register("hotaurum_ingot",
            () -> new Item(new Item.Properties().m_41486_()));
    /**
     * Its class builds its own Item.Properties, so nothing is passed here.
     */
    public static final RegistryObject<Item> HOTAURUM_UPGRADE = ITEMS.register("hotaurum_upgrade_smithing_template",
            HotaurumUpdateSmithingTemplateItem::new);
    /**
     * Built with default properties and no chained calls.
     */
    public static final RegistryObject<Item> PYROSPICY_JADE = ITEMS.register("pyrospicy_jade",
            () -> new Item(new Item.Properties()));
    /**
     * LatiaoCraft.LTC_RELICACY goes to the same m_41497_ method that SCULK_MINT gives
     * Rarity.UNCOMMON, so it must be a Rarity value defined by the mod.
     */
    public static final RegistryObject<Item> EVIL = ITEMS.register("evil",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
    public static final RegistryObject<Item> UNDYING_DUST = ITEMS.register("undying_dust",
            () -> new Item(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
    /**
     * SimpleTooltipItem takes the Properties directly; these match EVIL and UNDYING_DUST.
     */
    public static final RegistryObject<Item> LATIAO_FRAME = ITEMS.register("latiao_frame",
            () -> new SimpleTooltipItem(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
    /**
     * Registered through a no-argument constructor reference, so all of its settings live in
     * PepperFertilizerItem itself.
     */
    public static final RegistryObject<Item> PEPPER_FERTILIZER = ITEMS.register("pepper_fertilizer",
            PepperFertilizerItem::new);
    /**
     * Same no-argument pattern as the fertilizer: MortarItem fixes its own properties.
     */
    public static final RegistryObject<Item> MORTAR = ITEMS.register("mortar", MortarItem::new);

    // 工具
    public static final RegistryObject<Item> HOTAURUM_SWORD = ITEMS.register("hotaurum_sword",
            () -> new SwordItem(LTCTiers.HOTAURUM, 3, -2.4F, new Item.Properties().m_41486_()));
    /**
     * In the vanilla constructors the number after the tier is the attack damage bonus and the
     * float is the attack speed modifier; shovels and axes take a float damage bonus, while
     * swords, pickaxes and hoes take an int.
     */
    public static final RegistryObject<Item> HOTAURUM_SHOVEL = ITEMS.register("hotaurum_shovel",
            () -> new ShovelItem(LTCTiers.HOTAURUM, 1.5F, -3.0F, new Item.Properties().m_41486_()));
    /**
     * Pickaxe: int bonus 1 with speed modifier -2.6F.
     */
    public static final RegistryObject<Item> HOTAURUM_PICKAXE = ITEMS.register("hotaurum_pickaxe",
            () -> new PickaxeItem(LTCTiers.HOTAURUM, 1, -2.6F, new Item.Properties().m_41486_()));
    /**
     * Axe: 5.0F bonus, the largest of the tool set, with speed modifier -2.8F.
     */
    public static final RegistryObject<Item> HOTAURUM_AXE = ITEMS.register("hotaurum_axe",
            () -> new AxeItem(LTCTiers.HOTAURUM, 5.0F, -2.8F, new Item.Properties().m_41486_()));
    /**
     * Hoe: bonus -5, subtracted from the tier's damage bonus, and speed modifier 0.0F.
     */
    public static final RegistryObject<Item> HOTAURUM_HOE = ITEMS.register("hotaurum_hoe",
            () -> new HoeItem(LTCTiers.HOTAURUM, -5, 0.0F, new Item.Properties().m_41486_()));
    /**
     * Set from the farmers compat class, so it is null when that mod is absent even though it sits
     * among the tools.
     */
    public static RegistryObject<Item> HOTAURUM_KNIFE = CompatMods.isFarmersDelightLoaded ? FarmerDelightItems.HOTAURUM_KNIFE : null;

    // 盔甲
    public static final RegistryObject<Item> HOTAURUM_HELMET = ITEMS.register("hotaurum_helmet",
            () -> new HotaurumArmorItem(ArmorItem.Type.HELMET));
    /**
     * Each armour piece shares HotaurumArmorItem and differs only by its ArmorItem.Type.
     */
    public static final RegistryObject<Item> HOTAURUM_CHESTPLATE = ITEMS.register("hotaurum_chestplate",
            () -> new HotaurumArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> HOTAURUM_LEGGINGS = ITEMS.register("hotaurum_leggings",
            () -> new HotaurumArmorItem(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> HOTAURUM_BOOTS = ITEMS.register("hotaurum_boots",
            () -> new HotaurumArmorItem(ArmorItem.Type.BOOTS));
    /**
     * Sword class that builds its own properties, so it is registered with a plain constructor
     * reference.
     */
    public static final RegistryObject<Item> EVIL_SWORD = ITEMS.register("evil_sword", EvilSwordItem::new);
    /**
     * The watch is registered under the id "time_traveler_watch", not under its shorter field
     * name.
     */
    public static final RegistryObject<Item> TIME_WATCH = ITEMS.register("time_traveler_watch", TimeTravelerWatchItem::new);

    /**
     * Registers one grade of a single-effect latiao and returns its RegistryObject. The effect is
     * captured by the supplier as an already resolved MobEffect, so callers here pass only vanilla
     * MobEffects constants. Example: ("x", e, 4) registers "delicacy_x" as
     * UpgradableLatiaoItem(16, 0.925F, DELICACY) with e added.
     */
    public static RegistryObject<Item> registryLatiao(String name, MobEffect effect, int gradeValue) {
        // gradeValue 1 to 5 maps to ORDINARY, RARE, SUPERIOR, DELICACY and TREASURE, each with a
        // fixed pair of numbers and a name prefix.
        return switch (gradeValue) {
            // Grade 1 keeps the bare name with no prefix; the other grades prepend theirs.
            case 1 -> ITEMS.register(name,
                    () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(effect));
            case 2 -> ITEMS.register("rare_" + name,
                    () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(effect));
            case 3 -> ITEMS.register("superior_" + name,
                    () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(effect));
            case 4 -> ITEMS.register("delicacy_" + name,
                    () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(effect));
            // Only the treasure case adds canUpgradeLegendary, matching the hand-written treasure
            // entries above.
            case 5 -> ITEMS.register("treasure_" + name,
                    () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(effect).canUpgradeLegendary());
            // Any other grade value registers nothing and returns null, so the field that receives
            // it stays null.
            default -> null;
        };
    }

    /**
     * Shared builder for plain stackable materials; each call registers a new name, so passing a
     * name already used throws at registration.
     */
    public static RegistryObject<Item> registryMaterial(String name) {
        // The supplier creates a new Item whose only setting is m_41487_(64); materials that need
        // a rarity, such as SCULK_MINT, are registered by hand instead.
        return ITEMS.register(name, () -> new Item(new Item.Properties().m_41487_(64)));
    }

}
