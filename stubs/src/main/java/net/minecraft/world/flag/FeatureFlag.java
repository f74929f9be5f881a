// Stand-in for FeatureFlag (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.flag;

public class FeatureFlag {
    private final String name;

    public FeatureFlag(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
