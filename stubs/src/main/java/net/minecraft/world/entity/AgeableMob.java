// Stand-in for net.minecraft.world.entity.AgeableMob (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

/**
 * Age never moves toward 0 over time in this stub, unlike Minecraft's aiStep.
 */
public abstract class AgeableMob extends PathfinderMob {
    protected int f_146733_;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public int m_146764_() { return f_146733_; }
    public void m_146762_(int age) { this.f_146733_ = age; }

    @Override
    public boolean m_6162_() { return f_146733_ < 0; }

    @Override
    public void m_6863_(boolean baby) { m_146762_(baby ? -24000 : 0); }
}
