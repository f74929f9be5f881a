/*
 * Defines four weapon tiers for the Twilight Forest clubs through LatiaoWeaponTiers.create. Each
 * tier takes four numbers, an ingredient built from a Forge ingot tag and a latiao grade, and
 * create decides what each number means.
 */
package com.garvinia.chirencqr.ltc.server.compat.twilightforest;

import com.garvinia.chirencqr.ltc.server.api.LatiaoWeaponTier;
import com.garvinia.chirencqr.ltc.server.misc.EnumLatiaoGrade;
import com.garvinia.chirencqr.ltc.server.misc.LatiaoWeaponTiers;
import com.garvinia.chirencqr.ltc.server.registry.LTCTags;

import net.minecraft.world.item.crafting.Ingredient;

public class TwilightForestLatiaoWeaponTiers {
    /**
     * IRONWOOD shares 0.6f and 768 with KNIGHTMETAL. It differs in its first and fourth values (4
     * and 25 against 6 and 8) and has the only ORDINARY grade.
     */
    public static final LatiaoWeaponTier IRONWOOD = LatiaoWeaponTiers.create(
            4,
            0.6f,
            768,
            25,
            Ingredient.m_204132_(LTCTags.ForgeTag.INGOTS_IRONWOOD),
            EnumLatiaoGrade.ORDINARY
    );

    /**
     * FIERY has the largest first and third values, 8 and 1536, which is twice the 768 of IRONWOOD
     * and KNIGHTMETAL. It also has the only SUPERIOR grade.
     */
    public final static LatiaoWeaponTier FIERY = LatiaoWeaponTiers.create(
            8,
            0.75f,
            1536,
            10,
            Ingredient.m_204132_(LTCTags.ForgeTag.INGOTS_FIERY),
            EnumLatiaoGrade.SUPERIOR
    );

    /**
     * STEELEAF's third value, 197, is far below the others. It shares the first value 6 and the
     * RARE grade with KNIGHTMETAL.
     */
    public final static LatiaoWeaponTier STEELEAF = LatiaoWeaponTiers.create(
            6,
            0.8f,
            197,
            9,
            Ingredient.m_204132_(LTCTags.ForgeTag.INGOTS_STEELEAF),
            EnumLatiaoGrade.RARE
    );

    public static  final LatiaoWeaponTier KNIGHTMETAL = LatiaoWeaponTiers.create(
            6,
            0.6f,
            768,
            8,
            Ingredient.m_204132_(LTCTags.ForgeTag.INGOTS_KNIGHTMETAL),
            EnumLatiaoGrade.RARE
    );
}
