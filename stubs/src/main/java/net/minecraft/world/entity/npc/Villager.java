// Stand-in for net.minecraft.world.entity.npc.Villager (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.npc;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ReputationEventHandler;
import net.minecraft.world.entity.ai.village.ReputationEventType;
import net.minecraft.world.level.Level;

public class Villager extends AbstractVillager implements ReputationEventHandler, VillagerDataHolder {
    private VillagerData villagerData = new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35585_, 1);
    private int villagerXp;
    private final Map<UUID, Map<ReputationEventType, Integer>> reputationEvents = new HashMap<>();

    public Villager(EntityType<? extends Villager> type, Level level) {
        super(type, level);
    }

    @Override
    public VillagerData m_7141_() { return villagerData; }

    @Override
    public void m_34375_(VillagerData data) { this.villagerData = data; }

    public int m_7809_() { return villagerXp; }
    public void m_35546_(int xp) { this.villagerXp = xp; }

    @Override
    public void m_6814_(ReputationEventType type, Entity target) {
        // Only counts events per target UUID; the real villager adds gossip of type-specific
        // amounts instead.
        reputationEvents.computeIfAbsent(target.m_20148_(), k -> new HashMap<>()).merge(type, 1, Integer::sum);
    }
}
