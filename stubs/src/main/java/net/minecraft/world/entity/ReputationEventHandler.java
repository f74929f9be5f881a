// Stand-in for net.minecraft.world.entity.ReputationEventHandler (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity;

import net.minecraft.world.entity.ai.village.ReputationEventType;

public interface ReputationEventHandler {
    void m_6814_(ReputationEventType type, Entity target);
}
