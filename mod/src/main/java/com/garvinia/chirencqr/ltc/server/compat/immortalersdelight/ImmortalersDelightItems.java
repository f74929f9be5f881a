/*
 * Registers the compat items of the ltc2 namespace in Forge's item DeferredRegister. Each entry
 * gives a supplier instead of an instance, so an item is built only when that supplier is called.
 * This is why entries that read ImmortalersDelightBlocks through get() depend on those blocks
 * already being registered at that point. Food values all come from ImmortalersDelightFoodValue.
 * The toast, pudding and drakefire entries also pass a POWERED_ variant alongside the base value.
 */
package com.garvinia.chirencqr.ltc.server.compat.immortalersdelight;

import com.renyigesai.immortalers_delight.item.DrinkItem;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.Rarity;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

import vectorwing.farmersdelight.common.item.ConsumableItem;
import vectorwing.farmersdelight.common.item.DrinkableItem;

public class ImmortalersDelightItems {
    /**
     * Every name passed to register below becomes an id under the ltc2 namespace, so names must be
     * unique within this register.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    public static final RegistryObject<Item> ILLAGE_SUNDAE = ITEMS.register("illage_sundae",
            () -> new ConsumableItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_ILLAGE_SUNDAE).m_41495_(Items.f_42399_).m_41487_(16), true));
    public static final RegistryObject<Item> GELPITAYA_LIME_PUDDING = ITEMS.register("gelpitaya_lime_pudding",
            () -> new GelpitayaLimePuddingItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_GELPITAYA_LIME_PUDDING),
                    ImmortalersDelightFoodValue.POWERED_GELPITAYA_LIME_PUDDING));
    /**
     * The two toast entries share HotaurumKwatToastItem and differ only in food values and the
     * final type argument: 1 for the whole toast and 2 for the slice, which set the piglin effect
     * duration and the tooltip key in that class.
     */
    public static final RegistryObject<Item> HOTAURUM_KWAT_TOAST = ITEMS.register("hotaurum_kwat_toast",
            () -> new HotaurumKwatToastItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.HOTAURUM_TOAST).m_41497_(Rarity.RARE), ImmortalersDelightFoodValue.POWERED_HOTAURUM_TOAST, true, false, 1));
    public static final RegistryObject<Item> HOTAURUM_KWAT_TOAST_SLICE = ITEMS.register("hotaurum_kwat_toast_slice",
            () -> new HotaurumKwatToastItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.HOTAURUM_TOAST_SLICE).m_41497_(Rarity.RARE), ImmortalersDelightFoodValue.POWERED_HOTAURUM_TOAST_SLICE, true, false, 2));
    /**
     * The block is fetched with get() inside the supplier, not when the class loads, so it only
     * has to exist by the time this item is constructed.
     */
    public static final RegistryObject<Item> SCULK_MINT_MILK_GREEN = ITEMS.register("sculk_mint_milk_green",
            () -> new DrinkItem(ImmortalersDelightBlocks.SCULK_MINT_MILK_GREEN.get(),
                    new Item.Properties().m_41495_(Items.f_42590_).m_41487_(16).m_41489_(ImmortalersDelightFoodValue.FOOD_SCULK_MINT_MILK_GREEN), true));
    /**
     * InfernoSpringItem and DrakefireSpringItem receive only food values here; no Item.Properties
     * chain is built for them in this class.
     */
    public static final RegistryObject<Item> INFERNO_SPRING = ITEMS.register("inferno_spring",
            () -> new InfernoSpringItem(ImmortalersDelightFoodValue.FOOD_INFERNO_SPRING));
    public static final RegistryObject<Item> DRAKEFIRE_SPRING = ITEMS.register("drakefire_spring",
            () -> new DrakefireSpringItem(ImmortalersDelightFoodValue.FOOD_DRAKEFIRE_SPRING, ImmortalersDelightFoodValue.POWERED_DRAKEFIRE_SPRING));
    /**
     * This and ABPEPPER_MOCHA use the same property chain as the sculk drink, m_41495_ with
     * Items.f_42590_ and m_41487_(16), but as plain DrinkableItem with no block.
     */
    public static final RegistryObject<Item> PURIFYING_JUICE = ITEMS.register("purifying_juice",
            () -> new DrinkableItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_PURIFYING_JUICE).m_41495_(Items.f_42590_).m_41487_(16), true));
    public static final RegistryObject<Item> ABPEPPER_MOCHA = ITEMS.register("abpepper_mocha",
            () -> new DrinkableItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_ABPEPPER_MOCHA).m_41495_(Items.f_42590_).m_41487_(16), true));
    /**
     * A constructor reference works because UndergroundOilFizzItem's no-argument constructor
     * supplies its own block, properties and flags.
     */
    public static final RegistryObject<Item> UNDERGROUND_OIL_FIZZ = ITEMS.register("underground_oil_fizz", UndergroundOilFizzItem::new);
}
