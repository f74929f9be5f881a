/*
 * Provides the infinity latiao club, a LatiaoClubItem on a tier built from the infinity ingot and
 * the shared infinity grade, with cosmic rarity.
 */
package com.garvinia.chirencqr.ltc.server.compat.avaritia;

import com.garvinia.chirencqr.ltc.server.api.LatiaoWeaponTier;
import com.garvinia.chirencqr.ltc.server.item.LatiaoClubItem;
import com.garvinia.chirencqr.ltc.server.misc.LatiaoWeaponTiers;

import committee.nova.mods.avaritia.init.registry.ModItems;
import committee.nova.mods.avaritia.init.registry.ModRarities;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

import org.jetbrains.annotations.NotNull;

public class InfinityLatiaoClubItem extends LatiaoClubItem {
    public static final LatiaoWeaponTier INFINITY = LatiaoWeaponTiers.create(100, 10F, 9999, 9999, Ingredient.m_43929_(ModItems.infinity_ingot.get()), AvaritiaItems.LG_INFINITY);

    public InfinityLatiaoClubItem() {
        // Passes 9999.0F and 2 to the club constructor along with properties that set cosmic
        // rarity plus one further property flag.
        super(INFINITY, 9999.0F, 2, (new Item.Properties()).m_41497_(ModRarities.COSMIC).m_41486_());
    }

    @Override
    public boolean onLeftClickEntity(@NotNull ItemStack stack, Player player, @NotNull Entity entity) {
        // Only delegates, so left-click behaviour is the same as LatiaoClubItem's.
        return super.onLeftClickEntity(stack, player, entity);
    }
}
