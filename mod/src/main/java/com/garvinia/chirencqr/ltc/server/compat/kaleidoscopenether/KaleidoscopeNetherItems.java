/*
 * Declares item registrations in the ltc2 namespace: five grades of one latiao item, plus a powder
 * item and a block item for the block in KaleidoscopeNetherBlocks. Each latiao is built as an
 * UpgradableLatiaoItem with a grade, and KNEffects.GHOST is added through addLTEffect. All
 * construction sits inside suppliers, so nothing is created until item registration runs.
 */
package com.garvinia.chirencqr.ltc.server.compat.kaleidoscopenether;

import com.bmt.kaleidoscope_nether.init.KNEffects;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * <p>Kaleidoscope Nether compat items</p>
 *
 */
public class KaleidoscopeNetherItems {
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    public static final RegistryObject<Item> PEPPER_SOUL_POWDER = ITEMS.register("pepper_soul_powder",
            () -> new Item(new Item.Properties().m_41487_(64))
    );

    /**
     * Across ORDINARY, RARE, SUPERIOR, DELICACY and TREASURE, the int rises 7, 9, 12, 16, 20 and
     * the float rises from 0.3214 to 1.0425. These are the same numbers the pepper bullet items in
     * MyNethersDelightItems use.
     */
    public static final RegistryObject<Item> PEPPER_SOUL_LATIAO = ITEMS.register("pepper_soul_latiao",
            () -> new UpgradableLatiaoItem(7, 0.3214F, EnumLatiaoGrade.ORDINARY).addLTEffect(KNEffects.GHOST.get())
    );

    public static final RegistryObject<Item> RARE_PEPPER_SOUL_LATIAO = ITEMS.register("rare_pepper_soul_latiao",
            () -> new UpgradableLatiaoItem(9, 0.75F, EnumLatiaoGrade.RARE).addLTEffect(KNEffects.GHOST.get())
    );

    public static final RegistryObject<Item> SUPERIOR_PEPPER_SOUL_LATIAO = ITEMS.register("superior_pepper_soul_latiao",
            () -> new UpgradableLatiaoItem(12, 0.875F, EnumLatiaoGrade.SUPERIOR).addLTEffect(KNEffects.GHOST.get())
    );

    public static final RegistryObject<Item> DELICACY_PEPPER_SOUL_LATIAO = ITEMS.register("delicacy_pepper_soul_latiao",
            () -> new UpgradableLatiaoItem(16, 0.925F, EnumLatiaoGrade.DELICACY).addLTEffect(KNEffects.GHOST.get())
    );

    /**
     * Only this grade calls canUpgradeLegendary, chained after addLTEffect on the same instance.
     */
    public static final RegistryObject<Item> TREASURE_PEPPER_SOUL_LATIAO = ITEMS.register("treasure_pepper_soul_latiao",
            () -> new UpgradableLatiaoItem(20, 1.0425F, EnumLatiaoGrade.TREASURE).addLTEffect(KNEffects.GHOST.get()).canUpgradeLegendary()
    );

    /**
     * Calling get on the block inside this supplier works because Forge registers blocks before
     * items. The shared ltc2 namespace gives the block and the item the same id.
     */
    public static final RegistryObject<Item> PEPPER_SOUL_POWDER_BLOCK = ITEMS.register("pepper_soul_powder_block",
            () -> new BlockItem(KaleidoscopeNetherBlocks.PEPPER_SOUL_POWDER_BLOCK.get(), new Item.Properties())
    );
}
