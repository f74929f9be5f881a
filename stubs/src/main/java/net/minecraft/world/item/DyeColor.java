// Stand-in for DyeColor (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.item;

import java.util.Locale;

public enum DyeColor {
    WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE, BROWN, GREEN, RED, BLACK;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
