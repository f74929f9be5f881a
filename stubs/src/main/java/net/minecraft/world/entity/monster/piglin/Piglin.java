// Stand-in for net.minecraft.world.entity.monster.piglin.Piglin (Minecraft 1.20.1): only what the mod uses.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.level.Level;

public class Piglin extends AbstractPiglin {
    public Piglin(EntityType<? extends AbstractPiglin> type, Level level) {
        super(type, level);
    }
}
