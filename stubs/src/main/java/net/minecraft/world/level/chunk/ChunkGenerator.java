// Stand-in for net.minecraft.world.level.chunk.ChunkGenerator (Minecraft 1.20.1): only what the mod uses (no terrain generation).
package net.minecraft.world.level.chunk;

public abstract class ChunkGenerator {
}
