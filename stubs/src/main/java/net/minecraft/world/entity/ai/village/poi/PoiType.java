// Stand-in for net.minecraft.world.entity.ai.village.poi.PoiType (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.ai.village.poi;

import java.util.Set;
import net.minecraft.world.level.block.state.BlockState;

/**
 * A plain class with identity equality, unlike Minecraft's record, which compares its components.
 */
public final class PoiType {
    private final Set<BlockState> matchingStates;
    private final int maxTickets;
    private final int validRange;

    public PoiType(Set<BlockState> matchingStates, int maxTickets, int validRange) {
        this.matchingStates = Set.copyOf(matchingStates);
        this.maxTickets = maxTickets;
        this.validRange = validRange;
    }

    public Set<BlockState> matchingStates() { return matchingStates; }
    public int maxTickets() { return maxTickets; }
    public int validRange() { return validRange; }
}
