// Stand-in for InteractionHand (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world;

public enum InteractionHand {
    MAIN_HAND,
    OFF_HAND
}
