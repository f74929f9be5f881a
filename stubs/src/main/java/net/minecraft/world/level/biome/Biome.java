// Stand-in for net.minecraft.world.level.biome.Biome (Minecraft 1.20.1): only what the mod uses (biomes are not simulated).
package net.minecraft.world.level.biome;

public class Biome {
}
