// Stand-in for net.minecraft.world.entity.monster.Creeper (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.monster;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Creeper extends Monster {
    private boolean powered;
    private int maxSwell = 30;
    private int explosionRadius = 3;
    private boolean ignited;

    public Creeper(EntityType<? extends Creeper> type, Level level) {
        super(type, level);
    }

    public boolean m_7090_() { return powered; }
    /**
     * Only sets the flag; the swelling and explosion that follow in the real creeper never happen
     * here.
     */
    public void m_32312_() { this.ignited = true; }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        powered = tag.m_128471_("powered");
        if (tag.m_128425_("Fuse", 99)) {
            maxSwell = tag.m_128448_("Fuse");
        }
        if (tag.m_128425_("ExplosionRadius", 99)) {
            explosionRadius = tag.m_128445_("ExplosionRadius");
        }
        if (tag.m_128471_("ignited")) {
            m_32312_();
        }
    }
}
