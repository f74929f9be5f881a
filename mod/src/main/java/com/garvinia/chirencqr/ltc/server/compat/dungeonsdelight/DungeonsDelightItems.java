/*
 * Registers the Dungeons Delight compatibility items under the "ltc2" namespace. These are five
 * graded rotbulb latiao items that each add the Exudation effect, a Wardenzola latiao configured
 * with awardExperience(12), and a cleaver, a doria and a club. Each item is built inside a
 * supplier, so lookups such as DDEffects.EXUDATION.get() and LTCTiers.HOTAURUM happen only when
 * the deferred register fires, not at class load. The STAINED weapon tier is the exception: it is
 * created eagerly when this class initializes.
 */
package com.garvinia.chirencqr.ltc.server.compat.dungeonsdelight;

import com.garvinia.chirencqr.ltc.server.api.LatiaoWeaponTier;
import com.garvinia.chirencqr.ltc.server.item.ItemLatiaoBase;
import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LatiaoWeaponTiers;
import com.garvinia.chirencqr.ltc.server.registry.LTCTiers;

import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;
import net.yirmiri.dungeonsdelight.common.item.CleaverItem;
import net.yirmiri.dungeonsdelight.core.init.DDTags;
import net.yirmiri.dungeonsdelight.core.registry.DDEffects;

public class DungeonsDelightItems {

    /**
     * Built at class initialization, outside any supplier. Its repair ingredient comes from
     * Dungeons Delight's REPAIRS_STAINED_TOOLS tag, and its grade is SUPERIOR.
     */
    public static final LatiaoWeaponTier STAINED = LatiaoWeaponTiers.create(9,0.75f, 1524, 22, Ingredient.m_204132_(DDTags.ItemT.REPAIRS_STAINED_TOOLS), EnumLatiaoGrade.SUPERIOR);

    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * The five rotbulb entries step through ORDINARY, RARE, SUPERIOR, DELICACY and TREASURE with
     * rising numeric arguments. Each one chains addLTEffect with the same Exudation effect.
     */
    public static final RegistryObject<Item> ROTBULB_LATIAO = ITEMS.register("rotbulb_latiao",
            () -> new UpgradableLatiaoItem(7, 0.3214f, EnumLatiaoGrade.ORDINARY)
                    .addLTEffect(DDEffects.EXUDATION.get())
    );
    public static final RegistryObject<Item> RARE_ROTBULB_LATIAO = ITEMS.register("rare_rotbulb_latiao",
            () -> new UpgradableLatiaoItem(9, 0.75f, EnumLatiaoGrade.RARE)
                    .addLTEffect(DDEffects.EXUDATION.get())
    );
    public static final RegistryObject<Item> SUPERIOR_ROTBULB_LATIAO = ITEMS.register("superior_rotbulb_latiao",
            () -> new UpgradableLatiaoItem(12, 0.875f, EnumLatiaoGrade.SUPERIOR)
                    .addLTEffect(DDEffects.EXUDATION.get())
    );
    public static final RegistryObject<Item> DELICACY_ROTBULB_LATIAO = ITEMS.register("delicacy_rotbulb_latiao",
            () -> new UpgradableLatiaoItem(16, 0.925f, EnumLatiaoGrade.DELICACY)
                    .addLTEffect(DDEffects.EXUDATION.get())
    );
    /**
     * Of the rotbulb variants, only this TREASURE one chains canUpgradeLegendary().
     */
    public static final RegistryObject<Item> TREASURE_ROTBULB_LATIAO = ITEMS.register("treasure_rotbulb_latiao",
            () -> new UpgradableLatiaoItem(20, 1.0425f, EnumLatiaoGrade.TREASURE)
                    .addLTEffect(DDEffects.EXUDATION.get())
                    .canUpgradeLegendary()
    );

    /**
     * Unlike the rotbulb line, this uses ItemLatiaoBase rather than UpgradableLatiaoItem and adds
     * no effect.
     */
    public static final RegistryObject<Item> WARDENZOLA_LATIAO = ITEMS.register("wardenzola_latiao",
            () -> new ItemLatiaoBase(8, 0.9f, EnumLatiaoGrade.RARE).awardExperience(12)
    );

    public static final RegistryObject<Item> SANGUINARY_DORIA = ITEMS.register("sanguinary_doria", SanguinaryDoriaItem::new);

    /**
     * Combines Dungeons Delight's CleaverItem with this mod's HOTAURUM tier, which is read only
     * when the supplier runs.
     */
    public static final RegistryObject<Item> HOTAURUM_CLEAVER = ITEMS.register("hotaurum_cleaver",
            () -> new CleaverItem(1.75f, LTCTiers.HOTAURUM, 2.0f, -3.0f, new Item.Properties().m_41503_(2978))
    );

    public static final RegistryObject<Item> STAINED_LATIAO_CLUB = ITEMS.register("stained_latiao_club", StainedLatiaoClub::new);

}
