// Stand-in for net.minecraft.world.entity.boss.wither.WitherBoss (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.boss.wither;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobType;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Monster;
import net.minecraft.world.level.Level;

public class WitherBoss extends Monster {
    public WitherBoss(EntityType<? extends WitherBoss> type, Level level) {
        super(type, level);
        // Real WitherBoss gets this 300 max health from its attribute builder, not the
        // constructor.
        m_21051_(Attributes.f_22276_).m_22100_(300.0);
        m_21153_(300.0F);
    }

    @Override
    public MobType m_6336_() { return MobType.f_21641_; }
}
