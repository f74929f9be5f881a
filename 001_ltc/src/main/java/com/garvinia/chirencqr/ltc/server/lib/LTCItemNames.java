/*
 * Builds pepper item names from ten type suffixes. Each getter fills its own shared array by
 * prefixing "pepper_" to each type and adding an optional suffix, then returns that same array. An
 * array holds nulls until its getter runs, and repeated calls rewrite the same values.
 */
package com.garvinia.chirencqr.ltc.server.lib;

public class LTCItemNames {
    public static final String[] PEPPER_TYPES = {"red", "green", "white", "black","sweet","yellow","jalapeno","jolokia","bloody","complained"};

    /**
     * All three arrays are sized from PEPPER_TYPES when the class loads, so adding a type grows
     * every array to match.
     */
    public static final String[] PEPPER_NAMES = new String[PEPPER_TYPES.length];

    public static final String[] PEPPER_POWDER_NAMES = new String[PEPPER_TYPES.length];

    public static final String[] PEPPER_LATIAO_NAMES = new String[PEPPER_TYPES.length];

    public static String[] getPepperNames() {
        for (int i = 0; i < PEPPER_TYPES.length; i++) {
            PEPPER_NAMES[i] = "pepper_" + PEPPER_TYPES[i];
        }
        return PEPPER_NAMES;
    }

    public static String[] getPepperPowderNames() {
        for(int i = 0; i < PEPPER_TYPES.length; i++) {
            // Example: the type "red" gives "pepper_red_powder".
            PEPPER_POWDER_NAMES[i] = "pepper_" + PEPPER_TYPES[i] + "_powder";
        }
        return PEPPER_POWDER_NAMES;
    }

    public static String[] getPepperLatiaoNames() {
        for(int i = 0; i < PEPPER_TYPES.length; i++) {
            PEPPER_LATIAO_NAMES[i] = "pepper_" + PEPPER_TYPES[i] + "_latiao";
        }
        return PEPPER_LATIAO_NAMES;
    }
}
