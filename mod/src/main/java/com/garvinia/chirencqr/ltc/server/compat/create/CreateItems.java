/*
 * Registers ten UpgradableLatiaoItem entries under ltc2, one per EnumLatiaoGrade for each of two
 * families, cinder and blaze. Each supplier builds the item from two numbers and a grade, then
 * configures it through chained calls such as addLTEffect, canBurning and canUpgradeLegendary. The
 * result of the chain is what gets registered, so each of those calls has to return an Item.
 */
package com.garvinia.chirencqr.ltc.server.compat.create;

import com.garvinia.chirencqr.ltc.server.item.UpgradableLatiaoItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;

import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class CreateItems {

    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "ltc2");

    /**
     * Both families use the same number pair per grade: 6/0.325f, 8/0.785f, 12/0.79583f,
     * 16/0.79375f and 20/0.925f.
     */
    public static final RegistryObject<Item> CINDER_LATIAO =
            ITEMS.register("cinder_latiao", () -> new UpgradableLatiaoItem(6, 0.325f, EnumLatiaoGrade.ORDINARY));

    public static final RegistryObject<Item> RARE_CINDER_LATIAO =
            ITEMS.register("rare_cinder_latiao", () -> new UpgradableLatiaoItem(8, 0.785f, EnumLatiaoGrade.RARE));

    public static final RegistryObject<Item> SUPERIOR_CINDER_LATIAO =
            ITEMS.register("superior_cinder_latiao", () -> new UpgradableLatiaoItem(12, 0.79583f, EnumLatiaoGrade.SUPERIOR));

    /**
     * The two top cinder grades use the constructor with an extra true argument and add
     * MobEffects.f_19618_; the blaze items at those grades use the three-argument form.
     */
    public static final RegistryObject<Item> DELICACY_CINDER_LATIAO =
            ITEMS.register("delicacy_cinder_latiao", () -> new UpgradableLatiaoItem(16, 0.79375f, EnumLatiaoGrade.DELICACY,true)
                    .addLTEffect(MobEffects.f_19618_));

    /**
     * Only the treasure grade of each family calls canUpgradeLegendary.
     */
    public static final RegistryObject<Item> TREASURE_CINDER_LATIAO =
            ITEMS.register("treasure_cinder_latiao", () -> new UpgradableLatiaoItem(20, 0.925f, EnumLatiaoGrade.TREASURE,true)
                    .addLTEffect(MobEffects.f_19618_).canUpgradeLegendary());

    //Blaze

    public static final RegistryObject<Item> BLAZE_LATIAO =
            ITEMS.register("blaze_latiao", () -> new UpgradableLatiaoItem(6, 0.325f, EnumLatiaoGrade.ORDINARY)
                    .addLTEffect(MobEffects.f_19607_).canBurning(6400));

    /**
     * canBurning values climb with grade: 6400, 7600, 8800, 10000, then 12800, which is steps of
     * 1200 until a final step of 2800.
     */
    public static final RegistryObject<Item> RARE_BLAZE_LATIAO =
            ITEMS.register("rare_blaze_latiao", () -> new UpgradableLatiaoItem(8, 0.785f, EnumLatiaoGrade.RARE)
                    .addLTEffect(MobEffects.f_19607_).canBurning(7600));

    public static final RegistryObject<Item> SUPERIOR_BLAZE_LATIAO =
            ITEMS.register("superior_blaze_latiao", () -> new UpgradableLatiaoItem(12, 0.79583f, EnumLatiaoGrade.SUPERIOR)
                    .addLTEffect(MobEffects.f_19607_).canBurning(8800));

    public static final RegistryObject<Item> DELICACY_BLAZE_LATIAO =
            ITEMS.register("delicacy_blaze_latiao", () -> new UpgradableLatiaoItem(16, 0.79375f, EnumLatiaoGrade.DELICACY)
                    .addLTEffect(MobEffects.f_19607_).canBurning(10000));

    public static final RegistryObject<Item> TREASURE_BLAZE_LATIAO =
            ITEMS.register("treasure_blaze_latiao", () -> new UpgradableLatiaoItem(20, 0.925f, EnumLatiaoGrade.TREASURE)
                    .addLTEffect(MobEffects.f_19607_).canUpgradeLegendary().canBurning(12800));

}
