/*
 * Queues the mod's enchantments on the ENCHANTMENTS deferred register under "ltc2". Five of them
 * target LTCEnchantmentCategory.LATIAO_CLUB and share the HAND_SLOTS array. The mending variant
 * covers breakable items in every equipment slot. SATIETY takes all its settings from its own
 * no-argument constructor. Each constructor runs inside a supplier, so instances exist only once
 * Forge fires enchantment registration.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.enchantment.FlavorInfusionEnchantment;
import com.garvinia.chirencqr.ltc.server.enchantment.HeavyBlowEnchantment;
import com.garvinia.chirencqr.ltc.server.enchantment.LTCEnchantmentCategory;
import com.garvinia.chirencqr.ltc.server.enchantment.LatiaoMendingEnchantment;
import com.garvinia.chirencqr.ltc.server.enchantment.SatietyEnchantment;
import com.garvinia.chirencqr.ltc.server.enchantment.SpicyAspectEnchantment;
import com.garvinia.chirencqr.ltc.server.enchantment.SpicyCurseEnchantment;
import com.garvinia.chirencqr.ltc.server.enchantment.SturdyEnchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "ltc2");

    // 槽位
    private static final EquipmentSlot[] HAND_SLOTS = new EquipmentSlot[] {EquipmentSlot.MAINHAND, EquipmentSlot.OFFHAND};

    /**
     * EquipmentSlot.values() covers every slot, so this enchantment counts in any slot that holds
     * the item. A new array is made on each supplier call.
     */
    public static final RegistryObject<Enchantment> LATIAO_MENDING = ENCHANTMENTS.register(
            "latiao_mending",
            ()-> new LatiaoMendingEnchantment(
                    Enchantment.Rarity.VERY_RARE,
                    EnchantmentCategory.BREAKABLE,
                    EquipmentSlot.values()
            )
    );

    /**
     * Registered as "flavour_infusion" while the class and field are spelled "flavor"; lookups by
     * id must use the registered string.
     */
    public static final RegistryObject<Enchantment> FLAVOR_INFUSION = ENCHANTMENTS.register(
            "flavour_infusion",
            ()-> new FlavorInfusionEnchantment(
                    Enchantment.Rarity.UNCOMMON,
                    LTCEnchantmentCategory.LATIAO_CLUB,
                    HAND_SLOTS
            )
    );

    public static final RegistryObject<Enchantment> STURDY = ENCHANTMENTS.register(
            "sturdy",
            ()-> new SturdyEnchantment(
                    Enchantment.Rarity.RARE,
                    LTCEnchantmentCategory.LATIAO_CLUB,
                    HAND_SLOTS
            )
    );

    public static final RegistryObject<Enchantment> SPICY_ASPECT = ENCHANTMENTS.register(
            "spicy_aspect",
            ()-> new SpicyAspectEnchantment(
                    Enchantment.Rarity.RARE,
                    LTCEnchantmentCategory.LATIAO_CLUB,
                    HAND_SLOTS
            )
    );

    /**
     * The registry id is "spiciness_curse", which does not match the field name.
     */
    public static final RegistryObject<Enchantment> SPICY_CURSE = ENCHANTMENTS.register(
            "spiciness_curse",
            ()-> new SpicyCurseEnchantment(
                    Enchantment.Rarity.VERY_RARE,
                    LTCEnchantmentCategory.LATIAO_CLUB,
                    HAND_SLOTS
            )
    );

    public static final RegistryObject<Enchantment> HEAVY_BLOW = ENCHANTMENTS.register(
            "heavy_blow",
            ()-> new HeavyBlowEnchantment(
                    Enchantment.Rarity.RARE,
                    LTCEnchantmentCategory.LATIAO_CLUB,
                    HAND_SLOTS
            )
    );

    /**
     * Passed as a constructor reference, so SatietyEnchantment needs a no-argument constructor;
     * its rarity, category and slots are not chosen here.
     */
    public static final RegistryObject<Enchantment> SATIETY = ENCHANTMENTS.register("satiety", SatietyEnchantment::new);

}
