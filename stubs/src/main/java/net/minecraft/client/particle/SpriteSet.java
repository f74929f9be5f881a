// Stand-in for SpriteSet (Minecraft 1.20.1): only what the mod uses; there are no textures, so it only names its particle type.
package net.minecraft.client.particle;

public interface SpriteSet {
}
