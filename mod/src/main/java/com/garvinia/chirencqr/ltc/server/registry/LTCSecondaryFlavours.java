/*
 * Defines the built-in secondary flavours, each built from a name, an int value, a namespace and a
 * category. All of them except EMPTY also get an ingredient built by Ingredient.m_204132_ from a
 * tag in LTCTags.SecondaryFlavourTag. The objects are created when the class loads, but only a
 * call to init adds the eight tagged flavours to SecondaryFlavourRegistry, in a fixed order.
 */
package com.garvinia.chirencqr.ltc.server.registry;

import com.garvinia.chirencqr.ltc.server.misc.LTCColorHelper;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavour;
import com.garvinia.chirencqr.ltc.server.misc.SecondaryFlavourRegistry;

import net.minecraft.world.item.crafting.Ingredient;

public class LTCSecondaryFlavours {
    /**
     * EMPTY is the only flavour that uses the five-argument constructor, the "minecraft" namespace
     * and Ingredient.f_43901_, and init never registers it.
     */
    public static final SecondaryFlavour EMPTY = new SecondaryFlavour("default", 0xFFFFFF, "minecraft",
            Ingredient.f_43901_, SecondaryFlavour.SecondaryFlavourCategory.ALL);

    /**
     * addIngredient is chained on the new object, and its return value is what gets stored in the
     * field.
     */
    public static final SecondaryFlavour MINTY = new SecondaryFlavour("minty", 0x96ffc3, "ltc2", SecondaryFlavour.SecondaryFlavourCategory.ALL)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.MINTY));
    public static final SecondaryFlavour SOUR = new SecondaryFlavour("sour", 0x359434, "ltc2", SecondaryFlavour.SecondaryFlavourCategory.ALL)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.SOUR));
    public static final SecondaryFlavour BITTER = new SecondaryFlavour("bitter", 0x065d00, "ltc2",  SecondaryFlavour.SecondaryFlavourCategory.ALL)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.BITTER));
    /**
     * CHEWY is the only flavour limited to the FLAVOURABLE_LATIAO category; every other flavour
     * here uses ALL.
     */
    public static final SecondaryFlavour CHEWY = new SecondaryFlavour("chewy", 0x5b5b5b, "ltc2", SecondaryFlavour.SecondaryFlavourCategory.FLAVOURABLE_LATIAO)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.CHEWY));
    public static final SecondaryFlavour LIGHT_UMAMI = new SecondaryFlavour("light_umami", 0xf2d2ed, "ltc2", SecondaryFlavour.SecondaryFlavourCategory.ALL)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.LIGHT_UMAMI));

    /**
     * UMAMI's value is computed by LTCColorHelper.textColor from LIGHT_UMAMI's 0xf2d2ed, a second
     * int and 1500, so the two flavours start from the same value; ROTTEN uses the same two-value
     * form.
     */
    public static final SecondaryFlavour UMAMI = new SecondaryFlavour("umami", LTCColorHelper.textColor(0xf2d2ed, 0xa885a2, 1500), "ltc2", SecondaryFlavour.SecondaryFlavourCategory.ALL)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.UMAMI));
    public static final SecondaryFlavour ROTTEN = new SecondaryFlavour("rotten", LTCColorHelper.textColor(0xc06744, 0xad301f, 1500), "ltc2", SecondaryFlavour.SecondaryFlavourCategory.ALL)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.ROTTEN));

    /**
     * WEIRD uses the array overload of textColor, with three values and 3000 instead of two values
     * and 1500.
     */
    public static final SecondaryFlavour WEIRD = new SecondaryFlavour("weird", LTCColorHelper.textColor(new int[]{0xff5555, 0x55ff55, 0x5555ff}, 3000),
            "ltc2", SecondaryFlavour.SecondaryFlavourCategory.ALL)
            .addIngredient(Ingredient.m_204132_(LTCTags.SecondaryFlavourTag.WEIRD));

    /**
     * The call order here is the order in which the flavours reach SecondaryFlavourRegistry.
     */
    public static void init() {
        SecondaryFlavourRegistry.register(MINTY);
        SecondaryFlavourRegistry.register(SOUR);
        SecondaryFlavourRegistry.register(BITTER);
        SecondaryFlavourRegistry.register(CHEWY);
        SecondaryFlavourRegistry.register(LIGHT_UMAMI);
        SecondaryFlavourRegistry.register(UMAMI);
        SecondaryFlavourRegistry.register(ROTTEN);
        SecondaryFlavourRegistry.register(WEIRD);
    }
}
