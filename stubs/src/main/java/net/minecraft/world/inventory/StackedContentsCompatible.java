// Stand-in for StackedContentsCompatible (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.inventory;

import net.minecraft.world.entity.player.StackedContents;

public interface StackedContentsCompatible {
    /** fillStackedContents */
    void m_5809_(StackedContents contents);
}
