/*
 * Declares the mod's items on one Forge DeferredRegister in the "ltc2" namespace, and each public
 * field holds the RegistryObject handle that other classes use to reach its item. ITEMS.register
 * records a name and a supplier and returns a handle. The suppliers, and the get() calls on crops,
 * effects and fluids inside them, run later, when Forge fills the item registry. Static fields
 * initialize from top to bottom, so ITEMS has to be declared before every field that registers on
 * it, including those that go through registryLatiao and registryMaterial. Fields tied to other
 * mods are non-final: each copies a compat class's handle once if its CompatMods flag is true, and
 * is null otherwise.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.LatiaoCraft;
import com.garvinia.chirencqr.ltc.server.compat.CompatMods;
import com.garvinia.chirencqr.ltc.server.compat.avaritia.AvaritiaItems;
import com.garvinia.chirencqr.ltc.server.compat.create.CreateItems;
import com.garvinia.chirencqr.ltc.server.compat.crockpot.CrockPotItems;
import com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight.DungeonsDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.farmerdelight.FarmerDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.huajiage.HuajiLatiaoItem;
import com.garvinia.chirencqr.ltc.server.compat.immortalersdelight.ImmortalersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.kaleidoscopenether.KaleidoscopeNetherItems;
import com.garvinia.chirencqr.ltc.server.compat.mynethersdelight.MyNethersDelightItems;
import com.garvinia.chirencqr.ltc.server.compat.tofucraft.TofuCraftItems;
import com.garvinia.chirencqr.ltc.server.compat.twilightforest.TwilightForestItems;
import com.garvinia.chirencqr.ltc.server.item.BonusBagItem;
import com.garvinia.chirencqr.ltc.server.item.CleanseLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.ContributorLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.CopperLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.CreamyMushroomLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.DuplishapeLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EnchanterLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EvilLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.EvilSwordItem;
import com.garvinia.chirencqr.ltc.server.item.FourOSevenLatiaoClub;
import com.garvinia.chirencqr.ltc.server.item.FuelItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumArmorItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.HotaurumUpdateSmithingTemplateItem;
import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;
import com.garvinia.chirencqr.ltc.server.item.MortarItem;
import com.garvinia.chirencqr.ltc.server.item.PepperFertilizerItem;
import com.garvinia.chirencqr.ltc.server.item.PoseidonLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.SimpleTooltipItem;
import com.garvinia.chirencqr.ltc.server.item.SpecialUpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.TimeLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.TimeTravelerWatchItem;
import com.garvinia.chirencqr.ltc.server.item.UndyingLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.ValuableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.item.YummySauceItem;
import com.garvinia.chirencqr.ltc.server.lib.LTCItemNames;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LatiaoWeaponTiers;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.AxeItem;
import net.minecraft.world.item.BucketItem;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemNameBlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.PickaxeItem;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import org.jetbrains.annotations.Nullable;

/**
 * Holds only static state. The first read of any field initializes the class, and that queues
 * every registration in the file at once. Calling get() on a handle before Forge has run the item
 * registration throws, because the supplier behind it has not been called yet.
 */
public class LTCItems {
    // Special item properties
    private static final int T_COMMON = 1800;
    /**
     * Twice T_COMMON. REFINED_UNDERGROUND_OIL passes this value to FuelItem while
     * SOLID_UNDERGROUND_OIL passes T_COMMON, so the refined form carries 3600 against 1800.
     */
    private static final int T_RARE = 3600;
    private static final int T_SUPERIOR = 7200;
    /**
     * Equals the literal returned by the oil bucket's getBurnTime further down, but the two are
     * written separately, so changing one leaves the other as it is.
     */
    private static final int T_DELICACY = 12000;
    private static final int T_TREASURE = 18000;


