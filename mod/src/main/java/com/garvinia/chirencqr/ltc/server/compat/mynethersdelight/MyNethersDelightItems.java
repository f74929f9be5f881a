/*
 * Registers five grades of a latiao item in the ltc2 namespace, each an UpgradableLatiaoItem
 * carrying MNDEffects.GPUNGENT through addLTEffect. Each grade uses the same numbers as the
 * Kaleidoscope Nether set.
 */
package com.garvinia.chirencqr.ltc.server.compat.mynethersdelight;

import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.soytutta.mynethersdelight.common.registry.MNDEffects;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * <p>My Nethers Delight Items</p>
 *
 */
public class MyNethersDelightItems {
    /**
     * This register is separate from the other ltc2 item registers, but they all feed the same
     * item registry, so ids must stay distinct across them.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * GPUNGENT.get() runs inside the supplier, so the effect object is looked up only when the
     * item is constructed during registration.
     */
    public static final RegistryObject<Item> PEPPER_BULLET_LATIAO = ITEMS.register("pepper_bullet_latiao",
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(MNDEffects.GPUNGENT.get())
    );

    public static final RegistryObject<Item> RARE_PEPPER_BULLET_LATIAO = ITEMS.register("rare_pepper_bullet_latiao",
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(MNDEffects.GPUNGENT.get())
    );

    public static final RegistryObject<Item> SUPERIOR_PEPPER_BULLET_LATIAO = ITEMS.register("superior_pepper_bullet_latiao",
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(MNDEffects.GPUNGENT.get())
    );

    public static final RegistryObject<Item> DELICACY_PEPPER_BULLET_LATIAO = ITEMS.register("delicacy_pepper_bullet_latiao",
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(MNDEffects.GPUNGENT.get())
    );

    /**
     * Only the TREASURE grade adds canUpgradeLegendary.
     */
    public static final RegistryObject<Item> TREASURE_PEPPER_BULLET_LATIAO = ITEMS.register("treasure_pepper_bullet_latiao",
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(MNDEffects.GPUNGENT.get()).canUpgradeLegendary()
    );
}
