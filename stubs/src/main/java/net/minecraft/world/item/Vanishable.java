// Stand-in for Vanishable (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item;

public interface Vanishable {
}
