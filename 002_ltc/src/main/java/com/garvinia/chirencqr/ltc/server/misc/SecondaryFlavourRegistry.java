/*
 * Keeps one static, insertion-ordered list of SecondaryFlavour instances that every caller shares.
 */
package com.garvinia.chirencqr.ltc.server.misc;

import java.util.ArrayList;
import java.util.List;

public class SecondaryFlavourRegistry {

    private static final List<SecondaryFlavour> REGISTRIES = new ArrayList<>();

    public static void register(SecondaryFlavour secondaryFlavour) {
        // contains relies on equals, which SecondaryFlavour does not override, so only the very
        // same instance counts as a duplicate.
        if (REGISTRIES.contains(secondaryFlavour))
            throw new IllegalArgumentException("Duplicate registration: " + secondaryFlavour.getName() + "is already registered with" + secondaryFlavour.getModid());

        REGISTRIES.add(secondaryFlavour);
    }

    public static List<SecondaryFlavour> getREGISTRIES() {
        return REGISTRIES;
    }
}
