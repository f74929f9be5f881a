/*
 * Registers a held item for each block in LTCBlocks, all under the "ltc2" namespace. Every entry
 * is a static RegistryObject from one shared DeferredRegister. The lambdas given to it do not run
 * when the class loads. They run later, when the item registry is filled, and each one reads its
 * block through LTCBlocks at that moment. Most entries build a plain BlockItem with default
 * properties. Three build a FuelItem.FuelBlockItem with an integer argument, and fifteen hotaurum
 * entries apply m_41486_() to their properties.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.item.FuelItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Holds only static registry handles and no instance state. Loading the class queues every entry
 * below into ITEMS, in the order they are declared.
 */
public class LTCBlockItems {

    /**
     * This one register serves every entry, and nothing reaches the game registry until ITEMS is
     * attached to the mod event bus, as Forge's DeferredRegister requires. Each id becomes "ltc2:"
     * plus its path, for example "ltc2:mill". Reusing a path in this register throws as soon as
     * the second register call runs during class loading, so every name below must stay unique.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * LTCBlocks.LATIAO_OVEN.get() sits inside the supplier because Forge fills block registry
     * objects before item ones. Calling get() outside the lambda, at class load, would fail
     * because the block is not yet registered. Every entry below relies on the same deferral.
     */
    public static final RegistryObject<Item> LATIAO_OVEN = ITEMS.register("latiao_oven", () -> new BlockItem(LTCBlocks.LATIAO_OVEN.get(), new Item.Properties()));

    /**
     * Code that reads a handle such as MILL must wait until item registration has finished,
     * because get() on a RegistryObject that has not been filled yet throws.
     */
    public static final RegistryObject<Item> MILL = ITEMS.register("mill", () -> new BlockItem(LTCBlocks.MILL.get(), new Item.Properties()));
    /**
     * FuelItem.FuelBlockItem's constructor takes the block and an int instead of an
     * Item.Properties, so any properties for this item come from that class rather than from this
     * line. The 300 passed here is the smallest of the three values given to fuel entries.
     */
    public static final RegistryObject<Item> FLAVOURING_TABLE = ITEMS.register("flavouring_table", () -> new FuelItem.FuelBlockItem(LTCBlocks.FLAVOURING_TABLE.get(), 300));

