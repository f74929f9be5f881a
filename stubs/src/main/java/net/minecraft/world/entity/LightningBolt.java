// Stand-in for net.minecraft.world.entity.LightningBolt (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (f_19797_ == 1 && m_9236_() instanceof ServerLevel level) {
            AABB box = new AABB(m_20185_() - 3, m_20186_() - 3, m_20189_() - 3, m_20185_() + 3, m_20186_() + 6 + 3, m_20189_() + 3);
            for (Entity e : level.m_6249_(this, box, Entity::m_6084_)) {
                // This stub posts no Forge lightning-strike event and places no fire, unlike
                // Minecraft with Forge.
                e.m_8038_(level, this);
            }
        }
        if (f_19797_ >= 2) {
            m_146870_();
        }
    }
}
