// Stand-in for net.minecraft.world.level.pathfinder.PathComputationType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.pathfinder;

public enum PathComputationType {
    LAND, WATER, AIR
}
