// Stand-in for net.minecraft.world.entity.animal.SnowGolem (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.animal;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

/**
 * The pumpkin flag is a plain field, not synced entity data.
 */
public class SnowGolem extends AbstractGolem {
    private boolean pumpkin = true;

    public SnowGolem(EntityType<? extends SnowGolem> type, Level level) {
        super(type, level);
    }

    public boolean m_29930_() { return pumpkin; }
    public void m_29936_(boolean pumpkin) { this.pumpkin = pumpkin; }
}
