// Stand-in for net.minecraft.world.level.Explosion (Minecraft 1.20.1): only what the mod uses (explosions are recorded in Level.recordedExplosions, not simulated).
package net.minecraft.world.level;

public class Explosion {
}
