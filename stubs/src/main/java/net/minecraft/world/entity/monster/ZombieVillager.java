// Stand-in for net.minecraft.world.entity.monster.ZombieVillager (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.npc.VillagerData;
import net.minecraft.world.entity.npc.VillagerDataHolder;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerType;
import net.minecraft.world.level.Level;

public class ZombieVillager extends Zombie implements VillagerDataHolder {
    /**
     * Starts as plains with no profession at level 1, while the real constructor picks a random
     * profession.
     */
    private VillagerData villagerData = new VillagerData(VillagerType.f_35821_, VillagerProfession.f_35585_, 1);
    private int villagerXp;

    public ZombieVillager(EntityType<? extends ZombieVillager> type, Level level) {
        super(type, level);
    }

    @Override
    public VillagerData m_7141_() { return villagerData; }

    @Override
    public void m_34375_(VillagerData data) { this.villagerData = data; }

    public int m_149889_() { return villagerXp; }
    public void m_34391_(int xp) { this.villagerXp = xp; }
}
