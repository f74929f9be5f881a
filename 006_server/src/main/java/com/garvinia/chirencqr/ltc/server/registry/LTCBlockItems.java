/*
 * Declares the block items of the "ltc2" namespace through a Forge DeferredRegister, each paired
 * with one block from LTCBlocks. Every supplier looks up its block only when the register runs it,
 * not when this class loads, so the blocks must already be registered by then; Forge registers
 * blocks before items. Most entries are plain BlockItems with default properties. The flavouring
 * table and the two oil blocks use FuelBlockItem, which takes an integer where the others take
 * Item.Properties.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.item.FuelItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCBlockItems {
    /**
     * The entries below take effect only once this register is attached to a mod event bus; until
     * the item registry event runs, the RegistryObject fields have no item to return.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * The cast narrows the value returned by the LTCBlocks RegistryObject to Block, and the string
     * becomes the item's path, here ltc2:latiao_oven.
     */
    public static final RegistryObject<Item> LATIAO_OVEN = ITEMS.register("latiao_oven",
            () -> new BlockItem((Block) LTCBlocks.LATIAO_OVEN.get(), new Item.Properties()));

    public static final RegistryObject<Item> MILL = ITEMS.register("mill",
            () -> new BlockItem((Block) LTCBlocks.MILL.get(), new Item.Properties()));

    /**
     * FuelBlockItem receives the block and an integer in place of Item.Properties; this entry
     * passes 300, the smallest of the three values used in this class.
     */
    public static final RegistryObject<Item> FLAVOURING_TABLE = ITEMS.register("flavouring_table",
            () -> new FuelItem.FuelBlockItem((Block) LTCBlocks.FLAVOURING_TABLE.get(), 300));

    /**
     * Like every plain entry, this builds its own new Item.Properties, so no two items share a
     * properties object.
     */
    public static final RegistryObject<Item> UNDERGROUND_OIL_ORE = ITEMS.register("underground_oil_ore",
            () -> new BlockItem((Block) LTCBlocks.UNDERGROUND_OIL_ORE.get(), new Item.Properties()));

    public static final RegistryObject<Item> DEEPSLATE_UNDERGROUND_OIL_ORE = ITEMS.register("deepslate_underground_oil_ore",
            () -> new BlockItem((Block) LTCBlocks.DEEPSLATE_UNDERGROUND_OIL_ORE.get(), new Item.Properties()));

    public static final RegistryObject<Item> SALT_ORE = ITEMS.register("salt_ore",
            () -> new BlockItem((Block) LTCBlocks.SALT_ORE.get(), new Item.Properties()));

    public static final RegistryObject<Item> DEEPSLATE_SALT_ORE = ITEMS.register("deepslate_salt_ore",
            () -> new BlockItem((Block) LTCBlocks.DEEPSLATE_SALT_ORE.get(), new Item.Properties()));

    /**
     * Passes 18000 to FuelBlockItem, sixty times the flavouring table's 300.
     */
    public static final RegistryObject<Item> SOLID_UNDERGROUND_OIL_BLOCK = ITEMS.register("solid_underground_oil_block",
            () -> new FuelItem.FuelBlockItem((Block) LTCBlocks.SOLID_UNDERGROUND_OIL_BLOCK.get(), 18000));

    /**
     * Passes 36000, exactly double the solid oil block's 18000.
     */
    public static final RegistryObject<Item> REFINED_UNDERGROUND_OIL_BLOCK = ITEMS.register("refined_underground_oil_block",
            () -> new FuelItem.FuelBlockItem((Block) LTCBlocks.REFINED_UNDERGROUND_OIL_BLOCK.get(), 36000));

    public static final RegistryObject<Item> SALT_BLOCK = ITEMS.register("salt_block",
            () -> new BlockItem((Block) LTCBlocks.SALT_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> REFINED_SALT_BLOCK = ITEMS.register("refined_salt_block",
            () -> new BlockItem((Block) LTCBlocks.REFINED_SALT_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> ROTTEN_FLESH_BLOCK = ITEMS.register("rotten_flesh_block",
            () -> new BlockItem((Block) LTCBlocks.ROTTEN_FLESH_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> UNPROCESSED_LATIAO_BLOCK = ITEMS.register("unprocessed_latiao_block",
            () -> new BlockItem((Block) LTCBlocks.UNPROCESSED_LATIAO_BLOCK.get(), new Item.Properties()));

    /**
     * The item's id comes from the string "hotaurum_block", not from the field name, so lookups by
     * id must use ltc2:hotaurum_block.
     */
    public static final RegistryObject<Item> HOTRAURUM_BLOCK = ITEMS.register("hotaurum_block",
            () -> new BlockItem((Block) LTCBlocks.HOTAURUM_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> PYROSPICY_JADE_BLOCK = ITEMS.register("pyrospicy_jade_block",
            () -> new BlockItem((Block) LTCBlocks.PYROSPICY_JADE_BLOCK.get(), new Item.Properties()));

    public static final RegistryObject<Item> HOTAURUM_LATIAO_BLOCK = ITEMS.register("hotaurum_latiao_block",
            () -> new BlockItem((Block) LTCBlocks.HOTAURUM_LATIAO_BLOCK.get(), new Item.Properties()));

    /**
     * Each wild pepper variant gets its own item with default properties, paired with the
     * LTCBlocks field of the same name.
     */
    public static final RegistryObject<Item> WILD_PEPPER_RED = ITEMS.register("wild_pepper_red",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_RED.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_GREEN = ITEMS.register("wild_pepper_green",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_GREEN.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_WHITE = ITEMS.register("wild_pepper_white",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_WHITE.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_SWEET = ITEMS.register("wild_pepper_sweet",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_SWEET.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_FROST = ITEMS.register("wild_pepper_frost",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_FROST.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_SAHARA = ITEMS.register("wild_pepper_sahara",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_SAHARA.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_JOLOKIA = ITEMS.register("wild_pepper_jolokia",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_JOLOKIA.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_BLOODY = ITEMS.register("wild_pepper_bloody",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_BLOODY.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_COMPLAINED = ITEMS.register("wild_pepper_complained",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_COMPLAINED.get(), new Item.Properties()));

    public static final RegistryObject<Item> WILD_PEPPER_UMBRVOL = ITEMS.register("wild_pepper_umbrvol",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_UMBRVOL.get(), new Item.Properties()));

    /**
     * Last entry; a new block item follows the same pattern, with a fresh path string and the
     * matching LTCBlocks field inside the supplier.
     */
    public static final RegistryObject<Item> WILD_PEPPER_ENDBOND = ITEMS.register("wild_pepper_endbond",
            () -> new BlockItem((Block) LTCBlocks.WILD_PEPPER_ENDBOND.get(), new Item.Properties()));

}
