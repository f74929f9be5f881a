// Stand-in for ModRarities (Avaritia for Minecraft 1.20.1): only what the mod uses.
package committee.nova.mods.avaritia.init.registry;

import net.minecraft.ChatFormatting;
import net.minecraft.world.item.Rarity;

public class ModRarities {
    public static final Rarity COSMIC = Rarity.create("COSMIC", ChatFormatting.RED);
}
