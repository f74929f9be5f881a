// Stand-in for net.minecraft.world.entity.animal.IronGolem (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

/**
 * The flag sits in a plain field here, not in Minecraft's synced entity data.
 */
public class IronGolem extends AbstractGolem {
    private boolean playerCreated;

    public IronGolem(EntityType<? extends IronGolem> type, Level level) {
        super(type, level);
        m_21051_(Attributes.f_22276_).m_22100_(100.0);
        m_21153_(100.0F);
    }

    public boolean m_28876_() { return playerCreated; }
    public void m_28887_(boolean playerCreated) { this.playerCreated = playerCreated; }
}
