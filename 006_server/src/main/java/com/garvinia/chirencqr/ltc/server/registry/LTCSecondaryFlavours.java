/*
 * Defines the mod's secondary flavours as static SecondaryFlavour constants and hands them to
 * SecondaryFlavourRegistry when init is called. Each non-default flavour has an id and colour
 * value under "ltc2", a category, and an ingredient made from its own LTCTags tag. All constants
 * are built during class initialization, which finishes before init's body runs.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;

import net.minecraft.world.item.crafting.Ingredient;

public class LTCSecondaryFlavours {
    // 默认一下！
    public static final SecondaryFlavour EMPTY = new SecondaryFlavour(
            "default", 0xFFFFFF, "minecraft",
            Ingredient.f_43901_, SecondaryFlavour.SecondaryFlavourCategory.ALL
    );

    public static final SecondaryFlavour MINTY = new SecondaryFlavour(
            "minty", 0x96FFC3, "ltc2",
            SecondaryFlavour.SecondaryFlavourCategory.ALL
    ).addIngredient(
            Ingredient.m_204132_(LTCTags.SF_MINTY)
    );

    public static final SecondaryFlavour SOUR = new SecondaryFlavour(
            "sour", 0x359434, "ltc2",
            SecondaryFlavour.SecondaryFlavourCategory.ALL
    ).addIngredient(
            Ingredient.m_204132_(LTCTags.SF_SOUR)
    );

    public static final SecondaryFlavour BITTER = new SecondaryFlavour(
            "bitter", 0x065D00, "ltc2",
            SecondaryFlavour.SecondaryFlavourCategory.ALL
    ).addIngredient(
            Ingredient.m_204132_(LTCTags.SF_BITTER)
    );

    /**
     * The only flavour here limited to FLAVOURABLE_LATIAO; every other one uses ALL.
     */
    public static final SecondaryFlavour CHEWY = new SecondaryFlavour(
            "chewy", 0x5B5B5B, "ltc2",
            SecondaryFlavour.SecondaryFlavourCategory.FLAVOURABLE_LATIAO
    ).addIngredient(
            Ingredient.m_204132_(LTCTags.SF_CHEWY)
    );

    public static final SecondaryFlavour LIGHT_UMAMI = new SecondaryFlavour(
            "light_umami", 0xF2D2ED, "ltc2",
            SecondaryFlavour.SecondaryFlavourCategory.ALL
    ).addIngredient(
            Ingredient.m_204132_(LTCTags.SF_LIGHT_UMAMI)
    );

    /**
     * The colour comes from LTCColorHelper.textColor, given LIGHT_UMAMI's colour value, a second
     * colour value and 1500. It is computed once during class initialization and then passed on
     * like a literal.
     */
    public static final SecondaryFlavour UMAMI = new SecondaryFlavour(
            "umami", LTCColorHelper.textColor(0xF2D2ED, 0xA885A2, 1500), "ltc2",
            SecondaryFlavour.SecondaryFlavourCategory.ALL
    ).addIngredient(
            Ingredient.m_204132_(LTCTags.SF_UMAMI)
    );

    // Secondary Flavour Registering
    public static void init() {
        // Registers six flavours in declaration order; EMPTY is not passed here.
        SecondaryFlavourRegistry.register(MINTY);
        SecondaryFlavourRegistry.register(SOUR);
        SecondaryFlavourRegistry.register(BITTER);
        SecondaryFlavourRegistry.register(CHEWY);
        SecondaryFlavourRegistry.register(LIGHT_UMAMI);
        SecondaryFlavourRegistry.register(UMAMI);
    }
}
