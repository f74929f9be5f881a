// Stand-in for DDProperties (Dungeons Delight for Minecraft 1.20.1): only what the mod uses.
package net.yirmiri.dungeonsdelight.common.util;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public class DDProperties {
    public static final Rarity MONSTER = Rarity.create("MONSTER", ChatFormatting.DARK_RED);
}
