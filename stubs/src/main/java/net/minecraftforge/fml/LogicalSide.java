// Stand-in for net.minecraftforge.fml.LogicalSide (Forge 1.20.1): only what the mod uses.
package net.minecraftforge.fml;

public enum LogicalSide {
    CLIENT, SERVER;

    public boolean isClient() {
        return this == CLIENT;
    }
}
