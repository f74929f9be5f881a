// Stand-in for FeatureFlags (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.flag;

public class FeatureFlags {
    public static final FeatureFlag f_244571_ = new FeatureFlag("minecraft:vanilla");
    public static final FeatureFlagSet f_244377_ = FeatureFlagSet.m_246902_(f_244571_);
}
