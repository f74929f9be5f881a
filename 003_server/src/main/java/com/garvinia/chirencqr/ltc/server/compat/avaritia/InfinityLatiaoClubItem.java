/*
 * Defines an Avaritia-based latiao club. A custom grade and a weapon tier are built once as static
 * constants, and the item's constructor hands that tier to LatiaoClubItem together with Avaritia's
 * COSMIC rarity.
 */
package com.garvinia.chirencqr.ltc.server.compat.avaritia;

import com.garvinia.chirencqr.ltc.server.api.LatiaoWeaponTier;
import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.LatiaoWeaponTiers;

import committee.nova.mods.avaritia.init.registry.ModItems;
import committee.nova.mods.avaritia.init.registry.ModRarities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

public class InfinityLatiaoClubItem extends LatiaoClubItem {

    /**
     * markSpecial is chained onto create, so the stored grade is the one it returns.
     */
    public static final EnumLatiaoGrade LG_INFINITY = EnumLatiaoGrade
            .create("avaritia.infinity", "avaritia.infinity", 9999, ModRarities.COSMIC, LTCColorHelper.textRainbowColor(10f)).markSpecial();

    /**
     * Declared after LG_INFINITY because static fields initialize in textual order; if it were
     * moved above, the grade argument would still be null. Building it also calls
     * ModItems.infinity_ingot.get(), so that lookup runs the first time this class is initialized.
     */
    public static final LatiaoWeaponTier INFINITY =
            LatiaoWeaponTiers.create(100, 10f, 9999, 9999,
                    Ingredient.m_43929_(ModItems.infinity_ingot.get()), LG_INFINITY);

    /**
     * Every instance shares the static INFINITY tier, so changing that constant changes each club
     * built here.
     */
    public InfinityLatiaoClubItem() {
        super(INFINITY, 9999.0f, 2,
                new Item.Properties().m_41497_(ModRarities.COSMIC).m_41486_());
    }

    @Override
    public boolean onLeftClickEntity(ItemStack stack, Player player, Entity entity) {
        return super.onLeftClickEntity(stack, player, entity);
    }
}