    /**
     * The oil and salt ores come in stone and deepslate pairs, and each pair wraps two distinct
     * blocks. The two ids in a pair differ only by the "deepslate_" prefix.
     */
    public static final RegistryObject<Item> UNDERGROUND_OIL_ORE = ITEMS.register("underground_oil_ore", () -> new BlockItem(LTCBlocks.UNDERGROUND_OIL_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEEPSLATE_UNDERGROUND_OIL_ORE = ITEMS.register("deepslate_underground_oil_ore", () -> new BlockItem(LTCBlocks.DEEPSLATE_UNDERGROUND_OIL_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> SALT_ORE = ITEMS.register("salt_ore", () -> new BlockItem(LTCBlocks.SALT_ORE.get(), new Item.Properties()));
    public static final RegistryObject<Item> DEEPSLATE_SALT_ORE = ITEMS.register("deepslate_salt_ore", () -> new BlockItem(LTCBlocks.DEEPSLATE_SALT_ORE.get(), new Item.Properties()));

    /**
     * Second fuel entry; its 18000 is sixty times the flavouring table's 300.
     */
    public static final RegistryObject<Item> SOLID_UNDERGROUND_OIL_BLOCK = ITEMS.register("solid_underground_oil_block", () -> new FuelItem.FuelBlockItem(LTCBlocks.SOLID_UNDERGROUND_OIL_BLOCK.get(), 18000));
    /**
     * Passes 36000, exactly double the 18000 of the solid block above, so changing one value
     * without the other shifts the ratio between the two entries.
     */
    public static final RegistryObject<Item> REFINED_UNDERGROUND_OIL_BLOCK = ITEMS.register("refined_underground_oil_block", () -> new FuelItem.FuelBlockItem(LTCBlocks.REFINED_UNDERGROUND_OIL_BLOCK.get(), 36000));
    /**
     * From here to UNPROCESSED_LATIAO_BLOCK, every storage block uses a plain BlockItem with a
     * fresh default Item.Properties. None of them carry a fuel value or the m_41486_() call used
     * by other groups.
     */
    public static final RegistryObject<Item> SALT_BLOCK = ITEMS.register("salt_block", () -> new BlockItem(LTCBlocks.SALT_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> REFINED_SALT_BLOCK = ITEMS.register("refined_salt_block", () -> new BlockItem(LTCBlocks.REFINED_SALT_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> WHEAT_POWDER_BLOCK = ITEMS.register("wheat_powder_block", () -> new BlockItem(LTCBlocks.WHEAT_POWDER_BLOCK.get(), new Item.Properties()));
    /**
     * The powder blocks follow one naming scheme, "pepper_<variant>_powder_block", and each
     * matches the LTCBlocks field of the same upper-case name. Adding a variant needs both the
     * block field and a line here.
     */
    public static final RegistryObject<Item> PEPPER_RED_POWDER_BLOCK = ITEMS.register("pepper_red_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_RED_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_GREEN_POWDER_BLOCK = ITEMS.register("pepper_green_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_GREEN_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_WHITE_POWDER_BLOCK = ITEMS.register("pepper_white_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_WHITE_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_BLACK_POWDER_BLOCK = ITEMS.register("pepper_black_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_BLACK_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_SWEET_POWDER_BLOCK = ITEMS.register("pepper_sweet_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_SWEET_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_YELLOW_POWDER_BLOCK = ITEMS.register("pepper_yellow_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_YELLOW_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_JALAPENO_POWDER_BLOCK = ITEMS.register("pepper_jalapeno_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_JALAPENO_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_FROST_POWDER_BLOCK = ITEMS.register("pepper_frost_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_FROST_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_SAHARA_POWDER_BLOCK = ITEMS.register("pepper_sahara_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_SAHARA_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_JOLOKIA_POWDER_BLOCK = ITEMS.register("pepper_jolokia_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_JOLOKIA_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_BLOODY_POWDER_BLOCK = ITEMS.register("pepper_bloody_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_BLOODY_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_COMPLAINED_POWDER_BLOCK = ITEMS.register("pepper_complained_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_COMPLAINED_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_UMBRVOL_POWDER_BLOCK = ITEMS.register("pepper_umbrvol_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_UMBRVOL_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> PEPPER_ENDBOND_POWDER_BLOCK = ITEMS.register("pepper_endbond_powder_block", () -> new BlockItem(LTCBlocks.PEPPER_ENDBOND_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> CLEANSE_POWDER_BLOCK = ITEMS.register("cleanse_powder_block", () -> new BlockItem(LTCBlocks.CLEANSE_POWDER_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> ROTTEN_FLESH_BLOCK = ITEMS.register("rotten_flesh_block", () -> new BlockItem(LTCBlocks.ROTTEN_FLESH_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> UNPROCESSED_LATIAO_BLOCK = ITEMS.register("unprocessed_latiao_block", () -> new BlockItem(LTCBlocks.UNPROCESSED_LATIAO_BLOCK.get(), new Item.Properties()));

    /**
     * Each of the fifteen entries from HOTAURUM_BLOCK through HOTAURUM_TRAPDOOR chains m_41486_()
     * onto a new Item.Properties before passing it in. This gives them a setting the plain block
     * items lack, so a new hotaurum variant should copy the call to stay consistent with its
     * group.
     */
    public static final RegistryObject<Item> HOTAURUM_BLOCK = ITEMS.register("hotaurum_block", () -> new BlockItem(LTCBlocks.HOTAURUM_BLOCK.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> CHISELED_HOTAURUM_BLOCK = ITEMS.register("chiseled_hotaurum_block", () -> new BlockItem(LTCBlocks.CHISELED_HOTAURUM_BLOCK.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> POLISHED_HOTAURUM_BLOCK = ITEMS.register("polished_hotaurum_block", () -> new BlockItem(LTCBlocks.POLISHED_HOTAURUM_BLOCK.get(), new Item.Properties().m_41486_()));
    /**
     * Stairs, slabs, the door and the trapdoor are registered the same way as full blocks. The
     * item only wraps the LTCBlocks object, so any difference in shape or placement comes from the
     * block side.
     */
    public static final RegistryObject<Item> POLISHED_HOTAURUM_STAIRS = ITEMS.register("polished_hotaurum_stairs", () -> new BlockItem(LTCBlocks.POLISHED_HOTAURUM_STAIRS.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> POLISHED_HOTAURUM_SLAB = ITEMS.register("polished_hotaurum_slab", () -> new BlockItem(LTCBlocks.POLISHED_HOTAURUM_SLAB.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> CUT_HOTAURUM = ITEMS.register("cut_hotaurum", () -> new BlockItem(LTCBlocks.CUT_HOTAURUM.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> CUT_HOTAURUM_STAIRS = ITEMS.register("cut_hotaurum_stairs", () -> new BlockItem(LTCBlocks.CUT_HOTAURUM_STAIRS.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> CUT_HOTAURUM_SLAB = ITEMS.register("cut_hotaurum_slab", () -> new BlockItem(LTCBlocks.CUT_HOTAURUM_SLAB.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> GOLDEN_HOTAURUM_BLOCK = ITEMS.register("golden_hotaurum_block", () -> new BlockItem(LTCBlocks.GOLDEN_HOTAURUM_BLOCK.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> GOLDEN_HOTAURUM_STAIRS = ITEMS.register("golden_hotaurum_stairs", () -> new BlockItem(LTCBlocks.GOLDEN_HOTAURUM_STAIRS.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> GOLDEN_HOTAURUM_SLAB = ITEMS.register("golden_hotaurum_slab", () -> new BlockItem(LTCBlocks.GOLDEN_HOTAURUM_SLAB.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> CRACKED_HOTAURUM_BLOCK = ITEMS.register("cracked_hotaurum_block", () -> new BlockItem(LTCBlocks.CRACKED_HOTAURUM_BLOCK.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> BROKEN_HOTAURUM_BLOCK = ITEMS.register("broken_hotaurum_block", () -> new BlockItem(LTCBlocks.BROKEN_HOTAURUM_BLOCK.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HOTAURUM_DOOR = ITEMS.register("hotaurum_door", () -> new BlockItem(LTCBlocks.HOTAURUM_DOOR.get(), new Item.Properties().m_41486_()));
    public static final RegistryObject<Item> HOTAURUM_TRAPDOOR = ITEMS.register("hotaurum_trapdoor", () -> new BlockItem(LTCBlocks.HOTAURUM_TRAPDOOR.get(), new Item.Properties().m_41486_()));

    /**
     * PYROSPICY_JADE_BLOCK and HOTAURUM_LATIAO_BLOCK, despite the latter's hotaurum name, use
     * default properties without m_41486_().
     */
    public static final RegistryObject<Item> PYROSPICY_JADE_BLOCK = ITEMS.register("pyrospicy_jade_block", () -> new BlockItem(LTCBlocks.PYROSPICY_JADE_BLOCK.get(), new Item.Properties()));
    public static final RegistryObject<Item> HOTAURUM_LATIAO_BLOCK = ITEMS.register("hotaurum_latiao_block", () -> new BlockItem(LTCBlocks.HOTAURUM_LATIAO_BLOCK.get(), new Item.Properties()));

    /**
     * The wild pepper items wrap their plant blocks directly, so placing one of these items sets
     * the matching LTCBlocks block into the world. Their ids use a "wild_pepper_" prefix rather
     * than the powder suffix.
     */
    public static final RegistryObject<Item> WILD_PEPPER_RED = ITEMS.register("wild_pepper_red", () -> new BlockItem(LTCBlocks.WILD_PEPPER_RED.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_GREEN = ITEMS.register("wild_pepper_green", () -> new BlockItem(LTCBlocks.WILD_PEPPER_GREEN.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_WHITE = ITEMS.register("wild_pepper_white", () -> new BlockItem(LTCBlocks.WILD_PEPPER_WHITE.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_SWEET = ITEMS.register("wild_pepper_sweet", () -> new BlockItem(LTCBlocks.WILD_PEPPER_SWEET.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_FROST = ITEMS.register("wild_pepper_frost", () -> new BlockItem(LTCBlocks.WILD_PEPPER_FROST.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_SAHARA = ITEMS.register("wild_pepper_sahara", () -> new BlockItem(LTCBlocks.WILD_PEPPER_SAHARA.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_JOLOKIA = ITEMS.register("wild_pepper_jolokia", () -> new BlockItem(LTCBlocks.WILD_PEPPER_JOLOKIA.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_BLOODY = ITEMS.register("wild_pepper_bloody", () -> new BlockItem(LTCBlocks.WILD_PEPPER_BLOODY.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_COMPLAINED = ITEMS.register("wild_pepper_complained", () -> new BlockItem(LTCBlocks.WILD_PEPPER_COMPLAINED.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_UMBRVOL = ITEMS.register("wild_pepper_umbrvol", () -> new BlockItem(LTCBlocks.WILD_PEPPER_UMBRVOL.get(), new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_ENDBOND = ITEMS.register("wild_pepper_endbond", () -> new BlockItem(LTCBlocks.WILD_PEPPER_ENDBOND.get(), new Item.Properties()));
    /**
     * WILD_PEPPER_WITHER has no matching powder block entry above, so it stands alone among the
     * pepper variants in this class.
     */
    public static final RegistryObject<Item> WILD_PEPPER_WITHER = ITEMS.register("wild_pepper_wither", () -> new BlockItem(LTCBlocks.WILD_PEPPER_WITHER.get(), new Item.Properties()));
    /**
     * LUMINROTIA closes the register with the same plain BlockItem pattern. Its id "luminrotia"
     * has no prefix tying it to the pepper group.
     */
    public static final RegistryObject<Item> LUMINROTIA = ITEMS.register("luminrotia", () -> new BlockItem(LTCBlocks.LUMINROTIA.get(), new Item.Properties()));
}
