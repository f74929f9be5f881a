/*
 * Registers the mod's Immortaler's Delight and Farmer's Delight based items under the "ltc2"
 * namespace through one shared DeferredRegister. Each RegistryObject holds a supplier, so the
 * item, its food values from ImmortalersDelightFoodValue and any block it links to are only built
 * when Forge fires the item registry. ITEMS must be registered on a mod event bus for any of these
 * entries to exist.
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
     * Every item below is added to this one register, so they all share the "ltc2" namespace and
     * the same registration event.
     */
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * A plain Farmer's Delight ConsumableItem: the settings chain takes the sundae food value,
     * Items.f_42399_ and 16. The class itself adds no behaviour.
     */
    public static final RegistryObject<Item> ILLAGE_SUNDAE = ITEMS.register("illage_sundae", () ->
            new ConsumableItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_ILLAGE_SUNDAE
            ).m_41495_(Items.f_42399_).m_41487_(16), true));

    /**
     * The normal food value goes into the item's properties, and the powered value goes to
     * GelpitayaLimePuddingItem as a separate argument.
     */
    public static final RegistryObject<Item> GELPITAYA_LIME_PUDDING = ITEMS.register("gelpitaya_lime_pudding", () ->
            new GelpitayaLimePuddingItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_GELPITAYA_LIME_PUDDING),
                    ImmortalersDelightFoodValue.POWERED_GELPITAYA_LIME_PUDDING
            ));

    /**
     * The whole toast and its slice use the same class, the same flags and Rarity.RARE. They
     * differ only in their food values and in the trailing int, 1 here against 2 for the slice.
     */
    public static final RegistryObject<Item> HOTAURUM_KWAT_TOAST = ITEMS.register("hotaurum_kwat_toast", () ->
            new HotaurumKwatToastItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.HOTAURUM_TOAST).m_41497_(Rarity.RARE),
                    ImmortalersDelightFoodValue.POWERED_HOTAURUM_TOAST, true,true,1
            ));

    public static final RegistryObject<Item> HOTAURUM_KWAT_TOAST_SLICE = ITEMS.register("hotaurum_kwat_toast_slice", () ->
            new HotaurumKwatToastItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.HOTAURUM_TOAST_SLICE).m_41497_(Rarity.RARE),
                    ImmortalersDelightFoodValue.POWERED_HOTAURUM_TOAST_SLICE, true, true, 2
            ));

    /**
     * Calling get() on the block's RegistryObject inside the supplier works because Forge
     * registers blocks before items. Calling it any earlier, such as in a static field
     * initializer, would fail.
     */
    public static final RegistryObject<Item> SCULK_MINT_MILK_GREEN = ITEMS.register("sculk_mint_milk_green", () ->
            new DrinkItem(ImmortalersDelightBlocks.SCULK_MINT_MILK_GREEN.get(), new Item.Properties()
                    .m_41495_(Items.f_42590_).m_41487_(16).m_41489_(ImmortalersDelightFoodValue.FOOD_SCULK_MINT_MILK_GREEN),true));

    /**
     * InfernoSpringItem and DrakefireSpringItem take only food values and build their own
     * properties.
     */
    public static final RegistryObject<Item> INFERNO_SPRING = ITEMS.register("inferno_spring", () ->
            new InfernoSpringItem(ImmortalersDelightFoodValue.FOOD_INFERNO_SPRING));

    public static final RegistryObject<Item> DRAKEFIRE_SPRING = ITEMS.register("drakefire_spring", () ->
            new DrakefireSpringItem(
                    ImmortalersDelightFoodValue.FOOD_DRAKEFIRE_SPRING,
                    ImmortalersDelightFoodValue.POWERED_DRAKEFIRE_SPRING
            ));

    /**
     * The two juices share a settings chain with the same Items.f_42590_ and 16 used by the drink
     * items.
     */
    public static final RegistryObject<Item> PURIFYING_JUICE = ITEMS.register("purifying_juice", () ->
            new DrinkableItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_PURIFYING_JUICE).m_41495_(Items.f_42590_).m_41487_(16), true));

    public static final RegistryObject<Item> ABPEPPER_MOCHA = ITEMS.register("abpepper_mocha", () ->
            new DrinkableItem(new Item.Properties().m_41489_(ImmortalersDelightFoodValue.FOOD_ABPEPPER_MOCHA).m_41495_(Items.f_42590_).m_41487_(16), true));

    /**
     * The constructor reference works because UndergroundOilFizzItem has a no-argument constructor
     * that sets up its own block and properties.
     */
    public static final RegistryObject<Item> UNDERGROUND_OIL_FIZZ = ITEMS.register("underground_oil_fizz", UndergroundOilFizzItem::new);

}
