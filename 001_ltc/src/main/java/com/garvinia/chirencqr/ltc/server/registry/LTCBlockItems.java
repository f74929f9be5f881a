/*
 * Registers one item for each block in LTCBlocks so that the blocks can be held in inventories and
 * placed. Each entry is a supplier that wraps LTCBlocks.X.get() in a BlockItem, or in
 * FuelItem.FuelBlockItem for the flavouring table. These suppliers run only when Forge fills the
 * item registry, which comes after the block registry, so get() finds the block. Each item uses
 * the same path as its block under "ltc2", so a block and its item share one id. LTCCompostables
 * reads the seven wild pepper entries of this class.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.item.FuelItem;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * 方块物品注册表
 */
public class LTCBlockItems {
    /**
     * The namespace string must stay equal to the one in LTCBlocks. If they differed, an item
     * would get an id such as other:mill that no longer matches its block ltc2:mill. Registering
     * the same path twice on one DeferredRegister throws, so each path here appears once.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");
    // 烤箱 方块
    public static final RegistryObject<Item> LATIAO_OVEN = ITEMS.register(
            "latiao_oven", () -> new BlockItem(LTCBlocks.LATIAO_OVEN.get(), new Item.Properties()));
    // 磨盘 方块
    public static final RegistryObject<Item> MILL = ITEMS.register(
            "mill", () -> new BlockItem(LTCBlocks.MILL.get(), new Item.Properties()));
    /**
     * Unlike the other entries, this one builds a FuelItem.FuelBlockItem from the block and 300
     * and passes no Item.Properties here. Any fuel or property behaviour of this item therefore
     * comes from that class.
     */
    public static final RegistryObject<Item> FLAVOURING_TABLE = ITEMS.register(
            "flavouring_table", () -> new FuelItem.FuelBlockItem(LTCBlocks.FLAVOURING_TABLE.get(), 300));
    // 地下石油矿石
    public static final RegistryObject<Item> UNDERGROUND_OIL_ORE = ITEMS.register(
            "underground_oil_ore", () -> new BlockItem(LTCBlocks.UNDERGROUND_OIL_ORE.get(), new Item.Properties()));
    //深层地下石油矿石
    public static final RegistryObject<Item> DEEPSLATE_UNDERGROUND_OIL_ORE = ITEMS.register(
            "deepslate_underground_oil_ore", () -> new BlockItem(LTCBlocks.DEEPSLATE_UNDERGROUND_OIL_ORE.get(), new Item.Properties()));
    //地下岩盐矿石
    public static final RegistryObject<Item> SALT_ORE = ITEMS.register(
            "salt_ore", () -> new BlockItem(LTCBlocks.SALT_ORE.get(), new Item.Properties()));
    //深层地下岩盐矿石
    public static final RegistryObject<Item> DEEPSLATE_SALT_ORE = ITEMS.register(
            "deepslate_salt_ore", () -> new BlockItem(LTCBlocks.DEEPSLATE_SALT_ORE.get(), new Item.Properties()));
    //固态地下石油块
    public static final RegistryObject<Item> SOLID_UNDERGROUND_OIL_BLOCK = ITEMS.register(
            "solid_underground_oil_block", () -> new BlockItem(LTCBlocks.SOLID_UNDERGROUND_OIL_BLOCK.get(), new Item.Properties()));
    //精炼地下石油块
    public static final RegistryObject<Item> REFINED_UNDERGROUND_OIL_BLOCK = ITEMS.register(
            "refined_underground_oil_block", () -> new BlockItem(LTCBlocks.REFINED_UNDERGROUND_OIL_BLOCK.get(), new Item.Properties()));
    //岩盐块
    public static final RegistryObject<Item> SALT_BLOCK = ITEMS.register(
            "salt_block", () -> new BlockItem(LTCBlocks.SALT_BLOCK.get(), new Item.Properties()));
    //精炼岩盐块
    public static final RegistryObject<Item> REFINED_SALT_BLOCK = ITEMS.register(
            "refined_salt_block", () -> new BlockItem(LTCBlocks.REFINED_SALT_BLOCK.get(), new Item.Properties()));
    //腐肉块
    public static final RegistryObject<Item> ROTTEN_FLESH_BLOCK = ITEMS.register(
            "rotten_flesh_block",() -> new BlockItem(LTCBlocks.ROTTEN_FLESH_BLOCK.get(),new Item.Properties()));
    //辣条(未加工)
    public static final RegistryObject<Item> UNPROCESSED_LATIAO_BLOCK = ITEMS.register(
            "unprocessed_latiao_block",() -> new BlockItem(LTCBlocks.UNPROCESSED_LATIAO_BLOCK.get(),new Item.Properties()));
    //辣金块
    public static final RegistryObject<Item> HOTRAURUM_BLOCK = ITEMS.register(
            "hotaurum_block",() -> new BlockItem(LTCBlocks.HOTAURUM_BLOCK.get(),new Item.Properties()));
    //辣髓块
    public static final RegistryObject<Item> HOTAURUM_LATIAO_BLOCK = ITEMS.register(
            "hotaurum_latiao_block",() -> new BlockItem(LTCBlocks.HOTAURUM_LATIAO_BLOCK.get(),new Item.Properties()));

    //野生辣椒
    public static final RegistryObject<Item> WILD_PEPPER_RED = ITEMS.register(
            "wild_pepper_red",() -> new BlockItem(LTCBlocks.WILD_PEPPER_RED.get(),new Item.Properties()));
    /**
     * The seven wild pepper items follow the common pattern. LTCBlocks registers each of their
     * blocks together with a potted form, but only the plant itself gets an item in this class.
     */
    public static final RegistryObject<Item> WILD_PEPPER_GREEN = ITEMS.register(
            "wild_pepper_green",() -> new BlockItem(LTCBlocks.WILD_PEPPER_GREEN.get(),new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_WHITE = ITEMS.register(
            "wild_pepper_white",() -> new BlockItem(LTCBlocks.WILD_PEPPER_WHITE.get(),new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_SWEET = ITEMS.register(
            "wild_pepper_sweet",() -> new BlockItem(LTCBlocks.WILD_PEPPER_SWEET.get(),new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_JOLOKIA = ITEMS.register(
            "wild_pepper_jolokia",() -> new BlockItem(LTCBlocks.WILD_PEPPER_JOLOKIA.get(),new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_BLOODY = ITEMS.register(
            "wild_pepper_bloody",() -> new BlockItem(LTCBlocks.WILD_PEPPER_BLOODY.get(),new Item.Properties()));
    public static final RegistryObject<Item> WILD_PEPPER_COMPLAINED = ITEMS.register(
            "wild_pepper_complained",() -> new BlockItem(LTCBlocks.WILD_PEPPER_COMPLAINED.get(),new Item.Properties()));
}
