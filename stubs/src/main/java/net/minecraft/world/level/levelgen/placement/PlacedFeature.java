// Stand-in for net.minecraft.world.level.levelgen.placement.PlacedFeature (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.level.levelgen.placement;

import java.util.List;
import net.minecraft.core.Holder;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

public record PlacedFeature(Holder<ConfiguredFeature<?, ?>> feature, List<?> placement) {
}
