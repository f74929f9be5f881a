// Stand-in for net.minecraftforge.api.distmarker.Dist (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
