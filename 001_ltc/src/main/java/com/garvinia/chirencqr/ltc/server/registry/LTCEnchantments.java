/*
 * Collects the mod's enchantments in a Forge deferred register under the "ltc2" namespace; entries
 * exist only once that register is attached to a mod event bus.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.enchantment.LatiaoMendingEnchantment;

import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class LTCEnchantments {
    public static final DeferredRegister<Enchantment> ENCHANTMENTS =
            DeferredRegister.create(ForgeRegistries.ENCHANTMENTS, "ltc2");

    /**
     * Registers under the id ltc2:latiao_mending; the constructor reference delays building the
     * enchantment until registration runs.
     */
    public static final RegistryObject<Enchantment> LATIAO_MENDING = ENCHANTMENTS
            .register("latiao_mending", LatiaoMendingEnchantment::new);
}