    // Items Reg
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    // Crops and Seeds
    public static final RegistryObject<Item> PEPPER_RED = ITEMS.register("pepper_red", () -> new ItemNameBlockItem((LTCCrops.PEPPER_RED_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * Every pepper is built from a FoodProperties.Builder chain that starts with 2 and 0.3F and
     * ends in m_38767_(), which yields the FoodProperties handed to Item.Properties. Between those
     * calls the peppers differ in their effect list, the amplifier, and the float that follows
     * each MobEffectInstance. The usual effect is LTCEffects.HOT for 600 ticks, which is 30
     * seconds at 20 ticks per second, at amplifier 0.
     */
    public static final RegistryObject<Item> PEPPER_GREEN = ITEMS.register("pepper_green", () -> new ItemNameBlockItem((LTCCrops.PEPPER_GREEN_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * LTCEffects.HOT.get() sits inside the supplier, so it runs at item registration time. Called
     * in the field initializer, it would read the effect handle while this class is still
     * initializing, before the effect registry has been filled, and get() would throw.
     */
    public static final RegistryObject<Item> PEPPER_WHITE = ITEMS.register("pepper_white", () -> new ItemNameBlockItem((LTCCrops.PEPPER_WHITE_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * A plain Item rather than an ItemNameBlockItem, so it is not bound to any crop block and
     * using it on the ground places nothing. The yellow, jalapeno and wither peppers are built the
     * same way, while the other peppers each carry a crop.
     */
    public static final RegistryObject<Item> PEPPER_BLACK = ITEMS.register("pepper_black", () -> new Item(
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.35F).m_38767_())));
    /**
     * ItemNameBlockItem is a BlockItem that keeps the item's own name instead of the block's, so
     * this pepper also acts as the seed for LTCCrops.PEPPER_SWEET_CROP. The crop's get() runs
     * inside the supplier and needs the block to be registered already, which Forge ensures by
     * filling blocks before items.
     */
    public static final RegistryObject<Item> PEPPER_SWEET = ITEMS.register("pepper_sweet", () -> new ItemNameBlockItem((LTCCrops.PEPPER_SWEET_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.3F).m_38767_())));
    /**
     * Matches the black pepper apart from the float after the HOT effect: 0.45F here against
     * 0.35F.
     */
    public static final RegistryObject<Item> PEPPER_YELLOW = ITEMS.register("pepper_yellow", () -> new Item(
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.45F).m_38767_())));
    /**
     * Amplifier 1 puts this HOT effect one level above the amplifier 0 most peppers use. The float
     * after it, 0.99F, is the highest of any pepper in this list.
     */
    public static final RegistryObject<Item> PEPPER_JALAPENO = ITEMS.register("pepper_jalapeno", () -> new Item(
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 1), 0.99F).m_38767_())));
    /**
     * The builder chain has no MobEffectInstance at all, so the frost pepper is the only pepper
     * here that carries no effect.
     */
    public static final RegistryObject<Item> PEPPER_FROST = ITEMS.register("pepper_frost", () -> new ItemNameBlockItem((LTCCrops.PEPPER_FROST_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38767_())));
    /**
     * Pairs amplifier 1 with 0.95F. The endbond pepper uses the same float but amplifier 0.
     */
    public static final RegistryObject<Item> PEPPER_SAHARA = ITEMS.register("pepper_sahara", () -> new ItemNameBlockItem((LTCCrops.PEPPER_SAHARA_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 1), 0.95F).m_38767_())));
    public static final RegistryObject<Item> PEPPER_JOLOKIA = ITEMS.register("pepper_jolokia", () -> new ItemNameBlockItem((LTCCrops.PEPPER_JOLOKIA_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.85F).m_38767_())));
    /**
     * Uses the common HOT setup with 0.5F after the effect; only the crop block and that float
     * tell it apart from the red pepper's entry.
     */
    public static final RegistryObject<Item> PEPPER_BLOODY = ITEMS.register("pepper_bloody", () -> new ItemNameBlockItem((LTCCrops.PEPPER_BLOODY_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.5F).m_38767_())));
    /**
     * The chain carries two MobEffectInstance arguments: vanilla MobEffects.f_19613_ first, then
     * HOT. Both last 600 ticks at amplifier 0 and are each followed by 0.4F.
     */
    public static final RegistryObject<Item> PEPPER_COMPLAINED = ITEMS.register("pepper_complained", () -> new ItemNameBlockItem((LTCCrops.PEPPER_COMPLAINED_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19613_, 600, 0), 0.4F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.4F).m_38767_())));
    public static final RegistryObject<Item> PEPPER_UMBRVOL = ITEMS.register("pepper_umbrvol", () -> new ItemNameBlockItem((LTCCrops.PEPPER_UMBRVOL_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.35F).m_38767_())));
    public static final RegistryObject<Item> PEPPER_ENDBOND = ITEMS.register("pepper_endbond", () -> new ItemNameBlockItem((LTCCrops.PEPPER_ENDBOND_CROP.get()),
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(LTCEffects.HOT.get(), 600, 0), 0.95F).m_38767_())));
    /**
     * Replaces HOT with vanilla MobEffects.f_19615_, followed by 0.25F. Like the black pepper it
     * is a plain Item with no crop block behind it.
     */
    public static final RegistryObject<Item> PEPPER_WITHER = ITEMS.register("pepper_wither", () -> new Item(
            new Item.Properties().m_41489_(new FoodProperties.Builder().m_38760_(2).m_38758_(0.3F).m_38762_(new MobEffectInstance(MobEffects.f_19615_, 600, 0), 0.25F).m_38767_())));

    // Process Products
    public static final RegistryObject<Item> WHEAT_POWDER = registryMaterial("wheat_powder");
    /**
     * Powder ids are read by position from LTCItemNames.getPepperPowderNames(). The array must
     * hold at least 14 entries, since index 13 is read below; with fewer, class initialization
     * fails with ArrayIndexOutOfBoundsException and none of these items get registered.
     */
    public static final RegistryObject<Item> PEPPER_RED_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[0]);
    public static final RegistryObject<Item> PEPPER_GREEN_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[1]);
    public static final RegistryObject<Item> PEPPER_WHITE_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[2]);
    public static final RegistryObject<Item> PEPPER_BLACK_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[3]);
    public static final RegistryObject<Item> PEPPER_SWEET_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[4]);
    public static final RegistryObject<Item> PEPPER_YELLOW_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[5]);
    public static final RegistryObject<Item> PEPPER_JALAPENO_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[6]);
    /**
     * The indices do not follow declaration order. Frost reads index 10 and sahara 13, jolokia to
     * complained read 7 to 9, and umbrvol and endbond read 11 and 12. Each pepper uses the same
     * index again in getPepperLatiaoNames for its latiao family.
     */
    public static final RegistryObject<Item> PEPPER_FROST_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[10]);
    public static final RegistryObject<Item> PEPPER_SAHARA_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[13]);
    public static final RegistryObject<Item> PEPPER_JOLOKIA_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[7]);
    public static final RegistryObject<Item> PEPPER_BLOODY_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[8]);
    public static final RegistryObject<Item> PEPPER_COMPLAINED_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[9]);
    public static final RegistryObject<Item> PEPPER_UMBRVOL_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[11]);
    public static final RegistryObject<Item> PEPPER_ENDBOND_POWDER = registryMaterial(LTCItemNames.getPepperPowderNames()[12]);
    /**
     * Non-final, and null unless CompatMods.isKaleidoscopeNetherLoaded is true when this class
     * initializes. The value is copied once, so a flag set later is never seen here, and callers
     * must handle null.
     */
    public static RegistryObject<Item> PEPPER_SOUL_POWDER = CompatMods.isKaleidoscopeNetherLoaded ? KaleidoscopeNetherItems.PEPPER_SOUL_POWDER : null;
    public static final RegistryObject<Item> CLEANSE_POWDER = registryMaterial("cleanse_powder");
    /**
     * FuelItem receives the int straight from the T_ constant, so the values for solid and refined
     * oil are defined only at the top of this class.
     */
    public static final RegistryObject<Item> SOLID_UNDERGROUND_OIL = ITEMS.register("solid_underground_oil", () -> new FuelItem(T_COMMON));
    public static final RegistryObject<Item> REFINED_UNDERGROUND_OIL = ITEMS.register("refined_underground_oil", () -> new FuelItem(T_RARE));
    /**
     * Passes the literal 2000 to FuelItem instead of a T_ constant, which places it between
     * T_COMMON (1800) and T_RARE (3600).
     */
    public static final RegistryObject<Item> VOLCANIC_MUSTARD = ITEMS.register("volcanic_mustard", () -> new FuelItem(2000));
    /**
     * Goes through registryMaterial, so it gets the same new Item with m_41487_(64) that
     * LUMINROT_DUST spells out inline below.
     */
    public static final RegistryObject<Item> SALT = registryMaterial("salt");
    public static final RegistryObject<Item> REFINED_SALT = registryMaterial("refined_salt");
    /**
     * This and the five ingredients after it match what registryMaterial builds except for the
     * added Rarity.UNCOMMON, so they have to be registered inline. LUMINROT_DUST drops the rarity
     * and is otherwise identical to a registryMaterial item.
     */
    public static final RegistryObject<Item> SCULK_MINT = ITEMS.register("sculk_mint", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> ILLAGE_LIME = ITEMS.register("illage_lime", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> BITTERHEART_ROOT = ITEMS.register("bitterheart_root", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> CHEWY_SAUCE = ITEMS.register("chewy_sauce", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> UMAMI_CRYSTAL = ITEMS.register("umami_crystal", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> ENRICHED_UMAMI_CRYSTAL = ITEMS.register("enriched_umami_crystal", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(Rarity.UNCOMMON)));
    public static final RegistryObject<Item> LUMINROT_DUST = ITEMS.register("luminrot_dust", () -> new Item(new Item.Properties().m_41487_(64)));

    // Food-like items
    public static final RegistryObject<Item> YUMMY_SAUCE = ITEMS.register("yummy_sauce", () -> new YummySauceItem(false));
    /**
     * Both sauces are YummySauceItem instances that differ only in the boolean: false for the
     * plain sauce, true for this one.
     */
    public static final RegistryObject<Item> LEGENDARY_YUMMY_SAUCE = ITEMS.register("legendary_yummy_sauce", () -> new YummySauceItem(true));
    /**
     * Gated on isAvaritiaLoaded together with the INFINITY_ latiao fields further down, so all of
     * them are null or all are set.
     */
    public static RegistryObject<Item> INFINITY_YUMMY_SAUCE = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_YUMMY_SAUCE : null;

    // Latiaos
    public static final RegistryObject<Item> UNPROCESSED_LATIAO = ITEMS.register("unprocessed_latiao",() -> new ValuableLatiaoItem(ValuableLatiaoItem.UNPROCESSED_LATIAO, EnumLatiaoGrade.ROUGH));

    // Basic
    public static final RegistryObject<Item> LATIAO = ITEMS.register("latiao", () -> new UpgradableLatiaoItem(6, 0.325F, EnumLatiaoGrade.ORDINARY));
    /**
     * The base latiao tiers pass 6, 8, 12, 16 and 20 as the first argument and 0.325F, 0.785F,
     * 0.79583F, 0.79375F and 0.925F as the float. The specialized families use 7, 9, 12, 16 and 20
     * with 0.3214, 0.75, 0.875, 0.925 and 1.0425 instead.
     */
    public static final RegistryObject<Item> RARE_LATIAO = ITEMS.register("rare_latiao", () -> new UpgradableLatiaoItem(8, 0.785F, EnumLatiaoGrade.RARE));
    public static final RegistryObject<Item> SUPERIOR_LATIAO = ITEMS.register("superior_latiao", () -> new UpgradableLatiaoItem(12, 0.79583F, EnumLatiaoGrade.SUPERIOR));
    /**
     * The delicacy and treasure base latiaos use the four-argument constructor with true and chain
     * addLTEffect(MobEffects.f_19618_). The three lower base grades add no effect.
     */
    public static final RegistryObject<Item> DELICACY_LATIAO = ITEMS.register("delicacy_latiao", () -> new UpgradableLatiaoItem(16, 0.79375F, EnumLatiaoGrade.DELICACY, true)
            .addLTEffect(MobEffects.f_19618_));
    /**
     * canUpgradeLegendary() is called on the result of addLTEffect, so addLTEffect must return a
     * type that declares it. In every latiao family in this file, only the treasure tier is marked
     * this way.
     */
    public static final RegistryObject<Item> TREASURE_LATIAO = ITEMS.register("treasure_latiao", () -> new UpgradableLatiaoItem(20, 0.925F, EnumLatiaoGrade.TREASURE, true)
            .addLTEffect(MobEffects.f_19618_).canUpgradeLegendary());

    // Specialized
    // Power Type - Red
    public static final RegistryObject<Item> PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 1);
    /**
     * Each registryLatiao call registers one tier. The five calls share the name and effect and
     * pass grade values 1 to 5, and registryLatiao adds the prefix, so this call registers "rare_"
     * plus index 0 of getPepperLatiaoNames.
     */
    public static final RegistryObject<Item> RARE_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 3);
    /**
     * Grade 4 selects the 16 and 0.925F DELICACY branch inside registryLatiao and the "delicacy_"
     * prefix.
     */
    public static final RegistryObject<Item> DELICACY_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 4);
    /**
     * Grade 5 is the only registryLatiao branch that chains canUpgradeLegendary().
     */
    public static final RegistryObject<Item> TREASURE_PEPPER_RED_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[0], MobEffects.f_19600_, 5);
    // Power Type - Green
    public static final RegistryObject<Item> PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 1);
    /**
     * Vanilla MobEffects fields are ordinary static values that already exist while this class
     * initializes, so they can be passed to registryLatiao directly. The families built on
     * LTCEffects are written out inline, with get() inside each supplier.
     */
    public static final RegistryObject<Item> RARE_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_GREEN_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[1], MobEffects.f_19606_, 5);
    // Power Type - White
    public static final RegistryObject<Item> PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 1);
    /**
     * Index 2 of getPepperLatiaoNames names this family. Registry ids must be unique within ITEMS,
     * so two families using the same index would clash on every tier, and DeferredRegister rejects
     * a repeated id with an IllegalArgumentException.
     */
    public static final RegistryObject<Item> RARE_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_WHITE_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[2], MobEffects.f_19598_, 5);

    // Power Type - Black
    public static final RegistryObject<Item> PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 1);
    public static final RegistryObject<Item> RARE_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_BLACK_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[3], MobEffects.f_19603_, 5);
    // Power Type - Sweet
    public static final RegistryObject<Item> PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 1);
    /**
     * The sweet family follows the same five-call pattern with MobEffects.f_19596_ and index 4.
     */
    public static final RegistryObject<Item> RARE_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 2);
    public static final RegistryObject<Item> SUPERIOR_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 3);
    public static final RegistryObject<Item> DELICACY_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 4);
    public static final RegistryObject<Item> TREASURE_PEPPER_SWEET_LATIAO = registryLatiao(LTCItemNames.getPepperLatiaoNames()[4], MobEffects.f_19596_, 5);
    // Power Type - Yellow
    public static final RegistryObject<Item> PEPPER_YELLOW_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[5], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    /**
     * registryLatiao accepts one MobEffect, and this family adds two, f_19611_ then f_19608_, so
     * it repeats registryLatiao's tier table inline. The prefixes, numbers and grades here copy
     * registryLatiao's branches exactly, so a change to the tier values has to be made in both
     * places.
     */
    public static final RegistryObject<Item> RARE_PEPPER_YELLOW_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    /**
     * (float) 0.875 narrows a double literal to float, giving the same value as writing 0.875F.
     * The inline families use this form throughout, and so does registryLatiao.
     */
    public static final RegistryObject<Item> SUPERIOR_PEPPER_YELLOW_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    public static final RegistryObject<Item> DELICACY_PEPPER_YELLOW_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_));
    public static final RegistryObject<Item> TREASURE_PEPPER_YELLOW_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[5], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(MobEffects.f_19611_).addLTEffect(MobEffects.f_19608_).canUpgradeLegendary());
    // Power Type - Jalapeno
    public static final RegistryObject<Item> PEPPER_JALAPENO_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[6], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    /**
     * LTCEffects.BLAST_RESISTANCE.get() is evaluated inside the supplier. Passed to
     * registryLatiao, it would be called while this field initializes, before the effect has been
     * registered, and get() would throw at that point.
     */
    public static final RegistryObject<Item> RARE_PEPPER_JALAPENO_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_JALAPENO_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_JALAPENO_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.BLAST_RESISTANCE.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_JALAPENO_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[6], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.BLAST_RESISTANCE.get()).canUpgradeLegendary());
    // Power Type - Frost
    public static final RegistryObject<Item> PEPPER_FROST_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[10], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.CRYOSHIELD.get()));
    /**
     * Frost uses index 10 of the latiao names, the same index PEPPER_FROST_POWDER reads from the
     * powder names.
     */
    public static final RegistryObject<Item> RARE_PEPPER_FROST_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[10], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.CRYOSHIELD.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_FROST_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[10], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.CRYOSHIELD.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_FROST_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[10], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.CRYOSHIELD.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_FROST_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[10], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.CRYOSHIELD.get()).canUpgradeLegendary());

    // Power Type - Sahara
    public static final RegistryObject<Item> PEPPER_SAHARA_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[13], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.LOOT_ECHO.get()));
    /**
     * Sahara takes index 13, the last position either name array is read at in this class.
     */
    public static final RegistryObject<Item> RARE_PEPPER_SAHARA_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[13], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.LOOT_ECHO.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_SAHARA_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[13], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.LOOT_ECHO.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_SAHARA_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[13], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.LOOT_ECHO.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_SAHARA_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[13], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.LOOT_ECHO.get()).canUpgradeLegendary());

    // Power Type - Jolokia
    public static final RegistryObject<Item> PEPPER_JOLOKIA_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[7], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.RAGE.get()));
    /**
     * The jolokia family reads index 7 and uses LTCEffects.RAGE, again with get() deferred into
     * each supplier.
     */
    public static final RegistryObject<Item> RARE_PEPPER_JOLOKIA_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.RAGE.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_JOLOKIA_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.RAGE.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_JOLOKIA_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.RAGE.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_JOLOKIA_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[7], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.RAGE.get()).canUpgradeLegendary());

    // Power Type - Bloody
    public static final RegistryObject<Item> PEPPER_BLOODY_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[8], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    /**
     * The bloody family reads index 8 and uses LTCEffects.BLOOD_SUCKER, following the same tier
     * table as every other inline family.
     */
    public static final RegistryObject<Item> RARE_PEPPER_BLOODY_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_BLOODY_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_BLOODY_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.BLOOD_SUCKER.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_BLOODY_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[8], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.BLOOD_SUCKER.get()).canUpgradeLegendary());

    // Power Type - Complained
    public static final RegistryObject<Item> PEPPER_COMPLAINED_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[9], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    /**
     * Like the yellow family, this one chains two vanilla effects, f_19609_ then f_19607_, which
     * registryLatiao's single-effect parameter cannot express.
     */
    public static final RegistryObject<Item> RARE_PEPPER_COMPLAINED_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_COMPLAINED_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    public static final RegistryObject<Item> DELICACY_PEPPER_COMPLAINED_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_));
    public static final RegistryObject<Item> TREASURE_PEPPER_COMPLAINED_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[9], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(MobEffects.f_19609_).addLTEffect(MobEffects.f_19607_).canUpgradeLegendary());

    // Power Type - Umbrvol
    public static final RegistryObject<Item> PEPPER_UMBRVOL_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[11], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    /**
     * Mixes the vanilla MobEffects.f_19591_, passed as a plain field, with LTCEffects.TAILWIND,
     * whose get() has to stay inside the supplier.
     */
    public static final RegistryObject<Item> RARE_PEPPER_UMBRVOL_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[11], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_UMBRVOL_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[11], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_UMBRVOL_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[11], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_UMBRVOL_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[11], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(MobEffects.f_19591_).addLTEffect(LTCEffects.TAILWIND.get()).canUpgradeLegendary());

    // Power Type - Endbond
    public static final RegistryObject<Item> PEPPER_ENDBOND_LATIAO = ITEMS.register(LTCItemNames.getPepperLatiaoNames()[12], () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    /**
     * The endbond family reads index 12 and uses LTCEffects.ENDER_CHAIN.
     */
    public static final RegistryObject<Item> RARE_PEPPER_ENDBOND_LATIAO = ITEMS.register("rare_" + LTCItemNames.getPepperLatiaoNames()[12], () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    public static final RegistryObject<Item> SUPERIOR_PEPPER_ENDBOND_LATIAO = ITEMS.register("superior_" + LTCItemNames.getPepperLatiaoNames()[12], () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    public static final RegistryObject<Item> DELICACY_PEPPER_ENDBOND_LATIAO = ITEMS.register("delicacy_" + LTCItemNames.getPepperLatiaoNames()[12], () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.ENDER_CHAIN.get()));
    public static final RegistryObject<Item> TREASURE_PEPPER_ENDBOND_LATIAO = ITEMS.register("treasure_" + LTCItemNames.getPepperLatiaoNames()[12], () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.ENDER_CHAIN.get()).canUpgradeLegendary());

    // Underground Oil
    public static final RegistryObject<Item> UNDERGROUND_OIL_LATIAO = ITEMS.register("underground_oil_latiao", () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    /**
     * The ids here are literal strings rather than getPepperLatiaoNames entries, but they follow
     * the same pattern of a grade prefix in front of the base id.
     */
    public static final RegistryObject<Item> RARE_UNDERGROUND_OIL_LATIAO = ITEMS.register("rare_underground_oil_latiao", () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    public static final RegistryObject<Item> SUPERIOR_UNDERGROUND_OIL_LATIAO = ITEMS.register("superior_underground_oil_latiao", () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    public static final RegistryObject<Item> DELICACY_UNDERGROUND_OIL_LATIAO = ITEMS.register("delicacy_underground_oil_latiao", () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.EXP_PLUNDERER.get()));
    public static final RegistryObject<Item> TREASURE_UNDERGROUND_OIL_LATIAO = ITEMS.register("treasure_underground_oil_latiao", () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.EXP_PLUNDERER.get()).canUpgradeLegendary());

    // Cleanse
    public static final RegistryObject<Item> CLEANSE_LATIAO = ITEMS.register("cleanse_latiao", () -> new CleanseLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
            .addLTEffect(LTCEffects.PURIFYING.get()));
    /**
     * CleanseLatiaoItem is built with the same three arguments and tier numbers as
     * UpgradableLatiaoItem and accepts the same addLTEffect and canUpgradeLegendary chain, here
     * with LTCEffects.PURIFYING.
     */
    public static final RegistryObject<Item> RARE_CLEANSE_LATIAO = ITEMS.register("rare_cleanse_latiao", () -> new CleanseLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
            .addLTEffect(LTCEffects.PURIFYING.get()));
    public static final RegistryObject<Item> SUPERIOR_CLEANSE_LATIAO = ITEMS.register("superior_cleanse_latiao", () -> new CleanseLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
            .addLTEffect(LTCEffects.PURIFYING.get()));
    public static final RegistryObject<Item> DELICACY_CLEANSE_LATIAO = ITEMS.register("delicacy_cleanse_latiao", () -> new CleanseLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
            .addLTEffect(LTCEffects.PURIFYING.get()));
    public static final RegistryObject<Item> TREASURE_CLEANSE_LATIAO = ITEMS.register("treasure_cleanse_latiao", () -> new CleanseLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
            .addLTEffect(LTCEffects.PURIFYING.get()).canUpgradeLegendary());

    // Special
    public static final RegistryObject<Item> HOTAURUM_LATIAO = ITEMS.register("hotaurum_latiao", () -> new HotaurumLatiaoItem().isNetheriteLatiao());
    /**
     * The copper pair passes a ValuableLatiaoItem constant, a grade and a trailing int: 1 with
     * SUPERIOR here, and 2 with TREASURE for the enchanted form.
     */
    public static final RegistryObject<Item> COPPER_LATIAO = ITEMS.register("copper_latiao", () -> new CopperLatiaoItem(ValuableLatiaoItem.COPPER_LATIAO, EnumLatiaoGrade.SUPERIOR, 1));
    public static final RegistryObject<Item> ENCHANTED_COPPER_LATIAO = ITEMS.register("enchanted_copper_latiao", () -> new CopperLatiaoItem(ValuableLatiaoItem.ENCHANTED_COPPER_LATIAO, EnumLatiaoGrade.TREASURE, 2));
    /**
     * The diamond and netherite pairs use SpecialUpgradableLatiaoItem with DELICACY for the base
     * form and TREASURE for the enchanted one. The grade is fixed by the argument, not derived
     * from the id.
     */
    public static final RegistryObject<Item> DIAMOND_LATIAO = ITEMS.register("diamond_latiao", () -> new SpecialUpgradableLatiaoItem(ValuableLatiaoItem.DIAMOND_LATIAO, EnumLatiaoGrade.DELICACY));
    public static final RegistryObject<Item> ENCHANTED_DIAMOND_LATIAO = ITEMS.register("enchanted_diamond_latiao", () -> new SpecialUpgradableLatiaoItem(ValuableLatiaoItem.ENCHANTED_DIAMOND_LATIAO, EnumLatiaoGrade.TREASURE));
    /**
     * isNetheriteLatiao() is chained on both netherite latiaos and on HOTAURUM_LATIAO above, and
     * on no diamond or copper latiao.
     */
    public static final RegistryObject<Item> NETHERITE_LATIAO = ITEMS.register("netherite_latiao", () -> new SpecialUpgradableLatiaoItem(ValuableLatiaoItem.NETHERITE_LATIAO, EnumLatiaoGrade.DELICACY).isNetheriteLatiao());
    public static final RegistryObject<Item> ENCHANTED_NETHERITE_LATIAO = ITEMS.register("enchanted_netherite_latiao", () -> new SpecialUpgradableLatiaoItem(ValuableLatiaoItem.ENCHANTED_NETHERITE_LATIAO, EnumLatiaoGrade.TREASURE).isNetheriteLatiao());


    /**
     * A constructor reference such as EvilLatiaoItem::new serves as the Supplier, so the
     * no-argument constructor runs when the registry calls it, not while this class initializes.
     */
    public static final RegistryObject<Item> EVIL_LATIAO = ITEMS.register("evil_latiao", EvilLatiaoItem::new);

    public static final RegistryObject<Item> TIME_LATIAO = ITEMS.register("time_latiao", TimeLatiaoItem::new);

    public static final RegistryObject<Item> POSEIDON_LATIAO = ITEMS.register("poseidon_latiao", PoseidonLatiaoItem::new);

    public static final RegistryObject<Item> UNDYING_LATIAO = ITEMS.register("undying_latiao", UndyingLatiaoItem::new);

    public static final RegistryObject<Item> ENCHANTER_LATIAO = ITEMS.register("enchanter_latiao", EnchanterLatiaoItem::new);

    public static final RegistryObject<Item> DUPLISHAPE_LATIAO = ITEMS.register("duplishape_latiao", DuplishapeLatiaoItem::new);

    public static final RegistryObject<Item> CREAMY_MUSHROOM_LATIAO = ITEMS.register("creamy_mushroom_latiao", CreamyMushroomLatiaoItem::new);

    /**
     * Seven registry ids share ContributorLatiaoItem::new. Each supplier call builds a separate
     * instance, and in this file the items differ only by their registry id.
     */
    public static final RegistryObject<Item> CHIRENCQR_LATIAO = ITEMS.register("contributor_alpha_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> THMY_LATIAO = ITEMS.register("contributor_bravo_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> SJKD_LATIAO = ITEMS.register("contributor_charlie_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> PLR_LATIAO = ITEMS.register("contributor_delta_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> GINGERMEOW_LATIAO = ITEMS.register("contributor_echo_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> CWQS_LATIAO = ITEMS.register("contributor_foxtrot_latiao", ContributorLatiaoItem::new);
    public static final RegistryObject<Item> XISHENXUDONG_LATIAO = ITEMS.register("contributor_golf_latiao", ContributorLatiaoItem::new);
    /**
     * HuajiLatiaoItem comes from the huajiage compat package, yet these three items are registered
     * directly on ITEMS with no CompatMods check.
     */
    public static final RegistryObject<Item> HUAJI_LATIAO = ITEMS.register("huaji_latiao", () -> new HuajiLatiaoItem(HuajiLatiaoItem.HUAJI_LATIAO, EnumLatiaoGrade.DELICACY));
    /**
     * The star forms pass HuajiLatiaoItem.FUNNY and FUNNY_FEAST where the base form passes
     * EnumLatiaoGrade.DELICACY, and both chain isEnchanted().
     */
    public static final RegistryObject<Item> STAR_HUAJI_LATIAO = ITEMS.register("star_huaji_latiao", () -> new HuajiLatiaoItem(HuajiLatiaoItem.STAR_HUAJI_LATIAO, HuajiLatiaoItem.FUNNY).isEnchanted());
    public static final RegistryObject<Item> SHINY_STAR_HUAJI_LATIAO = ITEMS.register("shiny_star_huaji_latiao", () -> new HuajiLatiaoItem(HuajiLatiaoItem.SHINY_STAR_HUAJI_LATIAO, HuajiLatiaoItem.FUNNY_FEAST).isEnchanted());

    // For compatibility
    // Twilight Forest Compat
    public static RegistryObject<Item> NAGA_LATIAO = CompatMods.isTwilightForestLoaded ? TwilightForestItems.NAGA_LATIAO : null;
    /**
     * The conditional operator evaluates only the branch it selects, so TwilightForestItems is
     * read only when isTwilightForestLoaded is true. Every compat field in this class relies on
     * that.
     */
    public static RegistryObject<Item> FIERY_LATIAO = CompatMods.isTwilightForestLoaded ? TwilightForestItems.FIERY_LATIAO : null;
    public static RegistryObject<Item> YETI_LATIAO = CompatMods.isTwilightForestLoaded ? TwilightForestItems.YETI_LATIAO : null;


    // Farmer's Delight Compat
    public static RegistryObject<Item> FARMERS_LATIAO = CompatMods.isFarmersDelightLoaded ? FarmerDelightItems.FARMERS_LATIAO : null;

    // C(r)ock Pot Compat
    public static RegistryObject<Item> WITHER_LATIAO = CompatMods.isCrockPotLoaded ? CrockPotItems.WITHER_LATIAO : null;
    /**
     * Both Crock Pot latiaos depend on isCrockPotLoaded, so they are null or set together.
     */
    public static RegistryObject<Item> ENCHANTED_WITHER_LATIAO = CompatMods.isCrockPotLoaded ? CrockPotItems.ENCHANTED_WITHER_LATIAO : null;

    // TofuCraft
    public static RegistryObject<Item> SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.SOYLATIAO : null;
    /**
     * TofuCraft provides a full five-tier family. The field names follow the rare_, superior_,
     * delicacy_ and treasure_ naming of the mod's own families.
     */
    public static RegistryObject<Item> RARE_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.RARE_SOYLATIAO : null;
    public static RegistryObject<Item> SUPERIOR_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.SUPERIOR_SOYLATIAO : null;
    public static RegistryObject<Item> DELICACY_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.DELICACY_SOYLATIAO : null;
    public static RegistryObject<Item> TREASURE_SOYLATIAO = CompatMods.isTofuCraftLoaded ? TofuCraftItems.TREASURE_SOYLATIAO : null;

    // Create Compat
    public static RegistryObject<Item> CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.CINDER_LATIAO : null;
    public static RegistryObject<Item> RARE_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.RARE_CINDER_LATIAO : null;
    public static RegistryObject<Item> SUPERIOR_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.SUPERIOR_CINDER_LATIAO : null;
    public static RegistryObject<Item> DELICACY_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.DELICACY_CINDER_LATIAO : null;
    public static RegistryObject<Item> TREASURE_CINDER_LATIAO = CompatMods.isCreateLoaded ? CreateItems.TREASURE_CINDER_LATIAO : null;
    /**
     * Create compat supplies two families, cinder and blaze, both behind isCreateLoaded, so all
     * ten fields are null or set together.
     */
    public static RegistryObject<Item> BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.BLAZE_LATIAO : null;
    public static RegistryObject<Item> RARE_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.RARE_BLAZE_LATIAO : null;
    public static RegistryObject<Item> SUPERIOR_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.SUPERIOR_BLAZE_LATIAO : null;
    public static RegistryObject<Item> DELICACY_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.DELICACY_BLAZE_LATIAO : null;
    public static RegistryObject<Item> TREASURE_BLAZE_LATIAO = CompatMods.isCreateLoaded ? CreateItems.TREASURE_BLAZE_LATIAO : null;

    // Dungeons Delight Compat
    public static RegistryObject<Item> ROTBULB_LATIAO = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.ROTBULB_LATIAO : null;
    public static RegistryObject<Item> RARE_ROTBULB_LATIAO = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.RARE_ROTBULB_LATIAO : null;
    public static RegistryObject<Item> SUPERIOR_ROTBULB_LATIAO = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.SUPERIOR_ROTBULB_LATIAO : null;
    public static RegistryObject<Item> DELICACY_ROTBULB_LATIAO = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.DELICACY_ROTBULB_LATIAO : null;
    public static RegistryObject<Item> TREASURE_ROTBULB_LATIAO = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.TREASURE_ROTBULB_LATIAO : null;
    /**
     * A single-tier Dungeons Delight latiao beside the rotbulb family. It shares the
     * isDungeonsDelightLoaded gate with STAINED_LATIAO_CLUB, SANGUINARY_DORIA and
     * HOTAURUM_CLEAVER.
     */
    public static RegistryObject<Item> WARDENZOLA_LATIAO = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.WARDENZOLA_LATIAO : null;

    // My Nether's Delight Compat
    public static RegistryObject<Item> PEPPER_BULLET_LATIAO = CompatMods.isMyNethersDelightLoaded ? MyNethersDelightItems.PEPPER_BULLET_LATIAO : null;
    public static RegistryObject<Item> RARE_PEPPER_BULLET_LATIAO = CompatMods.isMyNethersDelightLoaded ? MyNethersDelightItems.RARE_PEPPER_BULLET_LATIAO : null;
    public static RegistryObject<Item> SUPERIOR_PEPPER_BULLET_LATIAO = CompatMods.isMyNethersDelightLoaded ? MyNethersDelightItems.SUPERIOR_PEPPER_BULLET_LATIAO : null;
    public static RegistryObject<Item> DELICACY_PEPPER_BULLET_LATIAO = CompatMods.isMyNethersDelightLoaded ? MyNethersDelightItems.DELICACY_PEPPER_BULLET_LATIAO : null;
    public static RegistryObject<Item> TREASURE_PEPPER_BULLET_LATIAO = CompatMods.isMyNethersDelightLoaded ? MyNethersDelightItems.TREASURE_PEPPER_BULLET_LATIAO : null;

    // Kaleidoscope Nether Compat
    public static RegistryObject<Item> PEPPER_SOUL_LATIAO = CompatMods.isKaleidoscopeNetherLoaded ? KaleidoscopeNetherItems.PEPPER_SOUL_LATIAO : null;
    /**
     * Kaleidoscope Nether gates this family and PEPPER_SOUL_POWDER on the same flag, so the powder
     * and the latiaos are present or null together.
     */
    public static RegistryObject<Item> RARE_PEPPER_SOUL_LATIAO = CompatMods.isKaleidoscopeNetherLoaded ? KaleidoscopeNetherItems.RARE_PEPPER_SOUL_LATIAO : null;
    public static RegistryObject<Item> SUPERIOR_PEPPER_SOUL_LATIAO = CompatMods.isKaleidoscopeNetherLoaded ? KaleidoscopeNetherItems.SUPERIOR_PEPPER_SOUL_LATIAO : null;
    public static RegistryObject<Item> DELICACY_PEPPER_SOUL_LATIAO = CompatMods.isKaleidoscopeNetherLoaded ? KaleidoscopeNetherItems.DELICACY_PEPPER_SOUL_LATIAO : null;
    public static RegistryObject<Item> TREASURE_PEPPER_SOUL_LATIAO = CompatMods.isKaleidoscopeNetherLoaded ? KaleidoscopeNetherItems.TREASURE_PEPPER_SOUL_LATIAO : null;

    // Avaritia Compat
    public static RegistryObject<Item> GLUTTON_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.GLUTTON_LATIAO : null;
    /**
     * Avaritia compat mirrors the native lines with one infinity item each: the base latiao, the
     * fourteen pepper families, underground oil and cleanse, plus GLUTTON_LATIAO.
     */
    public static RegistryObject<Item> INFINITY_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_RED_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_RED_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_GREEN_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_GREEN_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_WHITE_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_WHITE_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_BLACK_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_BLACK_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_SWEET_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_SWEET_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_YELLOW_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_YELLOW_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_JALAPENO_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_JALAPENO_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_FROST_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_FROST_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_SAHARA_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_SAHARA_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_JOLOKIA_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_JOLOKIA_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_BLOODY_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_BLOODY_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_COMPLAINED_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_COMPLAINED_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_UMBRVOL_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_UMBRVOL_LATIAO : null;
    public static RegistryObject<Item> INFINITY_PEPPER_ENDBOND_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_PEPPER_ENDBOND_LATIAO : null;
    public static RegistryObject<Item> INFINITY_UNDERGROUND_OIL_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_UNDERGROUND_OIL_LATIAO : null;
    public static RegistryObject<Item> INFINITY_CLEANSE_LATIAO = CompatMods.isAvaritiaLoaded ? AvaritiaItems.INFINITY_CLEANSE_LATIAO : null;

    // Latiao clubs
    // Basic
    public static final RegistryObject<Item> UNPROCESSED_LATIAO_CLUB = ITEMS.register("unprocessed_latiao_club",() -> new ValuableLatiaoItem(ValuableLatiaoItem.UNPROCESSED_LATIAO_CLUB, EnumLatiaoGrade.ROUGH));
    /**
     * LatiaoClubItem takes a tier, a float and an int before its properties. Among the native
     * clubs the float runs 7.0F gold, 8.0F copper, 9.0F iron, 10.0F diamond, 11.5F netherite and
     * 12.5F hotaurum, and the int is 10 for every club except gold, which gets 5.
     */
    public static final RegistryObject<Item> COPPER_LATIAO_CLUB = ITEMS.register("copper_latiao_club", () -> new LatiaoClubItem(LatiaoWeaponTiers.COPPER, 8.0F, 10, new Item.Properties()));
    public static final RegistryObject<Item> IRON_LATIAO_CLUB = ITEMS.register("iron_latiao_club", () -> new LatiaoClubItem(LatiaoWeaponTiers.IRON, 9.0F, 10, new Item.Properties()));
    public static final RegistryObject<Item> GOLD_LATIAO_CLUB = ITEMS.register("gold_latiao_club", () -> new LatiaoClubItem(LatiaoWeaponTiers.GOLD, 7.0F, 5, new Item.Properties()));
    public static final RegistryObject<Item> DIAMOND_LATIAO_CLUB = ITEMS.register("diamond_latiao_club", () -> new LatiaoClubItem(LatiaoWeaponTiers.DIAMOND, 10.0F, 10, new Item.Properties()));
    /**
     * The netherite and hotaurum clubs add m_41486_() to their properties, the same call made for
     * the hotaurum nugget, ingot and tools.
     */
    public static final RegistryObject<Item> NETHERITE_LATIAO_CLUB = ITEMS.register("netherite_latiao_club", () -> new LatiaoClubItem(LatiaoWeaponTiers.NETHERITE, 11.5F, 10, new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HOTAURUM_LATIAO_CLUB = ITEMS.register("hotaurum_latiao_club", () -> new LatiaoClubItem(LatiaoWeaponTiers.HOTAURUM, 12.5F, 10, new Item.Properties().m_41486_()));
    /**
     * Built by its own no-argument constructor instead of LatiaoClubItem's four-argument one, so
     * its tier and numbers are set inside FourOSevenLatiaoClub.
     */
    public static final RegistryObject<Item> FOUROSEVEN_LATIAO_CLUB = ITEMS.register("fouroseven_latiao_club", FourOSevenLatiaoClub::new);

    // For compatibility
    // Twilight Forest Compat
    public static RegistryObject<Item> IRONWOOD_LATIAO_CLUB = CompatMods.isTwilightForestLoaded ? TwilightForestItems.IRONWOOD_LATIAO_CLUB : null;
    /**
     * The four Twilight Forest clubs share the isTwilightForestLoaded gate with the naga, fiery
     * and yeti latiaos above.
     */
    public static RegistryObject<Item> STEELEAF_LATIAO_CLUB = CompatMods.isTwilightForestLoaded ? TwilightForestItems.STEELEAF_LATIAO_CLUB : null;
    public static RegistryObject<Item> KNIGHTMETAL_LATIAO_CLUB = CompatMods.isTwilightForestLoaded ? TwilightForestItems.KNIGHTMETAL_LATIAO_CLUB : null;
    public static RegistryObject<Item> FIERY_LATIAO_CLUB = CompatMods.isTwilightForestLoaded ? TwilightForestItems.FIERY_LATIAO_CLUB : null;

    // Dungeons Delight
    public static RegistryObject<Item> STAINED_LATIAO_CLUB = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.STAINED_LATIAO_CLUB : null;

    // Immortaler's Delight
    public static RegistryObject<Item> ILLAGE_SUNDAE = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.ILLAGE_SUNDAE : null;
    /**
     * The Immortaler's Delight foods here are read from ImmortalersDelightItems under
     * isImmortalersDelightLoaded.
     */
    public static RegistryObject<Item> GELPITAYA_LIME_PUDDING = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.GELPITAYA_LIME_PUDDING : null;
    public static RegistryObject<Item> HOTAURUM_KWAT_TOAST = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.HOTAURUM_KWAT_TOAST : null;
    public static RegistryObject<Item> HOTAURUM_KWAT_TOAST_SLICE = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.HOTAURUM_KWAT_TOAST_SLICE : null;
    public static RegistryObject<Item> SCULK_MINT_MILK_GREEN = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.SCULK_MINT_MILK_GREEN : null;
    public static RegistryObject<Item> INFERNO_SPRING = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.INFERNO_SPRING : null;
    public static RegistryObject<Item> DRAKEFIRE_SPRING = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.DRAKEFIRE_SPRING : null;
    public static RegistryObject<Item> PURIFYING_JUICE = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.PURIFYING_JUICE : null;
    public static RegistryObject<Item> ABPEPPER_MOCHA = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.ABPEPPER_MOCHA : null;
    public static RegistryObject<Item> UNDERGROUND_OIL_FIZZ = CompatMods.isImmortalersDelightLoaded ? ImmortalersDelightItems.UNDERGROUND_OIL_FIZZ : null;
    /**
     * Unlike the lines around it, this one depends on isDungeonsDelightLoaded and reads
     * DungeonsDelightItems.
     */
    public static RegistryObject<Item> SANGUINARY_DORIA = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.SANGUINARY_DORIA : null;

    /**
     * The three bags share BonusBagItem::new and differ only in registry ids ending x, y and z.
     * Saved stacks and data files refer to those ids, not to the Java field names.
     */
    public static final RegistryObject<Item> LATIAO_BONUS_BAG_CONTRIBUTOR = ITEMS.register("latiao_bonus_bag_x", BonusBagItem::new);
    public static final RegistryObject<Item> LATIAO_BONUS_BAG_TREASURE = ITEMS.register("latiao_bonus_bag_y", BonusBagItem::new);
    public static final RegistryObject<Item> LATIAO_BONUS_BAG_RELICACY = ITEMS.register("latiao_bonus_bag_z", BonusBagItem::new);
    /**
     * Of the bonus bags, only the legend bag chains isEnchanted(), and its result must still be
     * assignable to Item for the supplier to type-check.
     */
    public static final RegistryObject<Item> LATIAO_BONUS_BAG_LEGEND = ITEMS.register("latiao_bonus_bag_legend", () -> new BonusBagItem().isEnchanted());

    // Materials
    public static final RegistryObject<Item> HOTAURUM_NUGGET = ITEMS.register("hotaurum_nugget", () -> new Item(new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HOTAURUM_INGOT = ITEMS.register("hotaurum_ingot", () -> new Item(new Item.Properties().m_41486_()));

    /**
     * The id is hotaurum_upgrade_smithing_template, and the item comes from
     * HotaurumUpdateSmithingTemplateItem's no-argument constructor.
     */
    public static final RegistryObject<Item> HOTAURUM_UPGRADE = ITEMS.register("hotaurum_upgrade_smithing_template", HotaurumUpdateSmithingTemplateItem::new);
    public static final RegistryObject<Item> PYROSPICY_JADE = ITEMS.register("pyrospicy_jade", () -> new Item(new Item.Properties()));
    /**
     * EVIL, UNDYING_DUST, LATIAO_FRAME and MUSHROOM_CREME pass LatiaoCraft.LTC_RELICACY to
     * m_41497_, the same call that receives Rarity.UNCOMMON for the ingredients above.
     */
    public static final RegistryObject<Item> EVIL = ITEMS.register("evil", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
    public static final RegistryObject<Item> UNDYING_DUST = ITEMS.register("undying_dust", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
    /**
     * SimpleTooltipItem receives the Properties built here, so its stack setting and rarity are
     * chosen in this line rather than inside that class.
     */
    public static final RegistryObject<Item> LATIAO_FRAME = ITEMS.register("latiao_frame", () -> new SimpleTooltipItem(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
    public static final RegistryObject<Item> MUSHROOM_CREME = ITEMS.register("mushroom_creme", () -> new Item(new Item.Properties().m_41487_(64).m_41497_(LatiaoCraft.LTC_RELICACY)));
    /**
     * Fertilizer and mortar are built by their own no-argument constructors, so every property of
     * theirs lives in those classes.
     */
    public static final RegistryObject<Item> PEPPER_FERTILIZER = ITEMS.register("pepper_fertilizer", PepperFertilizerItem::new);
    public static final RegistryObject<Item> MORTAR = ITEMS.register("mortar", MortarItem::new);

    // Hotaurum tools
    public static final RegistryObject<Item> HOTAURUM_SWORD = ITEMS.register("hotaurum_sword", () -> new SwordItem(LTCTiers.HOTAURUM, 3, -2.4F, (new Item.Properties()).m_41486_()));
    /**
     * The vanilla tool constructors take a tier, a damage modifier and an attack-speed modifier
     * that is added to the player's base speed of 4.0. That gives 1.6 swings per second for the
     * sword's -2.4F, 1.0 for the shovel's -3.0F, 1.4 for the pickaxe's -2.6F and 1.2 for the axe's
     * -2.8F.
     */
    public static final RegistryObject<Item> HOTAURUM_SHOVEL = ITEMS.register("hotaurum_shovel", () -> new ShovelItem(LTCTiers.HOTAURUM, 1.5F, -3.0F, (new Item.Properties()).m_41486_()));
    public static final RegistryObject<Item> HOTAURUM_PICKAXE = ITEMS.register("hotaurum_pickaxe", () -> new PickaxeItem(LTCTiers.HOTAURUM, 1, -2.6F, (new Item.Properties()).m_41486_()));
    public static final RegistryObject<Item> HOTAURUM_AXE = ITEMS.register("hotaurum_axe", () -> new AxeItem(LTCTiers.HOTAURUM, 5.0F, -2.8F, (new Item.Properties()).m_41486_()));
    /**
     * The hoe's -5 is added to LTCTiers.HOTAURUM's attack bonus, and its 0.0F speed modifier
     * leaves the base 4.0 swings per second.
     */
    public static final RegistryObject<Item> HOTAURUM_HOE = ITEMS.register("hotaurum_hoe", () -> new HoeItem(LTCTiers.HOTAURUM, -5, 0.0F, (new Item.Properties()).m_41486_()));
    /**
     * The hotaurum knife and cleaver come from the Farmer's Delight and Dungeons Delight compat
     * classes, so each is null whenever its own flag is false.
     */
    public static RegistryObject<Item> HOTAURUM_KNIFE = CompatMods.isFarmersDelightLoaded ? FarmerDelightItems.HOTAURUM_KNIFE : null;
    public static RegistryObject<Item> HOTAURUM_CLEAVER = CompatMods.isDungeonsDelightLoaded ? DungeonsDelightItems.HOTAURUM_CLEAVER : null;

    // Armors
    public static final RegistryObject<Item> HOTAURUM_HELMET = ITEMS.register("hotaurum_helmet", () -> new HotaurumArmorItem(ArmorItem.Type.HELMET));
    /**
     * The armor pieces differ only in the ArmorItem.Type passed to HotaurumArmorItem, which picks
     * the slot each piece occupies.
     */
    public static final RegistryObject<Item> HOTAURUM_CHESTPLATE = ITEMS.register("hotaurum_chestplate", () -> new HotaurumArmorItem(ArmorItem.Type.CHESTPLATE));
    public static final RegistryObject<Item> HOTAURUM_LEGGINGS = ITEMS.register("hotaurum_leggings", () -> new HotaurumArmorItem(ArmorItem.Type.LEGGINGS));
    public static final RegistryObject<Item> HOTAURUM_BOOTS = ITEMS.register("hotaurum_boots", () -> new HotaurumArmorItem(ArmorItem.Type.BOOTS));


    // Tools
    public static final RegistryObject<Item> EVIL_SWORD = ITEMS.register("evil_sword", EvilSwordItem::new);

    /**
     * The registry id time_traveler_watch differs from the field name TIME_WATCH, and saved data
     * uses the id.
     */
    public static final RegistryObject<Item> TIME_WATCH = ITEMS.register("time_traveler_watch", TimeTravelerWatchItem::new);


    // Fluid items
    public static final RegistryObject<Item> UNDERGROUND_OIL_BUCKET = ITEMS.register("underground_oil_bucket", () ->
            new BucketItem(LTCFluids.SOURCE_UNDERGROUND_OIL, new Item.Properties().m_41487_(1).m_41495_(Items.f_42446_)){
        // Overrides Forge's per-item fuel hook and returns 12000 for every stack and every recipe
        // type, including a null one. That is 12000 ticks of burning, enough for 60 items at the
        // vanilla 200-tick smelting time.
        public int getBurnTime(ItemStack itemStack, @Nullable RecipeType<?> recipeType){
            return 12000;
        }
    });

    // Advanced Reg Methods --------------------------------

    public static RegistryObject<Item> registryLatiao(String type, MobEffect effect, int gradeValue) {
        // Maps gradeValue 1 to 5 onto ORDINARY, RARE, SUPERIOR, DELICACY and TREASURE, each with
        // fixed numbers and an id prefix. The effect is captured by the lambda, so it must already
        // exist when the calling field initializes. For example, registryLatiao(name, effect, 4)
        // registers "delicacy_" + name as UpgradableLatiaoItem(16, 0.925F,
        // DELICACY).addLTEffect(effect).
        return switch (gradeValue) {
            // Grade 1 adds no prefix, so the ordinary tier's registry id is the type string
            // itself.
            case 1 -> ITEMS.register(type, () -> new UpgradableLatiaoItem(7, (float) 0.3214, EnumLatiaoGrade.ORDINARY)
                    .addLTEffect(effect));
            case 2 -> ITEMS.register("rare_" + type, () -> new UpgradableLatiaoItem(9, (float) 0.75, EnumLatiaoGrade.RARE)
                    .addLTEffect(effect));
            case 3 -> ITEMS.register("superior_" + type, () -> new UpgradableLatiaoItem(12, (float) 0.875, EnumLatiaoGrade.SUPERIOR)
                    .addLTEffect(effect));
            case 4 -> ITEMS.register("delicacy_" + type, () -> new UpgradableLatiaoItem(16, (float) 0.925, EnumLatiaoGrade.DELICACY)
                    .addLTEffect(effect));
            // Only this branch chains canUpgradeLegendary(), which keeps the treasure tier of
            // every registryLatiao family in line with the inline families.
            case 5 -> ITEMS.register("treasure_" + type, () -> new UpgradableLatiaoItem(20, (float) 1.0425, EnumLatiaoGrade.TREASURE)
                    .addLTEffect(effect).canUpgradeLegendary());
            // A gradeValue outside 1 to 5 registers nothing and returns null, so the calling field
            // stays null without any error at startup.
            default -> null;
        };
    }

    /**
     * Registers a plain Item under the given id and returns its handle. Like every ITEMS.register
     * call, a repeated id makes DeferredRegister throw an IllegalArgumentException.
     */
    public static RegistryObject<Item> registryMaterial (String type) {
        // Every registration in this class runs during static initialization, which must happen
        // before Forge fires item registration; DeferredRegister refuses new entries after that
        // point with an IllegalStateException.
        return ITEMS.register(type, () -> new Item(new Item.Properties().m_41487_(64)));
    }
}
