// Stand-in for FeatureFlagSet (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.flag;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * No equals here, so same-flag sets differ, unlike Minecraft's.
 */
public final class FeatureFlagSet {
    private final Set<FeatureFlag> flags;

    private FeatureFlagSet(Set<FeatureFlag> flags) {
        this.flags = flags;
    }

    public static FeatureFlagSet m_246902_(FeatureFlag... flags) {
        Set<FeatureFlag> set = new LinkedHashSet<>();
        for (FeatureFlag f : flags) {
            set.add(f);
        }
        return new FeatureFlagSet(set);
    }

}
